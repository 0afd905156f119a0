/*
 * Single-method callback interface for announcing that download data has changed.
 */
package cn.eltalin.amj.activity.down.load;

public interface DownloadNotifyListener {
    void postNotifyDataChanged();
}
