/*
 * Shows an update dialog that downloads a new APK on a background thread, reports progress in the
 * dialog and in a notification, and then hands the file to the installer. A tap on upDateNow
 * starts downRunnable, which calls DownloadProxy.downloadApp and turns the listener's callbacks
 * into handler messages: what 0 carries progress, 1 signals completion and 2 signals failure. The
 * handler is built in onCreate on the main thread and applies these messages to the progress bar,
 * the shared notification id and the installer call. A forced update makes the dialog uncancelable
 * and consumes the back key. Instances need the argument bundle that newInstance builds.
 */
package cn.eltalin.amj.activity.update;

import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.eltalin.amj.R;
import cn.eltalin.amj.app.AmjApplication;
import cn.eltalin.amj.utils.AmjFileUtils;
import cn.eltalin.amj.utils.AppUtils;
import cn.eltalin.amj.utils.StringUtil;
import cn.eltalin.amj.utils.ToastUtils;

import java.io.File;

public class DownloadAppDialogFragment extends DialogFragment {

    /**
     * Argument-bundle keys that newInstance writes and onCreate reads back, so each pair must
     * match.
     */
    private static final String DOWNLOAD_URL = "download_url";
    private static final String VERSION = "version";
    private static final String IS_FORCE_UPDATE = "isForceUpdate";
    private static final String TITLE = "title";
    private static final String DESCRIPTION = "description";

    private String title = null;
    private String description = null;
    private String downloadUrl = null;
    private String version = null;

    /**
     * Read from the arguments; when true, onCreate calls setCancelable(false) and the key listener
     * consumes the back key.
     */
    private boolean isForceUpdate = false;

    private NotificationManager notificationManager;

    /**
     * The download thread writes this when it posts a progress message, and the main thread writes
     * it in showNotify, hence volatile. It is the baseline for the 8% progress threshold.
     */
    private volatile long lastBytesRead = 0;

    /**
     * Notification strings are loaded from resources the first time showNotify finds them blank,
     * then reused for every later progress update.
     */
    private String notifyTicker = null;
    private String notifyTitle = null;
    private String notifyContentText = null;
    private TextView upDateNow;
    private ProgressBar mPb;
    private TextView mProgeressTv;

    private WeakReferenceHandler mHandler = null;

