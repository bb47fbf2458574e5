/*
 * Binds TopicImageListActivity's view fields and its three clickable views to the inflated layout,
 * and undoes this on unbind. A lookup fails with an exception when an id is missing or the view
 * has the wrong type. The search text and search icon are both fields and click targets: each is
 * found once, cast into its field and given a debounced listener that calls onClick. The close
 * icon gets only the listener. unbind can succeed only once; it drops the activity reference,
 * nulls the fields and detaches the three listeners.
 */
package com.quadavex.media.ui.quanzi.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class TopicImageListActivity_ViewBinding implements Unbinder {
  private TopicImageListActivity target;

  /**
   * The three views below are held only so that unbind can remove their listeners.
   */
  private View viewTvSearch;

  private View viewImgSearch;

  private View viewImgClose;

  @UiThread
  public TopicImageListActivity_ViewBinding(TopicImageListActivity target) {
    // Binds against the whole window, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicImageListActivity_ViewBinding(final TopicImageListActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    // One lookup serves both the field and the click handler. castView then checks the type, and
    // the message text names both uses in case of failure.
    View view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.llLayoutSearch = Utils.findRequiredViewAsType(source, R.id.ll_layout_search, "field 'llLayoutSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onClick'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    viewImgSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The activity has no field for the close icon, so only its listener is kept.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    viewImgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicImageListActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the views already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyLayout = null;
    target.tvSearch = null;
    target.edtSearch = null;
    target.llLayoutSearch = null;
    target.imgSearch = null;

    // Removing the listeners breaks their reference back to the activity through target.
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewImgSearch.setOnClickListener(null);
    viewImgSearch = null;
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
  }
}
