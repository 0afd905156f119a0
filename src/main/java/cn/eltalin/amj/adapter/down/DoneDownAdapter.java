/*
 * Lists finished downloads in a RecyclerView and runs the edit mode used to select and delete
 * them. Each row shows the size, the name joined with the episode text and a thumbnail, and shows
 * its select box only while the item's edit state is EDIT. setEdit, selectAll and the select box
 * change flags on the shared ShowDownList objects and then refresh every row. delete removes the
 * selected items from the list, the download database and the disk, then leaves edit mode. Row
 * clicks and long clicks are passed on to the RecycleItemListener.
 */
package cn.eltalin.amj.adapter.down;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.eltalin.amj.R;
import cn.eltalin.amj.activity.down.file.load.ThreadPoolProxyFactory;
import cn.eltalin.amj.bean.ShowDownList;
import cn.eltalin.amj.callback.IRecycleItemListener;
import cn.eltalin.amj.callback.RecycleItemListener;
import cn.eltalin.amj.sqlite.DownloadVideo;
import cn.eltalin.amj.sqlite.helper.DownloadDbHelper;
import cn.eltalin.amj.utils.Constant;
import cn.eltalin.amj.utils.DataCleanManager;
import cn.eltalin.amj.utils.GlideUtils;
import cn.eltalin.amj.widgets.SelectImage;

import java.io.File;
import java.util.List;

public class DoneDownAdapter extends RecyclerView.Adapter<DoneDownAdapter.DownHolder> implements IRecycleItemListener {

    /**
     * Shared with the caller; setEdit, selectAll and delete change these objects, and the list
     * itself, in place.
     */
    private List<ShowDownList> datas;
    /**
     * Holders keyed by load id; onBindViewHolder stores the holder under its item's id and delete
     * removes that id.
     */
    private SparseArray<DownHolder> taskSparseArray = new SparseArray<>();

    private Context context;
    private RecycleItemListener recycleItemListener;

    public DoneDownAdapter(Context context, List<ShowDownList> datas){
        this.datas = datas;
        this.context = context;
    }

