/*
 * Connects IntroduceFigureActivity's banner and experience image fields, plus its click handler,
 * to the layout, and disconnects them again. The constructor looks up each required view under a
 * root view (the window's decor view by default), assigns it to the activity and wires the image's
 * click to onClick. unbind clears the fields and the listener, and can run only once.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;
import com.youth.banner.Banner;

public class IntroduceFigureActivity_ViewBinding implements Unbinder {
    private IntroduceFigureActivity target;

    private View imgExperienceView;

    @UiThread
    public IntroduceFigureActivity_ViewBinding(IntroduceFigureActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntroduceFigureActivity_ViewBinding(final IntroduceFigureActivity target, View source) {
        this.target = target;

        View view;
        target.banner = Utils.findRequiredViewAsType(source,
                R.id.activity_introduce_figure_banner, "field 'banner'", Banner.class);
        // One lookup serves both the field and the click handler, so the view is found once and
        // cast to ImageView separately.
        view = Utils.findRequiredView(source,
                R.id.activity_introduce_figure_img,
                "field 'imgExperience' and method 'onClick'");
        target.imgExperience = Utils.castView(view,
                R.id.activity_introduce_figure_img,
                "field 'imgExperience'", ImageView.class);
        // Kept so unbind can remove the listener after the activity's field is set to null.
        imgExperienceView = view;
        // Butter Knife's debouncing listener drops rapid repeat taps, so a double tap does not
        // start MainActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        IntroduceFigureActivity target = this.target;
        // The target is set to null below, so calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.imgExperience = null;

        imgExperienceView.setOnClickListener(null);
        imgExperienceView = null;
    }
}
