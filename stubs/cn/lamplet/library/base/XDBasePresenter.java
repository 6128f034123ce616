// Stand-in for the base library's presenter (cn.lamplet.library), which no registry serves.
package cn.lamplet.library.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/** Holds the attached view and the requests in flight; detaching disposes them. */
public class XDBasePresenter<V> implements IXDBasePresenter<V> {

    private V view;
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        subscriptions.clear();
        view = null;
    }

    public V getView() {
        return view;
    }

    public void addSubscription(Disposable disposable) {
        subscriptions.add(disposable);
    }
}
