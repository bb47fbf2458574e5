/*
 * Connects an OANewsDetailsActivity to the views of its layout and sends their clicks back to it.
 * The two-argument constructor finds each view by id under a root view and stores it in the
 * activity's fields. For each clickable view it also keeps a private reference and installs a
 * listener that forwards to the activity's single onClick(View). unbind undoes both halves: it
 * clears the activity's view fields, then detaches every listener it installed. Binding must
 * happen after the activity's layout is in place, and unbind may run only once per instance.
 */
package com.quadavex.media.ui.official.activity;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;
import com.quadavex.media.widget.AutoSplitTextView;
import com.quadavex.media.widget.RoundTextView;

public class OANewsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value means the bindings were
   * already released, which is how a repeated unbind is caught.
   */
  private OANewsDetailsActivity activity;

  /**
   * Each View field below holds the instance that received a click listener, so unbind can still
   * detach it after the activity's own fields are nulled; the last three hold views the activity
   * has no field for.
   */
  private View menuClickView;

  private View allLikeClickView;

  private View playClickView;

  private View startClickView;

  private View concernClickView;

  private View commentClickView;

  private View likeClickView;

  private View collectClickView;

  private View rlCommentClickView;

  private View closeClickView;

  private View imgCloseClickView;

  private View shareClickView;

  @UiThread
  public OANewsDetailsActivity_ViewBinding(OANewsDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so a view anywhere in the activity's window
    // can be found; the layout must already be set on the window, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Order matters here: the activity reference is dropped first, so a second call finds null and
   * throws IllegalStateException instead of running again. The activity's fields are nulled next,
   * so it stops holding its views. Last, each kept click view loses its listener, which also drops
   * the listener's link back to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    OANewsDetailsActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.title = null;
    activity.menuIv = null;
    activity.allLike = null;
    activity.allLikeCount = null;
    activity.imgPlay = null;
    activity.imgArtVoice = null;
    activity.tvPlayTitle = null;
    activity.imgStart = null;
    activity.rlVoice = null;
    activity.webView = null;
    activity.headerTitle = null;
    activity.arcTitle = null;
    activity.arcSubTitle = null;
    activity.arcTime = null;
    activity.scrollView = null;
    activity.bigLike = null;
    activity.rootView = null;
    activity.imageOAIcon = null;
    activity.tvName = null;
    activity.tvArtNum = null;
    activity.btnConcern = null;
    activity.comment = null;
    activity.likeIv = null;
    activity.collIv = null;
    activity.spacer1 = null;
    activity.spacer2 = null;
    activity.rlComment = null;
    activity.viewCommentCount = null;

    // Listeners are removed through the kept references, not the activity's fields that were just
    // nulled; this is the only way to reach close, img_close and img_share, which never had
    // fields.
    menuClickView.setOnClickListener(null);
    menuClickView = null;
    allLikeClickView.setOnClickListener(null);
    allLikeClickView = null;
    playClickView.setOnClickListener(null);
    playClickView = null;
    startClickView.setOnClickListener(null);
    startClickView = null;
    concernClickView.setOnClickListener(null);
    concernClickView = null;
    commentClickView.setOnClickListener(null);
    commentClickView = null;
    likeClickView.setOnClickListener(null);
    likeClickView = null;
    collectClickView.setOnClickListener(null);
    collectClickView = null;
    rlCommentClickView.setOnClickListener(null);
    rlCommentClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    imgCloseClickView.setOnClickListener(null);
    imgCloseClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
  }

  /**
   * Every lookup here is required: if an id is missing under source, or the view is not of the
   * declared class, ButterKnife throws and names the field or method from the description string.
   * A layout change that drops or retypes one of these views therefore fails as soon as the
   * activity binds.
   */
  @UiThread
  public OANewsDetailsActivity_ViewBinding(final OANewsDetailsActivity activity, View source) {
    this.activity = activity;

    activity.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // One lookup serves two purposes: the view is cast into the activity's field and given the
    // listener, so both refer to the same instance.
    view = Utils.findRequiredView(source, R.id.menuIv, "field 'menuIv' and method 'onClick'");
    activity.menuIv = Utils.castView(view, R.id.menuIv, "field 'menuIv'", ImageView.class);
    menuClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one; its enable flag is shared by all instances, so a second tap on another bound
    // view in that window is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve listeners call this same method with the clicked view, so onClick must tell
        // the sources apart by view id.
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.allLike, "field 'allLike' and method 'onClick'");
    activity.allLike = Utils.castView(view, R.id.allLike, "field 'allLike'", LinearLayout.class);
    allLikeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    activity.allLikeCount = Utils.findRequiredViewAsType(source, R.id.allLikeCount, "field 'allLikeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onClick'");
    activity.imgPlay = Utils.castView(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
    playClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    activity.imgArtVoice = Utils.findRequiredViewAsType(source, R.id.img_art_voice, "field 'imgArtVoice'", ImageView.class);
    activity.tvPlayTitle = Utils.findRequiredViewAsType(source, R.id.tv_play_title, "field 'tvPlayTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_start, "field 'imgStart' and method 'onClick'");
    activity.imgStart = Utils.castView(view, R.id.img_start, "field 'imgStart'", ImageView.class);
    startClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    activity.rlVoice = Utils.findRequiredViewAsType(source, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
    activity.webView = Utils.findRequiredViewAsType(source, R.id.activity_oa_news_detail_web_view, "field 'webView'", WebView.class);
    activity.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", AutoSplitTextView.class);
    activity.arcTitle = Utils.findRequiredViewAsType(source, R.id.arcTitle, "field 'arcTitle'", AutoSplitTextView.class);
    activity.arcSubTitle = Utils.findRequiredViewAsType(source, R.id.arcSubTitle, "field 'arcSubTitle'", AutoSplitTextView.class);
    activity.arcTime = Utils.findRequiredViewAsType(source, R.id.arcTime, "field 'arcTime'", TextView.class);
    activity.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The layout id is big_lick while the field is bigLike; renaming either one means updating
    // this line to match.
    activity.bigLike = Utils.findRequiredViewAsType(source, R.id.big_lick, "field 'bigLike'", ImageView.class);
    activity.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    activity.imageOAIcon = Utils.findRequiredViewAsType(source, R.id.img_oa_icon, "field 'imageOAIcon'", ImageView.class);
    activity.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    activity.tvArtNum = Utils.findRequiredViewAsType(source, R.id.tv_art_num, "field 'tvArtNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_concern, "field 'btnConcern' and method 'onClick'");
    activity.btnConcern = Utils.castView(view, R.id.btn_concern, "field 'btnConcern'", RoundTextView.class);
    concernClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment, "field 'comment' and method 'onClick'");
    activity.comment = Utils.castView(view, R.id.comment, "field 'comment'", TextView.class);
    commentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_like, "field 'likeIv' and method 'onClick'");
    activity.likeIv = Utils.castView(view, R.id.img_like, "field 'likeIv'", ImageView.class);
    likeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_coll, "field 'collIv' and method 'onClick'");
    activity.collIv = Utils.castView(view, R.id.img_coll, "field 'collIv'", ImageView.class);
    collectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    // spacer1, spacer2 and viewCommentCount are bound as plain View with no cast, so a view of any
    // class at those ids is accepted.
    activity.spacer1 = Utils.findRequiredView(source, R.id.spacer_1, "field 'spacer1'");
    activity.spacer2 = Utils.findRequiredView(source, R.id.spacer_2, "field 'spacer2'");
    view = Utils.findRequiredView(source, R.id.rl_comment, "field 'rlComment' and method 'onClick'");
    activity.rlComment = Utils.castView(view, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    rlCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    activity.viewCommentCount = Utils.findRequiredView(source, R.id.view_comment_count, "field 'viewCommentCount'");
    // close, img_close and img_share get no activity field; they are looked up only to attach the
    // click listener.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    imgCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "method 'onClick'");
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
  }
}
