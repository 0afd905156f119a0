/*
 * An image view whose selected flag picks the picture, for drawables that switch on
 * state_selected.
 */
package cn.eltalin.amj.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 编辑状态下的选择框，选中状态由图片的 state_selected 区分
 */
public class SelectImage extends AppCompatImageView {

    public SelectImage(Context context) {
        super(context);
    }

    public SelectImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the view's selected state, which refreshes the drawable state so a selector drawable
     * switches image.
     */
    public void setSelect(boolean select) {
        setSelected(select);
    }
}
