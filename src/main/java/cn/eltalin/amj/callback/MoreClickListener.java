/*
 * Callback that receives the list position whose more action was clicked.
 */
package cn.eltalin.amj.callback;

public interface MoreClickListener {
    void OnClickMore(int position);
}
