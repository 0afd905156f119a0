/*
 * Shows one text row per entry of a list of VodIndexBean.DataBean, filling each row from the
 * entry's name. A tap on a row goes to the RecycleItemListener, if one is set, with only the row
 * view, so the listener has to work out the item from that view. The list is held by reference, so
 * changes to it appear only after the owner notifies the adapter.
 */
package cn.eltalin.amj.adapter.main;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.eltalin.amj.R;
import cn.eltalin.amj.bean.VodIndexBean;
import cn.eltalin.amj.callback.RecycleItemListener;

import java.util.List;

/**
 * One line per video found while typing in the search box. Clicks go to the RecycleItemListener
 * with the row view.
 */
public class KeySearchSingleAdapter extends RecyclerView.Adapter<KeySearchSingleAdapter.ViewHolder> {
    private List<VodIndexBean.DataBean> labels;
    private Context context;
    private RecycleItemListener mRecycleItemListener;

    public KeySearchSingleAdapter(Context context, List<VodIndexBean.DataBean> labels) {
        this.labels = labels;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_key_search_single, parent, false));
        // The listener is attached once per created holder, not on every bind. It reads
        // mRecycleItemListener at tap time, so a listener set after rows exist still receives
        // taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mRecycleItemListener != null) {
                    mRecycleItemListener.onItemClick(view);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvName.setText(labels.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    public void setRecycleItemListener(RecycleItemListener mRecycleItemListener) {
        this.mRecycleItemListener = mRecycleItemListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_key_search_single_name);
        }
    }
}
