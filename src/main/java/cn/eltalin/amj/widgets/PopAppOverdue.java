/*
 * Shows a full-screen popup over a SplashActivity with a message and two buttons: retry only
 * closes the popup, while exit closes it and finishes the activity. The constructor inflates the
 * layout, then sets up the window, then looks up the views, and that order matters because both
 * later steps use the inflated view. Callers can swap in their own message with setCenterText and
 * show it with showPopupWindow.
 */
package cn.eltalin.amj.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.eltalin.amj.R;
import cn.eltalin.amj.activity.main.SplashActivity;
import cn.eltalin.amj.utils.ScreenUtil;

public class PopAppOverdue extends PopupWindow implements View.OnClickListener {

    private final String TAG = this.getClass().getName();
    private View view = null;
    private SplashActivity activity;

    private TextView tvOverdueCenterText;
    private TextView tvOverdueRetry;
    private TextView tvOverdueExit;

    public PopAppOverdue(SplashActivity activity) {
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.view_app_overdue, null);
        InitPopWindows(activity);
        initView();
    }

    private void initView() {
        tvOverdueCenterText = view.findViewById(R.id.tv_overdue_center_text);
        tvOverdueRetry = view.findViewById(R.id.tv_overdue_retry);
        tvOverdueExit = view.findViewById(R.id.tv_overdue_exit);

        tvOverdueRetry.setOnClickListener(this);
        tvOverdueExit.setOnClickListener(this);
    }

    private void InitPopWindows(Context context) {
        ScreenUtil.getScreenSize(context);

        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Being focusable lets the popup take key events, so the back key can close it even though
        // outside touches cannot.
        this.setFocusable(true);
        this.setOutsideTouchable(false);//点击空白部分无法取消
        this.setClippingEnabled(true);

        this.update();
        // A fully transparent background, so only the inflated layout is visible.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(android.R.style.Animation_Dialog);//设置弹出动画
    }

    /**
     * 设置提示信息内容文本
     *
     * @param centerText 提示内容
     */
    public void setCenterText(String centerText) {
        // Null or empty text keeps the message the layout already has.
        if (!TextUtils.isEmpty(centerText)) {
            tvOverdueCenterText.setText(centerText);
        }
    }

    public void showPopupWindow(View view) {
        // Calling this while the popup is already showing does nothing.
        if (!this.isShowing()) {
            this.showAtLocation(view, Gravity.TOP, 0, 0);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_overdue_retry:
                // Retry only dismisses; nothing in this class runs any request again.
                dismiss();
                break;
            case R.id.tv_overdue_exit:
                dismiss();
                activity.finish();
                break;
        }
    }
}
