package app.widget;

import com.wnfb.quadavex.R;

import d.m.b.i.h_2;

public class BigLogoConfig extends h_2 {

    /**
     * Fixed arguments, so every instance is identical.
     */
    public BigLogoConfig() {
        super(true, R.mipmap.logo_big);
    }
}
