/*
 * Finds the six views that InvitedRecordFragment declares with @BindView in the given root and
 * assigns them to the fragment's public fields. Each lookup is required, so a missing id or wrong
 * view type fails at bind time. unbind nulls the same six fields and drops the stored fragment.
 */
package com.quadavex.media.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadavex.media.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class InvitedRecordFragment_ViewBinding implements Unbinder {
    private InvitedRecordFragment fragment;

    @UiThread
    public InvitedRecordFragment_ViewBinding(InvitedRecordFragment fragment, View view) {
        this.fragment = fragment;
        // Each findRequiredViewAsType call both locates the view by id and checks its class
        // against the field type named in the message.
        fragment.imgBg = Utils.findRequiredViewAsType(view, R.id.img_bg, "field 'imgBg'", ImageView.class);
        fragment.llTab = Utils.findRequiredViewAsType(view, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
        fragment.tvTotalNumTip = Utils.findRequiredViewAsType(view, R.id.tv_total_num_tip, "field 'tvTotalNumTip'", TextView.class);
        fragment.tvTotalNum = Utils.findRequiredViewAsType(view, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
        fragment.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        fragment.rvRecord = Utils.findRequiredViewAsType(view, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvitedRecordFragment target = this.fragment;
        // A second unbind throws because the stored fragment was already nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        target.imgBg = null;
        target.llTab = null;
        target.tvTotalNumTip = null;
        target.tvTotalNum = null;
        target.refreshLayout = null;
        target.rvRecord = null;
    }
}
