/*
 * Wraps one XPopup.Builder per ImageViewerBuilder; the setters forward to it and return this for
 * chaining, and customPopup and asCustom both end with builder.asCustom. Set the options before
 * calling either of them.
 */
package app.widget.popup;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

/**
 * Short way to put a custom popup on screen: new PopupFactory.ImageViewerBuilder(ctx) collects
 * the settings on an XPopup.Builder, and customPopup / asCustom hand back the popup carrying them,
 * ready for show().
 */
public class PopupFactory {

    private PopupFactory() {
    }

    public static class ImageViewerBuilder {
        private final XPopup.Builder builder;

        public ImageViewerBuilder(Context context) {
            builder = new XPopup.Builder(context);
        }

        /** True drops the popup's views when it closes, so the next show builds them afresh. */
        public ImageViewerBuilder destroyOnDismiss(Boolean destroyOnDismiss) {
            // Boolean.TRUE.equals treats null as false, so a null argument never unboxes.
            builder.isDestroyOnDismiss(Boolean.TRUE.equals(destroyOnDismiss));
            return this;
        }

        public ImageViewerBuilder moveUpToKeyboard(boolean moveUpToKeyboard) {
            builder.moveUpToKeyboard(moveUpToKeyboard);
            return this;
        }

        /**
         * Passed on as the Boolean it is; unlike destroyOnDismiss, null is not turned into false
         * here.
         */
        public ImageViewerBuilder dismissOnTouchOutside(Boolean dismissOnTouchOutside) {
            builder.dismissOnTouchOutside(dismissOnTouchOutside);
            return this;
        }

        public ImageViewerBuilder autoOpenSoftInput(boolean autoOpenSoftInput) {
            builder.autoOpenSoftInput(autoOpenSoftInput);
            return this;
        }

        /**
         * customPopup and asCustom do the same thing.
         */
        public BasePopupView customPopup(BasePopupView popupView) {
            return builder.asCustom(popupView);
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            return builder.asCustom(popupView);
        }
    }
}
