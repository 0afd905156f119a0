package cn.eltalin.amj.widgets;

/**
 * Dialog 回调接口
 *
 *
 */
public interface IDialogCallBack {
    /** 肯定操作 */
    void ok();

    /** 取消操作 */
    void cancel();
}
