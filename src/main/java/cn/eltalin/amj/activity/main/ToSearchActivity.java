/*
 * Search screen with two modes: a main view holding saved history tags and a two-column hot list,
 * and a single-column result list shown while the search box holds text. Each text change sends
 * the keyword to the presenter, whose answer arrives in getVideoListSuccess. Pressing Enter saves
 * the trimmed keyword to an "&"-joined history in shared preferences and opens KeySearchActivity;
 * tapping a history tag opens it without saving. The hot list is fetched once in init, and
 * onDestroy disposes that request and the presenter's subscriptions.
 */
package cn.eltalin.amj.activity.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.eltalin.amj.R;
import cn.eltalin.amj.adapter.main.KeySearchSingleAdapter;
import cn.eltalin.amj.adapter.main.ToSearchAdapter;
import cn.eltalin.amj.app.AmjApplication;
import cn.eltalin.amj.base.BaseMvpActivity;
import cn.eltalin.amj.bean.VodIndexBean;
import cn.eltalin.amj.callback.RecycleItemListener;
import cn.eltalin.amj.common.ServiceApi;
import cn.eltalin.amj.contract.AppComponent;
import cn.eltalin.amj.contract.KeySearchContract;
import cn.eltalin.amj.model.KeySearchModel;
import cn.eltalin.amj.presenter.main.KeySearchPresenter;
import cn.eltalin.amj.utils.JalenLog;
import cn.eltalin.amj.utils.SharedPreferencesUtil;
import cn.eltalin.amj.utils.ToastUtils;
import cn.eltalin.amj.widgets.MarginDecoration;
import cn.eltalin.amj.widgets.MyDividerGridItemDecoration;

import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view for KeySearchPresenter; only showError and getVideoListSuccess act, while the
 * loading and banner callbacks are empty.
 */
public class ToSearchActivity extends BaseMvpActivity<KeySearchPresenter> implements KeySearchContract.IKeySearchView {

