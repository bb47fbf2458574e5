/*
 * Single-method callback that carries the chosen zoom as an int percentage.
 */
package app.listener;

/**
 * Told the web text zoom (percent) the user picked in FontSizePopup.
 */
public interface FontSizeListener {

    void onFontSizeChanged(int fontSize);
}
