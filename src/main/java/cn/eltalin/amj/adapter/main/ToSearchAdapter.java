/*
 * RecyclerView adapter for a ranked recommendation list: each DataBean becomes a row with its rank
 * number and name. The first three ranks get their own badge backgrounds and every later rank
 * shares a default badge with grey text. Click and long-click listeners are attached once when a
 * holder is created and pass the row view to an optional RecycleItemListener.
 */
package cn.eltalin.amj.adapter.main;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.eltalin.amj.R;
import cn.eltalin.amj.bean.VodIndexBean;
import cn.eltalin.amj.callback.RecycleItemListener;

import java.util.List;

public class ToSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<VodIndexBean.DataBean> labels;
    private Context context;

    public ToSearchAdapter(Context context, List<VodIndexBean.DataBean> labels) {
        this.labels = labels;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.to_search_reco, parent, false);
        ImageViewHolder itemHolder = new ImageViewHolder(view);
        setItemListener(itemHolder);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VodIndexBean.DataBean bean = labels.get(position);
        ImageViewHolder itemHolder = (ImageViewHolder) holder;

        // Rank is 1-based: position 0 shows 1.
        itemHolder.recoNum.setText((position + 1) + "");
        itemHolder.recoTitle.setText(bean.getName());
        // Colour is reset on every bind because holders are recycled: a holder last bound at rank
        // 5 in grey would keep grey when reused for rank 1.
        itemHolder.recoNum.setTextColor(context.getResources().getColor(R.color.color_f2));
        // Positions 0, 1 and 2 get the three top badges; any later position falls to the default
        // badge.
        if (position == 0) {
            itemHolder.recoNum.setBackgroundResource(R.drawable.to_search_reco_1);
        } else if (position == 1) {
            itemHolder.recoNum.setBackgroundResource(R.drawable.to_search_reco_2);
        } else if (position == 2) {
            itemHolder.recoNum.setBackgroundResource(R.drawable.to_search_reco_3);
        } else {
            itemHolder.recoNum.setBackgroundResource(R.drawable.to_search_reco_default);
            itemHolder.recoNum.setTextColor(context.getResources().getColor(R.color.color999));
        }
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.reco_num)
        TextView recoNum;
        @BindView(R.id.reco_title)
        TextView recoTitle;

        public ImageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Null until setRecycleItemListener is called; events before then are dropped.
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

        // Returning true below consumes the long press, so no click follows it.
        itemHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                setItemLongClick(view);
                return true;
            }
        });
    }

    /**
     * Drops the click when no listener is set.
     */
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
