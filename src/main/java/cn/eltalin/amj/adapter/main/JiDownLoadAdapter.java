/*
 * Adapter for the episode buttons of a download picker: each JiBean is shown as its 1-based index
 * and highlighted when its download type is above zero. Cells are recycled through a ViewHolder
 * kept in the view tag.
 */
package cn.eltalin.amj.adapter.main;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.eltalin.amj.R;
import cn.eltalin.amj.bean.VodShowBean;

import java.util.List;

public class JiDownLoadAdapter extends BaseAdapter {
    private List<VodShowBean.DataBean.ZuBean.JiBean> jList;
    private Context myContext;
    private LayoutInflater jInflater;
    private int selectedZu = 0;

    public JiDownLoadAdapter(List<VodShowBean.DataBean.ZuBean.JiBean> jList, Context myContext) {
        this.jList = jList;
        this.myContext = myContext;
        jInflater = LayoutInflater.from(myContext);
    }

    public JiDownLoadAdapter(List<VodShowBean.DataBean.ZuBean.JiBean> jList, Context myContext, int selectedZu) {
        this.jList = jList;
        this.myContext = myContext;
        jInflater = LayoutInflater.from(myContext);
        this.selectedZu = selectedZu;
    }

    @Override
    public int getCount() {
        return jList.size();
    }

    @Override
    public Object getItem(int position) {
        return jList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = jInflater.inflate(R.layout.item_show_ji, null);
            holder.tvJi = convertView.findViewById(R.id.ji);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Label is position + 1, e.g. position 4 shows 5.
        holder.tvJi.setText((position + 1) + "");
        // Any positive getDownType highlights the cell and sets curPlay true. Zero or negative
        // draws it plain but leaves curPlay as it was, so a true flag set earlier stays.
        if (jList.get(position).getDownType()>0) {
            jList.get(position).setCurPlay(true);
            holder.tvJi.setTextColor(Color.parseColor("#ffffff"));
            holder.tvJi.setBackgroundResource(R.drawable.bg_ji_selected);
        } else {
            holder.tvJi.setTextColor(Color.parseColor("#666666"));
            holder.tvJi.setBackgroundResource(R.drawable.bg_ji);
        }
        return convertView;
    }

    class ViewHolder {
        TextView tvJi;
    }
}
