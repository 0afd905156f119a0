/*
 * Hosts the keyword search screen. It colors the status bar on Lollipop and later, reads the
 * "key_search" extra from the starting intent and passes it to a new KeySearchFragment in the
 * fragment_play container. It implements MainConnectListener.MainActivity with empty callbacks.
 */
package cn.eltalin.amj.activity.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import cn.eltalin.amj.R;
import cn.eltalin.amj.base.BaseActivity;
import cn.eltalin.amj.callback.MainConnectListener;

import com.umeng.analytics.MobclickAgent;

/**
 * 介绍: 关键字查找界面
 */

public class KeySearchActivity extends BaseActivity implements MainConnectListener.MainActivity{
    private final static String TAG = "ListActivity";

    private KeySearchFragment listFragment;

    /**
     * setStatusBarColor needs API 21; the version check inside onCreate guards the call, so the
     * lint warning is suppressed.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // The status bar color set on the next line only takes effect when the window draws
            // the system bar backgrounds.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }
        setContentView(R.layout.activity_key_search);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        String menu_key = intent.getStringExtra("key_search");
        initView(menu_key);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 页面开始时间
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();        // 页面结束时间
        MobclickAgent.onPause(this);
    }

    private void initView(String menuKey) {
        Bundle bundle = new Bundle();
        // Of these two arguments, KeySearchFragment reads only "menu_key".
        bundle.putString("menu_type", "-1");
        bundle.putString("menu_key", menuKey);
        //分列表fragment
        listFragment = new KeySearchFragment();
        listFragment.setArguments(bundle);
        // A re-created screen drops the fragment restored in its container; a new one is added.
        removeRestored(R.id.fragment_play);
        // The new fragment is added to the container and shown in one transaction.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_play, listFragment).show(listFragment).commit();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 来源数据标志
        int fromCode = intent.getIntExtra("from_code", -1);
        int fromIndex = intent.getIntExtra("from_code_position", -1);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        // Picks up a restored fragment after re-creation; initView then replaces it.
        if (listFragment == null && fragment instanceof KeySearchFragment) {
            listFragment = (KeySearchFragment) fragment;
        }
    }

    @Override
    public void connectSuccess() {

    }

    @Override
    public void connectFailed() {
    }
}
