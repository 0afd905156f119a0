// Stand-in for MagicIndicator's LinePagerIndicator: a line under the selected (first) title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mYOffset, mLineHeight, mLineWidth;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }

    public void setColors(Integer... colors) {
        mPaint.setColor(colors[0]);
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ViewGroup titles = (ViewGroup) ((ViewGroup) getParent()).getChildAt(0);
        if (titles.getChildCount() == 0) return;
        View t = titles.getChildAt(0);
        float cx = (t.getLeft() + t.getRight()) / 2f, bottom = getHeight() - mYOffset;
        // Always draws a line mLineWidth wide under the first title. The library sets the width by
        // its mode and follows the selected page.
        canvas.drawRect(cx - mLineWidth / 2, bottom - mLineHeight, cx + mLineWidth / 2, bottom, mPaint);
    }
}
