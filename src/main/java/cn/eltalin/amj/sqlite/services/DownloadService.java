/*
 * Android service that runs file downloads and reports their progress over app-local broadcasts.
 * On creation it moves to the foreground on API 26 and above, registers its receiver, and restarts
 * every download not yet completed. A DownloadVideo whose type is "m3u8" is loaded through
 * OkFileLoadImpl and any other through OkFileSingleLoadImpl, and both kinds are queued on the
 * shared OkFileLoadManager with one listener. The receiver accepts new tasks by download id and
 * delete, stop or start orders for existing ones, while the listener turns task events into
 * "download_service_send" broadcasts carrying the download id and a state.
 */
package cn.eltalin.amj.sqlite.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

import cn.eltalin.amj.R;
import cn.eltalin.amj.activity.down.file.load.FileLoadUtil;
import cn.eltalin.amj.activity.down.file.okload.BaseOkFileLoad;
import cn.eltalin.amj.activity.down.file.okload.OkFileLoadImpl;
import cn.eltalin.amj.activity.down.file.okload.OkFileLoadManager;
import cn.eltalin.amj.activity.down.file.okload.OkFileSingleLoadImpl;
import cn.eltalin.amj.sqlite.DownloadVideo;
import cn.eltalin.amj.sqlite.helper.DownloadDbHelper;
import cn.eltalin.amj.sqlite.helper.LoadTsDbHelper;
import cn.eltalin.amj.utils.Constant;
import cn.eltalin.amj.utils.JalenLog;

import java.util.List;

public class DownloadService extends Service {

    /**
     * Log tag, set to the runtime class name.
     */
    private final String TAG = this.getClass().getName();
    private final int INT_1024 = 1024;
    /**
     * Created in registerBroadcast() and cleared in unRegisterBroadcast(); every sendBroadcast
     * overload uses it, so it must be set before any task can report.
     */
    private LocalBroadcastManager localBroadcastManager = null;
    private MyBroadcastReceiver broadcastReceiver = null;
    /**
     * Downloads not yet completed, loaded once in onCreate() so they can be restarted.
     */
    private List<DownloadVideo> taskDatas;

    public DownloadService() {
    }




    @Override
    public void onCreate() {
        super.onCreate();

        // Notification channels and the foreground requirement start at API 26; below that no
        // channel is created and the service is not moved to the foreground.
        if (Build.VERSION.SDK_INT >= 26) {
            String Id = "cn.eltalin.demo";
            String name = getString(R.string.app_name);
            NotificationChannel notificationChannel = new NotificationChannel(Id, name, NotificationManager.IMPORTANCE_HIGH);
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
                Notification notification = new Notification.Builder(this, Id).build();
                // startForeground() requires a nonzero notification id; the notification sets only
                // its channel and no content.
                startForeground(1, notification);
            }
        }

        // Registered before tasks restart because the listener's broadcasts go through
        // localBroadcastManager, which this call creates.
        registerBroadcast(this.getApplicationContext());//注册
        // Includes check-completed rows, since only the exact completed state is filtered out.
        taskDatas = DownloadDbHelper.selectNoCompleted();
        if (taskDatas != null) {
            for (DownloadVideo downloadVideo : taskDatas) {
                // Putting the literal first keeps a null video type from throwing, and such rows
                // take the single-file path.
                if ("m3u8".equals(downloadVideo.getVideoType())) {
                    startLoadM3u8(downloadVideo.getDownloadId());
                } else {
                    startLoadOther(downloadVideo);
                }
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Returns the Service default; task requests arrive through the local broadcast receiver,
        // not through the start intent.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterBroadcast();
    }

    /**
     * Unregisters the receiver and clears both fields; the null check makes a second call do
     * nothing.
     */
    private void unRegisterBroadcast() {//销毁
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
            localBroadcastManager = null;
        }
    }

