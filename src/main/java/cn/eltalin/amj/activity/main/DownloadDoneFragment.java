/*
 * Lists downloaded videos that have finished, read from the download database when the view is
 * built. It also shows the free and total space of the chosen storage. A tap plays a video
 * offline, or toggles its selection while in edit mode. A parent fragment drives edit mode through
 * EditState, and this fragment reports back through the EditStatListener it was given when a
 * delete ends edit mode. From the first onResume until onDestroy, a local broadcast receiver
 * appends newly completed downloads to the same taskDatas list and refreshes the adapter.
 */
package cn.eltalin.amj.activity.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.eltalin.amj.R;
import cn.eltalin.amj.adapter.down.DoneDownAdapter;
import cn.eltalin.amj.base.BaseFragment;
import cn.eltalin.amj.bean.ShowDownList;
import cn.eltalin.amj.callback.EditStatListener;
import cn.eltalin.amj.callback.RecycleItemListener;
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
 * desc   : 下载完成
 */

public class DownloadDoneFragment extends BaseFragment implements EditStatListener {

    @BindView(R.id.download_rom)
    TextView downloadRom;
    @BindView(R.id.rv_show_download_done)
    RecyclerView rvShowDownloadDone;
    @BindView(R.id.ll_download_menu_content)
    LinearLayout llDownloadMenuContent;
    /**
     * Rows are read from and changed in taskDatas by the click handler and the receiver, which
     * then notify this adapter.
     */
    private DoneDownAdapter adapter;
    private List<ShowDownList> taskDatas;
    /**
     * Set by the parent through setEditStatListener; notified only when a delete ends edit mode.
     */
    private EditStatListener editStatListener;
    /**
     * Changed by EditState and reset by changeParentFragment; new rows from the broadcast copy it,
     * so they match the rows already shown.
     */
    private int currentEditState = Constant.EDIT_STATE_NONE; //用于全选编辑

    Unbinder unbinder;

