/*
 * Shows the launch screen while it fetches the home menu, then opens MainActivity. onCreate first
 * writes fallback film and TV tab ids and names to shared preferences, then getMenuInfo requests
 * the column list. On success its first two entries replace those values; on a nonzero code or an
 * error the fallbacks are written again. Each outcome ends in toMain, which leaves at most once
 * under the isFinish flag. While appRequesting is set, toMain shows a loading dialog instead of
 * leaving.
 */
package cn.eltalin.amj.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.eltalin.amj.R;
import cn.eltalin.amj.app.AmjApplication;
import cn.eltalin.amj.bean.AdsIndexBean;
import cn.eltalin.amj.bean.ColumnListBean;
import cn.eltalin.amj.common.ServiceApi;
import cn.eltalin.amj.utils.GlideUtils;
import cn.eltalin.amj.utils.SharedPreferencesUtil;
import cn.eltalin.amj.utils.ToastUtils;
import cn.eltalin.amj.widgets.LoadingDialog;

import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Splash screen that leaves for MainActivity once, when the menu request ends (or from the skip
 * button after the countdown ends).
 */
public class SplashActivity extends Activity {
    /**
     * Skip button label; it reads "跳过 N" during the countdown and "进入" once overTime reaches 0.
     */
    @BindView(R.id.turn_time)
    TextView turnTime;

