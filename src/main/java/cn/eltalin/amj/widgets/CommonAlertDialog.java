/*
 * Shows an alert with a title, a message and one confirm button, built in onCreateDialog from
 * values handed to the constructors. A tap on the confirm button reports ok to an IDialogCallBack.
 * When outside-touch cancel is off, the back key reports cancel and leaves the dialog open. show
 * is overridden to add the fragment through its own transaction.
 */
package cn.eltalin.amj.widgets;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;

import cn.eltalin.amj.R;
import cn.eltalin.amj.utils.StringUtil;

/**
 * The fields are set only through constructors, not through fragment arguments. When the
 * no-argument constructor is used, onCreateDialog falls back to default texts and has no callback.
 */
@SuppressLint("ValidFragment")
/**
 * 通用提示框
 *
 *
 */
public class CommonAlertDialog extends DialogFragment {

	String title, content, positiveButtonText, negativeButtonText;
	// 用于监听是否点击了确定，以便返回调用处进行相应程序
	IDialogCallBack callBack;

	private boolean isCancelOnTouchOutside = true;

	public CommonAlertDialog() {
	}

	/**
	 * Every shorter constructor delegates here and passes null for the button text. Where they are
	 * not given, it also passes true for outside-touch cancel and null for the title or the
	 * callback.
	 */
	public CommonAlertDialog(String _title, String _content,
							 boolean _isCancelOnTouchOutside,
							 String _positiveButtonText,
							 IDialogCallBack _callBack) {
		title = _title;
		content = _content;
		isCancelOnTouchOutside = _isCancelOnTouchOutside;
		positiveButtonText = _positiveButtonText;
		callBack=_callBack;
	}

	public CommonAlertDialog(String _title, String _content,
							 boolean _isCancelOnTouchOutside,
							 IDialogCallBack _callBack) {
		this(_title, _content, _isCancelOnTouchOutside, null, _callBack);
	}

	public CommonAlertDialog(String _title, String _content,
							 IDialogCallBack _callBack) {
		this(_title, _content, true, null, _callBack);
	}

	public CommonAlertDialog(String _content,
							 IDialogCallBack _callBack) {
		this(null, _content, true, null, _callBack);
	}

	public CommonAlertDialog(String _title, String _content) {
		this(_title, _content, true, null, null);
	}

	public CommonAlertDialog(String _content,
							 boolean _isCancelOnTouchOutside,
							 IDialogCallBack _callBack) {
		this(null, _content, _isCancelOnTouchOutside, null, _callBack);
	}

	public CommonAlertDialog(String _content) {
		this(null, _content, true, null, null);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// 使用自定义的样式
		AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity(), R.style.CommonDialog);
		// A null or blank title or message is replaced by the default string resources, so the
		// dialog never shows an empty title.
		builder.setTitle(StringUtil.isNotBlank(title) ? title : getString(R.string.common_alert_dialog_default_title))
				.setMessage(StringUtil.isNotBlank(content) ? content : getString(R.string.common_alert_dialog_default_content));
		// Only a positive button is set. Its click calls ok when a callback exists, and
		// AlertDialog then dismisses as it does for any of its buttons.
		builder.setPositiveButton(StringUtil.isNotBlank(positiveButtonText) ? positiveButtonText : getString(R.string.confirm), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (callBack != null) {
					callBack.ok();
				}
			}
		});
		AlertDialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(isCancelOnTouchOutside);
		// When outside touches do not cancel, the back key is consumed and reported as cancel once
		// per press, on its up event; other keys go on as usual.
		if (!isCancelOnTouchOutside) {
			dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
					if (keyCode != KeyEvent.KEYCODE_BACK) return false;
					if (callBack != null && event.getAction() == KeyEvent.ACTION_UP) {
						callBack.cancel();
					}
					return true;
				}
			});
		}
		return dialog;
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		// commitAllowingStateLoss lets the dialog be shown after the host has saved its state
		// without throwing, though the added fragment may be lost if the state is restored.
		FragmentTransaction ft = manager.beginTransaction();
		ft.add(this, tag);
		ft.commitAllowingStateLoss();
	}
}