    @Override
    protected void initView() {

        // 剩余空间 / 总空间
        if (!SharedPreferencesUtil.getDownloadStorage()) {
            String romFree = BaseUtils.readSDCard(getContext(), false, false);
            String romTotal = BaseUtils.readSDCard(getContext(), false, true);
            downloadRom.setText(String.format(Locale.CHINA, "剩余%sGB/总量%sGB", romFree, romTotal));
        } else {
            String romFree = BaseUtils.readSDCard(getContext(), true, false);
            String romTotal = BaseUtils.readSDCard(getContext(), true, true);
            downloadRom.setText(String.format(Locale.CHINA, "剩余%sGB/总量%sGB", romFree, romTotal));
        }

        taskDatas = new ArrayList<>();
        ShowDownList data;
        List<DownloadVideo> videos = DownloadDbHelper.selectCompleted();  // 从数据库加载下载完成的列表
        // A null or empty query result leaves taskDatas empty, so the adapter starts with no rows.
        if (videos != null && !videos.isEmpty()) {
            for (DownloadVideo video : videos) {
                data = new ShowDownList();
                data.setLoadId(video.getDownloadId());
                // Rows loaded at start are not in edit mode, even if the parent is in edit mode
                // when this view is built.
                data.setEditState(Constant.EDIT_STATE_CANCEL);
                data.setSelect(false);
                data.setLoadState(1);
                data.setVideo(video);
                taskDatas.add(data);
            }
        }

        adapter = new DoneDownAdapter(getContext(), taskDatas);
        adapter.setRecycleItemListener(new RecycleItemListener() {
            @Override
            public void onItemClick(View view) {
                // The position comes from the tapped child view, so it indexes taskDatas in the
                // same order the adapter shows it.
                int position = rvShowDownloadDone.getChildAdapterPosition(view);
                // In edit mode a tap only flips the row's selection and redraws the list; it never
                // starts playback.
                if (taskDatas.get(position).getEditState() == Constant.EDIT_STATE_EDIT) {// 点击事件复用为选择
                    if (taskDatas.get(position).isSelect()) {
                        taskDatas.get(position).setSelect(false);
                    } else {
                        taskDatas.get(position).setSelect(true);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    toVideoActivity(position); // 播放视频
                }
            }

            @Override
            public void onItemLongClick(View view) {
                int position = rvShowDownloadDone.getChildAdapterPosition(view);
            }
        });
        rvShowDownloadDone.addItemDecoration(new MarginDecoration(getContext()));
        rvShowDownloadDone.setHasFixedSize(true);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        rvShowDownloadDone.setLayoutManager(layoutManager);
        rvShowDownloadDone.addItemDecoration(new MyDividerGridItemDecoration(0, 0));
        rvShowDownloadDone.setAdapter(adapter);
    }

    private void toVideoActivity(int position) {
        ShowDownList data = taskDatas.get(position);// 播放的视频
        Intent intent = new Intent(getContext(), VideoActivity.class);
        // The ids are taken from the stored video record, and "offline" tells VideoActivity to
        // play the local file.
        intent.putExtra("video_id", data.getVideo().getVideoId());
        intent.putExtra("zuid", data.getVideo().getVideoZuId());
        intent.putExtra("jiid", data.getVideo().getVideoJiId());
        intent.putExtra("offline", true);  //播放离线视频
        startActivity(intent);
    }


    @OnClick({R.id.tv_download_delete, R.id.tv_download_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_download_delete:
                // After the adapter deletes the selected rows, edit mode is closed here and in the
                // parent.
                adapter.delete();
                changeParentFragment();
                break;
            case R.id.tv_download_select:
                adapter.selectAll();
                break;
        }
    }

    public void setEditStatListener(EditStatListener listener) {
        this.editStatListener = listener;
    }

    /**
     * 修改父fragment信息
     */
    private void changeParentFragment() {
        // The parent is told edit mode ended; the local state and menu are reset too, so both stay
        // in step.
        if (editStatListener != null) editStatListener.EditState(Constant.EDIT_STATE_NONE);
        currentEditState = Constant.EDIT_STATE_NONE;
        llDownloadMenuContent.setVisibility(View.GONE);
    }

//****************************EditStatListener****************************

    /**
     * 状态改变
     */
    @Override
    public int EditState(int state) {
        // Any exception is printed and swallowed, so the caller still receives the current state.
        try {
            if (state == 1) {//如果为进入编辑状态
                // A request to toggle flips the sign of the stored state, and the new value goes
                // to the adapter. The menu is shown only when the result equals EDIT_STATE_EDIT.
                currentEditState = -currentEditState;
                if (adapter != null) adapter.setEdit(currentEditState);//改变编辑状态

                if (currentEditState == Constant.EDIT_STATE_EDIT) llDownloadMenuContent.setVisibility(View.VISIBLE);
                else llDownloadMenuContent.setVisibility(View.GONE);
            } else if (state == -1) {
                if (currentEditState == Constant.EDIT_STATE_EDIT) llDownloadMenuContent.setVisibility(View.VISIBLE);
                else llDownloadMenuContent.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentEditState;
    }

    /**
     * 动态注册广播接收者
     */
    private LocalBroadcastManager localBroadcastManager = null;
    private MyBroadcastReceiver broadcastReceiver = null;

    private void registerBroadcast(Context context) {
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
        broadcastReceiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("download_service_send");
        localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 只注册一次，避免重复注册的接收者无法注销
        if (localBroadcastManager == null) {
            registerBroadcast(getContext());
        }
    }

    @Override
    protected int setContentViewLayoutId() {
        return R.layout.fragment_download_done;
    }

    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the "download_service_send" action is registered, but the action is still
            // checked before the extras are read.
            if (action.equals("download_service_send")) {
                // A missing download_id defaults to 0, and a missing download_state defaults to 0,
                // which is not the completed state.
                int loadId = intent.getIntExtra("download_id", 0);//下载唯一标识
                int download_state = intent.getIntExtra("download_state", 0);//下载状态: 4下载完成（本地化）
                if (download_state == Constant.DOWNLOAD_STATE_COMPLETED) {
                    DownloadVideo video = DownloadDbHelper.selectByLoadId(loadId);//根据loadId查询出下载的视频
                    if (video == null) return;
                    // For example, if download_id 7 arrives and a row with loadId 7 already
                    // exists, the method returns without changing the list.
                    for (ShowDownList loading : taskDatas) {
                        // 防止重复添加 下载完成列表
                        if (loading.getLoadId() == video.getDownloadId()) return;
                    }
                    ShowDownList data = new ShowDownList(); // 不是重复数据，添加到下载完成列表
                    data.setLoadId(video.getDownloadId());
                    if (currentEditState == Constant.EDIT_STATE_EDIT)
                        data.setEditState(Constant.EDIT_STATE_EDIT); // 保持当前编辑状态(否则会恢复之前的状态，不符合实际情况了)
                    else
                        data.setEditState(Constant.EDIT_STATE_CANCEL);
                    data.setSelect(false);
                    data.setLoadState(1);
                    data.setVideo(video);
                    taskDatas.add(data);
                    // Appending to taskDatas and notifying is how a finished download shows up
                    // without reloading from the database.
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver lives until the fragment is destroyed, not just its view, so broadcasts
        // between onDestroyView and onDestroy still reach it.
        unRegisterBroadcast();
    }

    private void unRegisterBroadcast() {
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(broadcastReceiver);
            // Clearing both fields lets a later onResume register a fresh receiver.
            broadcastReceiver = null;
            localBroadcastManager = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after super.onCreateView, so the fields are set from the layout returned by
        // setContentViewLayoutId.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views once the fragment's view is destroyed.
        unbinder.unbind();
    }
}