    /**
     * Background ad image, made visible only when a cached ad picture exists.
     */
    @BindView(R.id.iv_splash_bg)
    ImageView ivSplashBg;
    private final String TAG = getClass().getName();
    /**
     * Seconds left on the skip countdown; turnActivity ignores taps while this is above 0.
     */
    private int overTime = 5;//跳过倒计时
    private String ads_url = "";//广告链接
    /**
     * Set inside toMain so only the first of the menu callback and the skip tap starts
     * MainActivity.
     */
    private boolean isFinish = false;//防止多次跳转
    /**
     * Set by getMenuInfo when no film id is stored; while true, toMain shows a loading dialog
     * instead of leaving.
     */
    private boolean appRequesting = false;//防止未请求完数据跳转
    private final ServiceApi mServiceApi = AmjApplication.getEltalinApplication().getAppComponent().getServiceApi();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fallback menu values are written before the request starts, so the four menu keys hold
        // values even if the request never answers.
        setDefaultMenu();
        setContentView(R.layout.activity_splash);
        // ButterKnife.bind must follow setContentView because it looks up the bound views in the
        // inflated layout.
        ButterKnife.bind(this);
        // The film and TV tabs read their ids from the menu request; its end leaves for MainActivity.
        getMenuInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 倒计时
     */
    private void setTurnTime() {
        turnTime.setText("跳过 " + Integer.toString(overTime));
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                overTime--;
                turnTime.setText("跳过 " + Integer.toString(overTime));
                if (overTime > 0){
                    setTurnTime();
                }else {
                    turnTime.setText("进入");
                }
            }
        }, 1000);
    }

    /**
     * 设置背景
     */
    private void setBgPic(){
        // An empty cached picture leaves the image hidden and ads_url unchanged; otherwise the
        // cached ad link is loaded too, with R.drawable.lanch as the placeholder.
        String img = SharedPreferencesUtil.getString("splash_ads_pic");
        if (!TextUtils.isEmpty(img)){
            ivSplashBg.setVisibility(View.VISIBLE);
            ads_url = SharedPreferencesUtil.getString("splash_ads_url");
            GlideUtils.loadImageView(this, img, ivSplashBg, R.drawable.lanch);
        }
    }

    /**
     * 跳转MainActivity
     * @param view
     */
    public void turnActivity(View view){
        // Taps while seconds remain do nothing; at 0 the same guarded toMain path as the menu
        // callback runs.
        if (overTime > 0){
            return;
        }
        toMain();
    }

    /**
     * 跳转广告页面
     * @param view
     */
    public void turnAds(View view){
        // An empty link does nothing; otherwise the link is handed to whatever app handles
        // ACTION_VIEW for that Uri.
        if (!TextUtils.isEmpty(ads_url)){
            Uri uri = Uri.parse(ads_url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    /**
     * 跳转至MainActivity
     */
    private void toMain(){
        // Returns without setting isFinish, so a later call (the menu callback clears
        // appRequesting first) can still navigate.
        if (appRequesting){
            LoadingDialog.getInstance(this).show();
            ToastUtils.showShort(this, "正在初始化，请稍后...");
            return;
        }
        // The check and the set happen together under the lock, so two calls cannot both pass and
        // start MainActivity twice.
        synchronized (this) {
            if (isFinish) {
                return;
            }
            isFinish = true;
        }
        startActivity(new Intent(this, MainActivity.class));
        // finish() removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }

    /**
     * 获取首页菜单
     */
    private void getMenuInfo(){
        // appRequesting is raised only when no film id is stored, so toMain waits only when no
        // menu value exists at all.
        if (TextUtils.isEmpty(SharedPreferencesUtil.getString("menu_film_id"))){
            appRequesting = true;
        }
        // The network call runs on the io scheduler and results arrive on the main thread, so the
        // callbacks may touch views and show toasts.
        Disposable disposable = mServiceApi.getTypeIndex( 2, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ColumnListBean>() {
                    @Override
                    public void onNext(ColumnListBean model) {
                        // Code 0 stores entry 0 as the film tab and entry 1 as the TV tab, so the
                        // data must hold at least two entries; any other code rewrites the
                        // fallbacks.
                        if (model.getCode() == 0) {
                            SharedPreferencesUtil.putString("menu_film_id",model.getData().get(0).getId());
                            SharedPreferencesUtil.putString("menu_film_name",model.getData().get(0).getName());
                            SharedPreferencesUtil.putString("menu_tv_id",model.getData().get(1).getId());
                            SharedPreferencesUtil.putString("menu_tv_name",model.getData().get(1).getName());
                        }else {
                            setDefaultMenu();
                        }
                        // Cleared before toMain so the guard in toMain lets navigation proceed.
                        appRequesting = false;
                        toMain();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error path mirrors a nonzero code: fallbacks are written and the
                        // screen still moves on.
                        appRequesting = false;
                        setDefaultMenu();
                        toMain();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        compositeDisposable.add(disposable);
    }

    /**
     * 获取闪屏页广告
     */
    private void getSplashAdsInfo(){
        Disposable disposable = mServiceApi.getAdBanner()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<AdsIndexBean>() {
                    @Override
                    public void onNext(AdsIndexBean model) {
                        if (model.getCode() == 0) {
                            // The ad link goes into both the field and preferences, so setBgPic
                            // can show the ad on a later launch.
                            ads_url = model.getData().getUrl();
                            SharedPreferencesUtil.putString("splash_ads_pic", model.getData().getPic());
                            SharedPreferencesUtil.putString("splash_ads_url", ads_url);
                            if (TextUtils.isEmpty(SharedPreferencesUtil.getString("splash_ads_pic"))){
                                setBgPic();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        compositeDisposable.add(disposable);
    }

    /**
     * Waits 3000 ms, shows an initialising toast, then repeats the menu request.
     */
    private void toGetMenu(){
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showShort(SplashActivity.this,"正在初始化，请等待...");
                getMenuInfo();
            }
        },3000);
    }

    /**
     * Fixed ids "1" and "2" with their names; used at startup, on a nonzero response code and on
     * request failure.
     */
    private void setDefaultMenu(){
        SharedPreferencesUtil.putString("menu_film_id", "1");
        SharedPreferencesUtil.putString("menu_film_name", "电影");
        SharedPreferencesUtil.putString("menu_tv_id", "2");
        SharedPreferencesUtil.putString("menu_tv_name","美剧");
    }
}
