// Stand-in for the base library's presenter type (cn.lamplet.library), which no registry serves.
package cn.lamplet.library.base;

/** A presenter is attached to its view while the screen lives and detached when it goes. */
public interface IXDBasePresenter<V> {
    void attachView(V view);

    void detachView();
}
