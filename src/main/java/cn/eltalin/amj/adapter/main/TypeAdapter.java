/*
 * Shows a list of video entries in a RecyclerView, one row per item, inflating the same row layout
 * for every view type. onCreateViewHolder inflates a row and attaches click and long-click
 * listeners once per holder. onBindViewHolder then fills the title, hit count, cover image and
 * optional summary from the item at the given position. Clicks are forwarded to the listener set
 * through setRecycleItemListener. That field is read at click time, so the listener may be set or
 * replaced after rows already exist.
 */
package cn.eltalin.amj.adapter.main;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.eltalin.amj.R;
import cn.eltalin.amj.bean.VodIndexBean;
import cn.eltalin.amj.callback.RecycleItemListener;
import cn.eltalin.amj.utils.GlideUtils;

import java.util.List;

public class TypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Kept as the caller's list object; the item count and each row's data are read from it when
     * needed.
     */
    private List<VodIndexBean.DataBean> labels;
    private RecycleItemListener mRecycleItemListener;

    public TypeAdapter(Context context, List<VodIndexBean.DataBean> labels) {
        this.labels = labels;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.column_video_list, parent, false);
        ImageViewHolder viewHolder = new ImageViewHolder(view);
        // Listeners are attached when the holder is created rather than on each bind, so a
        // recycled holder keeps a single pair instead of gaining new ones.
        setItemListener(viewHolder);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VodIndexBean.DataBean mDataBean = labels.get(position);
        // The cast holds because onCreateViewHolder only ever creates ImageViewHolder.
        ImageViewHolder imageViewHolder = ((ImageViewHolder) holder);
        imageViewHolder.ivColumnListTitle.setText(mDataBean.getName());
        // The hit count is appended after the play label, e.g. 120 hits shows as 播放：120.
        imageViewHolder.ivColumnListMore.setText("播放：" + mDataBean.getHits());
        GlideUtils.loadImageView(context, mDataBean.getPic(), imageViewHolder.ivColumnListImage, R.mipmap.default_placeholder);
        //加载简介
        setInfo(mDataBean.getInfo(), imageViewHolder.ivColumnListInfo);
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    private void setInfo(String info, TextView textView) {
        // A null or empty summary hides the view with GONE so it takes no space. Any other text
        // makes it visible again, which matters because a recycled row may arrive hidden.
        textView.setVisibility(TextUtils.isEmpty(info) ? View.GONE : View.VISIBLE);
        textView.setText(info);
    }

    public void setRecycleItemListener(RecycleItemListener listener) {
        this.mRecycleItemListener = listener;
    }

    private void setItemListener(RecyclerView.ViewHolder mHolder) {
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setItemClick(v);
            }
        });
        mHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                setItemLongClick(v);
                // Returning true marks the long press as consumed, so it does not also deliver a
                // plain click.
                return true;
            }
        });
    }

    private void setItemClick(View view) {
        // Clicks that happen before a listener is set are ignored. Only the clicked view is passed
        // on, not its position.
        if (mRecycleItemListener != null) {
            mRecycleItemListener.onItemClick(view);
        }
    }

    private void setItemLongClick(View view) {
        if (mRecycleItemListener != null) {
            mRecycleItemListener.onItemLongClick(view);
        }
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_column_list_image)
        ImageView ivColumnListImage;
        @BindView(R.id.iv_column_list_info)
        TextView ivColumnListInfo;
        @BindView(R.id.iv_column_list_title)
        TextView ivColumnListTitle;
        @BindView(R.id.iv_column_list_more)
        TextView ivColumnListMore;

        public ImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
