/*
 * Declares the loading, error and dismissal callbacks an MVP view implements.
 */
package cn.eltalin.amj.base;

/**
 * 通用MVP的view
 *
 */
public interface BaseView {

    public void showLoading();

    public void showError(String message);

    public void dismissLoading();

    public void dismissLoadingHasNoMore();
}
