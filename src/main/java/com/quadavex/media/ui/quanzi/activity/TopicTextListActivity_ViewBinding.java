/*
 * Binds TopicTextListActivity's view fields to the views with matching ids and sends taps on the
 * close view to its onClick. Each required lookup fails with the quoted field or method name if
 * the view is missing or of the wrong type. unbind undoes all of this and may run only once.
 */
package com.quadavex.media.ui.quanzi.activity;

import android.view.View;
import android.widget.EditText;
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

public class TopicTextListActivity_ViewBinding implements Unbinder {
  private TopicTextListActivity target;

  private View viewClose;

  @UiThread
  public TopicTextListActivity_ViewBinding(TopicTextListActivity target) {
    // Searches the whole window, so it needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicTextListActivity_ViewBinding(final TopicTextListActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    // The close view is kept so unbind can detach its listener later.
    View view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    viewClose = view;
    // The debouncing listener drops quick repeat taps before calling the activity's onClick.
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
    TopicTextListActivity target = this.target;
    // Clearing target on the first call makes any second unbind throw instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyLayout = null;
    target.edtSearch = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
