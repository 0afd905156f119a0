/*
 * Callback that takes an edit state integer and returns an integer, with both meanings left to
 * implementers.
 */
package cn.eltalin.amj.callback;

public interface EditStatListener {
    int EditState(int state);
}
