/*
 * Shows unfinished downloads as a one-column list and keeps that list current from local
 * broadcasts. initView reads pending tasks from DownloadDbHelper into ShowDownList rows for
 * TaskAdapter and fills the storage and start/pause-all headers. MyBroadcastReceiver then updates,
 * removes or appends rows on "download_service_send" and "add_down_load_task" intents. The parent
 * drives edit mode through EditState, and a delete ends it by calling the parent back through
 * editStatListener. The receiver is registered in onResume and removed only in onDestroy.
 */
package cn.eltalin.amj.activity.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.eltalin.amj.R;
import cn.eltalin.amj.activity.down.load.TaskAdapter;
import cn.eltalin.amj.base.BaseFragment;
import cn.eltalin.amj.bean.ShowDownList;
import cn.eltalin.amj.callback.EditStatListener;
import cn.eltalin.amj.sqlite.DownloadVideo;
import cn.eltalin.amj.sqlite.helper.DownloadDbHelper;
import cn.eltalin.amj.utils.BaseUtils;
import cn.eltalin.amj.utils.Constant;
import cn.eltalin.amj.utils.SharedPreferencesUtil;
import cn.eltalin.amj.widgets.MarginDecoration;
import cn.eltalin.amj.widgets.MyDividerGridItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 下载未完成页面
 */

public class DownloadNoneFragment extends BaseFragment implements EditStatListener {

    private final String TAG = this.getClass().getName();
    @BindView(R.id.rv_show_download_none)
    RecyclerView rvShowDownloadNone;
    @BindView(R.id.tv_download_select)
    TextView tvDownloadSelect;
    @BindView(R.id.tv_download_delete)
    TextView tvDownloadDelete;
    @BindView(R.id.ll_download_menu_content)
    LinearLayout llDownloadMenuContent;
    @BindView(R.id.download_rom)
    TextView downloadRom;
    @BindView(R.id.download_tips_icon)
    ImageView downloadTipsIcon;
    @BindView(R.id.download_tips_txt)
    TextView downloadTipsTxt;
    Unbinder unbinder;
    /**
     * Built in initView on taskDatas; EditState still works while it is null.
     */
    private TaskAdapter adapter;
    /*本地广播*/
    private LocalBroadcastManager localBroadcastManager = null;
    /**
     * Null until the first onResume and null again after unregistering. A non-null manager means a
     * receiver is currently registered.
     */
    private MyBroadcastReceiver broadcastReceiver = null;
    /**
     * EditState flips this by negation, and rows added by the receiver copy it.
     */
    private int currentEditState = Constant.EDIT_STATE_NONE;
    private EditStatListener editStatListener;
    /**
     * The receiver edits, removes and appends entries here, then notifies the adapter.
     */
    private List<ShowDownList> taskDatas;
    /**
     * True while the header offers 全部开始 (start all). downloadChange passes the current value to
     * setStateAll and then inverts it, and initView redraws the header from it.
     */
    private boolean download_state = true;
    /**
     * Time in ms of the last accepted start/pause-all tap.
     */
    private long clickTime = 0;

    @Override
    protected int setContentViewLayoutId() {
        return R.layout.fragment_download_none;
    }

    @Override
    protected void initView() {

        // The header is redrawn from download_state, so a recreated view matches the last
        // setStateAll call.
        if (download_state == false) {
            downloadTipsTxt.setText("全部暂停");
            downloadTipsIcon.setImageResource(R.mipmap.download_pause_small);
        } else {
            downloadTipsTxt.setText("全部开始");
            downloadTipsIcon.setImageResource(R.mipmap.download_gary_small);
        }

        // The preference picks readSDCard's second argument. A third argument of false yields the
        // remaining space and true yields the total, and both fill the 剩余…GB/总量…GB
        // (remaining/total) label.
        if (!SharedPreferencesUtil.getDownloadStorage()) {
            String romavailable = BaseUtils.readSDCard(getContext(), false, false);
            String romtotal = BaseUtils.readSDCard(getContext(), false, true);
            downloadRom.setText(String.format(Locale.CHINA, "剩余%sGB/总量%sGB", romavailable, romtotal));
        } else {
            String romavailable = BaseUtils.readSDCard(getContext(), true, false);
            String romtotal = BaseUtils.readSDCard(getContext(), true, true);
            downloadRom.setText(String.format(Locale.CHINA, "剩余%sGB/总量%sGB", romavailable, romtotal));
        }

        taskDatas = new ArrayList<>();

        // A null or empty result leaves taskDatas empty, and the adapter is still created on it.
        List<DownloadVideo> allTaskforUserId = DownloadDbHelper.selectNoCompleted();
        if (allTaskforUserId != null && allTaskforUserId.size() > 0) {
            for (DownloadVideo downloadVideo : allTaskforUserId) {
                ShowDownList task = new ShowDownList();
                task.setLoadId(downloadVideo.getDownloadId());
                // Rows read from the database start out of edit mode, unselected and PENDING.
                task.setEditState(Constant.EDIT_STATE_CANCEL);
                task.setSelect(false);
                task.setLoadState(Constant.DOWNLOAD_STATE_PENDING);
                task.setVideo(downloadVideo);
                taskDatas.add(task);
            }
        }

        //填充适配器
        adapter = new TaskAdapter(getContext(), taskDatas);

        rvShowDownloadNone.addItemDecoration(new MarginDecoration(getContext()));
        rvShowDownloadNone.setHasFixedSize(true);
        //GridLayout管理器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
        rvShowDownloadNone.setLayoutManager(gridLayoutManager);

        //设置Item分割线
        rvShowDownloadNone.addItemDecoration(new MyDividerGridItemDecoration(
                0,
                0));

        rvShowDownloadNone.setAdapter(adapter);
    }

