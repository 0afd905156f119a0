/*
 * Shows a list of episode names, one text row for each item in the given labels.
 * onCreateViewHolder inflates a TextHolder and attaches click and long-click handlers to its row;
 * onBindViewHolder writes the label's name into it. Both gestures are passed to the
 * RecycleItemListener given through setRecycleItemListener, if one is set, with the tapped row
 * view as the only argument.
 */
package cn.eltalin.amj.adapter.down;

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
import cn.eltalin.amj.bean.VodShowBean;
import cn.eltalin.amj.callback.RecycleItemListener;

import java.util.List;

/**
 * 选集Adapter
 */
public class SelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    /**
     * Must be non-null, because getItemCount reads its size with no check.
     */
    private List<VodShowBean.DataBean.ZuBean.JiBean> labels;
    private RecycleItemListener mRecycleItemListener;

    public SelectAdapter(Context context, List<VodShowBean.DataBean.ZuBean.JiBean> labels){
        this.labels = labels;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_type, parent, false);
        TextHolder holder = new TextHolder(view);
        setItemListener(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast below holds because onCreateViewHolder creates only TextHolder instances.
        VodShowBean.DataBean.ZuBean.JiBean label = labels.get(position);
        ((TextHolder)holder).tvTypeListName.setText(label.getName());

    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    public void setRecycleItemListener(RecycleItemListener listener) {
        this.mRecycleItemListener = listener;
    }

    /**
     * 点击事件
     */
    private void setItemListener(RecyclerView.ViewHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setItemClick(view);
            }
        });
        // Returning true consumes the long press, so no click follows it.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                setItemLongClick(view);
                return true;
            }
        });
    }

    private void setItemClick(View view) {
        // Events are dropped while no listener is set.
        if (mRecycleItemListener != null) {
            mRecycleItemListener.onItemClick(view);
        }
    }

    private void setItemLongClick(View view) {
        if (mRecycleItemListener != null) {
            mRecycleItemListener.onItemLongClick(view);
        }
    }

    class TextHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_type_list_name)
        TextView tvTypeListName;

        public TextHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
