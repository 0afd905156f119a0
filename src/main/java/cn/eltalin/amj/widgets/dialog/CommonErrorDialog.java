/*
 * An error alert with the default title, a message and one confirm button that only closes it.
 * newInstance puts the message into the fragment's arguments Bundle, which onCreateDialog reads,
 * so the message outlives the fragment being recreated.
 */
package cn.eltalin.amj.widgets.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import cn.eltalin.amj.R;

/**
 * 错误提示框，只有确定按钮
 */
public class CommonErrorDialog extends DialogFragment {
    /**
     * Bundle key shared by newInstance and onCreateDialog.
     */
    private static final String KEY_MESSAGE = "message";

    public static CommonErrorDialog newInstance(String message) {
        CommonErrorDialog dialog = new CommonErrorDialog();
        Bundle args = new Bundle();
        args.putString(KEY_MESSAGE, message);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity(), R.style.CommonDialog)
                .setTitle(R.string.dialog_alert_default_title)
                .setMessage(getArguments().getString(KEY_MESSAGE))
                .setPositiveButton(R.string.confirm, null)
                .create();
    }
}
