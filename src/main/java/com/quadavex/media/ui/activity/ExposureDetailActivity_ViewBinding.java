/*
 * Binds the exposure detail screen by resolving each required id in the source view and assigning
 * it, cast to its declared type, to the activity's fields. No click listeners are set here, so
 * unbind() only clears the activity reference and those fields.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadavex.media.R;
import com.quadavex.media.widget.AutoSplitTextView;

public class ExposureDetailActivity_ViewBinding implements Unbinder {
  private ExposureDetailActivity activity;

  @UiThread
  public ExposureDetailActivity_ViewBinding(ExposureDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the views must already be in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExposureDetailActivity_ViewBinding(ExposureDetailActivity activity, View source) {
    this.activity = activity;

    // The close view is only assigned here; ExposureDetailActivity.initData() attaches its click
    // handler.
    activity.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    activity.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The cast to AutoSplitTextView fails if the layout declares a different class for this id.
    activity.tvArticleInfo = Utils.findRequiredViewAsType(source, R.id.articleInfo, "field 'tvArticleInfo'", AutoSplitTextView.class);
    activity.arcTitle = Utils.findRequiredViewAsType(source, R.id.arcTitle, "field 'arcTitle'", AutoSplitTextView.class);
    activity.arcSubTitle = Utils.findRequiredViewAsType(source, R.id.arcSubTitle, "field 'arcSubTitle'", AutoSplitTextView.class);
    activity.arcTime = Utils.findRequiredViewAsType(source, R.id.arcTime, "field 'arcTime'", TextView.class);
    activity.arcSubContent = Utils.findRequiredViewAsType(source, R.id.arcSubContent, "field 'arcSubContent'", WebView.class);
    activity.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExposureDetailActivity target = activity;
    // Calling unbind() twice fails here, because the first call already cleared the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.close = null;
    target.title = null;
    target.tvArticleInfo = null;
    target.arcTitle = null;
    target.arcSubTitle = null;
    target.arcTime = null;
    target.arcSubContent = null;
    target.rootView = null;
  }
}
