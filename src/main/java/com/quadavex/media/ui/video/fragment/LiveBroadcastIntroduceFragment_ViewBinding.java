package com.quadavex.media.ui.video.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadavex.media.R;

/**
 * Binds the summary text of LiveBroadcastIntroduceFragment; unbind() clears it.
 */
public class LiveBroadcastIntroduceFragment_ViewBinding implements Unbinder {
  private LiveBroadcastIntroduceFragment target;

  @UiThread
  public LiveBroadcastIntroduceFragment_ViewBinding(LiveBroadcastIntroduceFragment target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveBroadcastIntroduceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
