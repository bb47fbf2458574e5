/*
 * Binds NewsCommentListActivity's view fields to views found by id under a source view. Clicks on
 * both the close view and the comment view go to the activity's onClick, which receives the
 * clicked view. unbind clears every bound field and both listeners, and a second unbind throws.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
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

public class NewsCommentListActivity_ViewBinding implements Unbinder {
  private NewsCommentListActivity target;

  /**
   * viewClose and viewComment keep the views that got listeners, so unbind can detach them.
   */
  private View viewClose;

  private View viewComment;

  @UiThread
  public NewsCommentListActivity_ViewBinding(NewsCommentListActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsCommentListActivity_ViewBinding(final NewsCommentListActivity target, View source) {
    this.target = target;

    View view;
    // close is both a field and a click target, so it is found once, cast, and then given its
    // listener.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A missing id or a view of the wrong type throws at once, and the quoted text names the
    // field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", TextView.class);
    target.menuIv = Utils.findRequiredViewAsType(source, R.id.menuIv, "field 'menuIv'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.emptyImage, "field 'emptyImage'", ImageView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    target.arcTitle = Utils.findRequiredViewAsType(source, R.id.tv_arc_title, "field 'arcTitle'", TextView.class);
    target.arcSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_arc_subtitle, "field 'arcSubTitle'", TextView.class);
    target.arcTime = Utils.findRequiredViewAsType(source, R.id.tv_arc_Time, "field 'arcTime'", TextView.class);
    target.allLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_all_like_count, "field 'allLikeCount'", TextView.class);
    // tv_comment has no field, only a listener, so it is found with findRequiredView and no cast.
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onClick'");
    viewComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onClick, which tells the two views apart by id.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsCommentListActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeat call fails here instead of
    // touching a cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.title = null;
    target.menu = null;
    target.menuIv = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyImage = null;
    target.emptyLayout = null;
    target.arcTitle = null;
    target.arcSubTitle = null;
    target.arcTime = null;
    target.allLikeCount = null;

    // The stored views are detached last, because the activity's fields no longer reach them.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewComment.setOnClickListener(null);
    viewComment = null;
  }
}
