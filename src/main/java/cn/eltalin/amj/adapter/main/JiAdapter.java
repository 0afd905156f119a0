/*
 * Adapter for the episode buttons of one group: each JiBean is shown as its 1-based index. The
 * cell at selectedJi is highlighted and marked as currently playing only when selectedZu is 1;
 * every other cell is drawn plain. Cells other than selectedJi also have their curPlay flag
 * cleared. Binding therefore writes into the shared JiBean list, so the flags change as cells are
 * bound.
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

public class JiAdapter extends BaseAdapter {
    private List<VodShowBean.DataBean.ZuBean.JiBean> jList;
    private Context myContext;
    private LayoutInflater jInflater;
    /**
     * Position in jList of the episode to highlight; 0 by default.
     */
    private int selectedJi = 0;
    /**
     * Only the value 1 enables the highlight, so an adapter built with the two-argument
     * constructor never highlights a cell.
     */
    private int selectedZu = 0;

    public JiAdapter(List<VodShowBean.DataBean.ZuBean.JiBean> jList, Context myContext) {
        this.jList = jList;
        this.myContext = myContext;
        jInflater = LayoutInflater.from(myContext);
    }

    public JiAdapter(List<VodShowBean.DataBean.ZuBean.JiBean> jList, Context myContext, int selectedZu, int selectedJi) {
        this.jList = jList;
        this.myContext = myContext;
        jInflater = LayoutInflater.from(myContext);
        this.selectedZu = selectedZu;
        this.selectedJi = selectedJi;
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
        // Label is position + 1, e.g. position 0 shows 1.
        holder.tvJi.setText((position + 1) + "");
        if (selectedJi != position) {
            //不是选中战备集就设置不是播放战备集
            jList.get(position).setCurPlay(false);
        }
        // When selectedZu is not 1 the selected cell is drawn plain but keeps whatever curPlay it
        // had, because the clearing above skips it.
        if (selectedZu == 1 && selectedJi == position) {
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
