/*
 * Lists HistoryVideo records, each row showing the video name, the share watched as a rounded
 * percentage, a fixed status label and the cover image. Selection lives in each record's state
 * flag. showEdit, setSelectAll and the select icon change the flags or the mode and then call
 * notifyDataSetChanged, and deleteSelect reports selected indices to the registered
 * DeleteCollection. Outside edit mode, a row tap starts VideoActivity with the record's
 * getVideoZuId and getVideoJiId values under the Constant keys.
 */
package cn.eltalin.amj.adapter.fav;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.eltalin.amj.R;
import cn.eltalin.amj.activity.main.VideoActivity;
import cn.eltalin.amj.base.BaseAdapter;
import cn.eltalin.amj.base.ItemClickHelper;
import cn.eltalin.amj.sqlite.HistoryVideo;
import cn.eltalin.amj.utils.Constant;
import cn.eltalin.amj.utils.GlideUtils;
import cn.eltalin.amj.widgets.SelectImage;

import java.util.List;

public class HistoryAdapter extends BaseAdapter<HistoryVideo,HistoryAdapter.ImageViewHolder>{

    private static final String TAG = "HistoryAdapter";
    private Context mContext;
    /**
     * True while the list is in selection mode; read by each bind and by the row tap listener.
     */
    private boolean isEdit=false;
    private DeleteCollection deleteCollection;

    public HistoryAdapter(Context context) {
        mContext = context;
    }

    @Override
    protected void onBindDataViewHolder(ImageViewHolder holder, final int position) {
        List<HistoryVideo> datas = getData();
        // With no data, the holder is left as it is.
        if (datas == null||datas.size()==0) return;

        HistoryVideo video = datas.get(position);
        holder.tvItemCollectName.setText(video.getVideoName());
        // played is cast to double before the division, so the ratio is not truncated: played 30
        // of total 120 gives 25.0, shown as 25%.
        double progress = (double) video.getPlayed() / video.getTotal() * 100;
        // Values over 100 are shown as 98: played 130 of 100 gives 130 and then 98%. A total of 0
        // yields Infinity, also shown as 98%, or NaN when played is 0 too, which Math.round turns
        // into 0%.
        if (progress>100) progress=98;
        holder.tvItemCollectPeople.setText("已观看" + Math.round(progress) + "%");
        holder.ivColumnListState.setText("已完结");

        if (isEdit) {
            holder.ivItemDoneSelect.setVisibility(View.VISIBLE);
        }else {
            holder.ivItemDoneSelect.setVisibility(View.GONE);
        }

        // Set on every bind so that a reused holder reflects this record's flag.
        if (video.getState()) {
            holder.ivItemDoneSelect.setSelect(true);
        }else {
            holder.ivItemDoneSelect.setSelect(false);
        }

        // Flips the flag of the record at the bound position and rebinds every row so the icon
        // matches.
        holder.ivItemDoneSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (datas.get(position).getState()) {
                    datas.get(position).setState(false);
                }else {
                    datas.get(position).setState(true);
                }
                notifyDataSetChanged();
            }
        });


        GlideUtils.loadImageView(mContext, video.getVideoPicUrl(), holder.ivItemCollectIcon, R.mipmap.default_placeholder);

        // The listener is replaced on each bind; a tap toggles selection in edit mode, otherwise
        // opens the video by getVideoId at the saved source and episode.
        setOnItemClick(new ItemClickHelper.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                HistoryVideo dataBean = getItem(position);
                if (isEdit) {
                    if (dataBean.getState()) {
                        dataBean.setState(false);
                    }else {
                        dataBean.setState(true);
                    }
                    notifyDataSetChanged();
                }else {
                    Intent intent = new Intent(mContext, VideoActivity.class);
                    intent.putExtra("video_id", dataBean.getVideoId());
                    intent.putExtra(Constant.VIDEO_ZU_ID, dataBean.getVideoZuId());
                    intent.putExtra(Constant.VIDEO_JI_ID, dataBean.getVideoJiId());
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public ImageViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout as the collection list; the row is not attached here, because
        // the RecyclerView does that.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_collection, parent, false);
        return new ImageViewHolder(view);
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_item_collect_icon)
        ImageView ivItemCollectIcon;
        @BindView(R.id.tv_item_collect_name)
        TextView tvItemCollectName;
        @BindView(R.id.tv_item_collect_type)
        TextView tvItemCollectType;
        @BindView(R.id.tv_item_collect_people)
        TextView tvItemCollectPeople;
        @BindView(R.id.iv_item_done_select)
        SelectImage ivItemDoneSelect;
        @BindView(R.id.iv_column_list_state)
        TextView ivColumnListState;

        public ImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * 是否显示编辑列表
     */
    public void showEdit(boolean isEdit){
        if (isEdit) {
            this.isEdit = true;
        }else {
            this.isEdit = false;
        }
        notifyDataSetChanged();
    }

    public void setSelectAll(boolean isSelect){
        List<HistoryVideo> datas = getData();
        for (HistoryVideo bean : datas) {
            bean.setState(isSelect);
        }
        notifyDataSetChanged();
    }

    public void deleteSelect() {
        List<HistoryVideo> data = getData();
        // Reverse order keeps the remaining indices valid if the callback removes records from
        // this list: with 2 and 5 selected, it reports 5 and then 2. Nothing is refreshed here.
        for (int i=data.size()-1;i>-1;i--){
            if (data.get(i).getState()) {
                deleteCollection(i);
            }
        }
    }

    public void setDeleteCollection(DeleteCollection deleteCollection){
        this.deleteCollection = deleteCollection;
    }

    private void deleteCollection(int index){
        // With no callback registered, the selected records stay in place.
        if (deleteCollection != null) {
            deleteCollection.delete(index);
        }
    }

    public interface DeleteCollection {
        void delete(int index);
    }
}
