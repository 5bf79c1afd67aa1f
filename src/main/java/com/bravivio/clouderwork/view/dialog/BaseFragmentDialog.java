package com.bravivio.clouderwork.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Dialog shown as a fragment, so it survives rotation. Subclasses build their view in initView;
 * the window is transparent and centred, and showDialog shows it on an activity.
 */
public abstract class BaseFragmentDialog extends DialogFragment {
    /** The activity the dialog is shown on, set while it is attached. */
    protected FragmentActivity mActivity;
    private DialogInterface.OnDismissListener onDismissListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    protected abstract View initView(LayoutInflater inflater);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(initGravity());
            getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside());
        }
        return initView(inflater);
    }

    /** Where the window sits on screen; centred unless a subclass says otherwise. */
    public int initGravity() {
        return Gravity.CENTER;
    }

    /** Whether a tap outside the dialog closes it. */
    public boolean canceledOnTouchOutside() {
        return true;
    }

    /** Shows the dialog unless this instance is already shown. */
    public void showDialog(FragmentActivity activity) {
        if (isAdded() || activity == null || activity.isFinishing()) {
            return;
        }
        show(activity.getSupportFragmentManager(), getClass().getSimpleName());
    }

    /** Whether this dialog is on screen now. */
    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
