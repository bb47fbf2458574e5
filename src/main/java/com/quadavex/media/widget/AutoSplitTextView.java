package com.quadavex.media.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * TextView that wraps at any character instead of at word boundaries, so mixed Chinese and
 * Latin text fills each line to the right edge. getText() keeps the text as set; only measuring
 * and drawing use the character-wrapped lines.
 */
public class AutoSplitTextView extends AppCompatTextView {

    private final List<String> lines = new ArrayList<>();

    public AutoSplitTextView(Context context) {
        super(context);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int available = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        splitLines(available);
        if (View.MeasureSpec.getMode(heightMeasureSpec) != View.MeasureSpec.EXACTLY) {
            int height = lines.size() * getLineHeight() + getPaddingTop() + getPaddingBottom();
            if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.AT_MOST) {
                height = Math.min(height, View.MeasureSpec.getSize(heightMeasureSpec));
            }
            setMeasuredDimension(getMeasuredWidth(), Math.max(height, getSuggestedMinimumHeight()));
        }
    }

    private void splitLines(int available) {
        lines.clear();
        TextPaint paint = getPaint();
        String text = getText() == null ? "" : getText().toString();
        for (String paragraph : text.replace("\r", "").split("\n", -1)) {
            if (paragraph.isEmpty() || available <= 0) {
                lines.add(paragraph);
                continue;
            }
            int start = 0;
            while (start < paragraph.length()) {
                int count = paint.breakText(paragraph, start, paragraph.length(), true, available, null);
                count = Math.max(count, 1);
                lines.add(paragraph.substring(start, start + count));
                start += count;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Split again: a new text of the same size is only redrawn, not measured.
        splitLines(getWidth() - getPaddingLeft() - getPaddingRight());
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        Paint.FontMetrics fm = paint.getFontMetrics();
        float y = getPaddingTop() - fm.ascent;
        for (String line : lines) {
            canvas.drawText(line, getPaddingLeft(), y, paint);
            y += getLineHeight();
        }
    }
}
