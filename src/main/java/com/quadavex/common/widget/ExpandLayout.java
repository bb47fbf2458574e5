/*
 * Vertical LinearLayout built in code from two TextViews, the content and a toggle beneath it.
 * setContent resets to the folded state and hides the toggle, then after layout shows it only when
 * the text needs more than COLLAPSED_LINES lines. Clicking the toggle flips expanded, which
 * switches maxLines and the toggle's label.
 */
package com.quadavex.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Text block folded to a few lines. When the text is longer, a "展开" (expand) link under it
 * shows the whole text and turns into "收起" (collapse), which folds it again.
 */
public class ExpandLayout extends LinearLayout {

    /**
     * Folded height in lines; the toggle appears for text of 4 lines or more.
     */
    private static final int COLLAPSED_LINES = 3;

    private final TextView contentView;
    private final TextView toggleView;
    private boolean expanded;

    public ExpandLayout(Context context) {
        this(context, null);
    }

    public ExpandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentView = new TextView(context);
        contentView.setLineSpacing(0, 1.2f);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        toggleView = new TextView(context);
        toggleView.setTextColor(0xFF3F7FD7);
        // A 4dp gap above the toggle, converted to pixels: at density 2.0 that is 8 px, and the
        // int cast drops any fraction.
        toggleView.setPadding(0, (int) (4 * getResources().getDisplayMetrics().density), 0, 0);
        toggleView.setVisibility(GONE);
        toggleView.setOnClickListener(v -> setExpanded(!expanded));
        addView(toggleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the text folded; the toggle appears once the laid-out text needs more lines.
     */
    public void setContent(String content) {
        contentView.setText(content);
        setExpanded(false);
        // Stays hidden until the post below has measured the text, so a toggle left from earlier
        // content never shows against new text.
        toggleView.setVisibility(GONE);
        // Without an ellipsis the laid-out text keeps all its lines, so the count is the full one.
        contentView.post(() -> toggleView.setVisibility(
                contentView.getLineCount() > COLLAPSED_LINES ? VISIBLE : GONE));
    }

    private void setExpanded(boolean expanded) {
        this.expanded = expanded;
        contentView.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        toggleView.setText(expanded ? "收起" : "展开");
    }
}
