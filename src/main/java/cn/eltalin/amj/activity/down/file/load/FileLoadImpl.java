/*
 * Downloads a video's unfinished segments one by one on the shared pool, then marks the video
 * complete with its folder size. start sets the volatile flag and queues load. pause only clears
 * that flag, and load checks it before each segment, so a pause takes effect after the segment in
 * progress. Each segment is marked completed as soon as its file is written, so a later start
 * resumes at the first unfinished one.
 */
package cn.eltalin.amj.activity.down.file.load;

import cn.eltalin.amj.activity.down.file.okload.BaseOkFileLoad;
import cn.eltalin.amj.sqlite.LoadEachTs;
import cn.eltalin.amj.sqlite.helper.DownloadDbHelper;
import cn.eltalin.amj.sqlite.helper.LoadTsDbHelper;
import cn.eltalin.amj.utils.Constant;

import com.liulishuo.okdownload.SpeedCalculator;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * 用OkHttp逐段下载m3u8切片(未完成的切片), 全部完成后更新视频为下载完成; loadListener 可为空
 */
public class FileLoadImpl implements BaseOkFileLoad {

    /**
     * These are binary units for getFileSize; gigabyte is 2^30, which still fits the int product
     * before it widens to long.
     */
    private final long kilobyte = 1024;
    private final long megabyte = 1024 * 1024;
    private final long gigabyte = 1024 * 1024 * 1024;

    private int videoLoadId;

    private LoadListener loadListener;

    private final SpeedCalculator speedCalculator = new SpeedCalculator();

    /**
     * Volatile because pause writes it on the caller's thread while load reads it on a pool
     * thread.
     */
    private volatile boolean isStart = false;

    public void init(int loadId, LoadListener loadListener) {
        this.videoLoadId = loadId;
        this.loadListener = loadListener;
    }

    @Override
    public int getLoadId() {
        return videoLoadId;
    }

    @Override
    public void start() {
        if (isStart) {
            return;
        }
        isStart = true;
        if (loadListener != null) {
            loadListener.start(videoLoadId);
        }
        ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(new Runnable() {
            @Override
            public void run() {
                load();
            }
        });
    }

    @Override
    public void pause() {
        if (isStart) {
            isStart = false;
            if (loadListener != null) {
                loadListener.pause(videoLoadId);
            }
        }
    }

    @Override
    public boolean isStarted() {
        return isStart;
    }

    private void load() {
        // Queried again on every run, so segments finished in an earlier run are skipped.
        List<LoadEachTs> taskListData = LoadTsDbHelper.selectNoComplectedByLoadId(videoLoadId);
        OkHttpClient client = new OkHttpClient();
        for (LoadEachTs ts : taskListData) {
            if (!isStart) {
                return;
            }
            File dir = new File(ts.getTsSaveDir());
            dir.mkdirs();
            // Any IOException ends the run with an error callback and leaves the segment
            // unfinished, so the next start retries it. Okio.sink(File) truncates, so the partial
            // file is overwritten on that retry.
            try (Response response = client.newCall(new Request.Builder().url(ts.getTsLoadUrl()).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                try (BufferedSink sink = Okio.buffer(Okio.sink(new File(dir, ts.getTsName())))) {
                    // writeAll returns the number of bytes copied, which feeds the speed that is
                    // later reported to the listener on the pool thread.
                    speedCalculator.downloading(sink.writeAll(response.body().source()));
                }
            } catch (IOException e) {
                isStart = false;
                if (loadListener != null) {
                    loadListener.error(videoLoadId, "下载错误，点击重试");
                }
                return;
            }
            ts.setTsState(Constant.DOWNLOAD_STATE_COMPLETED);
            LoadTsDbHelper.updateCompleted(ts);
            if (loadListener != null) {
                loadListener.speed(videoLoadId, ts.getPosition(), ts.getSum(), speedCalculator.speed());
            }
        }
        // An empty list also lands here. The size is stored on the video row before the segment
        // rows are deleted.
        isStart = false;
        DownloadDbHelper.updateCompleted(videoLoadId, getFileSize(new File(Constant.VIDEO_LOAD_BASE_URL + videoLoadId)));
        LoadTsDbHelper.deleteByLoadId(videoLoadId);
        if (loadListener != null) {
            loadListener.completed(videoLoadId);
        }
    }

    /**
     * Counts only plain files directly in dir; a missing or empty folder gives "". Division
     * truncates, so 1,572,864 bytes / 1,048,576 = 1, giving "1M".
     */
    private String getFileSize(File dir) {
        long allSize = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File temp : files) {
                if (temp.isFile()) {
                    allSize += temp.length();
                }
            }
        }
        if (allSize <= 0) {
            return "";
        } else if (allSize < kilobyte) {
            return allSize + "B";
        } else if (allSize < megabyte) {
            return allSize / kilobyte + "KB";
        } else if (allSize < gigabyte) {
            return allSize / megabyte + "M";
        }
        return allSize / gigabyte + "G";
    }
}
