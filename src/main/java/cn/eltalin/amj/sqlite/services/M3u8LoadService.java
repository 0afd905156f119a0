/*
 * Rebuilds download tasks for unfinished videos from the database when the service is created and
 * queues them in LoadManager. It then listens on a local broadcast channel for requests to add,
 * delete or pause tasks. Each added task is a LoadImpl wired to the shared loadListener, and
 * starting it goes through segment preparation or straight to file loading. The listener keeps the
 * latest segment counts in totalTs and curTs, which progress events relay as
 * "download_service_send" broadcasts. On success it marks the record completed, advances the queue
 * and stores a readable file size.
 */
package cn.eltalin.amj.sqlite.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

import cn.eltalin.amj.activity.down.file.load.FileLoadImpl;
import cn.eltalin.amj.activity.down.file.load.FileLoadUtil;
import cn.eltalin.amj.activity.down.m3u8load.IBaseLoad;
import cn.eltalin.amj.activity.down.m3u8load.LoadImpl;
import cn.eltalin.amj.activity.down.m3u8load.LoadManager;
import cn.eltalin.amj.sqlite.DownloadVideo;
import cn.eltalin.amj.sqlite.helper.DownloadDbHelper;
import cn.eltalin.amj.sqlite.helper.LoadTsDbHelper;
import cn.eltalin.amj.utils.Constant;
import cn.eltalin.amj.utils.JalenLog;

import java.io.File;
import java.util.List;

public class M3u8LoadService extends Service {

    private final String TAG = getClass().getName();

    private LocalBroadcastManager localBroadcastManager = null; // 局部广播
    private MyBroadcastReceiver broadcastReceiver = null; // 广播接收器
    /**
     * Written by onDownloading and read by onProgress, so each progress broadcast carries the
     * counts from the latest onDownloading call, or 0 before any.
     */
    private int totalTs = 0;
    private int curTs = 0;

    @Override
    public IBinder onBind(Intent intent) { return null; }

