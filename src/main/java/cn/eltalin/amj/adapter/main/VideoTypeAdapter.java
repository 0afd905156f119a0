/*
 * Backs an AdapterView with a list of VideoTypeBean, drawing each entry as a single TextView
 * labelled with its message. Entries whose type equals 1 get the primary text color and the
 * selected background; all others get the grey color and the plain background.
 */
package cn.eltalin.amj.adapter.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.eltalin.amj.R;
import cn.eltalin.amj.bean.VideoTypeBean;

import java.util.List;

/**
 * One filter row of the category list; the item with type 1 is the selected one.
 */
public class VideoTypeAdapter extends BaseAdapter {
    private List<VideoTypeBean> mList;
    private Context context;
    private LayoutInflater mInflater;

    public VideoTypeAdapter(List<VideoTypeBean> mList, Context context) {
        this.mList = mList;
        this.context = context;
        mInflater = LayoutInflater.from(context);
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
        // Ids are just positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are. Both color and background are set for every row,
        // so a reused row never keeps the look of its previous item.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_video_type, parent, false);
        }
        // The root of item_video_type has to be a TextView, or this cast throws
        // ClassCastException.
        TextView tvType = (TextView) convertView;
        VideoTypeBean bean = mList.get(position);
        tvType.setText(bean.getMessage());
        boolean selected = bean.getType() == 1;
        tvType.setTextColor(context.getResources().getColor(selected ? R.color.colorPrimary : R.color.color666));
        tvType.setBackgroundResource(selected ? R.drawable.type_sort_ok : R.drawable.type_sort_no);
        return convertView;
    }
}
