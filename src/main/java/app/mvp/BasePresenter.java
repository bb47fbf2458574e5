/*
 * Generic presenter base that keeps a reference to its view between attachView and detachView.
 */
package app.mvp;

/**
 * Base of every presenter: holds the attached view between attachView and detachView. Callbacks
 * that arrive after detachView check isViewDetached() and drop their result.
 */
public class BasePresenter<V extends MvpView> {

    /**
     * Null before attachView and after detachView, so subclasses check isViewDetached before using
     * it.
     */
    protected V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public boolean isViewDetached() {
        return view == null;
    }
}
