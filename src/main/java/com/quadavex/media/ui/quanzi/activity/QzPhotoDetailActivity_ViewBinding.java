/*
 * Connects QzPhotoDetailActivity to its layout. The constructor looks up each view by id, casts it
 * and stores it in the matching public field of the activity. Nine of those views get a debouncing
 * click listener that forwards to target.onClick, and each of these is also kept in a private
 * field. unbind uses the private fields to detach the listeners, and it clears the activity's view
 * fields.
 */
package com.quadavex.media.ui.quanzi.activity;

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

import de.hdodenhof.circleimageview.CircleImageView;

public class QzPhotoDetailActivity_ViewBinding implements Unbinder {

  /**
   * Set by the constructor and cleared by unbind; a null value is how a second unbind is detected.
   */
  private QzPhotoDetailActivity target;

  /**
   * This field and the ones below keep each clickable view so unbind can remove its listener, even
   * for close, which has no field in the activity.
   */
  private View viewImgHeadShot;

  private View viewTopicName;

  private View viewComment;

  private View viewImgLike;

  private View viewImgColl;

  private View viewMenu;

  private View viewImgShare;

  private View viewRlComment;

  private View viewClose;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set when
   * this runs.
   */
  @UiThread
  public QzPhotoDetailActivity_ViewBinding(QzPhotoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QzPhotoDetailActivity_ViewBinding(final QzPhotoDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    // The description string names both the field and onClick, which identifies the view in a
    // failure message.
    view = Utils.findRequiredView(source, R.id.img_head_shot, "field 'imgHeadShot' and method 'onClick'");
    target.imgHeadShot = Utils.castView(view, R.id.img_head_shot, "field 'imgHeadShot'", CircleImageView.class);
    viewImgHeadShot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_topic_name, "field 'tvTopicName' and method 'onClick'");
    target.tvTopicName = Utils.castView(view, R.id.tv_topic_name, "field 'tvTopicName'", TextView.class);
    viewTopicName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerViewImg = Utils.findRequiredViewAsType(source, R.id.recycler_view_img, "field 'mRecyclerViewImg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.comment, "field 'tvComment' and method 'onClick'");
    target.tvComment = Utils.castView(view, R.id.comment, "field 'tvComment'", TextView.class);
    viewComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_like, "field 'imgLike' and method 'onClick'");
    target.imgLike = Utils.castView(view, R.id.img_like, "field 'imgLike'", ImageView.class);
    viewImgLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_coll, "field 'imgColl' and method 'onClick'");
    target.imgColl = Utils.castView(view, R.id.img_coll, "field 'imgColl'", ImageView.class);
    viewImgColl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.spacer1 = Utils.findRequiredView(source, R.id.spacer_1, "field 'spacer1'");
    target.spacer2 = Utils.findRequiredView(source, R.id.spacer_2, "field 'spacer2'");
    view = Utils.findRequiredView(source, R.id.menuIv, "field 'menuIv' and method 'onClick'");
    target.menuIv = Utils.castView(view, R.id.menuIv, "field 'menuIv'", ImageView.class);
    viewMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onClick'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    viewImgShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_comment, "field 'rlComment' and method 'onClick'");
    target.rlComment = Utils.castView(view, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    viewRlComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewCommentCount = Utils.findRequiredView(source, R.id.view_comment_count, "field 'viewCommentCount'");
    // Close is looked up only to attach a listener, with no activity field assigned.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    viewClose = view;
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
    QzPhotoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgHeadShot = null;
    target.tvContent = null;
    target.tvUserName = null;
    target.tvTime = null;
    target.tvTopicName = null;
    target.mRecyclerViewImg = null;
    target.tvComment = null;
    target.imgLike = null;
    target.imgColl = null;
    target.spacer1 = null;
    target.spacer2 = null;
    target.menuIv = null;
    target.refreshLayout = null;
    target.mRecyclerView = null;
    target.emptyLayout = null;
    target.imgShare = null;
    target.rlComment = null;
    target.viewCommentCount = null;

    viewImgHeadShot.setOnClickListener(null);
    viewImgHeadShot = null;
    viewTopicName.setOnClickListener(null);
    viewTopicName = null;
    viewComment.setOnClickListener(null);
    viewComment = null;
    viewImgLike.setOnClickListener(null);
    viewImgLike = null;
    viewImgColl.setOnClickListener(null);
    viewImgColl = null;
    viewMenu.setOnClickListener(null);
    viewMenu = null;
    viewImgShare.setOnClickListener(null);
    viewImgShare = null;
    viewRlComment.setOnClickListener(null);
    viewRlComment = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
