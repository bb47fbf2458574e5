/*
 * Links the activity's layout to its public view fields and sends clicks on the search button,
 * search icon, retry layout and close icon to SelectTopicActivity.onClick. Construction looks up
 * each view by id and fails if one is missing or has the wrong type. It keeps the four clicked
 * views so that unbind can remove their listeners. unbind clears the target's fields and
 * listeners; calling it a second time throws IllegalStateException.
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

public class SelectTopicActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a repeated unbind is detected.
   */
  private SelectTopicActivity target;

  /**
   * The four clickable views are kept only so that unbind can remove their listeners.
   */
  private View viewTvSearch;

  private View viewImgSearch;

  /**
   * img_close has no field in the activity, so this is the only reference kept to it.
   */
  private View viewImgClose;

  private View viewRetryLayout;

  @UiThread
  public SelectTopicActivity_ViewBinding(SelectTopicActivity target) {
    // Looks up every id inside the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTopicActivity_ViewBinding(final SelectTopicActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Fetched as a plain View first, because the same view both fills a field and gets a click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llLayoutSearch = Utils.findRequiredViewAsType(source, R.id.ll_layout_search, "field 'llLayoutSearch'", LinearLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onClick'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    viewImgSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.retryLayout, "field 'retryLayout' and method 'onClick'");
    target.retryLayout = Utils.castView(view, R.id.retryLayout, "field 'retryLayout'", LinearLayout.class);
    viewRetryLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_close gets only a listener and fills no field.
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
    SelectTopicActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity's null checks, such as the one in onPause, see that
    // the views are gone.
    target.tvTitle = null;
    target.tvSearch = null;
    target.llLayoutSearch = null;
    target.edtSearch = null;
    target.imgSearch = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyLayout = null;
    target.retryLayout = null;

    // Removing the listeners stops the views from calling back into the activity once it is
    // unbound.
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewImgSearch.setOnClickListener(null);
    viewImgSearch = null;
    viewRetryLayout.setOnClickListener(null);
    viewRetryLayout = null;
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
  }
}
