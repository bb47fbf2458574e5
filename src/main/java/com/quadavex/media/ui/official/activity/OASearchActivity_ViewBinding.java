/*
 * Connects an OASearchActivity to its layout views and sends taps on the search icon and the close
 * button to the activity's onClick(View). The constructor finds each view by id and fills the
 * activity's fields. It also keeps the two clicked views, so unbind can later null the fields and
 * detach both listeners. unbind may run only once.
 */
package com.quadavex.media.ui.official.activity;

import android.view.View;
import android.widget.EditText;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OASearchActivity_ViewBinding implements Unbinder {
  private OASearchActivity activity;

  private View imgSearchClickView;

  private View closeClickView;

  @UiThread
  public OASearchActivity_ViewBinding(OASearchActivity target) {
    // The window's decor view is the lookup root, so the layout must be set before binding, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    OASearchActivity activity = this.activity;
    // The activity reference is dropped before anything else, so a second unbind throws instead of
    // clearing the fields again.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.tvTitle = null;
    activity.rvSearch = null;
    activity.refreshLayout = null;
    activity.emptyImage = null;
    activity.emptyText = null;
    activity.emptyLayout = null;
    activity.imgSearch = null;
    activity.editSearch = null;

    imgSearchClickView.setOnClickListener(null);
    imgSearchClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }

  @UiThread
  public OASearchActivity_ViewBinding(final OASearchActivity activity, View source) {
    this.activity = activity;

    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    activity.rvSearch = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvSearch'", RecyclerView.class);
    activity.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    activity.emptyImage = Utils.findRequiredViewAsType(source, R.id.emptyImage, "field 'emptyImage'", ImageView.class);
    activity.emptyText = Utils.findRequiredViewAsType(source, R.id.emptyText, "field 'emptyText'", TextView.class);
    activity.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    View view;
    // One lookup gives img_search both a field and a listener, while close gets only a listener,
    // so closeClickView is the only reference to it.
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onClick'");
    activity.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    imgSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners forward to the same onClick, which tells them apart by view id.
        activity.onClick(p0);
      }
    });
    activity.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
  }
}
