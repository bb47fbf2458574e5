/*
 * Binds the activity's view fields and click handling to a root view, and undoes this on unbind.
 * The constructor looks up each required id, casts it to the field's type and assigns it into the
 * target. The seven clickable views get debounced listeners that all forward to the single
 * target.onClick, which switches on the view id. Those views are also kept in private fields so
 * that unbind can detach their listeners after nulling the target's fields; unbind may run only
 * once.
 */
package com.quadavex.media.ui.video.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quadavex.media.R;
import com.quadavex.media.widget.jzPlayer.JzvdStdLockScreen;

public class LiveBroadcastDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, which is how a repeated unbind is detected.
   */
  private LiveBroadcastDetailActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the six view fields below serve the
   * same purpose.
   */
  private View viewComment;

  private View viewImgEve;

  private View viewImgLike;

  private View viewImgColl;

  private View viewRlImgShare;

  private View viewImgShare;

  private View viewRlImgBack;

  @UiThread
  public LiveBroadcastDetailActivity_ViewBinding(LiveBroadcastDetailActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's whole layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveBroadcastDetailActivity_ViewBinding(final LiveBroadcastDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so the layout must contain every id bound here.
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", JzvdStdLockScreen.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // Clickable views are found once and then cast, so the same View object becomes the field
    // value and also receives the listener.
    view = Utils.findRequiredView(source, R.id.comment, "field 'comment' and method 'onClick'");
    target.comment = Utils.castView(view, R.id.comment, "field 'comment'", TextView.class);
    viewComment = view;
    // The debouncing listener drops extra clicks that arrive before the previous click's pending
    // re-enable runs, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_eve, "field 'imgEve' and method 'onClick'");
    target.imgEve = Utils.castView(view, R.id.img_eve, "field 'imgEve'", ImageView.class);
    viewImgEve = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_like, "field 'likeIv' and method 'onClick'");
    target.likeIv = Utils.castView(view, R.id.img_like, "field 'likeIv'", ImageView.class);
    viewImgLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_coll, "field 'collIv' and method 'onClick'");
    target.collIv = Utils.castView(view, R.id.img_coll, "field 'collIv'", ImageView.class);
    viewImgColl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.spacer1 = Utils.findRequiredView(source, R.id.spacer_1, "field 'spacer1'");
    target.spacer2 = Utils.findRequiredView(source, R.id.spacer_2, "field 'spacer2'");
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.layoutBooking = Utils.findRequiredViewAsType(source, R.id.layout_booking, "field 'layoutBooking'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_img_share, "field 'rlImgShare' and method 'onClick'");
    target.rlImgShare = Utils.castView(view, R.id.rl_img_share, "field 'rlImgShare'", RelativeLayout.class);
    viewRlImgShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onClick'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    viewImgShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_img_back has no field in the activity, so only the listener is set; onClick finishes the
    // activity for this id.
    view = Utils.findRequiredView(source, R.id.rl_img_back, "method 'onClick'");
    viewRlImgBack = view;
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
    LiveBroadcastDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so any use of them after unbind fails.
    target.mVideoPlayer = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvName = null;
    target.tvNumber = null;
    target.comment = null;
    target.imgEve = null;
    target.likeIv = null;
    target.collIv = null;
    target.spacer1 = null;
    target.spacer2 = null;
    target.tvDay = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.layoutBooking = null;
    target.rlImgShare = null;
    target.imgShare = null;

    // Removing the listeners stops these views from calling back into the activity once it is
    // unbound.
    viewComment.setOnClickListener(null);
    viewComment = null;
    viewImgEve.setOnClickListener(null);
    viewImgEve = null;
    viewImgLike.setOnClickListener(null);
    viewImgLike = null;
    viewImgColl.setOnClickListener(null);
    viewImgColl = null;
    viewRlImgShare.setOnClickListener(null);
    viewRlImgShare = null;
    viewImgShare.setOnClickListener(null);
    viewImgShare = null;
    viewRlImgBack.setOnClickListener(null);
    viewRlImgBack = null;
  }
}
