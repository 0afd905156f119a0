/*
 * Main screen: a bottom bar switches among four tabs (home, film, TV, user) held in one container.
 * Home is added at once, and each other tab is added on its first selection and afterwards only
 * hidden or shown. The screen also shows a no-network banner driven by connectSuccess and
 * connectFailed. Logout events from the user tab are fanned out to listeners in a static list
 * shared with ListActivity, and the download service is started at creation. An update path runs
 * from a version check through an in-app APK download on an AsyncTask, then a signature match
 * against the installed app and an install-permission check, before the file is handed to the
 * system installer.
 */
package cn.eltalin.amj.activity.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.eltalin.amj.R;
import cn.eltalin.amj.app.AmjApplication;
import cn.eltalin.amj.base.BaseActivity;
import cn.eltalin.amj.bean.VerIndexBean;
import cn.eltalin.amj.callback.MainConnectListener;
import cn.eltalin.amj.common.exceptions.ApiException;
import cn.eltalin.amj.sqlite.services.DownloadService;
import cn.eltalin.amj.utils.BaseUtils;
import cn.eltalin.amj.utils.JalenLog;
import cn.eltalin.amj.utils.SharedPreferencesUtil;
import cn.eltalin.amj.utils.ToastUtils;
import cn.eltalin.amj.widgets.IDialogCallBack;
import cn.eltalin.amj.widgets.MainButtomView;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends BaseActivity implements MainConnectListener.MainActivity {
    private static final String TAG = "MainActivity";
    private static final int INSTALL_TOKEN = 1;
    /**
     * The update APK is always written to this one fixed path, so each download overwrites the one
     * before.
     */
    // Kept under the app's own files directory, where no other app can write.
    private static final String FILE_PATH = "eltalin_amj/";
    /**
     * Resolves to eltalin_amj/amj.apk relative to getFilesDir(); the download, the signature check
     * and the install all build the file from this same constant.
     */
    private static final String FILE_NAME = FILE_PATH + "amj.apk";
    @BindView(R.id.fragment_play)
    FrameLayout fragmentPlay;
    @BindView(R.id.mbv_main_buttom)
    MainButtomView mbvMainButtom;
    @BindView(R.id.loading)
    RelativeLayout loading;
    @BindView(R.id.no_network_layout)
    LinearLayout noNetworkLayout;
    @BindView(R.id.refresh)
    TextView refresh;
    /**
     * The three column tabs share one class and differ only in the menu_type and menu_key
     * arguments set in initView.
     */
    private ColumnMovieFragment homeFragment, FilmFragment, TvFragment;
    private UserFragment userFragment;

    /**
     * The position in this array is the tab index used by the bottom bar and ChangeFragment: 0
     * home, 1 film, 2 TV, 3 user.
     */
    private Fragment[] fragments;
    /**
     * Starts at 0 because home is the fragment added and shown in initView.
     */
    private int currentTabIndex = 0;
    /**
     * Time of the last back press that showed the exit hint; with 0 the first press always shows
     * it.
     */
    private long mExitTime = 0;
    private final int minExitTime = 1000;
    /**
     * Request code for the unknown-sources settings screen, matched again in onActivityResult.
     */
    private int INSTALL_PERMISSION_CODE = 10010;
    private ProgressDialog progressDialog;
    private boolean checkUpdate = false;
    /**
     * Set by showDownloadDialog and read by the download task on its background thread.
     */
    private String apk_url = "";
    /**
     * Keeps the fact that the network is down while the banner is hidden on the user tab, so tabs
     * 0 to 2 can show the banner again.
     */
    private boolean noNetWorkShow = false;

    /**
     * Logout from UserFragment is fanned out through mLogoutListener to every entry in this list;
     * null entries are skipped. ListActivity adds its favourites and my-comments fragments here.
     */
    static List<UserFragment.LogoutListener> mLogoutListenerList = new ArrayList<>(1);

    /**
     * The single listener given to UserFragment; it is the only path by which a logout there
     * reaches the entries in mLogoutListenerList.
     */
    private UserFragment.LogoutListener mLogoutListener = new UserFragment.LogoutListener() {
        @Override
        public void onLogout() {
            for (UserFragment.LogoutListener logoutListener : mLogoutListenerList) {
                if (logoutListener != null) {
                    logoutListener.onLogout();
                }
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Views must be bound before initView, which configures the bottom bar.
        initView();

        requestPermissions();

        // Runs on every creation of this screen; any failure is caught inside startService.
        startService();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Page end is reported with this class's canonical name as the page name.
        JAnalyticsInterface.onPageEnd(getApplicationContext(), getClass().getCanonicalName());
        JalenLog.d("TEST12", "onPause");
    }

    /**
     * 初始化视图
     */
    private void initView() {
        mbvMainButtom.setSelect(0);
        mbvMainButtom.setMainBottomOnClickLister(bottomLister);
        //初始化主页内容
        Bundle menuBundle = new Bundle();
        // Home uses the fixed type "0" with an empty key, while film and TV read their type and
        // key from saved preferences.
        menuBundle.putString("menu_type", "0");
        menuBundle.putString("menu_key", "");
        homeFragment = new ColumnMovieFragment();
        homeFragment.setArguments(menuBundle);

        Bundle menu_film = new Bundle();
        menu_film.putString("menu_type", SharedPreferencesUtil.getString("menu_film_id"));
        menu_film.putString("menu_key", SharedPreferencesUtil.getString("menu_film_name"));
        FilmFragment = new ColumnMovieFragment();
        FilmFragment.setArguments(menu_film);

        Bundle menu_tv = new Bundle();
        menu_tv.putString("menu_type", SharedPreferencesUtil.getString("menu_tv_id"));
        menu_tv.putString("menu_key", SharedPreferencesUtil.getString("menu_tv_name"));
        TvFragment = new ColumnMovieFragment();
        TvFragment.setArguments(menu_tv);
        //初始化我的
        userFragment = new UserFragment().setLogoutListener(mLogoutListener);
        // The order here fixes the tab indexes the bottom bar sends.
        fragments = new Fragment[]{homeFragment, FilmFragment, TvFragment, userFragment};
        // Only home is added at start; the other tabs are added the first time ChangeFragment
        // selects them. Tabs restored by a re-created screen are dropped first.
        removeRestored(R.id.fragment_play);
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_play, homeFragment).show(homeFragment).commit();

        JalenLog.d("TEST12", "initView");
    }



    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int fromCode = intent.getIntExtra("from_code", -1);
        int fromCodePosition = intent.getIntExtra("from_code_position", -1);
        // The bar highlights the tab that fromCodePosition names, as the shown fragment.
        if (fromCode == 1000) {
            if (fromCodePosition != -1) {
                ChangeFragment(fromCodePosition);
                mbvMainButtom.setSelect(fromCodePosition);
            }
        }
        JalenLog.d("TEST12", "onNewIntent");
    }

    /**
     * 选择切换fragment
     */
    private boolean ChangeFragment(int currentTabIndex) {
        // Returns true only when the tab actually changes; selecting the current tab commits
        // nothing and returns false.
        if (this.currentTabIndex != currentTabIndex) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // A tab is added on its first selection; after that it is only hidden and shown, so
            // each tab keeps its state.
            if (!fragments[currentTabIndex].isAdded()) {
                transaction.add(R.id.fragment_play, fragments[currentTabIndex]);
            }
            for (int i = 0; i < fragments.length; i++) {
                if (i != currentTabIndex) {
                    transaction.hide(fragments[i]);
                } else {
                    transaction.show(fragments[i]);
                }
            }
            // Allowing state loss lets a switch commit even after the activity state has been
            // saved, though such a change may then be lost on restore.
            transaction.commitAllowingStateLoss();
            this.currentTabIndex = currentTabIndex;
            return true;
        }
        this.currentTabIndex = currentTabIndex;
        JalenLog.d("TEST12", "ChangeFragment");
        return false;
    }


    /**
     * 利用onAttachFragment方法把主界面中的各个Fragment拿出来，方便后期操作
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        // Restored fragments are matched only by type and by which field is still null, so the
        // ColumnMovieFragments fill home, film and TV in attach order.
        if (homeFragment == null && fragment instanceof ColumnMovieFragment) {
            // initView later overwrites all four fields with new instances, so these restored
            // references are held only until then.
            homeFragment = (ColumnMovieFragment) fragment;
        } else if (FilmFragment == null && fragment instanceof ColumnMovieFragment) {
            FilmFragment = (ColumnMovieFragment) fragment;
        } else if (TvFragment == null && fragment instanceof ColumnMovieFragment) {
            TvFragment = (ColumnMovieFragment) fragment;
        } else if (userFragment == null && fragment instanceof UserFragment) {
            userFragment = (UserFragment) fragment;
        }
        JalenLog.d("TEST12", "onAttachFragment");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back takes two presses: a press at 5000 ms shows the hint and records the time, a second
        // at 5800 ms (800 ≤ 1000) finishes, while one at 6200 ms (1200 > 1000) shows the hint
        // again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 获取当前时间（毫秒）
            long currentTime = System.currentTimeMillis();
            if ((currentTime - mExitTime) > minExitTime) {
                ToastUtils.showShort(this, "再按一次退出");
                mExitTime = System.currentTimeMillis();
                return true;
            } else {
                // After finish() the event still goes on to the superclass handler below.
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void requestPermissionsTemp() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, 123);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void showInstallDialog() {
        showConfirmDialog(getString(R.string.app_name), getString(R.string.app_download_permission_desc), getString(R.string.action_settings), getString(R.string.action_cancle),
                true, true, new IDialogCallBack() {
                    @Override
                    public void ok() {
                        toInstallPermissionSettingIntent();
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void toInstallPermissionSettingIntent() {

        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, INSTALL_PERMISSION_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the settings screen retries the install, using the file
        // already downloaded.
        if (resultCode == RESULT_OK) {
            if (requestCode == INSTALL_PERMISSION_CODE) {
                ToastUtils.showShort(this, "授权成功");
                installApp();
            }
        }
    }

    @Override
    public void connectSuccess() {
        //网络连接恢复
        noNetWorkShow = false;
        // Clearing the flag as well keeps tab switches from bringing the banner back.
        noNetworkLayout.setVisibility(View.GONE);
        JalenLog.d("TEST12", "connectSuccess");
    }

    @Override
    public void connectFailed() {
        //网络连接断开，显示提示
        noNetworkLayout.setVisibility(View.VISIBLE);
        noNetWorkShow = true;
        JalenLog.d("TEST12", "connectFailed");
    }

    private MainButtomView.MainBottomOnClickLister bottomLister = new MainButtomView.MainBottomOnClickLister() {
        @Override
        public void selectState(int state) {
            switch (state) {
                //点击了主页的按钮
                case 0:
                    if (noNetWorkShow) {
                        noNetworkLayout.setVisibility(View.VISIBLE);
                    }
                    ChangeFragment(0);
                    break;
                //点击了电影的按钮
                case 1:
                    if (noNetWorkShow) {
                        noNetworkLayout.setVisibility(View.VISIBLE);
                    }
                    ChangeFragment(1);
                    break;
                //点击了电视的按钮
                case 2:
                    if (noNetWorkShow) {
                        noNetworkLayout.setVisibility(View.VISIBLE);
                    }
                    ChangeFragment(2);
                    break;
                //点击了我的按钮
                case 3:
                    // The user tab hides the banner but keeps noNetWorkShow true, so moving back
                    // to a column tab shows it again.
                    if (noNetworkLayout.getVisibility() == View.VISIBLE) {
                        noNetworkLayout.setVisibility(View.GONE);
                        noNetWorkShow = true;
                    }
                    ChangeFragment(3);
                    break;
                default:
                    break;
            }

        }

    };

    private void startRefresh() {
        // The banner's retry button refreshes only the home tab; the instanceof test checks that
        // it implements the fragment-side connection interface.
        if (homeFragment != null && homeFragment instanceof MainConnectListener.MainFragment) {
            noNetworkLayout.setVisibility(View.GONE);
            homeFragment.refresh();
        }
        JalenLog.d("TEST12", "startRefresh");
    }

    @OnClick({R.id.refresh, R.id.refresh_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.refresh:
                startRefresh();
                break;
            case R.id.refresh_cancel:
                // Cancel reuses connectSuccess, so the banner stays hidden, even across tab
                // switches, until the next connectFailed.
                connectSuccess();
                break;
            default:
                break;
        }

    }

    /**
     * 权限动态获取
     */
    @SuppressLint("CheckResult")
    private void requestPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEach reports each permission separately to the consumer below, which takes no
        // action on the results.
        rxPermissions
                //请求多个权限
                .requestEach(Manifest.permission.INTERNET
                        , Manifest.permission.ACCESS_NETWORK_STATE
                        , Manifest.permission.ACCESS_WIFI_STATE
                        , Manifest.permission.READ_PHONE_STATE
                        , Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS
                        , Manifest.permission.WRITE_SETTINGS
                        , Manifest.permission.VIBRATE
                        , Manifest.permission.ACCESS_WIFI_STATE
                        , Manifest.permission.CHANGE_NETWORK_STATE
                        , Manifest.permission.CHANGE_WIFI_STATE
                        , Manifest.permission.ACCESS_COARSE_LOCATION
                        , Manifest.permission.ACCESS_FINE_LOCATION
                        , Manifest.permission.GET_TASKS
                        , "com.android.launcher.permission.INSTALL_SHORTCUT"
                        , Manifest.permission.SYSTEM_ALERT_WINDOW)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                    }
                });
    }


    private void requestCheckAppUpdate() {
        checkUpdate = true;
        // The request runs on an io thread and its result is handled on the main thread; the
        // subscription is added to mCompositeDisposable.
        Disposable disposable = mAppComponent.getServiceApi().checkNewVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<VerIndexBean>() {
                    @Override
                    public void onNext(VerIndexBean bean) {
                        // A code of 0 counts as success; any other code is turned into an
                        // ApiException and passed to onError, which takes no action.
                        if (bean.getCode() == 0) {
                            checkAppUpdate(bean.getData());
                        } else {
                            onError(new ApiException(bean.getCode(), bean.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        mCompositeDisposable.add(disposable);
    }

    private void checkAppUpdate(VerIndexBean.DataBean data) {
        String versionName = BaseUtils.getAppVersionName(mAppComponent.getApplication());
        // Without a readable installed version name no comparison is made and no update is
        // offered.
        if (TextUtils.isEmpty(versionName)) {
            return;
        }

        // Versions are compared part by part as numbers, so "1.10" counts as higher than "1.9".
        if (BaseUtils.compareVersion(data.getVer(), versionName) > 0) {
            alertTest(data.getUpurl());
        }

    }

    public void alertTest(String url) {
        showAlertDialog(getString(R.string.app_download_title), getString(R.string.app_download_desc), false, "立即更新", new IDialogCallBack() {
            @Override
            public void ok() {
                // A URL containing ".apk" anywhere is downloaded inside the app; any other URL is
                // opened by whatever app handles ACTION_VIEW for it.
                if (url.indexOf(".apk") != -1) {
                    showDownloadDialog(url);
                } else {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    startActivity(intent);
                }
            }

            @Override
            public void cancel() {

            }
        });
    }


    /**
     * 下载新版本对话框
     */
    public void showDownloadDialog(String apkUrl) { //apkUrl就是下载链接

        apk_url = apkUrl;
        // The dialog has to exist before the task starts, because onPreExecute shows it and
        // onProgressUpdate writes to it.
        progressDialog = new ProgressDialog(this, R.style.CommonDialog);
        progressDialog.setTitle("下载更新中,请稍后...");
        progressDialog.setIcon(R.drawable.app_desktop_icon);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        new downloadAsyncTask().execute();
    }

    /**
     * Returns 1 once the body is written and null on any exception, and onPostExecute reads null
     * as failure.
     */
    private class downloadAsyncTask extends AsyncTask<Void, Integer, Integer> {
        @Override
        protected void onPreExecute() {
            progressDialog.show();
        }

        @Override
        protected Integer doInBackground(Void... params) {
            HttpURLConnection connection = null;
            InputStream inputStream = null;
            FileOutputStream fileOutputStream = null;
            try {
                URL url = new URL(apk_url);
                connection = (HttpURLConnection) url.openConnection();
                inputStream = connection.getInputStream();
                long contentLength = connection.getContentLength();

                // mkdir creates only this last directory level; getFilesDir() supplies the parent.
                File dir = new File(getFilesDir(), FILE_PATH);
                if (!dir.exists()) {
                    dir.mkdir();
                }
                File apkFile = new File(getFilesDir(), FILE_NAME);
                // Opening the stream truncates any earlier APK at this path.
                fileOutputStream = new FileOutputStream(apkFile);

                // The buffer is 1 MiB, but a read may return fewer bytes, so only temp bytes are
                // written each time.
                byte[] buff = new byte[1024 * 1024];
                int temp = 0;
                long length = 0;
                while ((temp = inputStream.read(buff)) != -1) {
                    fileOutputStream.write(buff, 0, temp);
                    length += temp;
                    // 长度未知时（-1）读到流结束为止
                    if (contentLength > 0) {
                        // For example, 1,048,576 of 4,000,000 bytes gives 0.262 × 100, truncated
                        // to 26.
                        int progress = (int) (((float) length / contentLength) * 100);
                        publishProgress(progress);
                        // Stopping at the declared length ends the loop without waiting for the
                        // server to close the stream.
                        if (length >= contentLength) {
                            break;
                        }
                    }
                }
                fileOutputStream.flush();
                // The return still runs the finally block, which closes both streams and
                // disconnects.
                return 1;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // Receives the percentage published by doInBackground, on the main thread.
            progressDialog.setProgress(values[0]);
        }

        @Override
        protected void onPostExecute(Integer result) {
            progressDialog.dismiss();
            // A failed download installs nothing, not even an older file left at the same path.
            if (result == null) {
                ToastUtils.showShort(MainActivity.this, getString(R.string.app_download_failed));
                return;
            }
            // Success leads to the install-permission check, not straight to installing.
            checkInstallPermission();
        }
    }

    public void checkInstallPermission() {
        // From Android 8.0 installing from this app needs its per-app unknown-sources permission;
        // older versions go straight to install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (getPackageManager().canRequestPackageInstalls()) {
                installApp();
            } else {
                // Without that permission the user is offered the settings screen, and a RESULT_OK
                // return from it runs installApp through onActivityResult.
                showInstallDialog();
            }

        } else {
            installApp();
        }
    }

    private void installApp() {
        File file = new File(getFilesDir(), FILE_NAME);
        if (!file.exists()) {
            return;
        }
        // An APK whose package name or signatures differ from this app's is deleted and never
        // offered to the installer.
        if (!matchesInstalledSignature(file)) {
            file.delete();
            return;
        }
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(
                    this
                    , "cn.eltalin.amj.fileProvider"
                    , file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    private boolean matchesInstalledSignature(File file) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        // Fails when the archive cannot be parsed, carries no signatures, or names another
        // package.
        if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the two signature arrays element by element and in order, so
            // both sets must match exactly.
            return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            // If this package's own info cannot be found, the archive is treated as not matching.
            return false;
        }
    }

    /**
     * Static and built on the application context, so it touches no state of this activity.
     */
    static void startService() {
        try{
            Intent intentService = new Intent("cn.eltalin.demo.services.DownloadService");
            intentService.setClass(AmjApplication.getEltalinApplication(), DownloadService.class);
            //启动类型
            intentService.putExtra("startType", 1);
            // From Android 8.0 a service started while the app may be in the background must use
            // startForegroundService, and the service is then expected to call startForeground
            // soon after.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AmjApplication.getEltalinApplication().startForegroundService(intentService);
            }else{
                AmjApplication.getEltalinApplication().startService(intentService);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
