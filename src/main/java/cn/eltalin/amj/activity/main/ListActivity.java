/*
 * Hosts one full-screen fragment chosen by the launching intent: a category movie list (the
 * default, shown with its title header), downloads, favourites or the user's comments. onCreate
 * reads the extras, binds views, drops any fragment the framework restored into the container and
 * adds a fresh one. The favourites and comments fragments put their logout listeners into
 * MainActivity's shared static list when created and take them out in onDestroy, so a logout in
 * the user tab also reaches them while this screen lives. Back closes the screen and search opens
 * ToSearchActivity.
 */
package cn.eltalin.amj.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.eltalin.amj.R;
import cn.eltalin.amj.base.BaseActivity;
import cn.eltalin.amj.callback.MainConnectListener;

import com.jaeger.library.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

public class ListActivity extends BaseActivity implements MainConnectListener.MainActivity {
    private static final String TAG = "ListActivity";
    @BindView(R.id.fragment_play)
    FrameLayout fragmentPlay;
    @BindView(R.id.list_header)
    LinearLayout listHeader;
    @BindView(R.id.type_title)
    TextView typeTitle;
    private TypeMovieFragment listFragment;
    private DownloadFragment downloadFragment;
    private CollectionFragment collectionFragment;
    private CommentFragment commentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is tinted with the primary colour before the layout is set.
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.colorPrimary));
        setContentView(R.layout.activity_list);
        Intent intent = this.getIntent();
        String tempId = intent.getStringExtra("temp_id");
        String tempName = intent.getStringExtra("temp_name");
        String isClass = intent.getStringExtra("is_class");
        String fragment = intent.getStringExtra("fragment");
        // A missing or empty "fragment" extra falls through to the default branch below, the movie
        // list.
        if (TextUtils.isEmpty(fragment)) {
            fragment = "video";
        }

        // Binding has to follow setContentView and come before any use of typeTitle or listHeader,
        // which stay null until then.
        ButterKnife.bind(this);

        // Without a name the title keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(tempName)) {
            typeTitle.setText(tempName);
        }

        // A re-created screen drops the fragment restored in its container; a new one is added.
        removeRestored(R.id.fragment_play);
        // Only the exact strings "download", "collect" and "comment" pick those screens; any other
        // value, such as "video", shows the header and the category list.
        if (fragment.equals("download")) {
            initDownLoad();
        } else if (fragment.equals("collect")) {
            initCollect();
        } else if (fragment.equals("comment")) {
            initComment();
        } else {
            listHeader.setVisibility(View.VISIBLE);
            // The temp_id extra becomes the list's menu_type argument and is_class becomes its
            // menu_key.
            initView(tempId, isClass);
        }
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only listeners this instance registered are removed; a field stays null when this screen
        // never made that fragment.
        if (collectionFragment != null) MainActivity.mLogoutListenerList.remove(collectionFragment.getLogoutListener());
        if (commentFragment != null) MainActivity.mLogoutListenerList.remove(commentFragment.getLogoutListener());
    }

    /**
     * 初始化视图
     */
    private void initView(String menuType, String menuKey) {
        Bundle menuBundle = new Bundle();
        menuBundle.putString("menu_type", menuType);
        menuBundle.putString("menu_key", menuKey);
        listFragment = new TypeMovieFragment();
        listFragment.setArguments(menuBundle);

        // The fragment is added rather than replaced, since the container was emptied of restored
        // fragments just before.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_play, listFragment).show(listFragment).commit();
    }

    private void initDownLoad() {
        downloadFragment = new DownloadFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_play, downloadFragment).show(downloadFragment).commit();
    }

    private void initCollect() {
        collectionFragment = new CollectionFragment();
        // Registering here means that from now on a logout in the user tab reaches this fragment
        // through MainActivity's fan-out, until onDestroy takes it out.
        MainActivity.mLogoutListenerList.add(collectionFragment.getLogoutListener());
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_play, collectionFragment).show(collectionFragment).commit();
    }

    private void initComment() {
        commentFragment = new CommentFragment();
        MainActivity.mLogoutListenerList.add(commentFragment.getLogoutListener());
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_play, commentFragment).show(commentFragment).commit();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        intent.getIntExtra("from_code", -1);
        intent.getIntExtra("from_code_position", -1);
    }


    @OnClick({R.id.back, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Finishing returns to whatever screen launched this one.
                this.finish();
                break;
            //点击搜索，进入搜索页面
            case R.id.search:
                Intent intent = new Intent(this, ToSearchActivity.class);
                startActivity(intent);
                break;
        }
    }


    /**
     * After the activity is recreated, the framework re-attaches the restored TypeMovieFragment
     * here and this field takes it until onCreate replaces it with a new one.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        if (listFragment == null && fragment instanceof TypeMovieFragment) {
            listFragment = (TypeMovieFragment) fragment;
        }
    }


    @Override
    public void connectSuccess() {
    }

    @Override
    public void connectFailed() {
    }
}
