/*
 * Implements the task contract with empty bodies: each setter stores nothing and returns null,
 * getLoadId and getLoadState return 0, isRunning and isLoading return false, and build, start,
 * stop and the state setters do nothing.
 */
package cn.eltalin.amj.activity.down.m3u8load;

/**
 * 功 能：具体M3u8实现类
 */

public class LoadImpl implements IBaseLoad {

    @Override
    public LoadImpl setLoadUrl(String url) {
        return null;
    }

    @Override
    public LoadImpl setLoadId(int loadId) {
        return null;
    }

    @Override
    public int getLoadId() {
        return 0;
    }

    @Override
    public LoadImpl setSavePath(String path) {
        return null;
    }

    @Override
    public LoadImpl setLoadListener(LoadListener loadListener) {
        return null;
    }

    @Override
    public void build() {

    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public boolean isRunning() {
        return false;
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public void setLoadingState(boolean isLoading) {

    }

    @Override
    public void setLoadState(int taskState) {

    }

    @Override
    public int getLoadState() {
        return 0;
    }
    
}
