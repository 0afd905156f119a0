/*
 * Backs a ListView of comments kept in the adapter's own list, which the constructor, updateDatas
 * and appendDatas fill by copying from the caller's list. getView reuses rows through a ViewHolder
 * kept in the row's tag. It fills the avatar, name, time, HTML text and like count, and routes
 * clicks on the text and the like icon to one shared listener. MyFaceImageGetter resolves face
 * images inside the HTML text from numeric resource ids.
 */
package cn.eltalin.amj.adapter.main;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.eltalin.amj.R;
import cn.eltalin.amj.bean.PLIndexBean;
import cn.eltalin.amj.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseAdapter {

    /**
     * Owned by the adapter; the caller's elements are copied in, so later changes to the caller's
     * list do not reach this one.
     */
    private List<PLIndexBean.DataBean> mDataBeans = new ArrayList<>();
    private Context mContext;

    private View.OnClickListener mOnClickListener;

    public CommentAdapter(Context context, List<PLIndexBean.DataBean> datas) {
        this.mContext = context;
        mDataBeans.clear();
        mDataBeans.addAll(datas);
    }

    public void updateDatas(List<PLIndexBean.DataBean> datas) {
        mDataBeans.clear();
        mDataBeans.addAll(datas);
        notifyDataSetChanged();
    }

    public void appendDatas(List<PLIndexBean.DataBean> datas) {
        mDataBeans.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter so the call can be chained after construction; rows pick up the listener
     * the next time getView fills them.
     */
    public CommentAdapter setOnContentClickListener(View.OnClickListener listener) {
        this.mOnClickListener = listener;
        return this;
    }


    @Override
    public int getCount() {
        return mDataBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataBeans.get(position);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // With no parent, the layout's own root layout params are dropped and the ListView
            // assigns default ones.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_vod_pl, null);
            viewHolder = new ViewHolder(convertView);
            // The holder is kept in the row's tag, so a recycled convertView skips the view
            // lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (mDataBeans == null || mDataBeans.size() == 0) {

            return convertView;
        }
        PLIndexBean.DataBean bean = mDataBeans.get(position);
        GlideUtils.circleImage(mContext, bean.getUpic(), viewHolder.mPlImg);
        viewHolder.mPlName.setText(bean.getUnichen());
        viewHolder.mPlTime.setText(bean.getAddtime());
        viewHolder.mPlContent.setText(Html.fromHtml(bean.getText(), new MyFaceImageGetter(), null));
        viewHolder.mPlZanNum.setText(bean.getDing());

        // tag_first marks the clicked part (1 = content, 0 = like), tag_second the item position
        viewHolder.mPlContent.setOnClickListener(mOnClickListener);
        viewHolder.mPlContent.setTag(R.id.tag_first, 1);
        viewHolder.mPlContent.setTag(R.id.tag_second, position);

        viewHolder.mPlZanIcon.setOnClickListener(mOnClickListener);
        viewHolder.mPlZanIcon.setTag(R.id.tag_first, 0);
        viewHolder.mPlZanIcon.setTag(R.id.tag_second, position);
        // The like-count view is also stored on the icon under its own id, so the click handler
        // can update the count without searching the row.
        viewHolder.mPlZanIcon.setTag(R.id.pl_zan_num, viewHolder.mPlZanNum);

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.pl_img)
        ImageView mPlImg;
        @BindView(R.id.pl_name)
        TextView mPlName;
        @BindView(R.id.pl_time)
        TextView mPlTime;
        @BindView(R.id.pl_zan_icon)
        ImageView mPlZanIcon;
        @BindView(R.id.pl_zan_num)
        TextView mPlZanNum;
        @BindView(R.id.pl_content)
        TextView mPlContent;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    private class MyFaceImageGetter implements Html.ImageGetter {

        @Override
        public Drawable getDrawable(String source) {
            if (TextUtils.isEmpty(source)) {
                return null;
            }
            Drawable draw;
            try {
                // The img src must be a decimal resource id, for example "123" becomes id 123;
                // non-numeric text, or an id with no resource, returns null instead of throwing.
                draw = mContext.getResources().getDrawable(Integer.parseInt(source));
            } catch (NumberFormatException | Resources.NotFoundException e) {
                return null;
            }
            // Without bounds the drawable would have zero size inside the text; the intrinsic size
            // keeps its natural dimensions.
            draw.setBounds(0, 0, draw.getIntrinsicWidth(), draw.getIntrinsicHeight());
            return draw;
        }
    }
}
