/*
 * Cycles through notice titles in a ViewFlipper. setNotices inflates one title view per
 * NewsItemEntity, tags each TextView with its list index and registers this view as its click
 * handler. onClick can then map a tapped title back to its entry and forward it to the optional
 * NoticeClickListener.
 */
package com.quadavex.media.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.quadavex.media.R;
import com.quadavex.media.entity.NewsItemEntity;

import java.util.List;

public class NoticeView extends ViewFlipper implements View.OnClickListener {
    private Context context;
    private List<NewsItemEntity> notices;
    private NoticeClickListener noticeClickListener;

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Unlike the attribute constructor, this one skips initView, so no flip interval, padding or
     * in/out animations are set.
     */
    public NoticeView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Relies on the context field, which both constructors set before any call.
     */
    private int dpToPx(float dp) {
        DisplayMetrics disPlayMetrics = context.getResources().getDisplayMetrics();
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, disPlayMetrics);
        return px;
    }

    private void initView(Context context) {
        this.context = context;

        // Each child stays shown for 3000 ms between flips.
        setFlipInterval(3000);
        int padding = dpToPx(5);
        setPadding(padding, padding, padding, padding);
        setInAnimation(AnimationUtils.loadAnimation(this.context, R.anim.notice_in));
        setOutAnimation(AnimationUtils.loadAnimation(this.context, R.anim.notice_out));
    }

    /**
     * Replaces all child views and keeps the given list reference, which onClick later indexes. A
     * null list fails at size().
     */
    public void setNotices(List<NewsItemEntity> notices) {
        this.notices = notices;
        this.removeAllViews();
        for (int i = 0; i < this.notices.size(); i++) {
            String title = notices.get(i).getArticleTitle();
            View moreView = View.inflate(getContext(), R.layout.text_notice_view, null);
            TextView tv = (TextView) moreView.findViewById(R.id.tv_notice_title);
            tv.setText(title);
            tv.setTag(i);
            tv.setOnClickListener(this);
            addView(moreView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer index set in setNotices, so it must match the current notices
        // list.
        int i = (int) v.getTag();
        String text = notices.get(i).getArticleTitle();
        if (noticeClickListener != null) {
            noticeClickListener.onNoticeClick(i, text, notices.get(i));
        }
    }

    public void setOnNoticeClickListener(NoticeClickListener onNoticeClickListener) {
        noticeClickListener = onNoticeClickListener;
    }

    public interface NoticeClickListener {
        void onNoticeClick(int position, String title, NewsItemEntity item);
    }
}
