/* Stand-in for TagTextView (com.view.text, ChinaLike), which can't be had here: own code written from the app's calls. */
package com.view.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that shows its text with tags in front of it, each drawn as a small outlined label
 * in the text colour. setText sets the text without tags; setTextTag then puts the tags in front
 * of the current text.
 */
public class TagTextView extends AppCompatTextView {

    // No initializer: TextView's constructor already calls setText, which fills it.
    private CharSequence plainText;
    private boolean applyingTags;

    public TagTextView(@NonNull Context context) {
        super(context);
    }

    public TagTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TagTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!applyingTags) {
            plainText = text == null ? "" : text;
        }
        super.setText(text, type);
    }

    /** Shows the current text with these tags in front; empty tags are skipped. */
    public void setTextTag(String... tags) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (tags != null) {
            for (String tag : tags) {
                if (tag == null || tag.isEmpty()) {
                    continue;
                }
                int start = builder.length();
                builder.append(tag);
                builder.setSpan(new TagSpan(getResources().getDisplayMetrics().density), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(' ');
            }
        }
        builder.append(plainText == null ? "" : plainText);
        applyingTags = true;
        try {
            super.setText(builder, BufferType.SPANNABLE);
        } finally {
            applyingTags = false;
        }
    }

    /** Draws its text smaller, inside a rounded outline. */
    private static final class TagSpan extends ReplacementSpan {
        private final float density;

        TagSpan(float density) {
            this.density = density;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
            Paint small = smaller(paint);
            return Math.round(small.measureText(text, start, end) + 8 * density);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            Paint small = smaller(paint);
            float width = small.measureText(text, start, end);
            Paint.FontMetrics metrics = small.getFontMetrics();
            float textTop = y + metrics.ascent;
            float textBottom = y + metrics.descent;
            float centre = (top + bottom) / 2f;
            float baseline = centre - (textTop + textBottom) / 2f + y;
            RectF box = new RectF(x + density, centre - (textBottom - textTop) / 2f - density,
                    x + width + 7 * density, centre + (textBottom - textTop) / 2f + density);
            Paint outline = new Paint(paint);
            outline.setStyle(Paint.Style.STROKE);
            outline.setStrokeWidth(density);
            canvas.drawRoundRect(box, 2 * density, 2 * density, outline);
            canvas.drawText(text, start, end, x + 4 * density, baseline, small);
        }

        private static Paint smaller(Paint paint) {
            Paint small = new Paint(paint);
            small.setTextSize(paint.getTextSize() * .75f);
            return small;
        }
    }
}
