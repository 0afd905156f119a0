/*
 * Process-wide registry of downloads keyed by load id, held as a singleton that the holder class
 * creates lazily. Callers add a task that is already initialized, and it starts at once; later
 * calls start, pause or toggle it by id. Finished tasks remove themselves, and release only drops
 * the references.
 */
package cn.eltalin.amj.activity.down.file.okload;

import android.util.SparseArray;

public class OkFileLoadManager {

    private SparseArray<BaseOkFileLoad> taskSparseArray = new SparseArray<>();

    private static final class HolderClass {
        //静态内部类完成的单例模式
        private static final OkFileLoadManager INSTANCE = new OkFileLoadManager();
    }

    public static OkFileLoadManager getImpl(){
        return HolderClass.INSTANCE;
    }

    /**
     * 添加下载任务
     * @param task
     */
    public void addTask(BaseOkFileLoad task){
        // A second task with an id that is already registered is ignored and never started; the
        // existing task keeps running.
        if(taskSparseArray.get(task.getLoadId())!=null){
            return;
        }
        taskSparseArray.put(task.getLoadId(),task);
        task.start();
    }

    /**
     * 开始某个任务
     * @param taskId
     */
    public void startTask(int taskId){
        if(taskSparseArray.get(taskId)!=null){
            taskSparseArray.get(taskId).start();
        }
    }

    /**
     * 暂停某个任务
     * @param taskId
     */
    public void pauseTask(int taskId){
        if(taskSparseArray.get(taskId)!=null){
            taskSparseArray.get(taskId).pause();
        }
    }

    /**
     * 移除某个任务
     * @param taskId
     */
    public void removeTask(int taskId){
        if(taskSparseArray.get(taskId)!=null) {
            taskSparseArray.remove(taskId);
        }
    }

    /**
     * Toggles by the task's own isStarted, so this works as a single play/pause control.
     */
    public void changeTaskState(int taskId){
        BaseOkFileLoad fileLoad = taskSparseArray.get(taskId);
        if(fileLoad!=null){
            if(fileLoad.isStarted()){
                fileLoad.pause();
            }else {
                fileLoad.start();
            }

        }
    }

    /**
     * 释放下载
     */
    public void releaseTask(){
        // Only forgets the tasks and does not pause them; any running downloads continue but can
        // no longer be reached by id.
        taskSparseArray.clear();
    }

    public void onDestroy(){
        releaseTask();
    }



}
