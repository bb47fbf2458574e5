/*
 * Works in two phases. The constructor finds every required view under source and stores it in the
 * activity's field; for clickable views it also keeps the view in a private field here and sets a
 * listener that forwards to target.onClick. unbind then nulls the activity's fields and detaches
 * every listener it set. All clicks reach the one onClick method, which must tell them apart by
 * view id. Required lookups throw when an id is missing or has the wrong type, so a layout change
 * that drops one of these ids fails as soon as the screen binds.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;
import com.youth.banner.Banner;

/**
 * Butter Knife binding for ActivityDetailsActivity: its views, and onClick(View) for the back,
 * share, tab and sign-up views. The popup ids of the @OnClick list (close, submit, the success
 * card's picture) are not in the page's layout (the popups wire their own clicks), so they are
 * bound only when present.
 */
public class ActivityDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the binding has already been
   * released.
   */
  private ActivityDetailsActivity target;

  /**
   * Views kept only so that unbind can clear their listeners. fl_top_back has no field in the
   * activity, so this is its only reference.
   */
  private View viewFlTopBack;

  private View viewRlImgBack;

  private View viewRlImgShare;

  private View viewBtPurchase;

  private View viewCdTvCommodity;

  private View viewCdTvComment;

  private View viewCdTvDetails;

  /**
   * The four popup views are null when their ids are not found in source, and unbind checks for
   * that before touching them.
   */
  private View viewTvSubmitSingUpPop;

  private View viewImgClose;

  private View viewImgCloseSu;

  private View viewImgIconBgSu;

  @UiThread
  public ActivityDetailsActivity_ViewBinding(ActivityDetailsActivity target) {
    // The decor view covers the whole window, so ids anywhere in the content view are found. Views
    // in separate popup windows are not part of it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityDetailsActivity_ViewBinding(final ActivityDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Required: the bind throws if img_top_back is missing or is not an ImageView.
    target.imgTopBack = Utils.findRequiredViewAsType(source, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    // The description names both the field and the method, so the error message says what needed
    // the view.
    view = Utils.findRequiredView(source, R.id.rl_img_share, "field 'imgShare' and method 'onClick'");
    // castView throws if the view it found is not a FrameLayout, so changing this container's type
    // in the layout means changing this line too.
    target.imgShare = Utils.castView(view, R.id.rl_img_share, "field 'imgShare'", FrameLayout.class);
    // Kept for unbind; the activity's imgShare field points to the same view.
    viewRlImgShare = view;
    // Each clickable view gets its own debouncing listener, and all of them call the same onClick
    // with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as share: a field, a kept view and a listener that forwards to onClick.
    view = Utils.findRequiredView(source, R.id.rl_img_back, "field 'rlImgBack' and method 'onClick'");
    target.rlImgBack = Utils.castView(view, R.id.rl_img_back, "field 'rlImgBack'", FrameLayout.class);
    viewRlImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rootView and the views that follow are field-only: found and stored, with no listener.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", FrameLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // cd_banner must be a Banner; a plain view at that id fails the type check.
    target.banner = Utils.findRequiredViewAsType(source, R.id.cd_banner, "field 'banner'", Banner.class);
    target.tvSingUpTimeTip = Utils.findRequiredViewAsType(source, R.id.tv_sing_up_time_tip, "field 'tvSingUpTimeTip'", TextView.class);
    target.tvSingUpTime = Utils.findRequiredViewAsType(source, R.id.tv_sing_up_time, "field 'tvSingUpTime'", TextView.class);
    target.tvActivityTimeTip = Utils.findRequiredViewAsType(source, R.id.tv_activity_time_tip, "field 'tvActivityTimeTip'", TextView.class);
    target.tvActivityTime = Utils.findRequiredViewAsType(source, R.id.tv_activity_time, "field 'tvActivityTime'", TextView.class);
    target.tvActivityAddressTip = Utils.findRequiredViewAsType(source, R.id.tv_activity_address_tip, "field 'tvActivityAddressTip'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvActivityCostTip = Utils.findRequiredViewAsType(source, R.id.tv_activity_cost_tip, "field 'tvActivityCostTip'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.tvActivityWayTip = Utils.findRequiredViewAsType(source, R.id.tv_activity_way_tip, "field 'tvActivityWayTip'", TextView.class);
    target.tvWay = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tvWay'", TextView.class);
    target.tvActivitySingeNumTip = Utils.findRequiredViewAsType(source, R.id.tv_activity_singe_num_tip, "field 'tvActivitySingeNumTip'", TextView.class);
    target.tvSingeNum = Utils.findRequiredViewAsType(source, R.id.tv_singe_num, "field 'tvSingeNum'", TextView.class);
    target.tvSingeNumMAX = Utils.findRequiredViewAsType(source, R.id.tv_singe_num_max, "field 'tvSingeNumMAX'", TextView.class);
    target.cdActivity = Utils.findRequiredViewAsType(source, R.id.cd_activity, "field 'cdActivity'", TextView.class);
    // Bound as a NestedScrollView, so a plain ScrollView at this id would fail the type check.
    target.cdSv = Utils.findRequiredViewAsType(source, R.id.cd_sv, "field 'cdSv'", NestedScrollView.class);
    // The commodity, comment and details tabs each pass themselves to onClick, so onClick must
    // branch on their ids.
    view = Utils.findRequiredView(source, R.id.cd_tv_commodity, "field 'cdTvCommodity' and method 'onClick'");
    target.cdTvCommodity = Utils.castView(view, R.id.cd_tv_commodity, "field 'cdTvCommodity'", TextView.class);
    viewCdTvCommodity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cd_tv_comment, "field 'cdTvComment' and method 'onClick'");
    target.cdTvComment = Utils.castView(view, R.id.cd_tv_comment, "field 'cdTvComment'", TextView.class);
    viewCdTvComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cd_tv_details, "field 'cdTvDetails' and method 'onClick'");
    target.cdTvDetails = Utils.castView(view, R.id.cd_tv_details, "field 'cdTvDetails'", TextView.class);
    viewCdTvDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // More field-only views, found the same required way, so each of these ids must exist in the
    // page layout.
    target.tvSingeWay = Utils.findRequiredViewAsType(source, R.id.tv_singe_way, "field 'tvSingeWay'", TextView.class);
    target.tvCommentMore = Utils.findRequiredViewAsType(source, R.id.tv_comment_more, "field 'tvCommentMore'", TextView.class);
    target.tvWriteComment = Utils.findRequiredViewAsType(source, R.id.tv_write_comment, "field 'tvWriteComment'", TextView.class);
    target.tvGetWay = Utils.findRequiredViewAsType(source, R.id.tv_get_way, "field 'tvGetWay'", TextView.class);
    target.tvGetContent = Utils.findRequiredViewAsType(source, R.id.tv_get_content, "field 'tvGetContent'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.llSingeWay = Utils.findRequiredViewAsType(source, R.id.ll_singe_way, "field 'llSingeWay'", LinearLayout.class);
    target.llGetWay = Utils.findRequiredViewAsType(source, R.id.ll_get_way, "field 'llGetWay'", LinearLayout.class);
    target.llDetails = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'llDetails'", LinearLayout.class);
    // The sign-up button is bound both as a field and for clicks, like share and back.
    view = Utils.findRequiredView(source, R.id.bt_purchase, "field 'btPurchase' and method 'onClick'");
    target.btPurchase = Utils.castView(view, R.id.bt_purchase, "field 'btPurchase'", Button.class);
    viewBtPurchase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // fl_top_back is click-only: it is required, but no activity field takes it.
    view = Utils.findRequiredView(source, R.id.fl_top_back, "method 'onClick'");
    viewFlTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findViewById instead of a required lookup: these ids may be absent, and a null view only
    // skips the listener instead of failing the bind.
    view = source.findViewById(R.id.tv_submit_sing_up_pop);
    if (view != null) {
      viewTvSubmitSingUpPop = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    // Same optional pattern for img_close.
    view = source.findViewById(R.id.img_close);
    if (view != null) {
      viewImgClose = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    // Same optional pattern for img_close_su.
    view = source.findViewById(R.id.img_close_su);
    if (view != null) {
      viewImgCloseSu = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    // The last optional id; like the others, its listener forwards to the same onClick.
    view = source.findViewById(R.id.img_icon_bg_su);
    if (view != null) {
      viewImgIconBgSu = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDetailsActivity target = this.target;
    // A second unbind throws, so the owner must call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, which is what the check above relies on the next time unbind is
    // called.
    this.target = null;

    // Every field set in the constructor is nulled, including click-bound ones such as imgShare,
    // so the activity holds no views after unbind.
    target.imgTopBack = null;
    target.imgShare = null;
    target.rlImgBack = null;
    target.rootView = null;
    target.llTop = null;
    target.banner = null;
    target.tvSingUpTimeTip = null;
    target.tvSingUpTime = null;
    target.tvActivityTimeTip = null;
    target.tvActivityTime = null;
    target.tvActivityAddressTip = null;
    target.tvAddress = null;
    target.tvActivityCostTip = null;
    target.tvCost = null;
    target.tvActivityWayTip = null;
    target.tvWay = null;
    target.tvActivitySingeNumTip = null;
    target.tvSingeNum = null;
    target.tvSingeNumMAX = null;
    target.cdActivity = null;
    target.cdSv = null;
    target.cdTvCommodity = null;
    target.cdTvComment = null;
    target.cdTvDetails = null;
    target.tvSingeWay = null;
    target.tvCommentMore = null;
    target.tvWriteComment = null;
    target.tvGetWay = null;
    target.tvGetContent = null;
    target.webView = null;
    target.llSingeWay = null;
    target.llGetWay = null;
    target.llDetails = null;
    target.btPurchase = null;

    // Required click views are detached without a null check, because the constructor either set
    // them or threw.
    viewFlTopBack.setOnClickListener(null);
    viewFlTopBack = null;
    viewRlImgBack.setOnClickListener(null);
    viewRlImgBack = null;
    viewRlImgShare.setOnClickListener(null);
    viewRlImgShare = null;
    viewBtPurchase.setOnClickListener(null);
    viewBtPurchase = null;
    viewCdTvCommodity.setOnClickListener(null);
    viewCdTvCommodity = null;
    viewCdTvComment.setOnClickListener(null);
    viewCdTvComment = null;
    viewCdTvDetails.setOnClickListener(null);
    viewCdTvDetails = null;
    // Optional views need the null check, since their ids may not have been found at bind time.
    if (viewTvSubmitSingUpPop != null) {
      viewTvSubmitSingUpPop.setOnClickListener(null);
      viewTvSubmitSingUpPop = null;
    }
    if (viewImgClose != null) {
      viewImgClose.setOnClickListener(null);
      viewImgClose = null;
    }
    if (viewImgCloseSu != null) {
      viewImgCloseSu.setOnClickListener(null);
      viewImgCloseSu = null;
    }
    if (viewImgIconBgSu != null) {
      viewImgIconBgSu.setOnClickListener(null);
      viewImgIconBgSu = null;
    }
  }
}
