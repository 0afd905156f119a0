/*
 * Downloads a video as a queue of segment files with okdownload. init loads the unfinished segment
 * rows, creates one shared listener and builds a DownloadContext that binds one task per segment
 * into the video's directory; start and pause then drive that context. Progress is reported per
 * segment as position over sum with a speed string, and each finished segment is marked completed
 * in the database. When the segment whose position equals sum finishes, the video is recorded as
 * completed with its folder size, the segment rows are dropped and the task leaves
 * OkFileLoadManager. A segment error pauses the whole queue.
 */
package cn.eltalin.amj.activity.down.file.okload;

import android.support.annotation.NonNull;
import android.util.Log;

import cn.eltalin.amj.sqlite.LoadEachTs;
import cn.eltalin.amj.sqlite.helper.DownloadDbHelper;
import cn.eltalin.amj.sqlite.helper.LoadTsDbHelper;
import cn.eltalin.amj.utils.Constant;

import com.liulishuo.okdownload.DownloadContext;
import com.liulishuo.okdownload.DownloadContextListener;
import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;

import io.reactivex.annotations.Nullable;

import java.io.File;

public class OkFileLoadImpl extends BaseOkAnalysisImpl{


    /**
     * Stays null when init finds no segments; start and pause then do nothing and isStarted
     * returns false.
     */
    private DownloadContext downloadContext;

    private SpeedCalculator speedCalculator;

    /**
     * Tag key under which each task keeps the offset from its previous progress callback, so
     * getSpeed can measure only the newly arrived bytes.
     */
    private static final int CURRENT_PROGRESS = 2;

    /**
     * Thresholds that getFileSize uses to choose a unit; the gigabyte product still fits in an
     * int.
     */
    private final long zero = 0;
    private final long kilobyte = 1024;
    private final long megabyte = 1024*1024;
    private final long gigabyte = 1024*1024*1024;

    /**
     * Passed to DownloadContext.start so the library downloads the bound segments one after
     * another instead of in parallel.
     */
    private boolean isSerial = true;

    private File bunchDir;

    private final String TAG = getClass().getName();

    private int runState = 0;

    private boolean isFirstStart = true;

    /**
     * Must run before start. The listener is created before the context is built so that start
     * never passes a null listener. Every segment is saved under the load id's own directory.
     */
    public void init(int loadId,LoadListener loadListener) {
        this.loadListener = loadListener;
        analysisUrl(loadId);
        createListener();
        speedCalculator = new SpeedCalculator();
        bunchDir = new File(Constant.VIDEO_LOAD_BASE_URL + loadId);

        Log.e(TAG, "OK--init: "+bunchDir );
        if(taskListData==null||taskListData.size()<=0){
            return;
        }

        // All segments share the parent directory and 512-byte buffers, and progress callbacks
        // come at most once every 300 ms per task.
        DownloadContext.Builder builder = new DownloadContext.QueueSet()
                .setParentPathFile(bunchDir)
                .setReadBufferSize(512)
                .setFlushBufferSize(512)
                .setSyncBufferSize(512)
                .setMinIntervalMillisCallbackProcess(300)
                .commit();

        // The segment row is the task tag, so the shared listener can read that segment's id,
        // position and sum in every callback.
        for(LoadEachTs temp: taskListData){
            builder.bind(temp.getTsLoadUrl())
                    .setTag(temp);
        }

        // The context-level callbacks are empty; all completion and error handling happens in
        // downloadListener.
        downloadContext = builder.setListener(new DownloadContextListener() {
            @Override
            public void queueEnd(@NonNull DownloadContext context) {

            }

            @Override
            public void taskEnd(@NonNull DownloadContext context, @NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, int remainCount) {

            }
        }).build();


    }

    @Override
    public  int getLoadId() {
        return videoLoadId;
    }


    @Override
    public void start() {
        if(downloadContext==null){
            return;
        }
        // Skips a second start while the queue is already running.
        if(!downloadContext.isStarted()){
            downloadContext.start(downloadListener, isSerial);
        }
    }

    @Override
    public void pause() {
        if(downloadContext==null){
            return;
        }
        // Reports a pause only if the context was running, so repeated pause calls send no
        // duplicate events.
        if(downloadContext.isStarted()){
            downloadContext.stop();
            loadListener.pause(videoLoadId);
        }
    }

