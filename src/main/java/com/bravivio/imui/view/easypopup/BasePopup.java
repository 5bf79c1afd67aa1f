/*
 * Builds a PopupWindow in one pass: apply() first runs the subclass's initAttributes, which is
 * expected to call setContentView and the other setters, then inflates the layout if no view was
 * given, creates the window and passes the content view to initViews. The show methods call
 * apply() themselves when it has not run yet. The popup registers itself as the window's dismiss
 * listener, so every dismissal, including an outside touch, restores the dim before the caller's
 * listener runs.
 */
package com.bravivio.imui.view.easypopup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow wrapper: a subclass sets its content in initAttributes (setContentView plus the
 * options), apply() builds the window and hands the inflated view to initViews. With background
 * dim on, the host activity's window is dimmed to dimValue while the popup shows.
 */
public abstract class BasePopup<T extends BasePopup> implements PopupWindow.OnDismissListener {
    private Context mContext;
    private PopupWindow mPopupWindow;
    private View mContentView;
    private int mLayoutId;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean mFocusAndOutsideEnable = true;
    private boolean mBackgroundDimEnable;
    private float mDimValue = 0.7f;
    private PopupWindow.OnDismissListener mOnDismissListener;

    protected abstract void initAttributes();

    protected abstract void initViews(View view, T popup);

    /**
     * The cast is unchecked: T must be the subclass's own type for the chained setters to return
     * the right object.
     */
    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T setContext(Context context) {
        mContext = context;
        return self();
    }

    public Context getContext() {
        return mContext;
    }

    public T setContentView(int layoutId, int width, int height) {
        mLayoutId = layoutId;
        mWidth = width;
        mHeight = height;
        return self();
    }

    public T setContentView(View view, int width, int height) {
        mContentView = view;
        mWidth = width;
        mHeight = height;
        return self();
    }

    public T setFocusAndOutsideEnable(boolean enable) {
        mFocusAndOutsideEnable = enable;
        return self();
    }

    public T setBackgroundDimEnable(boolean enable) {
        mBackgroundDimEnable = enable;
        return self();
    }

    public T setDimValue(float dimValue) {
        mDimValue = dimValue;
        return self();
    }

    public T setOnDismissListener(PopupWindow.OnDismissListener listener) {
        mOnDismissListener = listener;
        return self();
    }

    public T apply() {
        // initAttributes runs first so that the content and size it sets are in place before
        // inflation and window creation below.
        initAttributes();
        // A view passed to setContentView wins over a layout id; inflating needs setContext called
        // beforehand, and the null root means the layout root's own params are ignored.
        if (mContentView == null && mLayoutId != 0) {
            mContentView = LayoutInflater.from(mContext).inflate(mLayoutId, null);
        }
        mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // One flag drives both focus and outside touch.
        mPopupWindow.setFocusable(mFocusAndOutsideEnable);
        mPopupWindow.setOutsideTouchable(mFocusAndOutsideEnable);
        mPopupWindow.setOnDismissListener(this);
        if (mContentView != null) {
            initViews(mContentView, self());
        }
        return self();
    }

    public View getContentView() {
        return mContentView;
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    public <V extends View> V findViewById(int id) {
        return mContentView == null ? null : (V) mContentView.findViewById(id);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Calling apply() again after it ran would repeat initAttributes and make a second
        // PopupWindow, so the show methods call it only while none exists.
        if (mPopupWindow == null) apply();
        dim(true);
        mPopupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void showAsDropDown(View anchor) {
        showAsDropDown(anchor, 0, 0);
    }

    public void showAsDropDown(View anchor, int xOff, int yOff) {
        if (mPopupWindow == null) apply();
        dim(true);
        mPopupWindow.showAsDropDown(anchor, xOff, yOff);
    }

    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    public void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        dim(false);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
    }

    private void dim(boolean on) {
        // Dimming changes the window alpha of the Activity used as context, e.g. 0.7 while showing
        // and 1 after dismiss; any other context, or dim turned off, leaves the screen as it is.
        if (!mBackgroundDimEnable || !(mContext instanceof Activity)) return;
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = on ? mDimValue : 1f;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }
}
