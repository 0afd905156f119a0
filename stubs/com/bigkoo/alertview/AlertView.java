// Stand-in for AlertView (com.bigkoo.alertview.AlertView): an alert or bottom action sheet dialog listing the
// destructive then the other items (positions 0..n-1) and the cancel item (-1), reporting the tapped one.
package com.bigkoo.alertview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AlertView {
    public enum Style {
        ActionSheet, Alert
    }

    private final Dialog mDialog;
    private OnDismissListener mOnDismissListener;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others, Context context,
                     Style style, OnItemClickListener onItemClickListener) {
        // Shown as a plain Dialog, without the library's own layout or animations.
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        addText(box, title, 18, null);
        addText(box, msg, 15, null);
        int position = 0;
        for (String[] items : new String[][]{destructive, others}) {
            if (items == null) continue;
            for (String item : items) addText(box, item, 16, click(onItemClickListener, position++));
        }
        addText(box, cancel, 16, click(onItemClickListener, -1));
        mDialog.setContentView(box);
        if (style == Style.ActionSheet) mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.setCancelable(false);
        mDialog.setOnDismissListener(d -> {
            if (mOnDismissListener != null) mOnDismissListener.onDismiss(this);
        });
    }

    private View.OnClickListener click(OnItemClickListener listener, int position) {
        return v -> {
            mDialog.dismiss();
            if (listener != null) listener.onItemClick(this, position);
        };
    }

    private static void addText(LinearLayout box, String text, int sp, View.OnClickListener listener) {
        if (text == null) return;
        TextView tv = new TextView(box.getContext());
        tv.setText(text);
        tv.setTextSize(sp);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(30, 30, 30, 30);
        if (listener != null) tv.setOnClickListener(listener);
        box.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public AlertView setCancelable(boolean isCancelable) {
        mDialog.setCancelable(isCancelable);
        mDialog.setCanceledOnTouchOutside(isCancelable);
        return this;
    }

    public AlertView setOnDismissListener(OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
        return this;
    }

    public void show() {
        mDialog.show();
    }
}
