/*
 * Backs an ExpandableListView in which each group is a top-level comment and its children are that
 * comment's replies. The adapter keeps its own list of comments, filled by copying in the
 * constructor and in updateDatas, appendDatas and appendData; the three update methods also notify
 * the view. Group rows show the avatar, name, time, plain text, like count and reply count, and
 * send clicks on the reply and like icons to one shared listener. Child rows show a reply whose
 * HTML text gets face images from numeric resource ids through MyFaceImageGetter.
 */
package cn.eltalin.amj.adapter.main;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.eltalin.amj.R;
import cn.eltalin.amj.bean.PLIndexBean;
import cn.eltalin.amj.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentExpandAdapter extends BaseExpandableListAdapter {

    private List<PLIndexBean.DataBean> mCommentBeanList = new ArrayList<>();
    private Context mContext;

    private View.OnClickListener mOnClickListener;
    boolean isLike = false;

    public CommentExpandAdapter(Context context, @NonNull List<PLIndexBean.DataBean> datas) {
        mContext = context;
        mCommentBeanList.clear();
        mCommentBeanList.addAll(datas);
    }

    public CommentExpandAdapter setOnContentClickListener(View.OnClickListener listener) {
        mOnClickListener = listener;
        return this;
    }

    @Override
    public int getGroupCount() {
        return mCommentBeanList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<PLIndexBean.DataBean.ReplyBean> replyBeanList = mCommentBeanList.get(groupPosition).getReply();
        // A comment with a null reply list counts as having no children, so the list view never
        // asks for its child rows.
        return replyBeanList == null ? 0 : replyBeanList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mCommentBeanList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        List<PLIndexBean.DataBean.ReplyBean> replyBeanList = mCommentBeanList.get(groupPosition).getReply();
        return replyBeanList == null ? null : replyBeanList.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // getCombinedChildId packs the group and child positions into one long that cannot clash
        // with a group id.
        return getCombinedChildId(groupPosition, childPosition);
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so they stay tied to an item only while items are added at the end,
        // as the append methods do.
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_vod_pl, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PLIndexBean.DataBean bean = mCommentBeanList.get(groupPosition);
        GlideUtils.circleImage(mContext, bean.getUpic(), viewHolder.mPlImg);
        viewHolder.mPlName.setText(bean.getUnichen());
        viewHolder.mPlTime.setText(bean.getAddtime());
        viewHolder.mPlContent.setText(bean.getText());
        viewHolder.mPlZanNum.setText(bean.getDing());
        // The count becomes a String through + "" because setText with a bare int would treat it
        // as a string resource id; for example 3 replies shows "3" and a null list shows "0".
        viewHolder.plCbackNum.setText((bean.getReply() == null ? 0 : bean.getReply().size())+"");

        // tag_first marks the clicked part (1 = reply, 0 = like), tag_second the group position
        viewHolder.plCbackIcon.setOnClickListener(mOnClickListener);
        viewHolder.plCbackIcon.setTag(R.id.tag_first, 1);
        viewHolder.plCbackIcon.setTag(R.id.tag_second, groupPosition);

        viewHolder.mPlZanIcon.setOnClickListener(mOnClickListener);
        viewHolder.mPlZanIcon.setTag(R.id.tag_first, 0);
        viewHolder.mPlZanIcon.setTag(R.id.tag_second, groupPosition);
        viewHolder.mPlZanIcon.setTag(R.id.pl_zan_num, viewHolder.mPlZanNum);
        // The icon carries both the count view and itself, so the click handler can update the
        // number and the icon without searching the row.
        viewHolder.mPlZanIcon.setTag(R.id.pl_zan_icon, viewHolder.mPlZanIcon);


        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Reply rows use another layout but the same ViewHolder, which requires every bound
            // id, including the like and reply views.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_vod_pl_reply, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        List<PLIndexBean.DataBean.ReplyBean> list = mCommentBeanList.get(groupPosition).getReply();
        // getChildrenCount is 0 for a null list, so this view is normally requested only when
        // replies exist.
        if (list != null && list.size() > 0) {
            GlideUtils.circleImage(mContext, list.get(childPosition).getUpic(), viewHolder.mPlImg);
            viewHolder.mPlName.setText(list.get(childPosition).getUnichen());
            viewHolder.mPlTime.setText(list.get(childPosition).getAddtime());
            // The group row's text is set as plain text, but reply text is parsed as HTML so img
            // tags can show face drawables.
            viewHolder.mPlContent.setText(Html.fromHtml(list.get(childPosition).getText(), new MyFaceImageGetter(), null));
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Replaces all groups with the given comments and redraws; the elements are copied into the
     * adapter's own list, so the caller's list itself is not kept.
     */
    public void updateDatas(List<PLIndexBean.DataBean> datas) {
        mCommentBeanList.clear();
        mCommentBeanList.addAll(datas);
        notifyDataSetChanged();
    }

    public void appendDatas(@NonNull List<PLIndexBean.DataBean> datas) {
        mCommentBeanList.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Adds one comment as the last group, leaving existing group ids unchanged.
     */
    public void appendData(@NonNull PLIndexBean.DataBean data) {
        mCommentBeanList.add(data);
        notifyDataSetChanged();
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
        @BindView(R.id.pl_cback_icon)
        ImageView plCbackIcon;
        @BindView(R.id.pl_cback_num)
        TextView plCbackNum;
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
                // The src must parse as a decimal resource id, for example "123" gives id 123;
                // otherwise, or if no such resource exists, null is returned instead of throwing.
                draw = mContext.getResources().getDrawable(Integer.parseInt(source));
            } catch (NumberFormatException | Resources.NotFoundException e) {
                return null;
            }
            // Bounds set to the intrinsic size let the drawable render at its natural dimensions
            // inside the text.
            draw.setBounds(0, 0, draw.getIntrinsicWidth(), draw.getIntrinsicHeight());
            return draw;
        }
    }
}