    @Override
    public boolean isStarted() {
        if(downloadContext==null){
            return false;
        }
        return downloadContext.isStarted();
    }

    @Override
    protected DownloadListener createListener() {
       // Returns the cached instance, so init and start always use the same listener object.
       if(downloadListener!=null){
           return downloadListener;
       }

       downloadListener = new DownloadListener1() {
           @Override
           public void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model model) {
           }

           @Override
           public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {
               Log.e(TAG, "retry: "+cause.name() );
           }

           @Override
           public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {
               LoadEachTs ts = (LoadEachTs) task.getTag();

               Log.e(TAG, "connected: "+ts.getTsSaveDir() );

           }

           @Override
           public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
               LoadEachTs ts = (LoadEachTs) task.getTag();
               Log.e(TAG, "progress: "+ts.getTsName()+"--"+ts.getTsSaveDir() );

               // Progress is the segment number, not the bytes, e.g. position 3 with sum 10 while
               // the third segment is downloading.
               loadListener.speed(ts.getVideoLoadId(),ts.getPosition(),ts.getSum(),getSpeed(task,currentOffset));

               // Stored after getSpeed, so the next callback's increase counts only the bytes
               // since this one.
               task.addTag(CURRENT_PROGRESS,currentOffset);

           }

           @Override
           public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @android.support.annotation.Nullable Exception realCause, @NonNull Listener1Assist.Listener1Model model) {
               // Each finished segment is persisted as completed, so a later analysisUrl leaves it
               // out of the queue.
               if(cause==EndCause.COMPLETED){
                   LoadEachTs ts = (LoadEachTs) task.getTag();

                   /**
                    * 更新切片为下载完成
                    */
                   ts.setTsState(Constant.DOWNLOAD_STATE_COMPLETED);
                   LoadTsDbHelper.updateCompleted(ts);

                   // The whole video counts as done only when the finished segment's position
                   // equals sum, e.g. sum 10 triggers only on the segment with position 10.
                   if(ts.getSum()==ts.getPosition()){

                       loadListener.completed(ts.getVideoLoadId());
                       // Unregistering lets the manager accept a new task with the same id later.
                       OkFileLoadManager.getImpl().removeTask(ts.getVideoLoadId());

                       /**
                        * 更新到视频下载
                        */
                       DownloadDbHelper.updateCompleted(ts.getVideoLoadId(),getFileSize(bunchDir));

                       // Segment rows are deleted only after the video row has stored its
                       // completion and size on disk.
                       LoadTsDbHelper.deleteByLoadId(ts.getVideoLoadId());

                   }
               }else if(cause==EndCause.ERROR){
                   LoadEachTs ts = (LoadEachTs) task.getTag();
                   // Stops the whole context, so the remaining segments do not continue after one
                   // fails; the user restarts from the error message.
                   pause();
                   loadListener.error(ts.getVideoLoadId(),"下载错误，点击重试");
               }
           }
       };


        return downloadListener;

    }


    /**
     * Feeds the bytes since the last callback to the shared calculator, e.g. a stored 200000 and a
     * current 350000 add 150000. On the first callback there is no tag yet, so the full offset
     * counts.
     */
    private String getSpeed(DownloadTask task, long currentOffset) {

        final Object tag = task.getTag(CURRENT_PROGRESS);
        final long lastCurrentOffset = tag == null ? 0 : (long) tag;
        final long increaseBytes = currentOffset - lastCurrentOffset;
        speedCalculator.downloading(increaseBytes);
        return speedCalculator.speed();
    }


    /**
     * Sums only the regular files directly inside dir and formats the total with truncating
     * division, e.g. 1536 bytes gives "1KB". A missing directory or a total of 0 gives "".
     */
    private String getFileSize(File dir){

        long allSize = 0;

        if(dir.exists()){
            File files[] = dir.listFiles();
            for(File temp:files){
                if(temp.isFile()){
                    allSize +=temp.length();
                }

            }

        }

        String fs = "";
        if (zero < allSize&&allSize < kilobyte) {
            fs = allSize + "B";
        } else if (kilobyte <= allSize&&allSize < megabyte) {
            fs = allSize/kilobyte + "KB";
        } else if (megabyte <= allSize&&allSize < gigabyte) {
            fs =allSize/megabyte + "M";
        } else if (gigabyte <= allSize) {
            fs = allSize/gigabyte + "G";
        }

        return fs;
    }
}
