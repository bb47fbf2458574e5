/*
 * Binds RecordingActivity to its layout. Seven views are found under a root and stored in the
 * activity's public fields. Five clickable views all forward to the activity's single
 * onClick(View), which dispatches on the view id: menu, close, and the left, middle and right
 * containers. Every click listener is Butterknife's debouncing kind. unbind nulls the fields,
 * detaches all five listeners and throws if the binding was already cleared.
 */
package com.quadavex.media.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadavex.media.R;
import com.quadavex.media.widget.RoundProgressBar;

public class RecordingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; null means the bindings are gone.
   */
  private RecordingActivity activity;

  /**
   * This and the four view fields after it are held only so unbind can remove their listeners.
   */
  private View menuView;

  private View closeView;

  private View leftButton;

  private View middleButton;

  private View rightButton;

  @UiThread
  public RecordingActivity_ViewBinding(RecordingActivity target) {
    // The decor view is the lookup root, so every id must be in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordingActivity_ViewBinding(final RecordingActivity target, View source) {
    this.activity = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    // The menu view serves twice. It is cast to TextView for tvRightTextView and also used as a
    // click target, so the lookup's error text names both uses.
    view = Utils.findRequiredView(source, R.id.menu, "field 'tvRightTextView' and method 'onClick'");
    target.tvRightTextView = Utils.castView(view, R.id.menu, "field 'tvRightTextView'", TextView.class);
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view p0 lets onClick tell the five sources apart by id.
        target.onClick(p0);
      }
    });
    target.pgCircle = Utils.findRequiredViewAsType(source, R.id.pg_circle, "field 'pgCircle'", RoundProgressBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivMiddle = Utils.findRequiredViewAsType(source, R.id.iv_middle, "field 'ivMiddle'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The listeners sit on the ll_ containers while the icons inside are bound separately as
    // ivLeft, ivMiddle and ivRight, so a tap anywhere in a container counts.
    view = Utils.findRequiredView(source, R.id.ll_left, "method 'onClick'");
    leftButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_middle, "method 'onClick'");
    middleButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right, "method 'onClick'");
    rightButton = view;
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
    RecordingActivity target = this.activity;
    // A second call fails here before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.tvTitle = null;
    target.tvRightTextView = null;
    target.pgCircle = null;
    target.tvTime = null;
    target.ivLeft = null;
    target.ivMiddle = null;
    target.ivRight = null;

    menuView.setOnClickListener(null);
    menuView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    leftButton.setOnClickListener(null);
    leftButton = null;
    middleButton.setOnClickListener(null);
    middleButton = null;
    rightButton.setOnClickListener(null);
    rightButton = null;
  }
}