    /**
     * Packs the update details into the arguments so they survive fragment re-creation. onCreate
     * reads the bundle without a null check, so it relies on the fragment being built here.
     */
    public static DownloadAppDialogFragment newInstance(String downloadUrl, String title, String description, String version, boolean isForceUpdate) {
        DownloadAppDialogFragment dialogFragment = new DownloadAppDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(DOWNLOAD_URL, downloadUrl);
        bundle.putString(VERSION, version);
        bundle.putBoolean(IS_FORCE_UPDATE, isForceUpdate);
        bundle.putString(TITLE, title);
        bundle.putString(DESCRIPTION, description);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        downloadUrl = bundle.getString(DOWNLOAD_URL);
        version = bundle.getString(VERSION);
        isForceUpdate = bundle.getBoolean(IS_FORCE_UPDATE);
        title = bundle.getString(TITLE);
        description = bundle.getString(DESCRIPTION);
        setCancelable(!isForceUpdate);
        notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        // Created on the main thread, so messages posted from the download thread are handled on
        // the main thread, where the views may be touched.
        mHandler = new WeakReferenceHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // Progress: rebuilds the byte counts from the bundle keys set in downRunnable,
                    // then updates the notification and the dialog.
                    case 0: {
                        Bundle bun = msg.getData();
                        String appFilePath = bun.getString("_data");
                        long contentLength = bun.getLong("_id", 0);
                        long currentLength = bun.getLong("_index", 0);
                        DownloadBean bean = new DownloadBean(contentLength, currentLength, false, appFilePath);
                        showNotify(bean);
                        break;
                    }
                    // Completion: progress is set to 100 before dismissing, because
                    // onUpdateProgress ignores a dialog that is no longer showing. Install and
                    // dismiss still run if the notification step fails, since showNotifySuccess
                    // catches its own exceptions.
                    case 1: {
                        Bundle bun = msg.getData();
                        String appFilePath = bun.getString("_data");
                        onUpdateProgress(100.0f);
                        showNotifySuccess(appFilePath);
                        onDownloadAppSuccess(appFilePath);
                        dismissAllowingStateLoss();
                        break;
                    }
                    case 2: {
                        // The download failed: the button is free again for another try.
                        upDateNow.setEnabled(true);
                        ToastUtils.showShort(getActivity(), getString(R.string.app_download_failed));
                        break;
                    }
                }
            }
        };
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialog);
        View view = View.inflate(getActivity(), R.layout.dialog_download_apk, null);
        TextView tv_description = view.findViewById(R.id.tv_description);
        upDateNow = view.findViewById(R.id.upDateNow);
        mPb = view.findViewById(R.id.pb);
        mProgeressTv = view.findViewById(R.id.tv_progress);
        builder.setView(view);
        AlertDialog alertDialog = builder.create();
        // Touching outside never dismisses the dialog, forced update or not; other cancelling
        // depends on setCancelable in onCreate.
        alertDialog.setCanceledOnTouchOutside(false);
        // Swallow the back key on a forced update so the dialog cannot be dismissed with it
        alertDialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK && isForceUpdate) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        return alertDialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Disabling the button stops repeated taps from starting parallel downloads. Only a
        // failure message (what 2) enables it again.
        upDateNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPb.setVisibility(View.VISIBLE);
                mProgeressTv.setVisibility(View.VISIBLE);
                upDateNow.setEnabled(false);
                new Thread(downRunnable).start();
            }
        });
    }

    /**
     * Turns a progress report into a notification with a 0–100 bar and shows the same rate in the
     * dialog. Example: 4,000,000 of 10,000,000 bytes gives a rate of 40.0 and a bar at 40. It also
     * moves lastBytesRead to the reported count.
     */
    private void showNotify(DownloadBean bean) {
        long totalLength = bean.length;
        long currentLength = bean.currentLength;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(AmjApplication.getEltalinApplication());
        builder.setSmallIcon(R.drawable.app_desktop_icon);
        if (StringUtil.isBlank(notifyTicker))
            notifyTicker = AmjApplication.getEltalinApplication().getString(R.string.app_download_notifier_title);
        builder.setTicker(notifyTicker);
        if (StringUtil.isBlank(notifyTitle))
            notifyTitle = AmjApplication.getEltalinApplication().getString(R.string.app_download_notifier_title);
        builder.setContentTitle(notifyTitle);
        if (StringUtil.isBlank(notifyContentText))
            notifyContentText = AmjApplication.getEltalinApplication().getString(R.string.app_download_notifier_description);
        builder.setContentText(notifyContentText);
        builder.setWhen(System.currentTimeMillis());
        builder.setAutoCancel(true);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        lastBytesRead = currentLength;
        float rate = Float.valueOf(currentLength) / Float.valueOf(totalLength) * 100;
        builder.setProgress(100, (int) rate, false);
        // Uses the same id as the success notification, so the success notification replaces this
        // progress one.
        notificationManager.notify(R.id.app_download_notify_id, builder.build());
        onUpdateProgress(rate);
    }

    /**
     * Posts a notification that, when tapped, opens the downloaded APK with a view intent typed as
     * a package archive. Any failure while building it is printed and swallowed.
     */
    private void showNotifySuccess(String appFilePath) {
        try {
            File apkFile = new File(appFilePath);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(AmjApplication.getEltalinApplication());
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Before Android N a file Uri is used. From N on, file Uris may not be passed to other
            // apps, so a FileProvider content Uri with a read grant is used instead; its authority
            // must match the provider declared for the app.
            if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                intent.setDataAndType(Uri.fromFile(apkFile),
                        "application/vnd.android.package-archive");
            } else {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri contentUri = FileProvider.getUriForFile(getActivity(), "cn.eltalin.amj.fileProvider", apkFile);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            }
            PendingIntent pendingIntent = PendingIntent.getActivity(getActivity(), 0, intent, 0);
            builder.setContentIntent(pendingIntent);
            builder.setSmallIcon(R.drawable.app_desktop_icon);
            builder.setTicker(getString(R.string.app_download_success_ticker));
            builder.setContentTitle(getString(R.string.app_download_success_title));
            builder.setContentText(getString(R.string.app_download_success_content));
            builder.setWhen(System.currentTimeMillis());
            builder.setAutoCancel(true);
            builder.setPriority(NotificationCompat.PRIORITY_MAX);

            notificationManager.notify(R.id.app_download_notify_id, builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing unless the dialog is showing. Progress is truncated to an int, so 57.9 shows as
     * 57 on both the bar and the text.
     */
    public void onUpdateProgress(float progress) {
        if (getDialog() == null || !getDialog().isShowing()) {
            return;
        }
        if (mPb != null) {
            mPb.setMax(100);
            mPb.setProgress((int) progress);
        }
        if (mProgeressTv != null) {
            mProgeressTv.setText(getString(R.string.app_download_dialog_notifier_rate, (int) progress));
        }
    }

    /**
     * Starts the install, then drops any progress messages still queued so they do not run after
     * the dialog is dismissed.
     */
    private void onDownloadAppSuccess(String appFilePath) {
        AppUtils.installApk(getActivity(), appFilePath);
        if (null != mHandler) mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Clears pending messages so none are handled after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mHandler) mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Adds the fragment with commitAllowingStateLoss, so showing it after the host's state was
     * saved does not throw, though this transaction may then be lost.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * Runs on its own thread. The APK name joins the version and the current millis, so version
     * 2.1 gives duobao-up-2.1-<millis>.apk and each attempt writes a new file in the download
     * directory.
     */
    Runnable downRunnable = new Runnable() {
        @Override
        public void run() {
            final String appFilePath = AmjFileUtils.getDownloadPath() + File.separator + "duobao-up-" + version + "-" + System.currentTimeMillis() + ".apk";
            try {
                DownloadProxy.downloadApp(downloadUrl, appFilePath, new ProgressListener() {
                    @Override
                    public void update(long bytesRead, long contentLength, boolean done) {
                        // The completion message carries only the file path; the handler sets 100%
                        // itself.
                        if (done) {
                            Message message = mHandler.obtainMessage(1);
                            Bundle bundle = new Bundle();
                            bundle.putString("_data", appFilePath);
                            message.setData(bundle);
                            mHandler.sendMessage(message);
                        } else {
                            // Only report progress after another 8% of the content has arrived
                            if ((bytesRead - lastBytesRead) > (contentLength * 0.08)) {
                                // The baseline moves before the message is sent. With 10,000,000
                                // bytes, each further message needs more than 800,000 new bytes,
                                // which allows at most 12 progress messages.
                                lastBytesRead = bytesRead;
                                Message message = mHandler.obtainMessage(0);
                                Bundle bundle = new Bundle();
                                bundle.putString("_data", appFilePath);
                                bundle.putLong("_id", contentLength);
                                bundle.putLong("_index", bytesRead);
                                message.setData(bundle);
                                mHandler.sendMessage(message);
                            }
                        }
                    }
                });
            } catch (Exception e) {
                // Any failure, including a non-2xx status from DownloadProxy, becomes what 2 on
                // the main thread.
                e.printStackTrace();
                mHandler.sendEmptyMessage(2);
            }
        }
    };
}
