/*
 * RecyclerView adapter that shows download tasks from a caller-supplied list of ShowDownList rows
 * and turns taps into start, stop and delete orders. Each bind fills a row from its item and
 * records the holder in taskSparseArray, so setSpeech and setStop can update the text and progress
 * of a visible row directly, without a full rebind. Orders go out as local broadcasts through
 * sendBroadcast, while the item's load state is changed here at the same moment. In edit mode,
 * taps toggle selection instead. delete then removes the selected items from the list, the
 * database and disk, doing the file removal on a thread pool.
 */
package cn.eltalin.amj.activity.down.load;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.eltalin.amj.R;
import cn.eltalin.amj.activity.down.file.load.ThreadPoolProxyFactory;
import cn.eltalin.amj.bean.ShowDownList;
import cn.eltalin.amj.sqlite.DownloadVideo;
import cn.eltalin.amj.sqlite.helper.DownloadDbHelper;
import cn.eltalin.amj.sqlite.helper.LoadTsDbHelper;
import cn.eltalin.amj.utils.Constant;
import cn.eltalin.amj.utils.DataCleanManager;
import cn.eltalin.amj.utils.GlideUtils;
import cn.eltalin.amj.widgets.SelectImage;

import java.io.File;
import java.util.List;

public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.TaskItemViewHolder> {
    /**
     * Time in milliseconds of the last accepted start/stop tap; used to ignore taps that come
     * within 300 ms of it.
     */
    private long clickTime = 0;
    private final String TAG = getClass().getName();
    /**
     * Keyed by the video's download id, while setStop, setSpeech and delete look up by the load
     * id. A rebound holder leaves its old key; entries are otherwise removed in delete.
     */
    private SparseArray<TaskItemViewHolder> taskSparseArray = new SparseArray<>();
    /**
     * Held by reference, not copied; every selection, edit-state and load-state change is written
     * into these items in place.
     */
    private List<ShowDownList> datas;
    private Context context;
    /**
     * Created lazily on the first sendBroadcast and reused after that.
     */
    LocalBroadcastManager localBroadcastManager;

    public TaskAdapter(Context context, List<ShowDownList> datas) {
        this.context = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public TaskItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TaskItemViewHolder holder = new TaskItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download_none, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull TaskItemViewHolder holder, int position) {
        // Rows are driven entirely by this item, so each branch below must set every view it
        // touches, or a recycled holder keeps the old value.
        ShowDownList list = datas.get(position);
        GlideUtils.loadImageView(context, list.getVideo().getVideoPicUrl(), holder.ivNoneVideoIcon, R.mipmap.default_placeholder);
        // The old entry is removed only if it still points at this holder, so another holder that
        // has since taken the same key stays registered.
        if (taskSparseArray.get(holder.id) == holder) taskSparseArray.remove(holder.id);
        holder.updateId(list.getVideo().getDownloadId(), position);
        // Name and selected episode are joined with no separator.
        holder.tvShowNameNumber.setText(list.getVideo().getVideoName() + list.getVideo().getDownloadSelect());
        holder.ivItemNoneSelect.setSelect(list.isSelect());
        // States that no case matches, including DOWNLOAD_STATE_PROGRESS, leave the status text as
        // the previous binding set it.
        switch (list.getLoadState()){
            case Constant.DOWNLOAD_STATE_PENDING:
                // For pending and error states, a custom status string on the item takes priority
                // over the default label.
                if (!TextUtils.isEmpty(list.getShowState())) {
                    holder.tvShowPresserText.setText(list.getShowState());
                }else {
                    holder.tvShowPresserText.setText("等待中");
                }
                break;
            case Constant.DOWNLOAD_STATE_DOING:
                holder.tvShowPresserText.setText("下载中");
                break;
            case Constant.DOWNLOAD_STATE_PAUSED:
                holder.tvShowPresserText.setText("已暂停");
                break;
            case Constant.DOWNLOAD_STATE_ERROR:
                if (!TextUtils.isEmpty(list.getShowState())) {
                    holder.tvShowPresserText.setText(list.getShowState());
                }else {
                    holder.tvShowPresserText.setText("下载出错，点击重试");
                }
                break;
            default:
        }
        if (list.getEditState() == Constant.EDIT_STATE_EDIT) {
            holder.ivItemNoneSelect.setVisibility(View.VISIBLE);
        } else {
            holder.ivItemNoneSelect.setVisibility(View.GONE);
        }
        // Registers this holder under its id; a recycled holder left its older key above.
        taskSparseArray.put(holder.id, holder);
        // The listener keeps the position captured at this bind. notifyDataSetChanged rebinds
        // every row, which replaces the listener with one holding the current position.
        holder.ivItemNoneSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (datas.get(position).isSelect()) {
                    datas.get(position).setSelect(false);
                } else {
                    datas.get(position).setSelect(true);
                }
                notifyDataSetChanged();
            }
        });
        holder.rvlItemDownStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode a tap on the row only toggles selection, exactly like the select
                // icon, and never sends an order.
                if (datas.get(position).getEditState() == Constant.EDIT_STATE_EDIT) {
                    if (datas.get(position).isSelect()) {
                        datas.get(position).setSelect(false);
                    } else {
                        datas.get(position).setSelect(true);
                    }
                    notifyDataSetChanged();
                    return;
                }
                // Taps closer than 300 ms apart are dropped. Example: a tap at t=1000 followed by
                // one at t=1250 ignores the second.
                if (System.currentTimeMillis() - clickTime < 300 ) {
                    return;
                }
                clickTime = System.currentTimeMillis();
                // Running or pending items get a stop order and are marked paused. Paused or
                // failed items get a start order and are marked as in progress. The status text is
                // updated at once through setStop rather than through a rebind.
                if (datas.get(position).getLoadState() == Constant.DOWNLOAD_STATE_PROGRESS || datas.get(position).getLoadState() == Constant.DOWNLOAD_STATE_PENDING) {
                    sendBroadcast(datas.get(position).getLoadId(), Constant.SERVICE_ORDER_STOP);
                    datas.get(position).setLoadState(Constant.DOWNLOAD_STATE_PAUSED);
                    setStop(datas.get(position).getLoadId(), "已暂停");
                } else if (datas.get(position).getLoadState() == Constant.DOWNLOAD_STATE_PAUSED || datas.get(position).getLoadState() == Constant.DOWNLOAD_STATE_ERROR) {
                    sendBroadcast(datas.get(position).getLoadId(), Constant.SERVICE_ORDER_START);
                    datas.get(position).setLoadState(Constant.DOWNLOAD_STATE_PROGRESS);
                    setStop(datas.get(position).getLoadId(), "连接中");
                }
            }
        });
    }


    /**
     * true restarts every paused or failed item, and false pauses every running or pending item.
     * No rebind happens; only rows currently registered in taskSparseArray see the new status
     * text.
     */
    public void setStateAll(boolean action) {
        int size = datas.size();
        for (int i = 0; i < size; i++) {
            if (action) {
                if (datas.get(i).getLoadState() == Constant.DOWNLOAD_STATE_PAUSED || datas.get(i).getLoadState() == Constant.DOWNLOAD_STATE_ERROR) {
                    sendBroadcast(datas.get(i).getLoadId(), Constant.SERVICE_ORDER_START);
                    datas.get(i).setLoadState(Constant.DOWNLOAD_STATE_PROGRESS);
                    setStop(datas.get(i).getLoadId(), "连接中");
                }
            } else {
                if (datas.get(i).getLoadState() == Constant.DOWNLOAD_STATE_PROGRESS || datas.get(i).getLoadState() == Constant.DOWNLOAD_STATE_PENDING) {
                    sendBroadcast(datas.get(i).getLoadId(), Constant.SERVICE_ORDER_STOP);
                    datas.get(i).setLoadState(Constant.DOWNLOAD_STATE_PAUSED);
                    setStop(datas.get(i).getLoadId(), "已暂停");
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return datas == null ? 0 : datas.size();
    }

    class TaskItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rvl_item_down_stop)
        LinearLayout rvlItemDownStop;
        @BindView(R.id.iv_none_video_icon)
        ImageView ivNoneVideoIcon;
        @BindView(R.id.iv_item_none_select)
        SelectImage ivItemNoneSelect;
        @BindView(R.id.tv_show_name_number)
        TextView tvShowNameNumber;
        @BindView(R.id.pb_show_presser)
        ProgressBar pbShowPresser;
        @BindView(R.id.tv_show_presser_text)
        TextView tvShowPresserText;
        @BindView(R.id.tv_show_size)
        TextView tvShowSize;
        /**
         * Key under which this holder is registered in taskSparseArray. It is set by updateId on
         * each bind.
         */
        private int id;
        private int position;

        public TaskItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void updateId(int id, int position){
            this.id = id;
            this.position = position;
        }

        public void downloadedPause(int fileSize, long presser, long presserAll) {

        }

        /**
         * The bar always uses a 0–100 scale. Example: presser 512 and presserAll 1024 give
         * progress 50 and the text "50.0%", because the float percentage is printed unrounded.
         */
        public void updateDownloading(int fileSize, long presser, long presserAll) {
            pbShowPresser.setMax(100);
            pbShowPresser.setProgress((int)(((float) presser / presserAll) * 100f));
            tvShowSize.setText((((float) presser / presserAll) * 100f) + "%");
            // Only when fileSize is 2 is the status text replaced by the total size with a KB
            // suffix.
            if (fileSize == 2) {
                tvShowPresserText.setText(presserAll + "KB");
            }
        }

        public void downloadCompleted() {
            tvShowPresserText.setText("100%");
        }

        public void downloadedError(int fileSize, long presser, long presserAll) {
            // Without positive done and total counts, the bar is shown empty on a max of 1 instead
            // of dividing.
            if (presser > 0L && presserAll > 0L) {
                pbShowPresser.setMax(100);
                pbShowPresser.setProgress((int)(((float) presser / presserAll) * 100f));
                tvShowSize.setText((((float) presser / presserAll) * 100f) + "%");
            } else {
                pbShowPresser.setMax(1);
                pbShowPresser.setProgress(0);
                tvShowSize.setText("0%");
            }
            // fileSize acts as a status code here: -1 and -2 pick their own labels, and any other
            // value shows the not-downloaded label.
            switch (fileSize) {
                case -1:
                    tvShowPresserText.setText("出错了");
                    break;
                case -2:
                    tvShowPresserText.setText("已暂停");
                    break;
                default:
                    tvShowPresserText.setText("未下载");
            }
        }
    }

    /**
     * Pushes live progress onto a visible row. Ids with no registered holder are ignored. A null
     * speed keeps the current status text.
     */
    public void setSpeech(int downId, String speed, int presserAll, int presser) {
        TaskItemViewHolder holder = taskSparseArray.get(downId);
        if (holder != null) {
            if (speed != null) {
                holder.tvShowPresserText.setText(speed);
            }
            holder.pbShowPresser.setMax(presserAll);
            holder.pbShowPresser.setProgress(presser);
            // The percentage is rounded up to two decimals. Example: presser 1 and presserAll 3
            // give 33.333…, then ×100 = 3333.33…, ceil to 3334, then /100 = "33.34%".
            holder.tvShowSize.setText((Math.ceil((((double) presser / presserAll) * 100.0) * 100) / 100) + "%");
        }
    }

    public void setStop(int downId, String stopText) {
        TaskItemViewHolder holder = taskSparseArray.get(downId);
        if (holder != null) {
            if (stopText != null) {
                holder.tvShowPresserText.setText(stopText);
            }
        }
    }

    /**
     * EDIT_STATE_NONE leaves edit mode by marking rows as CANCEL and clearing all selections.
     * EDIT_STATE_EDIT only sets the edit flag and keeps selections. Any other value changes
     * nothing but still rebinds.
     */
    public void setEdit(int action) {
        if (action == Constant.EDIT_STATE_NONE) {
            for (ShowDownList list : datas) {
                list.setEditState(Constant.EDIT_STATE_CANCEL);
                list.setSelect(false);
            }
        } else if (action == Constant.EDIT_STATE_EDIT) {
            for (ShowDownList list : datas) {
                list.setEditState(Constant.EDIT_STATE_EDIT);
            }
        }
        notifyDataSetChanged();
    }

    public void selectAll() {
        for (ShowDownList list : datas) {
            list.setSelect(true);
        }
        notifyDataSetChanged();
    }

    public void delete() {
        // The loop walks backwards so that removing an item does not shift the indices still to be
        // visited.
        for (int i = datas.size() - 1; i >= 0; i--) {
            ShowDownList list = datas.get(i);
            if (list.isSelect()) {
                int downId = list.getLoadId();
                taskSparseArray.remove(downId);
                // Removal is by object, not by index i.
                datas.remove(list);
                DownloadDbHelper.deleteByLoadId(downId);
                // m3u8 downloads are cleaned by load id. Other types are cleaned by the video's
                // download id and file name.
                if ("m3u8".equals(list.getVideo().getVideoType())) {
                    deleteM3u8(downId);
                } else {
                    deleteOther(list.getVideo());
                }
                // The delete order is sent after the database rows are gone and file deletion has
                // been queued.
                sendBroadcast(downId, Constant.SERVICE_ORDER_DELETE);
            }
        }
        // The rows that remain leave edit mode with nothing selected, so a later delete cannot act
        // on stale selections.
        for (ShowDownList list : datas) {
            list.setSelect(false);
            list.setEditState(Constant.EDIT_STATE_CANCEL);
        }
        notifyDataSetChanged();
    }

    /**
     * The receiver reads the target id from "download_id" and the order code from
     * "download_service_order".
     */
    private void sendBroadcast(int downId, int action) {
        Intent intent = new Intent("download_service_received");
        intent.putExtra("download_id", downId);
        intent.putExtra("download_service_order", action);
        if (localBroadcastManager == null){
            localBroadcastManager = LocalBroadcastManager.getInstance(context);
        }
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * 删除文件夹及文件
     */
    private void deleteM3u8(final int downId) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The folder, with everything inside it, is deleted.
                File file = new File(Constant.VIDEO_LOAD_BASE_URL + downId);
                if (file.exists()) {
                    if (file.isDirectory() && file.listFiles() != null) {
                        DataCleanManager.deleteDir(file);
                        file.delete();
                    } else {
                        file.delete();
                    }
                }
            }
        };
        // Database rows are removed on the calling thread. The directory removal runs later on the
        // pool thread, so the files may briefly outlive their rows.
        LoadTsDbHelper.deleteByLoadId(downId);
        ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(runnable);
    }

    /**
     * 删除文件夹及文件
     */
    private void deleteOther(DownloadVideo video) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The target is the file named index.<videoType> inside the download's own folder.
                File file = new File(Constant.VIDEO_LOAD_BASE_URL + video.getDownloadId() + "/" +"index."+ video.getVideoType());
                if (file.exists()) {
                    // If that path is a directory, only its direct entries are deleted and the
                    // directory itself is left in place.
                    if (file.isDirectory() && file.listFiles() != null) {
                        for (File f : file.listFiles()) {
                            f.delete();
                        }
                    } else {
                        file.delete();
                    }
                }
            }
        };
        // The deletion runs on the shared pool thread and this method returns at once.
        ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(runnable);
    }
}
