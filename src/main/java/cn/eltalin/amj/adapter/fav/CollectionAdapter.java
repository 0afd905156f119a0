/*
 * Shows a list of FavIndexBean.DataBean entries, each as a row with a cover image, name, type, the
 * getZhuyan text and a fixed status label, and supports a multi-select edit mode. Each entry's own
 * state flag is its selection. showEdit switches whether the select icon is visible, setSelectAll
 * sets every flag, and deleteSelect reports each selected index to the DeleteCollection callback
 * registered with setDeleteCollection. Every change to the flags or the mode is followed by
 * notifyDataSetChanged, so each row is rebound and redrawn from the data.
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
import cn.eltalin.amj.bean.FavIndexBean;
import cn.eltalin.amj.utils.GlideUtils;
import cn.eltalin.amj.widgets.SelectImage;

import java.util.List;

public class CollectionAdapter extends BaseAdapter<FavIndexBean.DataBean,CollectionAdapter.ImageViewHolder>{

    private static final String TAG = "CollectionAdapter";
    private Context mContext;
    /**
     * When true, rows show the select icon and item taps toggle selection instead of opening the
     * video.
     */
    private boolean isEdit=false;
    /**
     * Optional; when none is set, deleteSelect reports nothing.
     */
    private DeleteCollection deleteCollection;

    public CollectionAdapter(Context context) {
        mContext = context;
    }

    @Override
    protected void onBindDataViewHolder(ImageViewHolder holder, final int position) {
        List<FavIndexBean.DataBean> datas = getData();
        // Rows are filled only when the adapter has data; with a null or empty list the holder is
        // left unchanged.
        if (datas == null||datas.size()==0) return;

        FavIndexBean.DataBean bean = datas.get(position);
        holder.tvItemCollectName.setText(bean.getName());
        holder.tvItemCollectPeople.setText(bean.getZhuyan());
        holder.tvItemCollectType.setText(bean.getType());
        holder.ivColumnListState.setText("已完结");

        if (isEdit) {
            holder.ivItemDoneSelect.setVisibility(View.VISIBLE);
        }else {
            holder.ivItemDoneSelect.setVisibility(View.GONE);
        }

        // Set on every bind so that a recycled holder shows this entry's flag rather than the
        // previous row's.
        if (bean.isState()) {
            holder.ivItemDoneSelect.setSelect(true);
        }else {
            holder.ivItemDoneSelect.setSelect(false);
        }

        // The listener captures the position from this bind and flips that entry's flag;
        // notifyDataSetChanged then rebinds so the icon follows the new value.
        holder.ivItemDoneSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (datas.get(position).isState()) {
                    datas.get(position).setState(false);
                }else {
                    datas.get(position).setState(true);
                }
                notifyDataSetChanged();
            }
        });


        GlideUtils.loadImageView(mContext, bean.getPic(), holder.ivItemCollectIcon, R.mipmap.default_placeholder);

        // setOnItemClick runs on every bind with the same behaviour, and the listener looks the
        // entry up by the tapped position. In edit mode it flips the flag; otherwise it starts
        // VideoActivity with the entry's getId as video_id.
        setOnItemClick(new ItemClickHelper.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                FavIndexBean.DataBean dataBean = getItem(position);
                if (isEdit) {
                    if (dataBean.isState()) {
                        dataBean.setState(false);
                    }else {
                        dataBean.setState(true);
                    }
                    notifyDataSetChanged();
                }else {
                    Intent intent = new Intent(mContext, VideoActivity.class);
                    intent.putExtra("video_id", dataBean.getId());
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public ImageViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so the row takes the parent's layout params
        // and the RecyclerView attaches it itself.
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
        List<FavIndexBean.DataBean> datas = getData();
        for (FavIndexBean.DataBean bean : datas) {
            bean.setState(isSelect);
        }
        notifyDataSetChanged();
    }

    public void deleteSelect() {
        List<FavIndexBean.DataBean> data = getData();
        // Walks from the last index down so that, if the callback removes entries from the list,
        // the indices still to be reported keep pointing at the same entries. With entries 1 and 3
        // selected, it reports 3 and then 1. The adapter itself does not refresh here.
        for (int i=data.size()-1;i>-1;i--){
            if (data.get(i).isState()) {
                deleteCollection(i);
            }
        }
    }

    public void setDeleteCollection(DeleteCollection deleteCollection){
        this.deleteCollection = deleteCollection;
    }

    private void deleteCollection(int index){
        if (deleteCollection != null) {
            deleteCollection.delete(index);
        }
    }

    public interface DeleteCollection {
        void delete(int index);
    }
}
