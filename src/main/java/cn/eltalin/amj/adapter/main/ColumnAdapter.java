/*
 * Feeds a RecyclerView with a mixed list of ColumnVideoListBean items, each drawn as a title row
 * or a video row according to the bean's type. getItemViewType returns that type, and
 * onCreateViewHolder inflates the matching layout and attaches click handlers. onBindViewHolder
 * casts the holder back by the same type and fills it. Row clicks go to one optional
 * RecycleItemListener, which is read at click time and so may be set at any point.
 */
package cn.eltalin.amj.adapter.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.eltalin.amj.R;
import cn.eltalin.amj.bean.ColumnVideoListBean;
import cn.eltalin.amj.callback.RecycleItemListener;
import cn.eltalin.amj.utils.GlideUtils;

import java.util.List;

public class ColumnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "ColumnAdapter";

    /**
     * View-type codes compared directly with ColumnVideoListBean.getType(); a bean's type must be
     * one of these two values.
     */
    public static final int TEST_TITLE = 1;
    public static final int TEST_IMAGE = 2;
    private Context context;
    /**
     * Held by reference; the adapter never calls a notify method, so code that changes this list
     * must notify the adapter itself.
     */
    private List<ColumnVideoListBean> labels;
    /**
     * Optional; while it is null, clicks and long clicks on rows are ignored.
     */
    private RecycleItemListener mRecycleItemListener;


    public ColumnAdapter(Context context, List<ColumnVideoListBean> labels) {
        this.labels = labels;
        this.context = context;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with the parent but without attaching lets the row take its layout params from
        // the RecyclerView, which attaches it later itself.
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {

            case TEST_TITLE:
                View title = inflater.inflate(R.layout.column_video_title, parent, false);
                TitleViewHolder titleViewHolder = new TitleViewHolder(title);
                setItemListener(titleViewHolder);
                return titleViewHolder;

            case TEST_IMAGE:
                View image = inflater.inflate(R.layout.column_video_list, parent, false);
                ImageViewHolder imageViewHolder = new ImageViewHolder(image);
                setItemListener(imageViewHolder);
                return imageViewHolder;
            // Any other type returns null, which is why every bean in the list must have type 1 or
            // 2.
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The branch below goes by the bean's type, the same value getItemViewType returned for
        // this position, so each cast matches the holder that was created for it.
        final ColumnVideoListBean bean = labels.get(position);
        if (bean.getType() == TEST_TITLE) {
            TitleViewHolder titleHolder = (TitleViewHolder) holder;
            titleHolder.tvColumnTitleText.setText(bean.getTitle());

            // Only an ad flag equal to "1" shows the image; otherwise it is hidden with GONE so a
            // recycled holder does not keep an earlier row's ad.
            if (bean.getAd() != null && bean.getAd().equals("1")) {
                titleHolder.tvColumnTitleAds.setVisibility(View.VISIBLE);
                GlideUtils.loadImageView(context, bean.getPic(), titleHolder.tvColumnTitleAds, R.mipmap.hd_placeholder);
            } else {
                titleHolder.tvColumnTitleAds.setVisibility(View.GONE);
            }
            // Set on every bind, even when the image is hidden, so a click always uses the bean
            // currently bound to this holder.
            titleHolder.tvColumnTitleAds.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url = bean.getUrl();
                    // A null or empty URL falls back to a fixed address before ACTION_VIEW hands
                    // the link to whichever app handles it.
                    Uri uri = Uri.parse(TextUtils.isEmpty(url) ? "http://www.vendor.example" : url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                }
            });

        } else if (bean.getType() == TEST_IMAGE) {
            ImageViewHolder imageHolder = (ImageViewHolder) holder;
            imageHolder.ivColumnListTitle.setText(bean.getBean().getName());
            imageHolder.ivColumListMore.setText("播放：" + bean.getBean().getHits());
            GlideUtils.loadImageView(context, bean.getBean().getPic(), imageHolder.ivColumnListImage, R.mipmap.default_placeholder);
            setInfo(bean.getBean().getInfo(), imageHolder.ivColumnListInfo);

        }


    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    @Override
    public int getItemViewType(int position) {

        return labels.get(position).getType();

    }

    private void setInfo(String info, TextView view) {
        // Null or empty info hides the line with GONE, freeing its space; the text is still set so
        // a recycled view never shows stale info.
        view.setVisibility(TextUtils.isEmpty(info) ? View.GONE : View.VISIBLE);
        view.setText(info);
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_column_title_text)
        TextView tvColumnTitleText;
        @BindView(R.id.tv_column_title_mare)
        TextView tvColumnTitleMore;
        @BindView(R.id.tv_columt_title_ads)
        ImageView tvColumnTitleAds;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_column_list_image)
        ImageView ivColumnListImage;
        @BindView(R.id.iv_column_list_info)
        TextView ivColumnListInfo;
        @BindView(R.id.iv_column_list_title)
        TextView ivColumnListTitle;
        @BindView(R.id.iv_column_list_more)
        TextView ivColumListMore;

        public ImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setRecycleItemListener(RecycleItemListener mRecycleItemListener) {
        this.mRecycleItemListener = mRecycleItemListener;
    }

    /**
     * Runs once per holder at creation, so the listeners survive rebinding; both pass the row's
     * itemView, not a position, to the listener.
     */
    private void setItemListener(RecyclerView.ViewHolder holder){
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setItemClick(view);
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                setItemLongClick(view);
                // Returning true consumes the long press, so no ordinary click fires after it.
                return true;
            }
        });
    }
    private void setItemClick(View view) {
        if (mRecycleItemListener != null) {
            mRecycleItemListener.onItemClick(view);
        }
    }

    private void setItemLongClick(View view) {
        if (mRecycleItemListener != null) {
            mRecycleItemListener.onItemLongClick(view);
        }
    }



}
