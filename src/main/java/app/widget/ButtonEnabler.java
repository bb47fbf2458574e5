/*
 * A TextWatcher that keeps one target view enabled only while every watched TextView holds
 * non-empty text, optionally dimming it to half opacity when disabled. Each text change re-checks
 * all watched fields. watch runs the check once straight away, so the target starts in the right
 * state. After unwatch, the list is gone and checks do nothing.
 */
package app.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class ButtonEnabler implements TextWatcher{
    private boolean alphaWhenDisabled;
    private List<TextView> textViews;
    private View target;

    public ButtonEnabler(View view) {
        this(view,true);
    }

    public ButtonEnabler(View view, boolean alphaWhenDisabled) {
        if (view == null) {
            throw new IllegalArgumentException("The view is empty");
        }
        target = view;
        this.alphaWhenDisabled = alphaWhenDisabled;
    }


    /**
     * Each call appends to the existing list, so fields from several calls are checked together;
     * passing the same view twice registers the listener twice.
     */
    public void watch(TextView... views){
        if (views == null) {
            return;
        }
        if (textViews == null) {
            textViews = new ArrayList<>(views.length-1);
        }
        for (TextView view:views) {
            view.addTextChangedListener(this);
            textViews.add(view);
        }
        // Sets the initial state before any typing; the argument is unused by the check.
        afterTextChanged(null);
    }

    public void unwatch() {
        if(textViews==null) {
            return;
        }
        for (TextView view:textViews) {
            view.removeTextChangedListener(this);
        }
        textViews.clear();
        textViews = null;
    }
    /**
     * Returns early when the state is unchanged, so alpha is only touched on a real transition.
     */
    public void setEnabledState(boolean enabled){
        if(enabled==target.isEnabled()) {
            return;
        }
        if(enabled){
            target.setEnabled(true);
            if(alphaWhenDisabled){
                target.setAlpha(1.0f);
            }
        }
        else{
            target.setEnabled(false);
            if(alphaWhenDisabled){
                target.setAlpha(0.5f);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public synchronized void afterTextChanged(Editable s) {
        if (textViews == null) {
            return;
        }
        for (TextView view : textViews) {
            // Only a truly empty string disables the target; whitespace counts as filled in.
            if ("".equals(view.getText().toString())) {
                setEnabledState(false);
                return;
            }
        }
        setEnabledState(true);
    }

}
