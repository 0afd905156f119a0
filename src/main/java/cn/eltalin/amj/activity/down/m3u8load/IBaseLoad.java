/*
 * Declares one M3U8 download task: chained setters configure it, build prepares it, start and stop
 * drive it, and an int state with a loading flag lets a manager pick what runs next; LoadListener
 * reports progress per load id.
 */
package cn.eltalin.amj.activity.down.m3u8load;

/**
 * 功 能：M3U8下载task基类
 */

public interface IBaseLoad {

    LoadImpl setLoadUrl(String url);
    LoadImpl setLoadId(int loadId);
    int getLoadId();
    LoadImpl setSavePath(String path);
    LoadImpl setLoadListener(LoadListener loadListener);
    void build();

    void start();
    void stop();
    boolean isRunning();
    boolean isLoading();
    void setLoadingState(boolean isLoading);
    void setLoadState(int taskState);
    int getLoadState();

    interface LoadListener {

        void onProgress(int loadId, long fileLength);
        void onDownloading(int loadId, long fileLength, int percent, int currentTs);
        void onSuccess(int loadId);
        void onError(int loadId, Throwable errorInfo);
        void onStart(int loadId);
        void stop(int loadId);
    }

}
