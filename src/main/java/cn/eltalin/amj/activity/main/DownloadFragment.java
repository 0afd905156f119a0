/*
 * Hosts two ViewPager pages under a header with two tabs and an edit button: unfinished downloads
 * at index 0 and finished downloads at index 1. Any page change, from a swipe or a tab tap, first
 * repaints the tabs through changeTab. It then asks the newly shown page for its edit state with
 * changeEditState(-1), and the page's reply sets the edit button's label. A tap on the edit button
 * passes 1 to the current page instead. Pages can also push a state back through EditState.
 * currentTabIndex must match the pager's item so that the right page is asked.
 */
package cn.eltalin.amj.activity.main;

import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.eltalin.amj.R;
import cn.eltalin.amj.adapter.down.DownloadAdapter;
import cn.eltalin.amj.base.BaseFragment;
import cn.eltalin.amj.callback.EditStatListener;
import cn.eltalin.amj.utils.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载主页面
 */
public class DownloadFragment extends BaseFragment implements EditStatListener {
    @BindView(R.id.tv_download_done)
    TextView tvDownloadDone;
    @BindView(R.id.ll_download_done)
    LinearLayout llDownloadDone;
    @BindView(R.id.tv_download_none)
    TextView tvDownloadNone;
    @BindView(R.id.tv_edit_state)
    TextView tvEditState;
    @BindView(R.id.ll_download_none)
    LinearLayout llDownloadNone;
    @BindView(R.id.vp_download_content)
    ViewPager vpDownloadContent;
    private List<Fragment> fragments;//孩子Fragment
    private DownloadAdapter adapter;
    private DownloadDoneFragment doneFragment;
    private DownloadNoneFragment noneFragment;
    /**
     * Starts at 0 to match the pager's first page. changeTab ignores the index it already holds,
     * so the starting tab look comes from the layout.
     */
    private int currentTabIndex = 0;// 当前所处的Tab Fragment index
    /**
     * Last edit state reported by a page, either as the return of its EditState call or through
     * this fragment's own EditState callback.
     */
    private int currentEditState = 0;//当前Tab编辑状态


    @Override
    protected int setContentViewLayoutId() {
        return R.layout.fragment_download;
    }

    @Override
    protected void initView() {
        // The pages live as long as this fragment, so a view made again shows the same ones.
        if (noneFragment == null) {
            noneFragment = new DownloadNoneFragment();
            doneFragment = new DownloadDoneFragment();
        }
        // The listeners are set again on every view creation, so both pages report back to this
        // instance.
        doneFragment.setEditStatListener(this);
        noneFragment.setEditStatListener(this);
        // List position is the page index, and changeTab, onViewClicked and changeEditState all
        // rely on this order.
        fragments = new ArrayList<>();
        fragments.add(noneFragment);
        fragments.add(doneFragment);
        adapter = new DownloadAdapter(getChildFragmentManager(), fragments);
        vpDownloadContent.setAdapter(adapter);
        vpDownloadContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                changeTab(position);
                // The -1 asks the newly selected page for its edit state, so the header label
                // follows that page rather than the one just left.
                changeEditState(-1);// 同步新页面的编辑状态
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.back, R.id.ll_download_done, R.id.ll_download_none, R.id.tv_edit_state})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                getActivity().finish();
                break;
            case R.id.ll_download_done:
                // The page listener may already have applied index 1 here. In that case changeTab
                // returns early, and this explicit call repaints only when the listener has not.
                vpDownloadContent.setCurrentItem(1);// 手动切换data到下载完成的目录
                changeTab(1);
                break;
            case R.id.ll_download_none:
                vpDownloadContent.setCurrentItem(0);// 手动切换data到下载中的目录
                changeTab(0);
                break;
            case R.id.tv_edit_state:
                changeEditState(1);
                break;
        }
    }

    /**
     * Example: with 0 stored, changeTab(1) gives the finished tab colorPrimary over bg_download
     * and resets the unfinished tab to color666 on white. A second changeTab(1) does nothing, and
     * an index other than 0 or 1 is stored without changing any colours.
     */
    private void changeTab(int index) {
        if (currentTabIndex == index) {
            return;
        }
        currentTabIndex = index;
        switch (currentTabIndex) {
            case 0:
                tvDownloadNone.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                tvDownloadNone.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_download));

                tvDownloadDone.setTextColor(ContextCompat.getColor(getContext(), R.color.color666));
                tvDownloadDone.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));

                break;
            case 1:
                tvDownloadDone.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                tvDownloadDone.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_download));

                tvDownloadNone.setTextColor(ContextCompat.getColor(getContext(), R.color.color666));
                tvDownloadNone.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                break;
        }
    }


    @Override
    public int EditState(int EditState) {
        currentEditState = EditState;
        switch (currentEditState) {
            case Constant.EDIT_STATE_NONE:
                tvEditState.setText("编辑");
                break;
            case Constant.EDIT_STATE_EDIT:
                tvEditState.setText("取消");
                break;
        }
        return 0;
    }


    /**
     * Only a page that implements EditStatListener is asked; otherwise neither the stored state
     * nor the label changes. The label follows the state the page returns, not the argument passed
     * in.
     */
    private void changeEditState(int EditState) {
        Fragment currentFragment = fragments.get(currentTabIndex);
        if (currentFragment instanceof EditStatListener) {
            currentEditState = ((EditStatListener) currentFragment).EditState(EditState);
            switch (currentEditState) {
                case Constant.EDIT_STATE_NONE:
                    tvEditState.setText("编辑");
                    break;
                case Constant.EDIT_STATE_EDIT:
                    tvEditState.setText("取消");
                    break;
            }
        }
    }

}