    @NonNull
    @Override
    public DownHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_download_done, parent, false);
        DownHolder holder = new DownHolder(view);
        setItemListener(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull DownHolder holder, final int position) {
        final ShowDownList video = datas.get(position);
        //赋值
        holder.tvShowSize.setText(video.getVideo().getVideoSize());
        // Name and episode text are joined with no separator.
        holder.tvShowNameNumber.setText(video.getVideo().getVideoName() + video.getVideo().getDownloadSelect());

        GlideUtils.loadImageView(context, video.getVideo().getVideoPicUrl(), holder.ivDoneVideoIcon,
                R.mipmap.default_placeholder);

        holder.id = video.getLoadId();
        holder.ivItemDoneSelect.setSelect(video.isSelect());
        // Any edit state other than EDIT, CANCEL included, hides the select box.
        if (video.getEditState() == Constant.EDIT_STATE_EDIT){
            holder.ivItemDoneSelect.setVisibility(View.VISIBLE);
        } else {
            holder.ivItemDoneSelect.setVisibility(View.GONE);
        }
        taskSparseArray.put(holder.id, holder);

        // The listener captures the position from this bind. It flips that item's flag and
        // refreshes every row, which rebinds each row with its new state.
        holder.ivItemDoneSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (datas.get(position).isSelect()) {
                    datas.get(position).setSelect(false);
                } else {
                    datas.get(position).setSelect(true);
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return datas == null ? 0 : datas.size();
    }

    /**
     * NONE clears every selection and sets each item to CANCEL; EDIT marks each item EDIT and
     * keeps its selection; any other value changes nothing but still refreshes.
     */
    public void setEdit(int edit) {
        if (edit == Constant.EDIT_STATE_NONE) {
            for (ShowDownList data : datas) {
                data.setSelect(false);
                data.setEditState(Constant.EDIT_STATE_CANCEL);
            }

        } else if (edit == Constant.EDIT_STATE_EDIT) {
            for (ShowDownList data : datas) {
                data.setEditState(Constant.EDIT_STATE_EDIT);
            }
        }

        notifyDataSetChanged();
    }

    public void delete() {
        // Walks backward so that removing an item does not shift the ones still to be visited:
        // with three items and the first and last selected, index 2 goes, index 1 stays, then
        // index 0 goes.
        for(int i = datas.size()-1; i >= 0; i--){
            ShowDownList video = datas.get(i);
            if (video.isSelect()) {
                int id = video.getLoadId();

                taskSparseArray.remove(id);
                datas.remove(video);

                // The database row is removed right away, while the files below are removed later
                // on a pool thread.
                DownloadDbHelper.deleteByLoadId(id);

                // m3u8 items are removed by the folder named after their load id; all other types
                // are found through their download id.
                if ("m3u8".equals(video.getVideo().getVideoType())){
                    //删除m3u8文件夹
                    deleteM3u8(id);
                } else {
                    deleteOther(video.getVideo());
                }
            }
        }

        // The remaining items are unselected and set to CANCEL, so every select box is hidden
        // after the refresh.
        for (ShowDownList data : datas) {
            data.setSelect(false);
            data.setEditState(Constant.EDIT_STATE_CANCEL);
        }

        notifyDataSetChanged();

    }

    public void selectAll() {
        for (ShowDownList data : datas) {
            data.setSelect(true);
        }
        notifyDataSetChanged();
    }

    @Override
    public void setRecycleItemListener(RecycleItemListener recycleItemListener) {
        this.recycleItemListener = recycleItemListener;
    }

    @Override
    public void setItemListener(RecyclerView.ViewHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setItemClick(view);
            }
        });
        // Returning true consumes the long press, so no ordinary click follows it.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                setItemLongClick(view);
                return true;
            }
        });
    }

    @Override
    public void setItemClick(View view) {
        // Clicks are dropped while no listener is set.
        if (recycleItemListener != null) {
            recycleItemListener.onItemClick(view);
        }
    }

    @Override
    public void setItemLongClick(View view) {
        if (recycleItemListener != null) {
            recycleItemListener.onItemLongClick(view);
        }
    }

    class DownHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_item_done_select)
        SelectImage ivItemDoneSelect;
        @BindView(R.id.iv_done_video_icon)
        ImageView ivDoneVideoIcon;
        @BindView(R.id.tv_show_name_number)
        TextView tvShowNameNumber;
        @BindView(R.id.tv_show_size)
        TextView tvShowSize;

        /**
         * Load id of the item last bound to this holder, written in onBindViewHolder.
         */
        int id;

        public DownHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Runs on the normal thread pool, so the disk work stays off the UI thread.
     */
    private void deleteM3u8(final int id){
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                File file = new File(Constant.VIDEO_LOAD_BASE_URL + id);
                if (file.exists()){
                    // A directory with readable contents is emptied with
                    // DataCleanManager.deleteDir and then removed; a plain file, or a directory
                    // whose listing fails, gets a single delete call.
                    if (file.isDirectory() && file.listFiles() != null){
                        DataCleanManager.deleteDir(file);
                        file.delete();
                    } else {
                        file.delete();
                    }
                }
            }
        };
        ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(runnable);
    }

    private void deleteOther(final DownloadVideo video){
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Targets index.<type> inside the folder named by the download id, not by the load
                // id that deleteM3u8 uses.
                File file = new File(Constant.VIDEO_LOAD_BASE_URL + video.getDownloadId()
                        + "/index." + video.getVideoType());
                if (file.exists()){
                    // If that path is a directory, only its direct children are deleted and the
                    // directory itself remains; a plain file is deleted.
                    if (file.isDirectory() && file.listFiles() != null){
                        File[] files = file.listFiles();
                        for (File f : files){
                            f.delete();
                        }
                    } else {
                        file.delete();
                    }
                }
            }
        };
        ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(runnable);
    }
}
