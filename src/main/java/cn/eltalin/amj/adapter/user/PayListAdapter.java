/*
 * Shows payment records in a RecyclerView by filling the two hooks that BaseAdapter calls.
 * onCreateDataViewHolder inflates a record row, and onBindDataViewHolder fills the order number,
 * status, amount and time from the record at that position in getData(). The status color depends
 * on whether the status text is 未完成. The amount column shows money or VIP days depending on the
 * record's cid.
 */
package cn.eltalin.amj.adapter.user;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.eltalin.amj.R;
import cn.eltalin.amj.base.BaseAdapter;
import cn.eltalin.amj.bean.PayIndexBean;
import cn.eltalin.amj.utils.Constant;

import java.util.List;
import java.util.Locale;

/**
 * 充值记录adapter
 */

public class PayListAdapter extends BaseAdapter<PayIndexBean.DataBean, PayListAdapter.ViewHolder> {
    /**
     * Used both to inflate rows and to resolve the status colors.
     */
    private final Context mContext;

    public PayListAdapter(Context context) {
        this.mContext = context;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dingdan)
        TextView mTvDingdan;
        @BindView(R.id.tv_zt)
        TextView mTvZt;
        @BindView(R.id.tv_rmbday)
        TextView mTvRmbday;
        @BindView(R.id.addtime)
        TextView mAddtime;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    protected void onBindDataViewHolder(ViewHolder holder, int position) {
        // Every bound holder is marked not recyclable, so RecyclerView does not return it to its
        // pool for reuse at another position.
        holder.setIsRecyclable(false);
        List<PayIndexBean.DataBean> list = getData();
        // A null or empty list leaves the row unfilled instead of failing on get(position).
        if (list == null || list.size() == 0)
            return;
        final PayIndexBean.DataBean bean = list.get(position);
        holder.mTvDingdan.setText(bean.getDingdan());
        String status = bean.getZt();
        holder.mTvZt.setText(status);
        // Only the exact text 未完成 gets the unsuccessful color; any other status, including null,
        // gets the success color.
        if ("未完成".equals(status)) {
            holder.mTvZt.setTextColor(ContextCompat.getColor(mContext, R.color.pay_list_status_unsuccess));
        } else {
            holder.mTvZt.setTextColor(ContextCompat.getColor(mContext, R.color.pay_list_status_success));
        }
        // 1 为余额充值 ； 2：为vip充值
        if (Constant.USER_PAY_CID_TYPE_COIN.equals(bean.getCid())) {
            // For example, an rmb value of 30 shows as 30元.
            holder.mTvRmbday.setText(String.format(Locale.CHINA, "%s元", bean.getRmb()));
        } else if (Constant.USER_PAY_CID_TYPE_VIP.equals(bean.getCid())) {
            // For example, a day value of 30 shows as VIP 30天.
            holder.mTvRmbday.setText(String.format(Locale.CHINA, "VIP %s天", bean.getDay()));
        } else {
            // Any other cid, including null, is shown as it is after the 未知： prefix, so unexpected
            // records still appear.
            holder.mTvRmbday.setText(String.format(Locale.CHINA, "未知：%s", bean.getCid()));
        }
        holder.mAddtime.setText(bean.getAddtime());
    }

    @Override
    public ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_paylist, parent, false);
        return new ViewHolder(itemView);
    }
}
