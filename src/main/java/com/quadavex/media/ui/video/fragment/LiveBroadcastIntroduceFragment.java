package com.quadavex.media.ui.video.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.quadavex.media.R;
import com.quadavex.media.base.AppFragment;

import app.mvp.MvpView;

/**
 * 直播介绍: the first tab of a live broadcast's detail screen, showing the broadcast's summary
 * (or a note that it has none).
 */
public class LiveBroadcastIntroduceFragment extends AppFragment {

    @BindView(R.id.tv_content)
    public TextView tvContent;

    public static LiveBroadcastIntroduceFragment newInstance(String liveSummary) {
        Bundle args = new Bundle();
        args.putString("liveSummary", liveSummary);
        LiveBroadcastIntroduceFragment fragment = new LiveBroadcastIntroduceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public MvpView createView() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_broadcast_introduce, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String summary = getArguments() == null ? null : getArguments().getString("liveSummary");
        tvContent.setText(TextUtils.isEmpty(summary) ? "暂无直播介绍" : summary);
    }
}
