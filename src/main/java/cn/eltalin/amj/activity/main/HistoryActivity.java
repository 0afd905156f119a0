/*
 * Shows the viewing history kept in the local history database as a one-column list with
 * pull-to-refresh, page-by-page loading and an edit mode for bulk selection and deletion. onCreate
 * binds the views and builds the adapter with a per-row delete callback, then initRefreshLayout
 * registers the refresh and load-more listeners and starts a refresh. Both listeners set page and
 * isLoadMore and then call getData, which reads one page from HistoryDbHelper and either replaces
 * or extends the adapter's list. isEdit is shared with the click handler: while it is true both
 * listeners stop without loading.
 */
package cn.eltalin.amj.activity.main;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.eltalin.amj.R;
import cn.eltalin.amj.adapter.fav.HistoryAdapter;
import cn.eltalin.amj.sqlite.HistoryVideo;
import cn.eltalin.amj.sqlite.helper.HistoryDbHelper;
import cn.eltalin.amj.widgets.MarginDecoration;
import cn.eltalin.amj.widgets.MyDividerGridItemDecoration;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 介绍: 播放历史页面
 */
public class HistoryActivity extends Activity {
    private final static String TAG = "HistoryActivity";

    @BindView(R.id.back)            ImageView      back;
    @BindView(R.id.type_title)      TextView       typeTitle;
    @BindView(R.id.tv_edit_state)   TextView       tvEditState;
    @BindView(R.id.list_header)     LinearLayout   listHeader;
    @BindView(R.id.ll_collection_state)
    LinearLayout   llCollectionState;
    @BindView(R.id.rv_collect_video_list)
    RecyclerView   rvCollectVideoList;
    @BindView(R.id.tv_download_delete)
    TextView       tvDownloadDelete;
    @BindView(R.id.tv_download_select)
    TextView       tvDownloadSelect;
    @BindView(R.id.ll_download_menu_content)
    LinearLayout   llDownloadMenuContent;
    @BindView(R.id.srl_collect_list_content)
    SmartRefreshLayout srlCollectListContent;

    private HistoryAdapter adapter;       /* 历史列表适配器 */

    /**
     * True while edit mode is on; the edit button flips it, and both refresh listeners check it
     * before loading anything.
     */
    private boolean isEdit = false;
    /**
     * Starts at 0, but the first refresh sets it to 1 before any read, so pages are requested from
     * 1 upward.
     */
    private int     page   =  0;          /* 当前页面 */
    private int     limit  = 10;          /* 数据条数 */
    /**
     * Set by the listeners just before getData; getData uses it to choose between appending and
     * replacing.
     */
    private boolean isLoadMore  = false;  /* 是否属于加载更多 */
    private boolean isSelectAll = false;  /* 是否全选 */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_histroy);
        ButterKnife.bind(this);

        adapter = new HistoryAdapter(HistoryActivity.this);
        rvCollectVideoList.addItemDecoration(new MarginDecoration(this));
        adapter.setDeleteCollection(new HistoryAdapter.DeleteCollection() {
            @Override
            public void delete(int position) {
                // The position indexes the adapter's own list, so the row is looked up there
                // before it is removed.
                HistoryVideo historyVideo = adapter.getData().get(position);
                // The database row is deleted by id first, then the entry is dropped from the
                // adapter so the list matches the stored history.
                HistoryDbHelper.delete(historyVideo.getId());
                adapter.removeData(position);
            }
        });

        rvCollectVideoList.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        rvCollectVideoList.setLayoutManager(layoutManager);
        rvCollectVideoList.addItemDecoration(new MyDividerGridItemDecoration(0, 0));
        rvCollectVideoList.setAdapter(adapter);

        initRefreshLayout();
    }

    /**
     * Both lifecycle hooks report the page to Umeng analytics after the platform call.
     */
    @Override protected void onResume() { super.onResume();  MobclickAgent.onResume(this);  }
    @Override public void onPause()     { super.onPause();   MobclickAgent.onPause(this);   }

    /**
     * 初始化刷新数据
     */
    private void initRefreshLayout() {
        srlCollectListContent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // In edit mode a pull only closes the indicator; the list, the selection and the
                // page counter are left as they are.
                if (isEdit) {
                    srlCollectListContent.finishRefresh();
                    return;
                }
                isLoadMore = false;
                // A refresh always restarts at page 1; for example, after two load-mores page is
                // 3, and a pull sets it back to 1 and replaces the list.
                page = 1;
                getData();
            }
        });

        // Starts the first load through the refresh listener registered just above.
        srlCollectListContent.autoRefresh();

        srlCollectListContent.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (isEdit) {
                    srlCollectListContent.finishLoadMore();
                    return;
                }
                isLoadMore = true;
                // Each load-more moves one page forward, for example from 1 to 2, and getData
                // appends that page to the rows already shown.
                page = page + 1;
                getData();

            }
        });
    }

    /**
     * 获取查看历史数据
     */
    private void getData() {
        // The page is read in this same call, so both indicators can be closed right after the
        // adapter is updated.
        List<HistoryVideo> selectPage = HistoryDbHelper.selectPage(page);
        if (isLoadMore) {
            adapter.appendData(selectPage);
        }else {
            adapter.clearDataAndSetData(selectPage);
        }
        // Both indicators are closed because getData serves refresh and load-more alike.
        srlCollectListContent.finishRefresh();
        srlCollectListContent.finishLoadMore();
        // The empty-state view is shown only when the adapter holds no rows after the update.
        llCollectionState.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.back, R.id.tv_edit_state, R.id.tv_download_select, R.id.tv_download_delete})
    protected void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back: this.finish();
                break;
            case R.id.tv_download_delete:
                adapter.deleteSelect();
                // After deleting the selected rows, the empty-state view is checked again so an
                // emptied list shows it.
                llCollectionState.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                break;
            case R.id.tv_download_select:
                // The label always names the action the next tap will perform: "取消全选" while
                // everything is selected, "全选" otherwise.
                if (isSelectAll) {
                    adapter.setSelectAll(false);
                    tvDownloadSelect.setText("全选");
                    isSelectAll = false;
                }else {
                    isSelectAll = true;
                    adapter.setSelectAll(true);
                    tvDownloadSelect.setText("取消全选");
                }
                break;
            case R.id.tv_edit_state:
                // Entering edit mode shows the bottom menu and the adapter's edit view; leaving
                // hides both. The flag also blocks refreshing while editing.
                if (!isEdit) {
                    tvEditState.setText("取消");
                    llDownloadMenuContent.setVisibility(View.VISIBLE);
                    isEdit = true;
                    adapter.showEdit(true);
                }else {
                    tvEditState.setText("编辑");
                    llDownloadMenuContent.setVisibility(View.GONE);
                    isEdit = false;
                    adapter.showEdit(false);
                }
            break;
            default:
                break;
        }
    }
}
