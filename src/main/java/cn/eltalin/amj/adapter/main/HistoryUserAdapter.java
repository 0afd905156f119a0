/*
 * List adapter for watch-history rows: each HistoryVideo in the supplied list becomes one row
 * showing name, episode number, percent played and a poster image. Rows are recycled through a
 * ViewHolder kept in the view's tag, so inflation and view lookups happen only for new rows. The
 * list is held by reference, so changes the caller makes to it appear after the adapter is
 * notified.
 */
package cn.eltalin.amj.adapter.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.eltalin.amj.R;
import cn.eltalin.amj.sqlite.HistoryVideo;
import cn.eltalin.amj.utils.GlideUtils;

import java.util.List;

public class HistoryUserAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context context;
    private List<HistoryVideo> mList;

    public HistoryUserAdapter(List<HistoryVideo> mList, Context mContext) {
        this.context = mContext;
        this.mList = mList;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // convertView is null only for a fresh row; a recycled view already carries its holder in
        // the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_history_user, null);
            holder.history_name = convertView.findViewById(R.id.history_name);
            holder.history_img = convertView.findViewById(R.id.history_img);
            holder.history_progress = convertView.findViewById(R.id.history_progress);
            holder.history_ji = convertView.findViewById(R.id.history_ji);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.history_name.setText(mList.get(position).getVideoName());
        double played = mList.get(position).getPlayed();
        double total = mList.get(position).getTotal();
        // Percent played, e.g. played 30 of total 120 gives 25.0, shown as 25%. A total of 0 gives
        // Infinity (shown as 98%) or, with played 0, NaN, which Math.round turns into 0%.
        double history_progress = (played / total ) * 100.00;
        // Any value over 100 is shown as 98%, not 100%; e.g. 130 becomes 98%.
        holder.history_progress.setText(Math.round(history_progress>100?98.00:history_progress) + "%");
        // getVideoJiId is zero-based here, so id 0 is shown as 第1集.
        holder.history_ji.setText("第" + (mList.get(position).getVideoJiId() + 1) + "集");
        GlideUtils.loadImageView(context, mList.get(position).getVideoPicUrl(), holder.history_img, R.mipmap.hd_placeholder);
        return convertView;
    }

    class ViewHolder {
        TextView history_name, history_ji,history_progress;
        ImageView history_img;
    }
}
