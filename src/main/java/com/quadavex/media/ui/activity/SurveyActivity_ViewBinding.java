/*
 * Connects SurveyActivity's nine annotated fields to views found under a root view and routes
 * clicks on the close button and the submit text to the activity's onClick. The Butter Knife
 * lookups throw if a view is missing or has the wrong type. Debouncing listeners ignore rapid
 * repeat clicks. unbind nulls the fields, detaches both listeners and rejects a second call.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;

public class SurveyActivity_ViewBinding implements Unbinder {
  private SurveyActivity target;

  /**
   * The two clickable views are kept here so unbind can still detach their listeners after the
   * activity's fields are cleared.
   */
  private View closeView;

  private View submitView;

  @UiThread
  public SurveyActivity_ViewBinding(SurveyActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SurveyActivity_ViewBinding(final SurveyActivity target, View source) {
    this.target = target;

    View view;
    // The close view is both a field and a click target, so it is looked up once, cast to
    // ImageView, and remembered.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", TextView.class);
    target.menuIv = Utils.findRequiredViewAsType(source, R.id.menuIv, "field 'menuIv'", ImageView.class);
    // The field named tabLayout receives the title bar, which is a RelativeLayout.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'tabLayout'", RelativeLayout.class);
    target.rvCurvey = Utils.findRequiredViewAsType(source, R.id.rv_curvey, "field 'rvCurvey'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSurveyTitle = Utils.findRequiredViewAsType(source, R.id.tv_survey_title, "field 'tvSurveyTitle'", TextView.class);
    // The survey content view must be a WebView, or the typed lookup throws.
    target.tvSurveyContent = Utils.findRequiredViewAsType(source, R.id.tv_survey_content, "field 'tvSurveyContent'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurveyActivity target = this.target;
    // Nulling target first means a repeated unbind fails here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.title = null;
    target.menu = null;
    target.menuIv = null;
    target.tabLayout = null;
    target.rvCurvey = null;
    target.tvSubmit = null;
    target.tvSurveyTitle = null;
    target.tvSurveyContent = null;

    // Detaching the listeners removes the anonymous listeners' hold on the activity.
    closeView.setOnClickListener(null);
    closeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
