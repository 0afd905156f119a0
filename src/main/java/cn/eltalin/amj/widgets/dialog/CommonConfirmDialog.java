/*
 * A DialogFragment that builds an AlertDialog with a title, a message, a confirm button and an
 * optional cancel button, and reports each button press to an IDialogCallBack. The constructors
 * only fill fields; onCreateDialog reads them and swaps blank title or button labels for string
 * resources. The shorter constructors keep touch-outside closing and the cancel button on.
 */
package cn.eltalin.amj.widgets.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import cn.eltalin.amj.R;
import cn.eltalin.amj.utils.StringUtil;
import cn.eltalin.amj.widgets.IDialogCallBack;

/**
 * 通用确认框（确定、取消）
 */
@SuppressLint("ValidFragment")
public class CommonConfirmDialog extends DialogFragment {

    /**
     * A null or blank title, confirmName or cancelName is replaced by a default string when the
     * dialog is built; the message has no default.
     */
    private String title, message, confirmName, cancelName;
    private boolean canceledOnTouchOutside = true;
    private boolean needCancelBtn = true;
    private IDialogCallBack callBack;

    /**
     * Leaves every text null, both flags true and no callback.
     */
    public CommonConfirmDialog() {
    }

    public CommonConfirmDialog(String title, String message, String confirmName, String cancelName,
                               boolean canceledOnTouchOutside, boolean needCancelBtn, IDialogCallBack callBack) {
        this.title = title;
        this.message = message;
        this.confirmName = confirmName;
        this.cancelName = cancelName;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.needCancelBtn = needCancelBtn;
        this.callBack = callBack;
    }

    /**
     * leftText becomes the confirm label and rightText the cancel label; touch-outside closing
     * stays on.
     */
    public CommonConfirmDialog(String title, String message, String leftText, String rightText,
                               boolean needCancelBtn, IDialogCallBack callBack) {
        this(title, message, leftText, rightText, true, needCancelBtn, callBack);
    }

    /**
     * The cancel button shows the default cancel label.
     */
    public CommonConfirmDialog(String title, String message, String confirmName, IDialogCallBack callBack) {
        this(title, message, confirmName, null, true, true, callBack);
    }

    public CommonConfirmDialog(String title, String message, IDialogCallBack callBack) {
        this(title, message, null, null, true, true, callBack);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getActivity() must be non-null, so this runs only while the fragment is attached.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CommonDialog);
        builder.setTitle(StringUtil.isNotBlank(title) ? title : getString(R.string.dialog_alert_default_title))
                .setMessage(message)
                .setPositiveButton(StringUtil.isNotBlank(confirmName) ? confirmName : getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no callback the button only closes the dialog.
                        if (callBack != null) callBack.ok();
                    }
                });
        // Without a negative button, cancel() is never called by a button; closing by touching
        // outside does not call it either.
        if (needCancelBtn) {
            builder.setNegativeButton(StringUtil.isNotBlank(cancelName) ? cancelName : getString(R.string.action_cancle), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (callBack != null) callBack.cancel();
                }
            });
        }
        AlertDialog dialog = builder.create();
        // Set on the built dialog; with false, touches outside leave it open.
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return dialog;
    }
}
