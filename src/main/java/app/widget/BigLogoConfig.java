/*
 * An image loader for XPopup that passes true and the large logo mipmap to SmartGlideImageLoader.
 */
package app.widget;

import com.wnfb.quadavex.R;

import com.lxj.xpopup.util.SmartGlideImageLoader;

public class BigLogoConfig extends SmartGlideImageLoader {

    public BigLogoConfig() {
        super(true, R.mipmap.logo_big);
    }
}
