/*
 * Downloads a video as one file with okdownload. init loads the DownloadVideo row, creates the
 * listener and builds a task that saves index.<type> in the video's directory; start enqueues it,
 * pause cancels it, and isStart mirrors both. The listener takes the total size from infoReady,
 * reports per-mille progress, and at the end either marks the video completed and unregisters it,
 * or reports an error or a pause.
 */
package cn.eltalin.amj.activity.down.file.okload;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.eltalin.amj.sqlite.DownloadVideo;
import cn.eltalin.amj.sqlite.helper.DownloadDbHelper;
import cn.eltalin.amj.utils.Constant;

import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;

import java.io.File;
import java.util.List;
import java.util.Map;

public class OkFileSingleLoadImpl extends BaseOkSingleAnalysisImpl {

    private DownloadTask downloadTask;

    private final String TAG = getClass().getName();

    private final long zero = 0;
    private final long kilobyte = 1024;
    private final long megabyte = 1024*1024;
    private final long gigabyte = 1024*1024*1024;

    /**
     * Starts at 1 so that a progress callback before infoReady does not divide by zero; infoReady
     * replaces it with the real length.
     */
    private long totalSize = 1;

    /**
     * Must run before start or pause, because downloadTask is built here; the row fetched for
     * loadId must exist.
     */
    public void init(int loadId, LoadListener loadListener) {
        this.loadListener = loadListener;
        analysisUrl(loadId);
        createListener();
        // taskEnd rebuilds this same path to check that the file exists.
        String fileName = "index."+taskData.getVideoType();
        downloadTask  = new DownloadTask.Builder(taskData.getDownloadUrl(),
                new File(Constant.VIDEO_LOAD_BASE_URL+taskData.getDownloadId()+"/"))
                .setFilename(fileName)
                // the minimal interval millisecond for callback progress.
                .setMinIntervalMillisCallbackProcess(1000)
                // ignore the same task has already completed in the past.
                .setPassIfAlreadyCompleted(false)
                .build();
        // The row rides on the task, so each callback reads the download id and type from it.
        downloadTask.setTag(taskData);
    }

    @Override
    public int getLoadId() {
        return videoLoadId;
    }

    @Override
    public void start() {
        isStart = true;
        // enqueue returns at once; all further state comes through downloadListener on the
        // library's threads.
        downloadTask.enqueue(downloadListener);

    }

    @Override
    public void pause() {
        // Cleared before the cancel, so isStarted is already false when taskEnd reports CANCELED.
        isStart = false;
        downloadTask.cancel();
    }

    @Override
    public boolean isStarted() {
        return isStart;
    }

    @Override
    protected DownloadListener createListener() {
        if(downloadListener!=null){
            return downloadListener;
        }

        downloadListener = new DownloadListener4WithSpeed() {
            @Override
            public void taskStart(@NonNull DownloadTask task) {

            }

            @Override
            public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {

            }

            @Override
            public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {

            }

            @Override
            public void infoReady(@NonNull DownloadTask task, @NonNull BreakpointInfo info, boolean fromBreakpoint, @NonNull Listener4SpeedAssistExtend.Listener4SpeedModel model) {

                // Kept for the progress ratio; on a resume infoReady runs again with the stored
                // length.
                totalSize = info.getTotalLength();

                String fs = getFileSize(info.getTotalLength());

                DownloadVideo dv = (DownloadVideo) task.getTag();

                // The database and the listener are updated only when the formatted size changes,
                // e.g. a resumed 52M download writes nothing; getVideoSize must not be null.
                if(!dv.getVideoSize().equals(fs)){
                    dv.setVideoSize(fs);
                    DownloadDbHelper.update(dv);
                    loadListener.infor(dv.getDownloadId(),fs);
                }
            }

            @Override
            public void progress(@NonNull DownloadTask task, long currentOffset, @NonNull SpeedCalculator taskSpeed) {

                DownloadVideo dv = (DownloadVideo) task.getTag();

                // Scaled to per-mille in long arithmetic, e.g. 26 MB of 52 MB gives 500 of 1000.
                loadListener.speed(dv.getDownloadId(),(int) (currentOffset*1000/totalSize),1000,taskSpeed.speed());
            }

            @Override
            public void progressBlock(@NonNull DownloadTask task, int blockIndex, long currentBlockOffset, @NonNull SpeedCalculator blockSpeed) {

            }

            @Override
            public void blockEnd(@NonNull DownloadTask task, int blockIndex, BlockInfo info, @NonNull SpeedCalculator blockSpeed) {

            }

            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull SpeedCalculator taskSpeed) {

                if(cause== EndCause.COMPLETED){
                    DownloadVideo dv = (DownloadVideo) task.getTag();
                    String name = Constant.VIDEO_LOAD_BASE_URL+dv.getDownloadId()+"/index."+dv.getVideoType();

                    File file = new File(name);
                    // Completion is reported only if the output file is present; otherwise nothing
                    // happens and the task stays registered.
                    if(file.exists()){
                        loadListener.completed(dv.getDownloadId());
                        // Only the id is passed here, because infoReady has already stored the
                        // size text.
                        DownloadDbHelper.updateCompleted(dv.getDownloadId());
                        OkFileLoadManager.getImpl().removeTask(dv.getDownloadId());
                    }


                }else if (cause==EndCause.ERROR){
                    DownloadVideo dv = (DownloadVideo) task.getTag();
                    // pause cancels and clears isStart, so a retry through changeTaskState calls
                    // start.
                    pause();

                    loadListener.error(dv.getDownloadId(),"下载错误，点击重试");
                }else if(cause==EndCause.CANCELED){
                    DownloadVideo dv = (DownloadVideo) task.getTag();
                    // pause itself cancels the task, so this branch runs after a user pause and
                    // reports it as paused.
                    pause();

                    loadListener.pause(dv.getDownloadId());
                }
            }
        };

        return downloadListener;
    }

    /**
     * Uses the same thresholds and truncating division as the segmented loader, e.g. 5000000 bytes
     * gives "4M". A length of 0 or a negative length gives "".
     */
    private String getFileSize(long allSize){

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
