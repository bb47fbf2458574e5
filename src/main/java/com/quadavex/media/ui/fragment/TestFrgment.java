/*
 * A plain fragment that shows its tag as large red text and tracks whether it is resumed. The tag
 * is set through the constructor and restored from the arguments in onCreate. getPageTag and
 * isPageResumed expose the two values.
 */
package com.quadavex.media.ui.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class TestFrgment extends Fragment {

    /**
     * True from onResume until the next onPause.
     */
    private boolean resumed = false;
    private String tag = null;

    /** Used by the system to recreate the page; onCreate takes the tag back from the arguments. */
    public TestFrgment() {
    }

    /**
     * The tag is kept in the arguments too, so a recreated page keeps it. getPageTag returns it,
     * and onCreateView displays it.
     */
    public TestFrgment(String tag) {
        this.tag = tag;
        Bundle args = new Bundle();
        args.putString("tag", tag);
        setArguments(args);
    }
    public  String getPageTag(){
        return tag;
    }

    public boolean isPageResumed() {
        return resumed;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the tag back from the arguments, so a page recreated through the no-argument
        // constructor gets the same tag. With no arguments the tag stays null, and the view shows
        // no text.
        if (getArguments() != null) tag = getArguments().getString("tag");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView textView = new TextView(getContext());
        textView.setText(tag);
        // 80 dip, so the size follows screen density.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 80);
        textView.setTextColor(ContextCompat.getColor(getContext(), android.R.color.holo_red_dark));
        return textView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;

    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
