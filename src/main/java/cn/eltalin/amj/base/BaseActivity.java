/*
 * Base screen that subclasses extend for shared plumbing. It takes the app's dependency component
 * in onCreate and clears the shared CompositeDisposable in onDestroy. It detects when a ListView
 * registered with setBaseListView, or a RecyclerView registered with setRecyclerView, comes to
 * rest on its last item, and then calls loadListViewMore or loadRecyclerViewMore, both empty here.
 * It also acts as text watcher and refresh-layout listener through empty hooks, with onTextChanged
 * forwarding to changeEdit. Finally, it wraps progress, alert, error and confirm dialogs shown
 * through the support fragment manager.
 */
package cn.eltalin.amj.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ListView;

import cn.eltalin.amj.R;
import cn.eltalin.amj.app.AmjApplication;
import cn.eltalin.amj.common.LayoutManagerType;
import cn.eltalin.amj.contract.AppComponent;
import cn.eltalin.amj.utils.StringUtil;
import cn.eltalin.amj.widgets.CommonAlertDialog;
import cn.eltalin.amj.widgets.IDialogCallBack;
import cn.eltalin.amj.widgets.dialog.CommonConfirmDialog;
import cn.eltalin.amj.widgets.dialog.CommonErrorDialog;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseActivity extends BaseSlidingActivity implements TextWatcher, AbsListView.OnScrollListener, OnRefreshListener, OnLoadMoreListener {
    /**
     * Set only by setBaseListView, which is also where this activity registers as the list's
     * scroll listener.
     */
    private ListView mBaseListView;
    private RecyclerView mRecyclerView;
    /**
     * Its item count decides whether the last visible position is the end of the list.
     */
    private RecyclerView.Adapter<? extends RecyclerView.ViewHolder> mRecyclerViewAdapter;
    /**
     * Holds only the most recently created progress dialog.
     */
    private ProgressDialog pd;
    private int[] mLastPositions;// 每一列的最后一个
    /**
     * Starts at 0 and changes only in onScrolled. With a one-item list, an idle state reported
     * before any scroll already counts as the end.
     */
    private int mLastPositionItem;// 总的list的最后一个
    private LayoutManagerType mLayoutManagerType;//布局类型
    /**
     * Subclasses add their subscriptions here. clear() in onDestroy disposes them but leaves the
     * container itself usable.
     */
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    protected AppComponent mAppComponent;// 用于在dagger2中注入

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned after super.onCreate, so a subclass can inject from it in its own onCreate once
        // it has called super.
        mAppComponent = AmjApplication.getEltalinApplication().getAppComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCompositeDisposable.clear();// dispose请求
    }

    /**
     * Removes the fragments that a re-created screen restored in the container, so that the one
     * it adds again is the only one there.
     */
    protected void removeRestored(int containerId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Only fragments whose container id matches are removed; fragments in other containers
        // stay.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored.getId() == containerId) transaction.remove(restored);
        }
        // commit schedules the removal on the fragment manager rather than running it immediately.
        transaction.commit();
    }

    public void setBaseListView(ListView lv_list) {
        this.mBaseListView = lv_list;
        // This registration routes list scroll states into onScrollStateChanged below.
        this.mBaseListView.setOnScrollListener(this);
    }

    public void setRecyclerView(RecyclerView recyclerView, RecyclerView.Adapter<? extends RecyclerView.ViewHolder> mRecyclerViewAdapter) {
        this.mRecyclerView = recyclerView;
        this.mRecyclerViewAdapter = mRecyclerViewAdapter;
        // The adapter is both attached to the view and kept for its item count. The listener below
        // records the last visible position on every scroll and checks it when scrolling stops.
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    mLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT;
                    // findLastVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when no
                    // item is visible.
                    mLastPositionItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                } else if (layoutManager instanceof GridLayoutManager) {
                    mLayoutManagerType = LayoutManagerType.GRID_LAYOUT;
                    mLastPositionItem = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    mLayoutManagerType = LayoutManagerType.STAGGERED_GRID_LAYOUT;
                    StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                    // The array is sized from the span count at the first staggered scroll and
                    // then refilled in place by each later call.
                    if (mLastPositions == null) {
                        mLastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                    }
                    staggeredGridLayoutManager.findLastVisibleItemPositions(mLastPositions);//拿到每一列的最后一个View
                    // For a staggered layout the largest last-visible position across spans is
                    // used as the last position.
                    mLastPositionItem = findMax(mLastPositions);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loading starts only when scrolling comes to rest and the recorded last position
                // equals count - 1. For example, 20 items need position 19; an empty adapter gives
                // -1, which a recorded -1 also matches.
                super.onScrollStateChanged(recyclerView, newState);
                // 判断RecyclerView的状态 是空闲时，同时，是最后一个可见的ITEM时才加载更多
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mLastPositionItem == BaseActivity.this.mRecyclerViewAdapter.getItemCount() - 1) {
                    // 滚到底部,进行上拉加载
                    loadRecyclerViewMore();
                }
            }
        });
    }

    //拿到个大值
    private int findMax(int[] lastPositions) {
        // Starting from the first span means the array must have at least one entry; spans ending
        // at 17, 19 and 18 give 19.
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    //Recyclerview的上拉加载
    public void loadRecyclerViewMore() {
        //由子类完成
    }

    //listview的上拉加载
    public void loadListViewMore() {
        //由子类完成
    }

    /**
     * Reads mBaseListView rather than the absListView argument, so it relies on setBaseListView
     * having been called. For example, with 30 rows, the idle list must show position 29 to
     * trigger loading.
     */
    public void onScrollStateChanged(AbsListView absListView, int i) {
        // 当不滚动时
        if (i == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // 判断是否滚动到底部
            if (mBaseListView.getLastVisiblePosition() == mBaseListView.getCount() - 1) {
                // 加载更多功能的代码
                loadListViewMore();
            }
        }
    }

    /**
     * Each call creates and shows a new dialog and keeps only that one in pd, so dismissProcess
     * closes the most recent.
     */
    public void setProcessDialog(String title) {
        pd = new ProgressDialog(this);
        pd.setMessage(title);// 进度对话框的内容设置
        pd.setCanceledOnTouchOutside(false);// 进度对话框，设置点击外部无法取消，按下返回键，也不会取消
        pd.show();
    }

    public void dismissProcess() {
        // Does nothing if no dialog was shown yet or it is already closed, so it can be called
        // unconditionally.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();// 取消进度对话框
        }
    }

    /**
     * 上啦加载
     */
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    /**
     * 下啦刷新
     */
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    /**
     * 监听滑动
     */
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * 字符监听-之前
     */
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * 字符监听-活动
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every change is forwarded to changeEdit, so a subclass can override that one hook with
        // the same arguments while the before and after hooks stay empty.
        changeEdit(s, start, before, count);
    }

    /**
     * 字符监听-之后
     */
    public void afterTextChanged(Editable s) {

    }

    public void changeEdit(CharSequence s, int start, int before, int count) {

    }

    /**
     * 销毁webView
     */
    public void destroyWebView(WebView webView) {
        // A null WebView is ignored.
        if (webView != null) {
            // The view is removed from its parent first, as WebView.destroy expects it to be out
            // of the view hierarchy; the cast assumes that parent is a ViewGroup.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            // Loading is stopped, and JavaScript, history, the drawn content and child views are
            // cleared, before the final destroy.
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();

            // Any error from destroy itself is caught and ignored, so teardown continues for the
            // caller.
            try {
                webView.destroy();
            } catch (Throwable e) {
            }
        }
    }

    /**
     * 弹出提示对话框,只有确定按钮
     *
     * @param message
     */
    protected void showAlertDialog(String message) {
        // Uses the default alert title string with no callback, passing true in the position that
        // the three-argument showAlertDialog fills from canceledOnTouchOutside.
        new CommonAlertDialog(getString(R.string.dialog_alert_default_title), message, true, null).show(getSupportFragmentManager(), CommonAlertDialog.class.getName());
    }

    /**
     * 错误弹框
     *
     * @param message
     */
    protected void showErrorDialog(String message) {
        // The error dialog's class name serves as its fragment tag.
        CommonErrorDialog.newInstance(message).show(getSupportFragmentManager(), CommonErrorDialog.class.getName());
    }

    /**
     * 确认弹出框
     *
     * @param message
     * @param callBack
     */
    protected void showConfirmDialog(String message, IDialogCallBack callBack) {

        // The title and the third constructor argument, which a later overload fills with
        // confirmName, are null here.
        CommonConfirmDialog dialog = new CommonConfirmDialog(null, message, null, callBack);
        dialog.show(getSupportFragmentManager(), CommonConfirmDialog.class.getName());
    }

    /**
     * 确认弹出框
     *
     * @param title
     * @param message
     * @param callBack
     */
    protected void showConfirmDialog(String title, String message, IDialogCallBack callBack) {
        CommonConfirmDialog dialog = new CommonConfirmDialog(title, message, callBack);
        dialog.show(getSupportFragmentManager(), CommonConfirmDialog.class.getName());
    }

    protected void showConfirmDialog(String title, String message, String confirmName, IDialogCallBack callBack) {
        CommonConfirmDialog dialog = new CommonConfirmDialog(title, message, confirmName, callBack);
        dialog.show(getSupportFragmentManager(), CommonConfirmDialog.class.getName());
    }

    /**
     * 弹出提示对话框,确认取消都有
     *
     * @param title
     * @param message
     */
    protected void showConfirmDialog(String title, String message, String leftText, String rightText,
                                     boolean needCancelBtn, IDialogCallBack callBack) {

        // The caller chooses both button texts and whether a cancel button is wanted.
        CommonConfirmDialog dialog = new CommonConfirmDialog(title, message, leftText, rightText,
                needCancelBtn, callBack);
        dialog.show(getSupportFragmentManager(), CommonConfirmDialog.class.getName());
    }


    /**
     * 弹出提示对话框,确认取消都有
     *
     * @param title
     * @param message
     */
    protected void showConfirmDialog(String title, String message, String confirmName,
                                     String cancelName,
                                     boolean canceledOnTouchOutside, boolean needCancelBtn, IDialogCallBack callBack) {
        // Unlike the other confirm overloads, this one also lets the caller choose whether
        // touching outside cancels.
        CommonConfirmDialog dialog = new CommonConfirmDialog(title, message,
                confirmName, cancelName,
                canceledOnTouchOutside, needCancelBtn, callBack);
        dialog.show(getSupportFragmentManager(), CommonConfirmDialog.class.getName());
    }

    /**
     * 弹出提示对话框,只有确定按钮
     *
     * @param message
     */
    protected void showALertDialog(String title, String message) {
        // Builds the dialog exactly as showAlertDialog(title, message) below does.
        CommonAlertDialog dialog = new CommonAlertDialog(title, message, true, null);
        dialog.show(getSupportFragmentManager(), CommonAlertDialog.class.getName());
    }

    /**
     * 弹出提示对话框,只有确定按钮
     *
     * @param message
     */
    protected void showAlertDialog(String title, String message) {
        CommonAlertDialog dialog = new CommonAlertDialog(title, message, true, null);
        dialog.show(getSupportFragmentManager(), CommonAlertDialog.class.getName());
    }

    /**
     * 弹出提示对话框,只有确定按钮
     *
     * @param message
     */
    protected void showAlertDialog(String title, String message, boolean canceledOnTouchOutside) {
        // Same as the two-argument form, except the caller chooses the outside-touch flag.
        CommonAlertDialog dialog = new CommonAlertDialog(title, message, canceledOnTouchOutside, null);
        dialog.show(getSupportFragmentManager(), CommonAlertDialog.class.getName());
    }

    /**
     * 弹出提示对话框
     *
     * @param title
     * @param message
     * @param canceledOnTouchOutside
     * @param callBack
     */
    protected void showAlertDialog(String title, String message, boolean canceledOnTouchOutside, IDialogCallBack callBack) {
        // The callback is handed to the dialog instead of null.
        CommonAlertDialog dialog = new CommonAlertDialog(title, message, canceledOnTouchOutside, callBack);
        dialog.show(getSupportFragmentManager(), CommonAlertDialog.class.getName());
    }

    /**
     * 弹出提示对话框
     *
     * @param title
     * @param message
     * @param canceledOnTouchOutside
     * @param okStr
     * @param callBack
     */
    protected void showAlertDialog(String title, String message, boolean canceledOnTouchOutside, String okStr, IDialogCallBack callBack) {
        // okStr is passed to a five-argument constructor, alongside the outside-touch flag and the
        // callback.
        CommonAlertDialog dialog = new CommonAlertDialog(title, message, canceledOnTouchOutside, okStr, callBack);
        dialog.show(getSupportFragmentManager(), CommonAlertDialog.class.getName());
    }

    /**
     * 弹出提示对话框
     *
     * @param title
     * @param message
     * @param canceledOnTouchOutside
     * @param okStr
     * @param callBack
     */
    protected void showAlertDialog(String title, String message, boolean canceledOnTouchOutside, String okStr, String tag, IDialogCallBack callBack) {
        CommonAlertDialog dialog = new CommonAlertDialog(title, message, canceledOnTouchOutside, okStr, callBack);
        // The class name is used as the tag whenever StringUtil.isNotBlank rejects the given tag;
        // otherwise the caller's tag is used, letting several alert dialogs be told apart in the
        // fragment manager.
        dialog.show(getSupportFragmentManager(), !StringUtil.isNotBlank(tag) ? CommonAlertDialog.class.getName() : tag);
    }
}
