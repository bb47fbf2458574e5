/*
 * Connects FillQuestionFragment's view fields to views in its inflated layout. Clicks on the next
 * button, the add-video view and the delete-video view are routed to the fragment's onClick. Each
 * lookup fails with an error naming the field when the id is missing or of the wrong type. unbind
 * reverses this work and may run only once.
 */
package com.quadavex.media.ui.chief.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;
import com.quadavex.media.widget.PLEditText;

public class FillQuestionFragment_ViewBinding implements Unbinder {
  private FillQuestionFragment target;

  /**
   * Clickable views are kept here so unbind can detach their listeners after the fragment's fields
   * are cleared.
   */
  private View viewBtnNext;

  private View viewImgAddVideo;

  private View viewImgDeleteVideo;

  @UiThread
  public FillQuestionFragment_ViewBinding(final FillQuestionFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession, so a rapid double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add_video, "field 'imgAddVideo' and method 'onClick'");
    target.imgAddVideo = Utils.castView(view, R.id.img_add_video, "field 'imgAddVideo'", ImageView.class);
    viewImgAddVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete_video, "field 'imgDeleteVideo' and method 'onClick'");
    target.imgDeleteVideo = Utils.castView(view, R.id.img_delete_video, "field 'imgDeleteVideo'", ImageView.class);
    viewImgDeleteVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views take no clicks, so they are only looked up and cast.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etDetail = Utils.findRequiredViewAsType(source, R.id.ed_detail, "field 'etDetail'", PLEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FillQuestionFragment target = this.target;
    // A second call throws, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;
    target.imgAddVideo = null;
    target.imgDeleteVideo = null;
    target.mRecyclerView = null;
    target.etTitle = null;
    target.etDetail = null;

    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewImgAddVideo.setOnClickListener(null);
    viewImgAddVideo = null;
    viewImgDeleteVideo.setOnClickListener(null);
    viewImgDeleteVideo = null;
  }
}
