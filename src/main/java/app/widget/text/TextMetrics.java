/*
 * Turns Paint font metrics into baseline Y positions, heights and widths for drawing text. Each
 * method that takes textSize first sets it on the paint, and that size stays on the paint after
 * the call returns. getCenteredBaseline uses whatever size the paint already has.
 */
package app.widget.text;

import android.graphics.Paint;
import android.text.TextPaint;

public class TextMetrics {
	public static float getBottomAlignedY(float bottom,TextPaint paint,int textSize) {
		paint.setTextSize(textSize);
		Paint.FontMetrics fontMetrics = paint.getFontMetrics();
		// FontMetrics.bottom is positive below the baseline; with bottom = 10, text ending at y =
		// 100 gets baseline 90.
		float baseline = bottom - fontMetrics.bottom;
		return baseline;
	}

	public static float getCenteredBaseline(float middle, TextPaint paint) {
		Paint.FontMetrics fontMetrics = paint.getFontMetrics();
		float fontHeight = fontMetrics.bottom - fontMetrics.top;
		// With top = -40 and bottom = 10, the height is 50, so the baseline is middle + 25 - 10,
		// which is middle + 15.
		float baseline = middle + fontHeight / 2 - fontMetrics.bottom;
		return baseline;
	}

	public static float getCenteredBaselineForSize(float middle,TextPaint paint,int textSize) {
		paint.setTextSize(textSize);
		Paint.FontMetrics fontMetrics = paint.getFontMetrics();
		float fontHeight = fontMetrics.bottom - fontMetrics.top;
		float baseline = middle + fontHeight / 2 - fontMetrics.bottom;
		return baseline;
	}

	public static float getTopAlignedY(float top,TextPaint paint,int textSize) {
		paint.setTextSize(textSize);
		Paint.FontMetrics fontMetrics = paint.getFontMetrics();
		// fm.top is negative, so with top = 0 and fm.top = -40 the baseline lands at y = 40.
		float baseline = top - fontMetrics.top;
		return baseline;
	}

	public static float getDescent(TextPaint paint,int textSize) {
		paint.setTextSize(textSize);
		Paint.FontMetrics fontMetrics = paint.getFontMetrics();
		// Returns FontMetrics.bottom, the lowest extent below the baseline, rather than
		// FontMetrics.descent.
		return fontMetrics.bottom;
	}

	public static float getTextHeight(TextPaint paint,int textSize) {
		paint.setTextSize(textSize);
		Paint.FontMetrics fontMetrics = paint.getFontMetrics();
		float height = fontMetrics.bottom - fontMetrics.top;
		return height;
	}

	public static float measureTextWidth(String text,TextPaint paint,int textSize) {
		// Returns 0 before touching the paint, so the paint's text size is left unchanged for null
		// or empty text.
		if (text == null || text.isEmpty()) {
			return 0;
		}
		paint.setTextSize(textSize);
		return paint.measureText(text);
	}
}
