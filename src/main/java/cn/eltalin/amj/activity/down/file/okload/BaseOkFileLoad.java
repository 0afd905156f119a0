/*
 * Contract the manager uses to start, pause and query one video download by id, plus callbacks for
 * state, progress, size and errors.
 */
package cn.eltalin.amj.activity.down.file.okload;

public interface BaseOkFileLoad {

    /**
     * @return 下载任务id
     */
    int getLoadId();

    /**
     * 开始下载
     */
    void start();

    /**
     * 停止下载
     */
    void pause();

    /**
     * @return 当前下载的状态
     */
    boolean isStarted();

    interface LoadListener{


        void start(int loadId);

        /**
         * position over sum is the progress fraction: segment index over segment count in
         * OkFileLoadImpl, per-mille over 1000 in OkFileSingleLoadImpl; length carries the speed
         * text.
         */
        void speed(int loadId,int position,int sum, String length);

        void pause(int loadId);

        void stop(int loadId);

        void completed(int loadId);

        void error(int loadId,String error);

        void infor(int loadId,String fs);
    }
}
