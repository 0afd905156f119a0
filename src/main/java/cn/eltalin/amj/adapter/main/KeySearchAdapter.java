/*
 * RecyclerView adapter for search results: each VodIndexBean.DataBean in labels becomes a row with
 * poster, title, hit count, rating, state and info text. Holders get click and long-click
 * listeners when created, and binding only fills views, so listeners are attached once per holder,
 * not on every bind. Both listeners pass the tapped row view to one optional RecycleItemListener,
 * read when the event fires, so it may be set at any time. The listener receives the view, not a
 * position, so the caller works out which item was hit.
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

public class KeySearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<VodIndexBean.DataBean> labels;
    private Context context;

    public KeySearchAdapter(Context context, List<VodIndexBean.DataBean> labels) {
        this.labels = labels;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false keeps the row layout's params while
        // leaving the adding to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.column_search_list, parent, false);
        ImageViewHolder itemHolder = new ImageViewHolder(view);
        setItemListener(itemHolder);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // labels is held by reference; a change to it must be followed by a notify call before
        // positions here match it again.
        VodIndexBean.DataBean bean = labels.get(position);
        ImageViewHolder itemHolder = (ImageViewHolder) holder;

        itemHolder.ivColumnListTitle.setText(bean.getName());
        itemHolder.ivColumnListHits.setText("播放：" + bean.getHits());
        itemHolder.ivColumnListPf.setText("豆瓣" + bean.getPf());
        itemHolder.ivColumnListState.setText(bean.getState());
        itemHolder.ivColumnListInfo.setText(bean.getInfo());

        GlideUtils.loadImageView(context, bean.getPic(), itemHolder.ivColumnListImage, R.mipmap.default_placeholder);
        // Sets the info text a second time and hides the info line when the text is empty.
        setInfo(bean.getInfo(), itemHolder.ivColumnListInfo);
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    /**
     * Its view fields are filled by ButterKnife.bind in the constructor through the generated
     * binding class.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_column_list_image)
        ImageView ivColumnListImage;
        @BindView(R.id.iv_column_list_state)
        TextView ivColumnListState;
        @BindView(R.id.iv_column_list_title)
        TextView ivColumnListTitle;
        @BindView(R.id.iv_column_list_hits)
        TextView ivColumnListHits;
        @BindView(R.id.iv_column_list_info)
        TextView ivColumnListInfo;
        @BindView(R.id.iv_column_list_pf)
        TextView ivColumnListPf;

        public ImageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * GONE rather than INVISIBLE, so an empty info line takes no space in the row.
     */
    private void setInfo(String text, TextView infoTextView) {
        infoTextView.setVisibility(text != null && !TextUtils.isEmpty(text) ? View.VISIBLE : View.GONE);
        infoTextView.setText(text);
    }

    /**
     * Null until setRecycleItemListener is called; clicks before then are dropped.
     */
    private RecycleItemListener mRecycleItemListener;

    public void setRecycleItemListener(RecycleItemListener mRecycleItemListener) {
        this.mRecycleItemListener = mRecycleItemListener;
    }

    private void setItemListener(final RecyclerView.ViewHolder itemHolder) {
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setItemClick(view);
            }
        });

        // Returning true consumes the long press, so no click follows it.
        itemHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                setItemLongClick(view);
                return true;
            }
        });
    }

    private void setItemClick(View v) {
        if (mRecycleItemListener != null) {
            mRecycleItemListener.onItemClick(v);
        }
    }

    private void setItemLongClick(View v) {
        if (mRecycleItemListener != null) {
            mRecycleItemListener.onItemLongClick(v);
        }
    }
}
