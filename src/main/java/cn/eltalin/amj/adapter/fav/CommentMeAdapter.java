/*
 * Lists the user's MYPLBean.DataBean comments, each row showing the name, add time, the getDing
 * text and the comment body, with the same edit-mode selection scheme as the other lists in this
 * package. The state flag on each entry is its selection. showEdit, setSelectAll and the select
 * icon change the flags or the mode and then call notifyDataSetChanged, and deleteSelect passes
 * each selected index to the registered DeleteCollection. Tapping the name opens VideoActivity for
 * the entry's getDid; tapping a row only has an effect in edit mode.
 */
package cn.eltalin.amj.adapter.fav;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.eltalin.amj.R;
import cn.eltalin.amj.activity.main.VideoActivity;
import cn.eltalin.amj.base.BaseAdapter;
import cn.eltalin.amj.base.ItemClickHelper;
import cn.eltalin.amj.bean.MYPLBean;
import cn.eltalin.amj.widgets.SelectImage;

import java.util.List;

public class CommentMeAdapter extends BaseAdapter<MYPLBean.DataBean,CommentMeAdapter.ImageViewHolder>{

    private static final String TAG = "CollectionAdapter";
    private Context mContext;
    /**
     * Controls the select icon's visibility and whether row taps toggle selection.
     */
    private boolean isEdit=false;
    private DeleteCollection deleteCollection;

    public CommentMeAdapter(Context context) {
        mContext = context;
    }

    @Override
    protected void onBindDataViewHolder(ImageViewHolder holder, final int position) {
        List<MYPLBean.DataBean> datas = getData();
        // Nothing is bound while the list is null or empty.
        if (datas == null||datas.size()==0) return;

        MYPLBean.DataBean bean = datas.get(position);
        holder.plName.setText(bean.getName());
        holder.plAddtime.setText(bean.getAddtime());
        holder.plDing.setText(bean.getDing());
        holder.plText.setText(bean.getText());

        if (isEdit) {
            holder.ivItemDoneSelect.setVisibility(View.VISIBLE);
        }else {
            holder.ivItemDoneSelect.setVisibility(View.GONE);
        }

        // Set on every bind so that a recycled holder shows this entry's flag, not a previous
        // row's.
        if (bean.isState()) {
            holder.ivItemDoneSelect.setSelect(true);
        }else {
            holder.ivItemDoneSelect.setSelect(false);
        }


        // Toggles the flag of the entry at the position captured at bind time, then rebinds all
        // rows so the icon updates.
        holder.ivItemDoneSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (datas.get(position).isState()) {
                    datas.get(position).setState(false);
                }else {
                    datas.get(position).setState(true);
                }
                notifyDataSetChanged();
            }
        });

        // The name opens the commented video whether or not edit mode is on, sending the entry's
        // getDid as video_id.
        holder.plName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, VideoActivity.class);
                intent.putExtra("video_id", datas.get(position).getDid());
                mContext.startActivity(intent);
            }
        });

        // Registered again on each bind. Outside edit mode a row tap has no effect; inside it, the
        // tap flips the tapped entry's flag.
        setOnItemClick(new ItemClickHelper.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                MYPLBean.DataBean dataBean = getItem(position);
                if (isEdit) {
                    if (dataBean.isState()) {
                        dataBean.setState(false);
                    }else {
                        dataBean.setState(true);
                    }
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public ImageViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView adds the row itself while the parent's layout
        // params still apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_comment_me, parent, false);
        return new ImageViewHolder(view);
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_item_done_select)
        SelectImage ivItemDoneSelect;
        @BindView(R.id.pl_addtime)
        TextView plAddtime;
        @BindView(R.id.pl_zan_icon)
        ImageView plZanIcon;
        @BindView(R.id.pl_ding)
        TextView plDing;
        @BindView(R.id.pl_text)
        TextView plText;
        @BindView(R.id.pl_name)
        TextView plName;

        public ImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * 是否显示编辑列表
     */
    public void showEdit(boolean isEdit){
        if (isEdit) {
            this.isEdit = true;
        }else {
            this.isEdit = false;
        }
        notifyDataSetChanged();
    }

    public void setSelectAll(boolean isSelect){
        List<MYPLBean.DataBean> datas = getData();
        for (MYPLBean.DataBean bean : datas) {
            bean.setState(isSelect);
        }
        notifyDataSetChanged();
    }

    public void deleteSelect() {
        List<MYPLBean.DataBean> data = getData();
        // Counts down so that a callback removing entries from the list leaves the lower indices
        // still to be reported unchanged. With 0 and 2 selected, it calls delete(2) and then
        // delete(0). No refresh happens here.
        for (int i=data.size()-1;i>-1;i--){
            if (data.get(i).isState()) {
                deleteCollection(i);
            }
        }
    }

    public void setDeleteCollection(DeleteCollection deleteCollection){
        this.deleteCollection = deleteCollection;
    }

    private void deleteCollection(int index){
        // Silently skipped when no callback was set.
        if (deleteCollection != null) {
            deleteCollection.delete(index);
        }
    }

    public interface DeleteCollection {
        void delete(int index);
    }
}
