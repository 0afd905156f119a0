/*
 * Wraps a non-cancelable Dialog that shows a spinner and a message inflated from a layout.
 * getInstance builds one with a fixed loading text, and show and hide forward to that dialog.
 * createLoadingDialog can also be called on its own to get the bare Dialog.
 */
package cn.eltalin.amj.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import cn.eltalin.amj.R;

public class LoadingDialog {
    private final Dialog mDialog;

    private LoadingDialog(Dialog dialog) {
        mDialog = dialog;
    }

    public static LoadingDialog getInstance(Context context) {
        return new LoadingDialog(createLoadingDialog(context, "加载中..."));
    }

    public void show() {
        mDialog.show();
    }

    public void hide() {
        // This only hides the dialog and does not dismiss it, so the dismiss listener that hides
        // the spinner does not run here.
        mDialog.hide();
    }

    public static Dialog createLoadingDialog(Context context, String message){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading_view, null);
        LinearLayoutCompat layout = view.findViewById(R.id.ll_dialog_loading_view_container);
        final ProgressBar progressBar = view.findViewById(R.id.progress_bar_dialog_loading_view);
        AppCompatTextView tv = view.findViewById(R.id.tv_dialog_loading_view_message);
        tv.setText(message);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setIndeterminateDrawable(context.getDrawable(R.drawable.progressbar_color));
        Dialog dialog = new Dialog(context, R.style.loading_dialog);
        dialog.setContentView(view);
        // Because it is not cancelable, neither the back key nor an outside touch closes it; only
        // code can.
        dialog.setCancelable(false);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                progressBar.setVisibility(View.GONE);
            }
        });
        return dialog;
    }
}
