/* Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary, MZCretin), which can't be had here: own code written from the app's calls. */
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView for long content; setContent shows the content.
 */
public class ExpandableTextView extends AppCompatTextView {

    public ExpandableTextView(@NonNull Context context) {
        super(context);
    }

    public ExpandableTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setContent(String content) {
        // Shows the full text with no collapsing or expand link, unlike the library, which limits
        // the lines shown and adds an expand link.
        setText(content);
    }
}
