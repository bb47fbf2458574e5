package app.mvp;

/**
 * Marker for the view side of every contract. A screen hands itself to its presenter as this type.
 */
public interface MvpView {
}
