// Stand-in for XPopup (com.lxj.xpopup.core.BasePopupView), written from the app's callers: the root
// of every popup. show() puts it, full screen, in a Dialog window; the first time it inflates the
// subclass's getImplLayoutId() layout into its content frame and calls initPopupContent() and
// onCreate(). The shadow (hasShadowBg) covers the rest of the window; a touch there dismisses when
// dismissOnTouchOutside, and back dismisses when dismissOnBackPressed. onShow() follows each
// show, onDismiss() each dismiss. Subclasses place the content frame (centre, bottom, full
// screen, next to atView) and may cap its size with getMaxWidth/getMaxHeight or fix it with
// getPopupWidth/getPopupHeight (0 or less: no cap / wrap content).
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    protected static final int SHADOW_COLOR = 0x7F000000;

    public PopupInfo popupInfo;
    private final FrameLayout contentFrame;
    private View implView;
    private Dialog dialog;
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        contentFrame = createContentFrame(context);
        addView(contentFrame, contentLayoutParams());
    }

    /** The frame that holds the impl layout; bubble popups draw their bubble with it. */
    protected FrameLayout createContentFrame(Context context) {
        return new FrameLayout(context);
    }

    /** Where the content frame sits in the full-screen root; centred by default. */
    protected LayoutParams contentLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return popupInfo == null ? 0 : popupInfo.maxWidth;
    }

    /**
     * Always 0 in this stub, so the height is never capped; in XPopup it gives the maxHeight set
     * on the Builder, and this stub's Builder and PopupInfo have no such option.
     */
    protected int getMaxHeight() {
        return 0;
    }

    /**
     * This and getPopupHeight always give 0 in this stub, so the content frame wraps its content;
     * in XPopup they give the popupWidth and popupHeight set on the Builder.
     */
    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    /** Called once, after the impl layout is inflated and before onCreate. */
    protected void initPopupContent() {
    }

    /** Called once, before the popup first shows; the impl layout's views can be found here. */
    protected void onCreate() {
    }

    /** Called after each show. */
    protected void onShow() {
    }

    /** Called after each dismiss. */
    protected void onDismiss() {
    }

    protected View getPopupContentView() {
        return contentFrame;
    }

    public View getPopupImplView() {
        return implView;
    }

    public boolean isShow() {
        return showing;
    }

    public BasePopupView show() {
        if (showing) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        if (!created) {
            created = true;
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                implView = LayoutInflater.from(getContext()).inflate(layoutId, contentFrame, false);
                contentFrame.addView(implView);
            }
            initPopupContent();
            onCreate();
        }
        if (dialog == null) dialog = createDialog();
        showing = true;
        // The window appears at once with no show animation, unlike XPopup, which animates the
        // popup in and calls onShow once that ends; here onShow only waits for the posted
        // runnable.
        dialog.show();
        post(() -> {
            if (!showing) return;
            onShow();
            if (popupInfo.autoOpenSoftInput) openSoftInput();
        });
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        hideSoftInput();
        // The window closes and onDismiss runs right away, with no dismiss animation or delay as
        // in XPopup.
        if (dialog != null) dialog.dismiss();
        onDismiss();
        if (popupInfo != null && popupInfo.isDestroyOnDismiss) {
            dialog = null;
            ViewParent parent = getParent();
            if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(this);
        }
    }

    private Dialog createDialog() {
        Dialog d = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(this);
        d.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        d.setCancelable(false);
        d.setOnKeyListener((dialogInterface, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) return false;
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.isDismissOnBackPressed) dismiss();
            return true;
        });
        Window window = d.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | (popupInfo.autoOpenSoftInput ? WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    : WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN));
            if (popupInfo.navigationBarColor != 0) window.setNavigationBarColor(popupInfo.navigationBarColor);
        }
        return d;
    }

    private void openSoftInput() {
        EditText editText = findEditText(contentFrame);
        if (editText == null) return;
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText && view.isShown()) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    // ---- placing ----

    /** Measures the content frame again within the popup's size caps. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        LayoutParams lp = (LayoutParams) contentFrame.getLayoutParams();
        int width = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width);
        int height = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY),
                getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin, lp.height);
        contentFrame.measure(capSpec(width, getPopupWidth(), getMaxWidth()),
                capSpec(height, getPopupHeight(), getMaxHeight()));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        placeContent(contentFrame, right - left, bottom - top);
    }

    /** Moves the laid-out content frame; attached popups put it next to atView. */
    protected void placeContent(View content, int rootWidth, int rootHeight) {
    }

    /** atView's bounds in this root's coordinates, or null without atView. */
    protected Rect getAtViewRect() {
        View atView = popupInfo == null ? null : popupInfo.atView;
        if (atView == null) return null;
        int[] at = new int[2];
        int[] me = new int[2];
        atView.getLocationOnScreen(at);
        getLocationOnScreen(me);
        int l = at[0] - me[0];
        int t = at[1] - me[1];
        return new Rect(l, t, l + atView.getWidth(), t + atView.getHeight());
    }

    // ---- shadow and touches outside ----

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (popupInfo != null && popupInfo.hasShadowBg) drawShadow(canvas, SHADOW_COLOR);
        super.dispatchDraw(canvas);
    }

    protected void drawShadow(Canvas canvas, int color) {
        canvas.drawColor(color);
    }

    private boolean isInsideContent(MotionEvent event) {
        Rect rect = new Rect();
        contentFrame.getHitRect(rect);
        return rect.contains((int) event.getX(), (int) event.getY());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isInsideContent(event)) return true;
        if (popupInfo != null && popupInfo.isClickThrough) passThrough(event);
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo != null && popupInfo.isDismissOnTouchOutside) {
            dismiss();
        }
        return true;
    }

    private void passThrough(MotionEvent event) {
        Activity activity = findActivity(getContext());
        if (activity == null) return;
        View decor = activity.getWindow().getDecorView();
        int[] me = new int[2];
        int[] below = new int[2];
        getLocationOnScreen(me);
        decor.getLocationOnScreen(below);
        MotionEvent copy = MotionEvent.obtain(event);
        copy.offsetLocation(me[0] - below[0], me[1] - below[1]);
        activity.dispatchTouchEvent(copy);
        copy.recycle();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    static int capSpec(int spec, int fixed, int max) {
        if (fixed > 0) return MeasureSpec.makeMeasureSpec(fixed, MeasureSpec.EXACTLY);
        if (max <= 0) return spec;
        int mode = MeasureSpec.getMode(spec);
        int size = MeasureSpec.getSize(spec);
        if (mode == MeasureSpec.UNSPECIFIED) return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        return MeasureSpec.makeMeasureSpec(Math.min(size, max), mode);
    }
}
