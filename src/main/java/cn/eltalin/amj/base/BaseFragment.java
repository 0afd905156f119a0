/*
 * Provides a base fragment that wraps a subclass layout inside a shared frame with progress, empty
 * and error views. It also offers helpers for starting activities, showing a loading dialog and
 * working the soft keyboard. onCreateView inflates the shared frame, inflates the subclass layout
 * into its content area and binds ButterKnife to it, then calls initView, setListener and initData
 * in that order, so every hook can use bound views. onDestroyView dismisses any loading dialog and
 * unbinds, onDetach drops the interaction listener, and onStop clears the shared
 * CompositeDisposable. The keyboard helpers rely on mContext, which onAttach sets.
 */
package cn.eltalin.amj.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.eltalin.amj.R;
import cn.eltalin.amj.app.AmjApplication;
import cn.eltalin.amj.contract.AppComponent;
import cn.eltalin.amj.widgets.LoadingDialog;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseFragment extends Fragment {
    /**
     * 上下文
     */
    protected Context mContext = null;

    /**
     * 内容布局
     */
    private FrameLayout mFlContent;

    /**
     * ButterKnife反注册
     */
    private Unbinder mUnbinder;
    /**
     * 加载进度条
     */
    private LinearLayoutCompat mLlProgressContainer;
    /**
     * 进度
     */
    private Dialog mDialog;
    /**
     * 根布局
     */
    private FrameLayout mFlRootView;
    /**
     * 空布局
     */
    private LinearLayoutCompat mLlEmpty;
    /**
     * 错误提示
     */
    private AppCompatTextView mTvError;
    /**
     * 帮助某些地方不能反注册Rx操作
     */
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";
    private ProgressDialog pd;
    /**
     * Filled in onCreate from the application object, so it is null during onAttach and usable
     * from onCreateView onward.
     */
    protected AppComponent mAppComponent;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment stops holding the listener that setListener may have supplied
        // once it leaves its host.
        mOnFragmentInteractionListener = null;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so initView and initData can already read the
        // component.
        mAppComponent = AmjApplication.getEltalinApplication()
                .getAppComponent();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_base, container, false);
        mFlRootView = rootView.findViewById(R.id.fl_fragment_base_root_view);
        mLlProgressContainer = rootView.findViewById(R.id.ll_fragment_base_progress_container);
        mFlContent = rootView.findViewById(R.id.fl_fragment_base_content);
        //下层
        mLlEmpty = mFlRootView.findViewById(R.id.ll_fragment_base_empty);
        mTvError = mFlRootView.findViewById(R.id.tv_fragment_base_net_error_tip);

        // Taps anywhere on the empty layout go to onEmptyViewClick, which does nothing unless
        // overridden.
        mLlEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEmptyViewClick();
            }
        });

        // Must run before initView: it inflates the subclass layout into mFlContent and creates
        // the ButterKnife bindings that initView and initData use.
        setRealContentView();
        initView();
        // A listener that a subclass returns becomes mOnFragmentInteractionListener.
        OnFragmentInteractionListener listener = setListener();
        if (listener != null) mOnFragmentInteractionListener = listener;
        initData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing before unbinding closes the dialog window along with the view, and the nulled
        // field lets a later view show a fresh dialog.
        dismissPorcess();
        //注销ButterKnife
        mUnbinder.unbind();
    }

    /**
     * Hook for subclasses; returning null keeps whatever listener mOnFragmentInteractionListener
     * already holds.
     */
    protected OnFragmentInteractionListener setListener() {
        return null;
    }

    private void setRealContentView() {
        // With attachToRoot true, inflate returns mFlContent itself, so ButterKnife binds against
        // the content frame that now holds the subclass layout.
        mUnbinder = ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(setContentViewLayoutId(), mFlContent, true));
    }


    /**
     * Called last in onCreateView, after initView and setListener, so subclasses can load data
     * into bound views here.
     */
    protected void initData() {
    }

    /**
     * 初始化View
     */
    protected abstract void initView();

    /**
     * 展示加载视图
     */
    public void showProgressView() {
        // This only makes the progress container visible; showContentView hides it again.
        mLlProgressContainer.setVisibility(View.VISIBLE);
    }

    /**
     * 展示内容
     */
    public void showContentView() {
        // Hides the progress container and reveals the content; the empty layout keeps its current
        // visibility.
        mLlProgressContainer.setVisibility(View.GONE);
        mFlContent.setVisibility(View.VISIBLE);
    }

    /**
     * 展示空数据
     */
    public void showEmptyView() {

        // Only reveals the empty layout; the progress and content views keep their current
        // visibility.
        mLlEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * 空布局的点击进入。
     */
    public void onEmptyViewClick() {

    }

    /**
     * Callback for passing a Bundle out of the fragment; the base class only stores it and never
     * invokes it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Bundle bundle);
    }

    /**
     * Set from setListener during onCreateView and reset to null in onDetach, so callers must
     * null-check it before use.
     */
    protected OnFragmentInteractionListener mOnFragmentInteractionListener;

    public void showEmptyView(@LayoutRes int layoutID) {
        showEmptyView();
        // Hides the error tip. The loop below then removes every other child, working from the
        // last index down so that removals don't shift indices still to visit. For children [tip,
        // A, B]: i=2 removes B, i=1 removes A, and i=0 keeps the tip.
        mTvError.setVisibility(View.GONE);
        // A layout shown by an earlier call is replaced; the error tip stays.
        for (int i = mLlEmpty.getChildCount() - 1; i >= 0; i--) if (mLlEmpty.getChildAt(i) != mTvError) mLlEmpty.removeViewAt(i);
        // attachToRoot true appends the new layout after the kept tip inside mLlEmpty.
        LayoutInflater.from(getContext()).inflate(layoutID, mLlEmpty, true);
    }

    protected void startIntent(Class clz) {
        // Starts the activity with no extras.
        startIntent(clz, null);
    }

    public void startIntent(Class clz, Bundle b) {
        Intent intent = new Intent(getActivity(), clz);
        // A null bundle leaves the intent without extras.
        if (b != null) {
            intent.putExtras(b);
        }
        startActivity(intent);
    }

    /**
     * Shortcut without extras; the result comes back to this fragment's onActivityResult carrying
     * requestCode.
     */
    protected void startForResultIntent(Class clz, int requestCode) {
        startForResultIntent(clz, null, requestCode);
    }

    protected void startForResultIntent(Class clz, Bundle b, int requestCode) {
        Intent intent = new Intent(getActivity(), clz);
        if (b != null) {
            intent.putExtras(b);
        }
        // Calling the fragment's own startActivityForResult routes the result to this fragment
        // rather than only to the host activity.
        startActivityForResult(intent, requestCode);
    }

    /**
     * 展示请求进度
     */
    public void showProcessDialog(String message) {
        // At most one dialog is kept; while one is showing, later calls do nothing.
        if (mDialog == null) {
            // The dialog is built against the host activity, so this needs the fragment attached.
            mDialog = LoadingDialog.createLoadingDialog(getActivity(), message);
            mDialog.show();
        }
    }

    /**
     * 取消请求进度
     */
    public void dismissPorcess() {
        // Calling this with no dialog is a no-op; nulling the field after dismissing lets the next
        // showProcessDialog create and show a new one.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * 显示键盘
     */
    protected void showSoftInput(EditText et) {
        // Both focusable flags are set first because requestFocus does nothing on a view that
        // cannot take focus.
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        InputMethodManager im = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, in which case the keyboard is simply not shown.
        if (im != null) {
            im.showSoftInput(et, 0);
        }
    }

    /**
     * 隐藏键盘
     */
    protected void hideSoftInput(EditText et) {
        InputMethodManager im = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
        im.hideSoftInputFromWindow(et.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onStop() {
        super.onStop();
        // clear disposes every subscription added so far but keeps the container usable, so
        // subscriptions added after the fragment restarts are still tracked.
        mCompositeDisposable.clear();
    }

    /**
     * 设置要显示在内容布局里面的内容（R.id.fl_fragment_base_content）
     */
    @LayoutRes
    protected abstract int setContentViewLayoutId();
}