    @Override
    public int EditState(int EditState) {
        // 1 toggles edit mode and -1 only re-applies the stored state to the menu; any other value
        // changes nothing. Every call returns the stored state, which the parent uses for its
        // label.
        switch (EditState) {
            case 1:
                // Negation switches the state. The adapter gets the new value, and the menu shows
                // only when that value equals EDIT_STATE_EDIT.
                currentEditState = -currentEditState;
                if (adapter != null) {
                    adapter.setEdit(currentEditState);
                }
                if (currentEditState == Constant.EDIT_STATE_EDIT) {
                    llDownloadMenuContent.setVisibility(View.VISIBLE);
                } else {
                    llDownloadMenuContent.setVisibility(View.GONE);
                }
                break;
            case -1:
                // The parent sends -1 after a page switch. The menu then follows the state kept
                // from earlier, and the adapter is not touched.
                if (currentEditState == Constant.EDIT_STATE_EDIT) {
                    llDownloadMenuContent.setVisibility(View.VISIBLE);
                } else {
                    llDownloadMenuContent.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
        return currentEditState;
    }

    @OnClick({R.id.download_change_layout, R.id.tv_download_select, R.id.tv_download_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.download_change_layout:
                downloadChange();
                break;
            case R.id.tv_download_select:
                adapter.selectAll();
                break;
            case R.id.tv_download_delete:
                adapter.delete();
                // After adapter.delete(), edit mode is left both here and in the parent's label.
                changeParentFragment();
                break;
        }
    }

    private void downloadChange() {
        // Example: a tap accepted at 1000 ms blocks a tap at 1250 ms (250 < 300) but not one at
        // 1300 ms. An ignored tap does not move clickTime.
        if (System.currentTimeMillis() - clickTime < 300) {
            return;
        }
        clickTime = System.currentTimeMillis();

        // Example: from true, the tap calls setStateAll(true), shows 全部暂停 (pause all) and stores
        // false. The next accepted tap reverses each step.
        if (download_state == true) {
            adapter.setStateAll(true);
            downloadTipsTxt.setText("全部暂停");
            downloadTipsIcon.setImageResource(R.mipmap.download_pause_small);
            download_state = false;
        } else {
            adapter.setStateAll(false);
            downloadTipsTxt.setText("全部开始");
            downloadTipsIcon.setImageResource(R.mipmap.download_gary_small);
            download_state = true;
        }
    }

    /**
     * If this is never set, changeParentFragment skips the call to the parent.
     */
    public void setEditStatListener(EditStatListener editStatListener) {
        this.editStatListener = editStatListener;
    }

    private void changeParentFragment() {
        if (editStatListener != null) {
            // This tells the parent to reset its label; the value it returns is ignored.
            editStatListener.EditState(Constant.EDIT_STATE_NONE);
        }
        currentEditState = Constant.EDIT_STATE_NONE;
        llDownloadMenuContent.setVisibility(View.GONE);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. registerBroadcast first drops any earlier receiver, so only one
        // stays registered.
        registerBroadcast(getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here rather than in onPause means intents are still handled while the
        // fragment is paused.
        unRegisterBroadcast();
    }

    /**
     * 注销广播
     */
    private void unRegisterBroadcast() {
        // The null check makes a second call do nothing.
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(broadcastReceiver);
            localBroadcastManager = null;
            broadcastReceiver = null;
        }
    }

    /**
     * 注册广播
     *
     * @param context 从哪个Context或者Activity进入
     */
    private void registerBroadcast(Context context) {
        // 避免重复注册导致旧的接收器无法注销
        unRegisterBroadcast();
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
        broadcastReceiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("download_service_send");
        intentFilter.addAction("add_down_load_task");
        localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup
            container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields. The matching unbind runs in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, while the receiver stays registered until
        // onDestroy.
        unbinder.unbind();
    }

    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("download_service_send")) {
                // Missing int extras read as 0, so an intent without download_id matches only a
                // row whose load id is 0.
                int loadId = intent.getIntExtra("download_id", 0);
                int state = intent.getIntExtra("download_state", 0);
                switch (state) {
                    case Constant.DOWNLOAD_STATE_PROGRESS:
                        int total_bytes = intent.getIntExtra("download_total_bytes", 0);
                        int so_far_bytes = intent.getIntExtra("download_so_far_bytes", 0);
                        String dowload_speech = intent.getStringExtra("download_speech");
                        // The speed text is set on the first matching row. If that row is in any
                        // state other than PROGRESS or PENDING, handling ends and setSpeech is
                        // skipped. If no row matches, setSpeech still runs with the id.
                        for (ShowDownList videoDownlaodMark : taskDatas) {
                            if (videoDownlaodMark.getLoadId() == loadId) {
                                videoDownlaodMark.setShowState(dowload_speech);
                                // 只有状态为0或3的任务才刷新进度
                                if (videoDownlaodMark.getLoadState() != Constant.DOWNLOAD_STATE_PROGRESS && videoDownlaodMark.getLoadState() != Constant.DOWNLOAD_STATE_PENDING) {
                                    return;
                                } else {
                                    break;
                                }
                            }
                        }
                        adapter.setSpeech(loadId, dowload_speech, total_bytes, so_far_bytes);
                        break;
                    case Constant.DOWNLOAD_STATE_COMPLETED:
                        //操作Review对应条目
                        for (ShowDownList item : taskDatas) {
                            if (item.getLoadId() == loadId) {
                                taskDatas.remove(item);
                                adapter.notifyDataSetChanged();
                                // The break right after remove is needed because continuing a
                                // for-each after removing from its list throws
                                // ConcurrentModificationException. Only the first matching row is
                                // removed.
                                break;
                            }
                        }
                        break;
                    case Constant.DOWNLOAD_STATE_PAUSED:
                        for (ShowDownList videoDownlaodMark : taskDatas) {
                            if (videoDownlaodMark.getLoadId() == loadId) {
                                videoDownlaodMark.setShowState(null);
                                // PAUSED also makes later progress intents for this row stop
                                // before setSpeech.
                                videoDownlaodMark.setLoadState(Constant.DOWNLOAD_STATE_PAUSED);
                                adapter.notifyDataSetChanged();
                                break;
                            }
                        }
                        break;
                    case Constant.DOWNLOAD_STATE_INFOR:
                        String netsize = intent.getStringExtra("download_video_size");
                        //操作Review对应条目
                        for (ShowDownList item : taskDatas) {
                            if (item.getLoadId() == loadId) {
                                // The size string goes onto the row's DownloadVideo, not onto the
                                // ShowDownList.
                                item.getVideo().setVideoSize(netsize);
                                adapter.notifyDataSetChanged();
                                break;
                            }
                        }
                        break;
                    case Constant.DOWNLOAD_STATE_ERROR:
                        String message = intent.getStringExtra("download_video_size");
                        //操作Review对应条目
                        for (ShowDownList item : taskDatas) {
                            if (item.getLoadId() == loadId) {
                                // ERROR, like PAUSED, keeps later progress intents from reaching
                                // setSpeech. The row text shows the string sent under
                                // download_video_size.
                                item.setLoadState(Constant.DOWNLOAD_STATE_ERROR);
                                item.setShowState(message);
                                adapter.notifyDataSetChanged();
                                break;
                            }
                        }
                        break;
                    default:
                        break;
                }
            } else if (intent.getAction().equals("add_down_load_task")) {
                int load_id = intent.getIntExtra("load_id", 0);
                DownloadVideo downloadVideos = DownloadDbHelper.selectByLoadId(load_id);
                // A task already listed under the same download id is not added a second time.
                for (ShowDownList showDownList : taskDatas) {
                    if (showDownList.getLoadId() == downloadVideos.getDownloadId()) {
                        return;
                    }
                }
                ShowDownList downMark = new ShowDownList();
                downMark.setLoadId(downloadVideos.getDownloadId());
                // A new row takes the current edit mode, so it matches the rows already shown.
                if (currentEditState == Constant.EDIT_STATE_EDIT) {
                    downMark.setEditState(Constant.EDIT_STATE_EDIT);
                } else {
                    downMark.setEditState(Constant.EDIT_STATE_CANCEL);
                }
                downMark.setSelect(false);
                downMark.setLoadState(Constant.DOWNLOAD_STATE_DOING);
                // The second setter wins and leaves the row PENDING, like rows read in initView,
                // so progress updates reach it.
                downMark.setLoadState(Constant.DOWNLOAD_STATE_PENDING);
                downMark.setVideo(downloadVideos);
                taskDatas.add(downMark);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
