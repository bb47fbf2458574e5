/* Stand-in for XPopup (com.lxj.xpopup), which can't be had here: own code written from the app's calls. */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * A popup shown over the current activity: it covers the activity's content view with a (shadowed)
 * layer and holds the subclass's getImplLayoutId() layout in a content box that the subclass type
 * places (centre, bottom, next to a view, full screen). onCreate() runs once, after the layout is
 * inflated; onShow() and onDismiss() follow each show and dismiss. A touch outside the content box
 * or the back key dismisses it unless PopupInfo says otherwise.
 */
public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo;

    /** Holds the inflated impl layout; sized and placed by onMeasure/onLayout below. */
    final FrameLayout contentView;
    private boolean created;
    private boolean showing;
    private Runnable afterDismiss;
    private OnBackPressedCallback backCallback;

    public BasePopupView(@NonNull Context context) {
        super(context);
        contentView = new FrameLayout(context);
        contentView.setClickable(true);
        addView(contentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setClickable(true);
    }

    /** The box that holds the popup's content (the inflated impl layout). */
    protected FrameLayout getPopupContentView() {
        return contentView;
    }

    /** The layout the subclass shows; 0 means the subclass builds its content itself. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once the layout is inflated, before the first onShow(). */
    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Calls applyDarkTheme() or applyLightTheme() as PopupInfo.isDarkTheme says. */
    protected void applyTheme() {
        if (popupInfo != null && popupInfo.isDarkTheme) {
            applyDarkTheme();
        } else {
            applyLightTheme();
        }
    }

    protected void applyDarkTheme() {
    }

    protected void applyLightTheme() {
    }

    /** Largest width of the content box in px; 0 means no limit beyond the screen. */
    protected int getMaxWidth() {
        return popupInfo == null ? 0 : popupInfo.maxWidth;
    }

    /** Largest height of the content box in px; 0 means no limit beyond the screen. */
    protected int getMaxHeight() {
        return popupInfo == null ? 0 : popupInfo.maxHeight;
    }

    public boolean isShow() {
        return showing;
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        showing = true;
        setBackgroundColor(layerColor());
        View content = activity.findViewById(android.R.id.content);
        ViewGroup host = content instanceof ViewGroup ? (ViewGroup) content : (ViewGroup) activity.getWindow().getDecorView();
        host.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (!created) {
            created = true;
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                LayoutInflater.from(getContext()).inflate(layoutId, contentView, true);
            }
            onCreate();
        }
        listenForBack(activity);
        listenForKeyboard();
        focusInput();
        // onCreate and onShow run synchronously inside show() here, with no show animation; XPopup
        // animates the popup in and calls onShow only after that animation has ended.
        onShow();
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
        if (popupInfo.isDestroyOnDismiss) {
            // As in XPopup, the content is destroyed once the dismiss has ended (after this call
            // returns), so code right after dismiss() can still read the popup's views.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!showing) {
                    contentView.removeAllViews();
                    created = false;
                }
            });
        }
        // There is no exit animation, so the popup leaves the screen and onDismiss runs within
        // this call; XPopup first plays the dismiss animation and calls onDismiss only after it.
        onDismiss();
        Runnable after = afterDismiss;
        afterDismiss = null;
        if (after != null) {
            after.run();
        }
    }

    /** Dismisses, then runs after. */
    public void dismissWith(Runnable after) {
        // after runs before this call returns, since dismiss() here ends synchronously; XPopup
        // runs it only once the dismiss animation has finished.
        afterDismiss = after;
        dismiss();
    }

    // ---- placement of the content box; the subclass types override these ----

    int layerColor() {
        return Boolean.FALSE.equals(popupInfo.hasShadowBg) ? Color.TRANSPARENT : 0x7F000000;
    }

    int contentWidthSpec(int parentWidth) {
        return MeasureSpec.makeMeasureSpec(limit(parentWidth, getMaxWidth()), MeasureSpec.AT_MOST);
    }

    int contentHeightSpec(int parentHeight) {
        return MeasureSpec.makeMeasureSpec(limit(parentHeight, getMaxHeight()), MeasureSpec.AT_MOST);
    }

    /** Writes the content box's left and top into out; centred by default. */
    void placeContent(int parentWidth, int parentHeight, int width, int height, int[] out) {
        out[0] = (parentWidth - width) / 2;
        out[1] = (parentHeight - height) / 2;
    }

    static int limit(int size, int max) {
        return max > 0 ? Math.min(size, max) : size;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int availableHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        contentView.setMinimumHeight(Math.min(getMinimumHeight(), availableHeight));
        contentView.measure(contentWidthSpec(width), contentHeightSpec(availableHeight));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int[] at = new int[2];
        int availableHeight = Math.max(0, bottom - top - getPaddingTop() - getPaddingBottom());
        placeContent(right - left, availableHeight, contentView.getMeasuredWidth(), contentView.getMeasuredHeight(), at);
        int y = at[1] + getPaddingTop();
        contentView.layout(at[0], y, at[0] + contentView.getMeasuredWidth(), y + contentView.getMeasuredHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach this layer fell outside the content box (or on its empty parts).
        if (event.getAction() == MotionEvent.ACTION_UP && !Boolean.FALSE.equals(popupInfo.dismissOnTouchOutside)) {
            float x = event.getX();
            float y = event.getY();
            boolean inside = x >= contentView.getLeft() && x < contentView.getRight()
                    && y >= contentView.getTop() && y < contentView.getBottom();
            if (!inside) {
                dismiss();
            }
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Used when the activity has no OnBackPressedDispatcher.
        if (backCallback == null && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && !Boolean.FALSE.equals(popupInfo.dismissOnBackPressed)) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void listenForBack(Activity activity) {
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (!Boolean.FALSE.equals(popupInfo.dismissOnBackPressed)) {
                        dismiss();
                    }
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        } else {
            setFocusableInTouchMode(true);
            requestFocus();
        }
    }

    /** Lifts the content above the soft keyboard by padding the layer with the keyboard's height. */
    private void listenForKeyboard() {
        if (Boolean.FALSE.equals(popupInfo.moveUpToKeyboard)) {
            return;
        }
        ViewCompat.setOnApplyWindowInsetsListener(this, (v, insets) -> {
            int keyboard = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
            if (v.getPaddingBottom() != keyboard) {
                v.setPadding(0, 0, 0, keyboard);
            }
            return insets;
        });
        ViewCompat.requestApplyInsets(this);
    }

    private void focusInput() {
        boolean openKeyboard = Boolean.TRUE.equals(popupInfo.autoOpenSoftInput);
        if (!openKeyboard && !popupInfo.autoFocusEditText) {
            return;
        }
        EditText input = findEditText(contentView);
        if (input == null) {
            return;
        }
        input.requestFocus();
        if (openKeyboard) {
            input.post(() -> {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
                }
            });
        }
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
