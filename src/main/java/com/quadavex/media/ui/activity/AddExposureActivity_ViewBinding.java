/*
 * Connects AddExposureActivity's annotated view fields and its click handler to views found in a
 * given root, and undoes that wiring in unbind. The constructor looks up each required view by id
 * and casts it to the field type. For the seven clickable views it keeps a reference and installs
 * a DebouncingOnClickListener that forwards to target.onClick. unbind may run only once: it nulls
 * the target and each bound field, then detaches and drops every stored listener view, and a
 * second call throws IllegalStateException.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;
import com.quadavex.media.widget.jzPlayer.JzvdStdLockScreen;

public class AddExposureActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind, which uses null to detect a repeated call.
   */
  private AddExposureActivity target;

  /**
   * This and the following view fields exist only so unbind can remove the listeners set on them.
   */
  private View viewMenu;

  private View viewType;

  private View viewColumn;

  private View viewClose;

  private View viewAddImage;

  private View viewAddVideo;

  private View viewDeleteImage;

  @UiThread
  public AddExposureActivity_ViewBinding(AddExposureActivity target) {
    // Searches the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddExposureActivity_ViewBinding(final AddExposureActivity target, View source) {
    this.target = target;

    // A required lookup fails when the id is absent, naming the field in its message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    View view;
    // One lookup serves both the field cast and the click listener, since this view is bound to a
    // field and to onClick.
    view = Utils.findRequiredView(source, R.id.menu, "field 'tvRightTextView' and method 'onClick'");
    target.tvRightTextView = Utils.castView(view, R.id.menu, "field 'tvRightTextView'", TextView.class);
    viewMenu = view;
    // The debouncing listener filters rapid repeat clicks, which matters most for the submit
    // button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvColumn = Utils.findRequiredViewAsType(source, R.id.tv_column, "field 'tvColumn'", TextView.class);
    target.ivColumn = Utils.findRequiredViewAsType(source, R.id.iv_column, "field 'ivColumn'", ImageView.class);
    target.etValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    viewType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_column, "field 'llColumn' and method 'onClick'");
    target.llColumn = Utils.castView(view, R.id.ll_column, "field 'llColumn'", LinearLayout.class);
    viewColumn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageRecyclerView = Utils.findRequiredViewAsType(source, R.id.image_recyclerView, "field 'imageRecyclerView'", RecyclerView.class);
    target.svLayout = Utils.findRequiredViewAsType(source, R.id.sv_layout, "field 'svLayout'", NestedScrollView.class);
    target.rlVideoGroupView = Utils.findRequiredViewAsType(source, R.id.rl_video_group_view, "field 'rlVideoGroupView'", ConstraintLayout.class);
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", JzvdStdLockScreen.class);
    // This and the views after it get only the click binding, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_image, "method 'onClick'");
    viewAddImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_video, "method 'onClick'");
    viewAddVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_img_delete, "method 'onClick'");
    viewDeleteImage = view;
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
    AddExposureActivity target = this.target;
    // A second unbind fails here, before anything is changed.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing the fields leaves the activity holding no bound views after unbind.
    target.tvTitle = null;
    target.tvRightTextView = null;
    target.etTitle = null;
    target.tvColumn = null;
    target.ivColumn = null;
    target.etValue = null;
    target.tvType = null;
    target.llColumn = null;
    target.imageRecyclerView = null;
    target.svLayout = null;
    target.rlVideoGroupView = null;
    target.mVideoPlayer = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // into the activity.
    viewMenu.setOnClickListener(null);
    viewMenu = null;
    viewType.setOnClickListener(null);
    viewType = null;
    viewColumn.setOnClickListener(null);
    viewColumn = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewAddImage.setOnClickListener(null);
    viewAddImage = null;
    viewAddVideo.setOnClickListener(null);
    viewAddVideo = null;
    viewDeleteImage.setOnClickListener(null);
    viewDeleteImage = null;
  }
}