    @Override
    public void onCreate() {
        super.onCreate();

        // 查询未完成的下载视频列表
        List<DownloadVideo> list = DownloadDbHelper.selectNoCompleted();
        // A null list leaves nothing queued; the service stays up and waits for an add request.
        if(list == null) {
            return;
        }
        // 建立下载集合
        for (DownloadVideo video : list) {
            IBaseLoad load = new LoadImpl();
            JalenLog.e(TAG, "onCreate: "+video.getDownloadFilePath());
            load.setLoadId(video.getDownloadId())
                    .setLoadUrl(video.getDownloadUrl())
                    .setSavePath(video.getDownloadFilePath())
                    .setLoadListener(loadListener)
                    .build();
            // Restored tasks are only queued here; this method makes no startLoad call for them.
            LoadManager.getImpl().addTask(load);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // The receiver is registered here rather than in onCreate, so broadcasts sent before the
        // first start command are not received. registerBroadcast drops any earlier receiver
        // first, so repeated starts leave exactly one.
        registerBroadcast(getApplicationContext());



        return super.onStartCommand(intent, flags, startId);
    }

    private final int INT_1024 = 1024;

    IBaseLoad.LoadListener loadListener = new IBaseLoad.LoadListener() {
        @Override
        public void onStart(int loadId) {
            JalenLog.e(TAG, "onStart: "+loadId);
        }

        @Override
        public void onDownloading(int loadId, long speed, int total, int current) {
            JalenLog.e(TAG, "onDownloading: "+loadId);
            // These fields are shared across tasks and overwritten whatever the loadId, so with
            // several tasks reporting, they hold the counts of whichever reported last.
            totalTs = total;
            curTs = current;
        }

        @Override
        public void onSuccess(int loadId) {

            // The record is marked completed, the task removed and the loading flag cleared before
            // loadNext, so the next queued task is triggered before the size below is computed.
            DownloadDbHelper.updateCompleted(loadId);

            LoadManager.getImpl().removeTask(loadId);
            LoadManager.getImpl().setIsLoading(false);
            LoadManager.getImpl().loadNext();

            DownloadVideo video = DownloadDbHelper.selectByLoadId(loadId);
            JalenLog.e(TAG, "onSuccess: "+video.getDownloadFilePath());
            File file = new File(video.getDownloadFilePath());
            if(file.exists()){
                JalenLog.e(TAG, "onSuccess: "+file.length());
                long fileS = file.length();
                String filesize = "";
                // Integer division picks the unit. For example, 512 bytes gives "512B", 1536 gives
                // "1KB", and 2,500,000 gives "2M". A zero-length file matches no branch and stores
                // an empty size.
                if (fileS < INT_1024 && fileS > 0){
                    filesize = fileS + "B";
                } else if (fileS < (INT_1024 * INT_1024) && fileS >= INT_1024){
                    filesize = fileS / INT_1024 + "KB";
                } else if (fileS >= (INT_1024 * INT_1024)){
                    filesize = fileS / (INT_1024 * INT_1024) + "M";
                }
                video.setVideoSize(filesize);
                DownloadDbHelper.update(video);
            }

            // This overload sends total and so-far counts as 0.
            sendBroadcast(loadId, Constant.DOWNLOAD_STATE_COMPLETED);
            JalenLog.e(TAG, "onSuccess: "+loadId);
        }

        @Override
        public void onError(int loadId, Throwable error) {
            JalenLog.e(TAG, "onError: "+error.getMessage());
        }

        @Override
        public void onProgress(int loadId, long speed) {
            // Adds the speed under the "download_speech" extra alongside the stored segment
            // counts.
            sendBroadcast(loadId, Constant.DOWNLOAD_STATE_PROGRESS, totalTs, curTs, speed);
            JalenLog.e(TAG, "onProgress: "+speed);
        }

        @Override
        public void stop(int loadId) {

        }
    };

    private void unRegisterBroadcast() {
        // The null check makes this a no-op when nothing is registered, as on the first
        // registerBroadcast call or a destroy before any start.
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
            localBroadcastManager = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterBroadcast();
        // Shuts down the shared LoadManager only after the receiver is gone, so no add or stop
        // request reaches it during teardown.
        LoadManager.getImpl().onDestroy();
    }

    private void registerBroadcast(Context context) {
        // 避免重复启动时注册多个接收器
        unRegisterBroadcast();
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
        broadcastReceiver = new M3u8LoadService.MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("download_service_received");
        intentFilter.addAction("add_down_load_task");
        localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals("add_down_load_task")) {
                // A missing "load_id" extra yields 0, which is then looked up like any other id.
                int loadId = intent.getIntExtra("load_id", 0);

                DownloadVideo video = DownloadDbHelper.selectByLoadId(loadId);

                // When no record exists for the id, nothing is queued, but startLoad still runs
                // for that id.
                if(video != null){
                    IBaseLoad load = new LoadImpl();
                    load.setLoadId(video.getDownloadId())
                            .setLoadUrl(video.getDownloadUrl())
                            .setSavePath(video.getDownloadFilePath())
                            .setLoadListener(loadListener)
                            .build();
                    LoadManager.getImpl().addTask(load);
                }

                startLoad(loadId);

            } else if (intent.getAction().equals("download_service_received")) {
                int downLoadId = intent.getIntExtra("download_id", 0);
                int order = intent.getIntExtra("download_service_order", 0);
                switch (order) {
                    // Delete stops the task, removes it and calls loadNext so the queue moves on.
                    // Pause only calls stopNew and leaves the task in LoadManager. Any other order
                    // value is ignored.
                    case Constant.SERVICE_ORDER_DELETE:
                        // order=1 , 直接删除
                        LoadManager.getImpl().stopLoad(downLoadId);
                        LoadManager.getImpl().removeTask(downLoadId);
                        LoadManager.getImpl().loadNext();
                        break;
                    case Constant.SERVICE_ORDER_STOP:
                        // order=2 , 暂停下载
                        LoadManager.getImpl().stopNew(downLoadId);
                        break;
                }
            }
        }
    }

    /**
     * Depends on localBroadcastManager, which is set in registerBroadcast and cleared in
     * unRegisterBroadcast, so sending works only between a start command and destroy.
     */
    private void sendBroadcast(int downLoadId, int state, int totalByte, int
            soFarByte) {
        Intent intent = new Intent("download_service_send");
        intent.putExtra("download_id", downLoadId);
        intent.putExtra("download_state", state);
        intent.putExtra("download_total_bytes", totalByte);
        intent.putExtra("download_so_far_bytes", soFarByte);
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * Matches the four-argument form and adds the speed; the listener's onProgress uses this one.
     */
    private void sendBroadcast(int downLoadId, int state, int totalByte, int
            soFarByte, long speech) {
        Intent intent = new Intent("download_service_send");
        intent.putExtra("download_id", downLoadId);
        intent.putExtra("download_state", state);
        intent.putExtra("download_total_bytes", totalByte);
        intent.putExtra("download_so_far_bytes", soFarByte);
        intent.putExtra("download_speech", speech);
        localBroadcastManager.sendBroadcast(intent);
    }

    private void sendBroadcast(int downLoadId, int state) {
        sendBroadcast(downLoadId, state, 0, 0);
    }

    private void startLoad(final int loadId) {
        // A positive count of stored segment rows for the id means preparation already happened,
        // so loading starts at once. Otherwise prepareUrl runs first and loading starts inside its
        // prepare callback.
        long tsCount = LoadTsDbHelper.selectCountByLoadId(loadId);
        boolean hasLoaded = tsCount > 0; // 是否已经预加载
        if (!hasLoaded) {
            FileLoadUtil fileLoadUtil = new FileLoadUtil();
            fileLoadUtil.prepareUrl(loadId, new FileLoadUtil.FinishResult() {
                @Override
                public void prepare() {
                    FileLoadImpl fileLoad = new FileLoadImpl();
                    fileLoad.init(loadId, null);
                    fileLoad.start();
                }
            });
        } else {
            FileLoadImpl fileLoad = new FileLoadImpl();
            fileLoad.init(loadId, null);
            fileLoad.start();
        }
    }


}
