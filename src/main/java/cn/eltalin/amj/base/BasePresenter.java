package cn.eltalin.amj.base;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds the model, the view and the requests in flight; unSubscribe clears them.
 */
public abstract class BasePresenter<M, V> {
    protected M mModel;
    protected V mView;
    /**
     * Created once per presenter. After dispose() it rejects new subscriptions, while clear()
     * keeps it usable.
     */
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public BasePresenter(M model, V view) {
        this.mModel = model;
        this.mView = view;
    }

    public abstract void subscribe();

    public abstract void unSubscribe();
}
