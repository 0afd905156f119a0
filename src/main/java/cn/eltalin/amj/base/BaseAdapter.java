/*
 * Abstract RecyclerView adapter that owns its item list and leaves row creation and binding to
 * subclasses. Each data method replaces, appends or removes items and then calls
 * notifyDataSetChanged, so all rows are rebound after any change. After a subclass binds a row, a
 * click listener on it reports the row's current position to the listener from setOnItemClick.
 */
package cn.eltalin.amj.base;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list it owns; subclasses bind rows, and a tap on a row goes to the
 * listener set by setOnItemClick.
 */
public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final List<T> mData = new ArrayList<>();
    private ItemClickHelper.OnItemClickListener mOnItemClickListener;

    protected abstract void onBindDataViewHolder(VH holder, int position);

    public abstract VH onCreateDataViewHolder(ViewGroup parent, int viewType);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateDataViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        onBindDataViewHolder(holder, position);
        // The listener is replaced on every bind and reads the position at tap time. A tap during
        // a pending change, when the position is NO_POSITION, is ignored rather than reported with
        // a stale index.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Returns the live list. Changing it directly skips notification, so the rows stay stale until
     * the next notify.
     */
    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public void setOnItemClick(ItemClickHelper.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void clearDataAndSetData(List<T> data) {
        mData.clear();
        appendData(data);
    }

    public void appendData(List<T> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void removeData(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    public void removeAllData() {
        mData.clear();
        notifyDataSetChanged();
    }
}
