/*
 * A bottom popup picks one of four web view font sizes with a slider and stores the choice under
 * "webViewFontSize". onCreate adds the change listener first and then restores the slider from the
 * stored value, which defaults to 100. applyFontSize maps slider steps 1 to 4 onto 90, 100, 110
 * and 120 and sets the label. It then saves the size and passes it to the optional listener.
 */
package com.quadavex.media.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;
import com.quadavex.media.R;
import com.lxj.xpopup.core.BottomPopupView;

import app.storage.KeyValueStore;
import app.listener.FontSizeListener;
import com.lxj.xpopup.util.XPopupUtils;

public class FontSizePopup extends BottomPopupView {

    private FontSizeListener fontSizeListener;

    public FontSizePopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_font_size;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView tvFontSize = findViewById(R.id.tv_font_size);
        Slider slider = findViewById(R.id.slider_font);
        slider.addOnChangeListener((slider1, value, fromUser) -> applyFontSize(tvFontSize, slider1, value, fromUser));

        // A stored value other than 90, 100, 110 or 120 matches no case and leaves the slider at
        // its layout value.
        int webViewFontSize = KeyValueStore.getIntOrDefault("webViewFontSize", 100);
        switch (webViewFontSize) {
            case 90:
                slider.setValue(1);
                break;
            case 100:
                slider.setValue(2);
                break;
            case 110:
                slider.setValue(3);
                break;
            case 120:
                slider.setValue(4);
                break;
        }
    }

    private void applyFontSize(TextView tvFontSize, Slider slider, float value, boolean fromUser) {
        int webViewFontSize = 100;

        // The float is truncated to an int. Any other value, such as 5, hits default, so the label
        // is unchanged and 100 is saved.
        switch ((int) value) {
            case 1:
                tvFontSize.setText("小");
                webViewFontSize = 90;
                break;
            case 2:
                tvFontSize.setText("标准");
                webViewFontSize = 100;
                break;
            case 3:
                tvFontSize.setText("大");
                webViewFontSize = 110;
                break;
            case 4:
                tvFontSize.setText("超大");
                webViewFontSize = 120;
                break;
            default:
                break;
        }

        // The size is saved on every change whatever fromUser is, and the listener gets the same
        // number.
        KeyValueStore.put("webViewFontSize", webViewFontSize);
        if (fontSizeListener != null) {
            fontSizeListener.onFontSizeChanged(webViewFontSize);
        }
    }

    public FontSizePopup setFontSizeListener(FontSizeListener fontSizeListener) {
        this.fontSizeListener = fontSizeListener;
        return this;
    }

    @Override
    public int getMaxHeight() {
        // The height is capped at 30% of the screen, so a 2000 px screen gives 600.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .3f);
    }
}
