/*
 * Queues M3U8 download tasks in a SparseArray keyed by load id and starts them one after another.
 * The isLoading flag and loadId field record the task this manager last started, and addTask, both
 * loadNext variants and stopNew read and set them together. A new task starts at once only when
 * nothing is loading; otherwise it waits until setIsLoading(false) and loadNext are called.
 * getImpl returns one shared instance, created on first use by the holder class.
 */
package cn.eltalin.amj.activity.down.m3u8load;

import android.util.SparseArray;

import cn.eltalin.amj.utils.Constant;
import cn.eltalin.amj.utils.JalenLog;

/**
 * 功 能：实现M3u8下载管理类
 */

public class LoadManager {
    private SparseArray<IBaseLoad> taskSparseArray;
    private boolean isLoading;
    private int loadId;

    public static LoadManager getImpl() {
        return HolderClass.INSTANCE;
    }

    public LoadManager() {
        taskSparseArray = new SparseArray<>();
        isLoading = false;
        loadId = 0;
    }

    /**
     * The JVM initialises this nested class only when getImpl first reads INSTANCE, so creation is
     * lazy and runs once without locking.
     */
    private static final class HolderClass {
        private static final LoadManager INSTANCE = new LoadManager();
    }

    public void addTask(IBaseLoad iTinaLoadImpl) {
        // A duplicate id is ignored: the task already stored under it is kept and not restarted.
        if (taskSparseArray.get(iTinaLoadImpl.getLoadId()) != null) {
            return;
        }
        taskSparseArray.put(iTinaLoadImpl.getLoadId(), iTinaLoadImpl);
        if (!isLoading) {
            iTinaLoadImpl.start();
            loadId = iTinaLoadImpl.getLoadId();
            isLoading = true;
        }
    }

    public void removeTask(int id) {
        taskSparseArray.remove(id);
    }

    /**
     * get total load count
     */
    public synchronized int getSize() {
        return taskSparseArray.size();
    }

    public void releaseTask() {
        taskSparseArray.clear();
    }

    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    /**
     * start next load
     */
    public void loadNext() {
        if (!isLoading) {
            if (taskSparseArray != null && taskSparseArray.size() != 0) {
                // SparseArray keeps keys in ascending order, so this starts the lowest id
                // regardless of its state; e.g. with ids 3 and 7 stored, task 3 starts even if it
                // was paused.
                taskSparseArray.valueAt(0).start();
                loadId = taskSparseArray.valueAt(0).getLoadId();
                isLoading = true;
            } else {
                // With the map empty both fields reset, so the next addTask starts its task at
                // once.
                isLoading = false;
                loadId = 0;
            }
        }
    }

    /**
     * Starts the first task not in state 5 that it meets in the loop.
     */
    public void loadNext(int loadId) {
        if (!isLoading) {
            JalenLog.e("=-=", "stopNew: 8");
            if (taskSparseArray != null && taskSparseArray.size() != 0) {
                JalenLog.e("=-=", "stopNew: 9");
                // Scans in ascending key order and starts only the first match; if every task is
                // paused nothing starts and isLoading stays false.
                for (int i = 0; i < taskSparseArray.size(); i++) {
                    IBaseLoad iTinaLoadImpl = taskSparseArray.valueAt(i);
                    // state 5 marks a task stopped by the user
                    if (iTinaLoadImpl.getLoadState() != Constant.DOWNLOAD_STATE_PAUSED) {
                        JalenLog.e("=-=", "stopNew: 10");
                        iTinaLoadImpl.start();
                        // this.loadId is needed because the parameter shadows the field.
                        this.loadId = iTinaLoadImpl.getLoadId();
                        isLoading = true;
                        break;
                    }
                }
            } else {
                JalenLog.e("=-=", "stopNew: 11");
                isLoading = false;
            }
        }
    }

    /**
     * stop one load
     *
     * @param id load id
     */
    public void stopLoad(int id) {
        IBaseLoad iTinaLoadImpl = taskSparseArray.get(id);
        if (iTinaLoadImpl != null) {
            iTinaLoadImpl.stop();
        }
    }

    /**
     * A different id stops the current task, marks it pending so loadNext(int) may pick it again,
     * and starts the requested one. The same id pauses it if running and hands over to the next
     * task not paused, or restarts it otherwise; e.g. loadId 4 running, stopNew(4): task 4 becomes
     * paused and loadNext starts the lowest-keyed task not paused.
     */
    public void stopNew(int newLoadId) {
        if (loadId != newLoadId) {
            JalenLog.e("=-=", "stopNew: 1");
            if (taskSparseArray.get(loadId) != null) {
                JalenLog.e("=-=", "stopNew: 2");
                taskSparseArray.get(loadId).stop();
                taskSparseArray.get(loadId).setLoadState(Constant.DOWNLOAD_STATE_PENDING);
                isLoading = false;
                this.loadId = 0;
            }
            if (taskSparseArray.get(newLoadId) != null) {
                JalenLog.e("=-=", "stopNew: 3");
                taskSparseArray.get(newLoadId).start();
                this.loadId = newLoadId;
                isLoading = true;
            }
        } else {
            JalenLog.e("=-=", "stopNew: 4");
            if (taskSparseArray.get(loadId) != null) {
                JalenLog.e("=-=", "stopNew: 5");
                if (taskSparseArray.get(loadId).isRunning()) {
                    JalenLog.e("=-=", "stopNew: 6");
                    taskSparseArray.get(loadId).stop();
                    taskSparseArray.get(loadId).setLoadState(Constant.DOWNLOAD_STATE_PAUSED);
                    isLoading = false;
                    loadId = 0;
                    loadNext(newLoadId);
                } else {
                    JalenLog.e("=-=", "stopNew: 7");
                    taskSparseArray.get(loadId).start();
                    isLoading = true;
                    loadId = taskSparseArray.get(newLoadId).getLoadId();
                }
            }
        }
    }

    /**
     * Stops the running task, then clears the map.
     */
    public void onDestroy() {
        stopLoad(loadId);
        releaseTask();
    }

}