    @BindView(R.id.search_cancel)
    TextView searchCancel;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.history_flowlayout)
    TagFlowLayout historyFlowlayout;
    @BindView(R.id.history_layout)
    LinearLayout historyLayout;
    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    @BindView(R.id.ll_single)
    LinearLayout ll_single;
    @BindView(R.id.rv_show_video_list)
    RecyclerView rvShowVideoList;
    /**
     * Built over videoList itself, so adding to that list and calling notifyDataSetChanged is how
     * the grid updates.
     */
    private ToSearchAdapter mTypeAdapter;
    @BindView(R.id.srl_video_content)
    SmartRefreshLayout srlVideoContent;
    /**
     * Hot-search items; only appended to, and indexed by adapter position when an item is tapped.
     */
    private List<VodIndexBean.DataBean> videoList = new ArrayList<>();
    private final ServiceApi mServiceApi = AmjApplication.getEltalinApplication().getAppComponent().getServiceApi();
    @BindView(R.id.rv_show_video_search)
    RecyclerView rvShowVideoSearch;
    private KeySearchSingleAdapter keySearchSingleAdapter;
    /**
     * Current keyword results, cleared and refilled on each non-empty answer from the presenter.
     */
    private List<VodIndexBean.DataBean> videoSingle = new ArrayList<>();
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    private static final String TAG = "ToSearchActivity";

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void dismissLoadingHasNoMore() {

    }

    @Override
    public void hideAdBanner() {

    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(this, msg);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_tosearch;
    }

    /**
     * Views are bound first because every later step uses them; the listeners are attached last,
     * after both adapters exist.
     */
    @Override
    public void init() {
        ButterKnife.bind(this);
        srlVideoContent.setEnableRefresh(false);
        srlVideoContent.setEnableLoadMore(false);
        initView(); // 搜索框获取焦点
        initRecycleView();//设置RecycleView
        initRecycleViewSingle();
        initHotSearch();
        initHistoryList();//设置历史记录的样式
        addListener();
    }

    @Override
    public KeySearchPresenter getPresenter(AppComponent appComponent) {
        // The presenter gets a model over the shared ServiceApi and this activity as the view that
        // receives its results.
        return new KeySearchPresenter(new KeySearchModel(appComponent.getServiceApi()),this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarUtil.setColorNoTranslucent(this,getResources().getColor(R.color.colorPrimary));
        super.onCreate(savedInstanceState);
    }

    /**
     * 搜索框获取焦点，软键盘保持隐藏
     */
    public void initView(){
        // The box takes focus while SOFT_INPUT_STATE_HIDDEN keeps the keyboard closed until the
        // user taps it.
        searchEdit.setFocusable(true);
        searchEdit.setFocusableInTouchMode(true);
        searchEdit.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * 增加一些监听事件
     */
    private void addListener() {
        searchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                //按下的如果是回车键，并点击确定
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // The keyword is trimmed, so input of only spaces counts as empty and shows a
                    // prompt instead of searching.
                    String keyword = searchEdit.getText().toString().trim();
                    if (TextUtils.isEmpty(keyword)) {
                        ToastUtils.showShortInCenter(ToSearchActivity.this,"请输入搜索内容");
                    } else {
                        // Clearing the box fires afterTextChanged with empty text, which switches
                        // back to the main view before KeySearchActivity opens.
                        saveSearchHistory(keyword);
                        searchEdit.setText("");
                        turnSearch(keyword);
                    }
                }
                return false;
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The untrimmed text goes to the presenter via InitData then reFlash; empty text
                // only switches back to the main view.
                String key = editable.toString();
                if (!TextUtils.isEmpty(key)) {
                    showSingle(true);
                    mPresenter.InitData(key);
                    mPresenter.reFlash();
                }else {
                    showSingle(false);
                }
            }
        });
    }
    private Disposable hotSearch;

    /**
     * 热门搜索
     */
    public void initHotSearch() {
        // The handle is kept so onDestroy can dispose it; on code 0 each name is logged and the
        // items are appended, and errors are ignored.
        hotSearch = mServiceApi.getVodIndex(10, "rhits")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<VodIndexBean>() {
                    @Override
                    public void onNext(VodIndexBean model) {
                        if (model.getCode() == 0) {
                            for (int i = 0; i < model.getData().size(); i++) {
                                JalenLog.e(TAG, "onNext: " +  model.getData().get(i).getName() );
                            }
                              videoList.addAll(model.getData());
                              mTypeAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
    private void initRecycleView() {
        // Nested scrolling is off so the grid scrolls with its parent; the manager lays items out
        // in 2 columns.
        rvShowVideoList.setNestedScrollingEnabled(false);
        mTypeAdapter = new ToSearchAdapter(ToSearchActivity.this, videoList);
        rvShowVideoList.addItemDecoration(new MarginDecoration(ToSearchActivity.this));
        rvShowVideoList.setHasFixedSize(true);
        final GridLayoutManager manager = new GridLayoutManager(ToSearchActivity.this, 2);
        rvShowVideoList.setLayoutManager(manager);
        rvShowVideoList.addItemDecoration(new MyDividerGridItemDecoration(0, 0));
        mTypeAdapter.setRecycleItemListener(new RecycleItemListener() {
            @Override
            public void onItemClick(View view) {
                //得到当前点击的view在RecyclerView中的第几个位置
                int position = rvShowVideoList.getChildAdapterPosition(view);
                String videoId = videoList.get(position).getId();
                Intent intent = new Intent(ToSearchActivity.this,VideoActivity.class);
                intent.putExtra("video_id", videoId);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view) {

            }
        });
        rvShowVideoList.setAdapter(mTypeAdapter);
    }
    /**
     * 初始化当输入文本后的结果RecycleView
     */
    private void initRecycleViewSingle() {
        // Same setup as the hot grid but with 1 column; taps index videoSingle instead.
        rvShowVideoSearch.setNestedScrollingEnabled(false);
        keySearchSingleAdapter = new KeySearchSingleAdapter(ToSearchActivity.this, videoSingle);
        rvShowVideoSearch.addItemDecoration(new MarginDecoration(ToSearchActivity.this));
        rvShowVideoSearch.setHasFixedSize(true);
        final GridLayoutManager manager = new GridLayoutManager(ToSearchActivity.this, 1);
        rvShowVideoSearch.setLayoutManager(manager);
        rvShowVideoSearch.addItemDecoration(new MyDividerGridItemDecoration(0, 0));
        keySearchSingleAdapter.setRecycleItemListener(new RecycleItemListener() {
            @Override
            public void onItemClick(View view) {
                //得到当前点击的view在RecyclerView中的第几个位置
                int position = rvShowVideoSearch.getChildAdapterPosition(view);
                String videoId = videoSingle.get(position).getId();
                Intent intent = new Intent(ToSearchActivity.this,VideoActivity.class);
                intent.putExtra("video_id", videoId);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view) {

            }
        });
        rvShowVideoSearch.setAdapter(keySearchSingleAdapter);
    }
    /**
     * 保存搜索过的历史记录
     */
    public void saveSearchHistory(String keyword) {
        if (TextUtils.isEmpty(keyword)){
            return;
        }
        // Builds the new value with the keyword first and older entries after it, minus duplicates
        // and empty parts; e.g. stored "a&b&c" with keyword "b" becomes "b&a&c".
        String keep = SharedPreferencesUtil.getString("search_History");
        if (TextUtils.isEmpty(keep)){
            // A missing value becomes "", and "".split("&") yields one empty part that the loop
            // skips.
            keep = "";
        }
        String[] split = keep.split("&");
        int size = split.length;
        String save = keyword;
        for (int i = 0; i < size; i++) {
            String s = split[i];
            //相同的历史记录过滤掉、空的历史记录过滤掉
            if (!s.equals(keyword) && !TextUtils.isEmpty(s)) {
                save = save + "&" + s;
            }
        }
        // The count of entries is not capped; the tags are rebuilt right away from the new value.
        SharedPreferencesUtil.putString("search_History",save);
        initHistoryList();
    }

    @OnClick({R.id.search_cancel, R.id.clear_img, R.id.clear_txt})
    public void onViewClicked(View view) {
        // Cancel closes the screen; both clear controls store an empty history and rebuild the
        // tags, which hides the history section.
        switch (view.getId()) {
            case R.id.search_cancel:
                finish();
                break;
            case R.id.clear_img:
            case R.id.clear_txt:
                SharedPreferencesUtil.putString("search_History","");
                ToastUtils.showShortInCenter(ToSearchActivity.this,"删除成功");
                initHistoryList();
                break;
        }
    }

    /**
     * 初始化历史记录标签
     */
    public void initHistoryList(){
        // An empty history hides the section; the list is still rebuilt so any stale tags are
        // removed.
        String keep = SharedPreferencesUtil.getString("search_History");
        if (TextUtils.isEmpty(keep)){
            keep = "";
            historyLayout.setVisibility(View.GONE);
        }else {
            historyLayout.setVisibility(View.VISIBLE);
        }
        String[] split = keep.split("&");
        // Final so the click listener reads the same list the adapter shows, mapping a tag
        // position to its keyword.
        final List<String> keyList = new ArrayList<>();
        for (String s : split) {
            if (!TextUtils.isEmpty(s)) {
                keyList.add(s);
            }
        }
        final LayoutInflater mInflater = LayoutInflater.from(this);
        historyFlowlayout.setAdapter(new TagAdapter<String>(keyList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.history_item, historyFlowlayout, false);
                tv.setText(s);
                return tv;
            }
        });
        historyFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A tag tap searches directly without calling saveSearchHistory, so the order of
                // the history stays as it was.
                turnSearch(keyList.get(position));
                return true;
            }
        });
    }

    /**
     * 跳转到关键字搜索页面
     */
    public void turnSearch(String keyword) {
        // The keyword goes to KeySearchActivity under "key_search".
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showShortInCenter(this,"请输入搜索词");
            return;
        }
        Intent intent = new Intent(this, KeySearchActivity.class);
        intent.putExtra("key_search", keyword);
        startActivity(intent);
    }

    @Override
    public void onResume() {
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
        // Stops the presenter's keyword queries and the hot search request.
        mPresenter.unSubscribe();
        if (hotSearch != null) hotSearch.dispose();
    }

    @Override
    public void getVideoListSuccess(VodIndexBean vodIndexBean) {
        // Null or empty data shows the no-data text and hides the list, leaving the previous
        // videoSingle entries unchanged.
        List<VodIndexBean.DataBean> data = vodIndexBean.getData();
        if (data == null || data.size() <= 0){
            tv_no_data.setVisibility(View.VISIBLE);
            rvShowVideoSearch.setVisibility(View.GONE);
            return;
        }
        tv_no_data.setVisibility(View.GONE);
        videoSingle.clear();
        videoSingle.addAll(data);
        keySearchSingleAdapter.notifyDataSetChanged();
        rvShowVideoSearch.setVisibility(View.VISIBLE);
    }

    private void showSingle(boolean flag) {
        // Exactly one container is visible: the results for true, the main view for false.
        ll_single.setVisibility(flag ? View.VISIBLE : View.GONE);
        ll_main.setVisibility(!flag ? View.VISIBLE : View.GONE);
    }
}
