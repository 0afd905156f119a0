package cn.eltalin.amj.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;

import butterknife.ButterKnife;

import cn.eltalin.amj.contract.AppComponent;

/**
 * Sets the layout, binds it, creates the presenter from the application component, then calls
 * init.
 */
public abstract class BaseMvpActivity<T extends BasePresenter> extends BaseActivity {
    public T mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters. bind needs the content view, and init may use both the bound views and
        // mPresenter, so init comes last.
        setContentView(setLayout());
        ButterKnife.bind(this);
        // mPresenter is null until this line, so nothing earlier in onCreate may use it.
        mPresenter = getPresenter(mAppComponent);
        init();
    }

    @LayoutRes
    public abstract int setLayout();

    public abstract T getPresenter(AppComponent appComponent);

    public abstract void init();
}