    /**
     * Listens on the app-local bus for two actions: "add_down_load_task" starts a download and
     * "download_service_received" carries orders for a running one.
     */
    private void registerBroadcast(Context context) {//注册广播
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
        broadcastReceiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("add_down_load_task");
        intentFilter.addAction("download_service_received");
        localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);
    }




    /**
     * With LocalBroadcastManager, onReceive runs on the main thread, so the database lookup below
     * also runs there.
     */
    private class MyBroadcastReceiver extends BroadcastReceiver {


        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("add_down_load_task")) {
                // A missing "load_id" extra becomes 0; when no row has that download id, the
                // intent is ignored.
                DownloadVideo downloadVideo = DownloadDbHelper.selectByLoadId(intent.getIntExtra("load_id", 0));
                if (downloadVideo == null) return;
                JalenLog.e(TAG, "onReceive: " + downloadVideo.getVideoType());
                if ("m3u8".equals(downloadVideo.getVideoType())) {
                    startLoadM3u8(downloadVideo.getDownloadId());
                } else {
                    startLoadOther(downloadVideo);
                }
            } else if (intent.getAction().equals("download_service_received")) {
                // The order defaults to 0, and a value that matches none of the cases passes
                // through the switch with no action.
                int id = intent.getIntExtra("download_id", 0);
                int downloadServiceOrder = intent.getIntExtra("download_service_order", 0);
                switch (downloadServiceOrder) {
                    case Constant.SERVICE_ORDER_DELETE:
                        //取消下载
                        OkFileLoadManager.getImpl().pauseTask(id);
                        OkFileLoadManager.getImpl().removeTask(id);
                        // Cancel reports the paused state to "download_service_send" listeners;
                        // the DownloadVideo row itself is not deleted here.
                        sendBroadcast(id, Constant.DOWNLOAD_STATE_PAUSED);
                        break;
                    // Stop only pauses the task and, unlike delete, does not remove it from the
                    // manager.
                    case Constant.SERVICE_ORDER_STOP:
                        OkFileLoadManager.getImpl().pauseTask(id);
                        break;
                    case Constant.SERVICE_ORDER_START:
                        OkFileLoadManager.getImpl().startTask(id);
                        break;
                }
            }
        }
    }



    /**
     * Progress report with byte counts and a speed string; the speed goes under the
     * "download_speech" key.
     */
    private void sendBroadcast(int downloadId, int downloadState, int soFarBytes, int totalBytes, String speed) {
        Intent i = new Intent("download_service_send");
        i.putExtra("download_id", downloadId);
        i.putExtra("download_state", downloadState);
        i.putExtra("download_speech", speed);
        i.putExtra("download_total_bytes", totalBytes);
        i.putExtra("download_so_far_bytes", soFarBytes);
        localBroadcastManager.sendBroadcast(i);
    }

    /**
     * Used for both the info and error events, so an error message arrives under the
     * "download_video_size" key.
     */
    private void sendBroadcast(int downloadId, int downloadState, String videoSize) {
        Intent i = new Intent("download_service_send");
        i.putExtra("download_id", downloadId);
        i.putExtra("download_state", downloadState);
        i.putExtra("download_video_size", videoSize);
        localBroadcastManager.sendBroadcast(i);
    }

    /**
     * State-only report, used for start, pause, stop, completion and cancel.
     */
    private void sendBroadcast(int downloadId, int downloadState) {
        Intent i = new Intent("download_service_send");
        i.putExtra("download_id", downloadId);
        i.putExtra("download_state", downloadState);
        localBroadcastManager.sendBroadcast(i);
    }


    /**
     * loadId is the DownloadVideo download id, which is also the VideoLoadId of its LoadEachTs
     * segments.
     */
    private void startLoadM3u8(final int loadId) {

        JalenLog.e(TAG, "startLoadM3u8: " + loadId);

        long longCount = LoadTsDbHelper.selectCountByLoadId(loadId);

        JalenLog.e(TAG, "startLoadM3u8: " + longCount);

        // No segments stored yet: prepare the playlist first
        if (longCount <= 0) {
            // The task is created and queued only inside prepare(), so nothing is added unless
            // FileLoadUtil calls back.
            FileLoadUtil fileLoadUtil = new FileLoadUtil();
            fileLoadUtil.prepareUrl(loadId, new FileLoadUtil.FinishResult() {
                @Override
                public void prepare() {
                    OkFileLoadImpl baseFileLoadImpl = new OkFileLoadImpl();
                    baseFileLoadImpl.init(loadId, loadListener);
                    OkFileLoadManager.getImpl().addTask(baseFileLoadImpl);
                }
            });
        } else {
            // Segments already exist, so the task is queued at once.
            OkFileLoadImpl baseFileLoadImpl = new OkFileLoadImpl();
            baseFileLoadImpl.init(loadId, loadListener);
            OkFileLoadManager.getImpl().addTask(baseFileLoadImpl);
        }
    }

    /**
     * Every non-m3u8 type, a null type included, is loaded as a single file by download id.
     */
    private void startLoadOther(DownloadVideo downloadVideo) {
        OkFileSingleLoadImpl baseFileSingleLoadImpl = new OkFileSingleLoadImpl();
        JalenLog.e(TAG, "startLoadOther: " + downloadVideo.getDownloadId());
        baseFileSingleLoadImpl.init(downloadVideo.getDownloadId(), loadListener);
        OkFileLoadManager.getImpl().addTask(baseFileSingleLoadImpl);
    }



    /**
     * Returning null makes the service start-only, so clients cannot bind to it.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    // Forwards task events as state broadcasts: 1 start, 3 progress, 4 completed, 5 paused/stopped, 6 info, 7 error
    private BaseOkFileLoad.LoadListener loadListener = new BaseOkFileLoad.LoadListener() {
        @Override
        public void speed(int downloadId, int soFarBytes, int totalBytes, String speed) {
            // One listener is shared by every task, so receivers tell the tasks apart by the
            // download id each event carries.
            sendBroadcast(downloadId, Constant.DOWNLOAD_STATE_PROGRESS, soFarBytes, totalBytes, speed);
        }

        @Override
        public void pause(int downloadId) {

            sendBroadcast(downloadId, Constant.DOWNLOAD_STATE_PAUSED);
        }

        @Override
        public void start(int downloadId) {
            sendBroadcast(downloadId, Constant.DOWNLOAD_STATE_STARTED);
        }

        @Override
        public void stop(int downloadId) {
            // Stop and pause both report the paused state, so receivers cannot tell them apart.
            sendBroadcast(downloadId, Constant.DOWNLOAD_STATE_PAUSED);
        }

        @Override
        public void infor(int downloadId, String videoSize) {
            sendBroadcast(downloadId, Constant.DOWNLOAD_STATE_INFOR, videoSize);
        }

        @Override
        public void error(int downloadId, String errorMessage) {
            sendBroadcast(downloadId, Constant.DOWNLOAD_STATE_ERROR, errorMessage);
        }

        @Override
        public void completed(int downloadId) {
            // Only broadcasts completion; this callback does not write the completed state to the
            // database.
            sendBroadcast(downloadId, Constant.DOWNLOAD_STATE_COMPLETED);
        }
    };



}
