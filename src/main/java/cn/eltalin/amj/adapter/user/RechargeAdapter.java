/*
 * Backs an AdapterView with a list of PayParamBean, drawing each as one TextView showing the
 * bean's name. Beans whose flag is true get the primary color and the selected background; the
 * rest get grey and the plain one. Any number of beans can be flagged, since this adapter enforces
 * no single selection.
 */
package cn.eltalin.amj.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.eltalin.amj.R;
import cn.eltalin.amj.bean.PayParamBean;

import java.util.List;

/**
 * The VIP packages of the top-up screen; the package whose flag is set is shown selected.
 */
public class RechargeAdapter extends BaseAdapter {
    private List<PayParamBean> mList;
    private Context context;
    private LayoutInflater mInflater;

    public RechargeAdapter(List<PayParamBean> mList, Context context) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_recharge, parent, false);
        }
        // The root of item_recharge has to be a TextView; any other root type throws
        // ClassCastException here.
        TextView tvName = (TextView) convertView;
        PayParamBean bean = mList.get(position);
        tvName.setText(bean.getName());
        // Both states are written every time, so a recycled row drops the look of its previous
        // bean.
        tvName.setTextColor(context.getResources().getColor(bean.isFlag() ? R.color.colorPrimary : R.color.color666));
        tvName.setBackgroundResource(bean.isFlag() ? R.drawable.type_sort_ok : R.drawable.type_sort_no);
        return convertView;
    }
}
