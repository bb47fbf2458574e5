/*
 * Wires the views of MineFragment's layout into its fields and sends taps to its single onClick
 * handler, then undoes all of it on unbind. The constructor looks up each view by id in the source
 * view and casts it to the field's widget type. For the six tappable views it also keeps the raw
 * View and attaches a debouncing click listener that forwards to target.onClick. unbind may run
 * only once, and it clears the fragment's fields and every listener.
 */
package com.quadavex.media.ui.fragment;

import android.view.View;
import android.widget.Button;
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

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind and null afterwards, which is how a second unbind is detected.
   */
  private MineFragment target;

  /**
   * Each of these six fields keeps a tappable view so unbind can detach its listener; settingView
   * has no matching fragment field, only a click binding.
   */
  private View imgBackView;

  private View imgScanView;

  private View ivHerdView;

  private View tvNameView;

  private View btnLoginOutView;

  private View settingView;

  /**
   * Each lookup throws if the id is missing from source or its view has the wrong type, so the
   * layout must contain every id used here. All clicks go to one onClick(View), so that method has
   * to branch on the view's id.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fragment_my_img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.fragment_my_img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The ButterKnife debouncing listener drops further taps until its posted re-enable runs on
    // the main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_img_scan, "field 'imgScan' and method 'onClick'");
    target.imgScan = Utils.castView(view, R.id.fragment_my_img_scan, "field 'imgScan'", ImageView.class);
    imgScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_herd, "field 'ivHerd' and method 'onClick'");
    target.ivHerd = Utils.castView(view, R.id.iv_herd, "field 'ivHerd'", ImageView.class);
    ivHerdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are bound by type with no listener, so they need only a field.
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.rlBarView = Utils.findRequiredViewAsType(source, R.id.rl_bar_view, "field 'rlBarView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_sign_out, "field 'btnLoginOut' and method 'onClick'");
    target.btnLoginOut = Utils.castView(view, R.id.btn_sign_out, "field 'btnLoginOut'", Button.class);
    btnLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutMine = Utils.findRequiredViewAsType(source, R.id.layout_mine, "field 'layoutMine'", LinearLayout.class);
    target.topRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_my_recycler_view_top, "field 'topRecyclerView'", RecyclerView.class);
    target.contentRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_my_recycler_view_content, "field 'contentRecyclerView'", RecyclerView.class);
    // Only a click binding is made here; the setting icon is never stored on the fragment.
    view = Utils.findRequiredView(source, R.id.fragment_my_img_setting, "method 'onClick'");
    settingView = view;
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
    MineFragment target = this.target;
    // A second call fails here instead of silently passing over fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgScan = null;
    target.ivHerd = null;
    target.tvName = null;
    target.tvPhoneNum = null;
    target.rlBarView = null;
    target.btnLoginOut = null;
    target.layoutMine = null;
    target.topRecyclerView = null;
    target.contentRecyclerView = null;

    // Detaching the listeners drops the anonymous classes' reference to the fragment, so views
    // that outlive it do not keep it reachable.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgScanView.setOnClickListener(null);
    imgScanView = null;
    ivHerdView.setOnClickListener(null);
    ivHerdView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    btnLoginOutView.setOnClickListener(null);
    btnLoginOutView = null;
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
