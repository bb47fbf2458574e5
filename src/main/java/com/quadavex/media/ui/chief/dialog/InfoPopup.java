package com.quadavex.media.ui.chief.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quadavex.media.R;
import com.lxj.xpopup.core.BubbleAttachPopupView;

/**
 * Bubble popup attached to an anchor view. It shows a fixed text set at construction. Tapping the
 * text dismisses it.
 */
public class InfoPopup extends BubbleAttachPopupView {

    private String info;

    public InfoPopup(@NonNull Context context, String info) {
        super(context);
        this.info = info;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_info;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvInfo = findViewById(R.id.tv_info);
        // A null info shows as empty text.
        tvInfo.setText(info);
        tvInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
