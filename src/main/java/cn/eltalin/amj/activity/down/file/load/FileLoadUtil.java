/*
 * Fetches a video's m3u8 playlist on the shared pool and turns each media URI into a segment
 * record for the database. It also writes a local playlist in the video's folder whose URIs are
 * bare file names. A master playlist is followed to its first variant. The callback runs on the
 * main thread only after the records are inserted; a missing video row, or a fetch or parse
 * failure, ends the task with no callback.
 */
package cn.eltalin.amj.activity.down.file.load;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.eltalin.amj.sqlite.DownloadVideo;
import cn.eltalin.amj.sqlite.LoadEachTs;
import cn.eltalin.amj.sqlite.helper.DownloadDbHelper;
import cn.eltalin.amj.sqlite.helper.LoadTsDbHelper;
import cn.eltalin.amj.utils.Constant;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 预加载m3u8: 取回播放列表, 拆成每一段ts存入数据库, 并在下载目录写本地 index.m3u8
 */
public class FileLoadUtil {

    private final String TAG = getClass().getName();

    public interface FinishResult {
        /**
         * 切片已存入数据库, 在主线程回调
         */
        void prepare();
    }

    public void prepareUrl(final int loadId, final FinishResult finishResult) {
        ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(new Runnable() {
            @Override
            public void run() {
                DownloadVideo video = DownloadDbHelper.selectByLoadId(loadId);
                if (video == null) {
                    return;
                }
                try {
                    // HttpUrl.get throws IllegalArgumentException on a malformed URL; that is
                    // caught together with I/O errors, and both are only logged.
                    LoadTsDbHelper.insertList(analysis(loadId, HttpUrl.get(video.getDownloadUrl())));
                } catch (IOException | IllegalArgumentException e) {
                    Log.e(TAG, "prepareUrl: " + e.getMessage());
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        finishResult.prepare();
                    }
                });
            }
        });
    }

    private List<LoadEachTs> analysis(int loadId, HttpUrl url) throws IOException {
        String text;
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            text = response.body().string();
        }
        // The first pass collects the URI lines, and their count becomes each record's total. In a
        // master playlist, the first URI is followed instead.
        String[] lines = text.split("\r?\n");
        List<String> uris = new ArrayList<>();
        for (String line : lines) {
            line = line.trim();
            if (!line.isEmpty() && !line.startsWith("#")) {
                // 多码率列表: 取第一个子列表
                if (text.contains("#EXT-X-STREAM-INF")) {
                    // Resolved against the current playlist URL so relative variant paths work;
                    // the recursive call parses that variant from scratch.
                    return analysis(loadId, url.resolve(line));
                }
                uris.add(line);
            }
        }
        String dir = Constant.VIDEO_LOAD_BASE_URL + loadId;
        String tsType = text.contains("#EXT-X-ENDLIST") ? "点播" : "直播";
        List<LoadEachTs> list = new ArrayList<>();
        StringBuilder local = new StringBuilder();
        int position = 0;
        for (String line : lines) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                local.append(line).append('\n');
                continue;
            }
            position++;
            HttpUrl tsUrl = url.resolve(line);
            List<String> segments = tsUrl.pathSegments();
            String tsName = segments.get(segments.size() - 1);
            list.add(new LoadEachTs(null, loadId, position, uris.size(), tsUrl.toString(), tsName, dir, tsType, 0));
            local.append(tsName).append('\n');
        }
        File dirFile = new File(dir);
        dirFile.mkdirs();
        // The local playlist is written before the records are returned and inserted, so a write
        // failure aborts the whole preparation.
        try (FileWriter writer = new FileWriter(new File(dirFile, Constant.VIDEO_OFFLINE_M3U8_NAME))) {
            writer.write(local.toString());
        }
        return list;
    }
}
