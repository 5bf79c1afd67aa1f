package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * Stand-in for Android-PickerView's BasePickerView: the picker shows as a panel at the bottom of
 * the activity's content over a dimmed backdrop: a bar with cancel, title and submit above the
 * wheels. Tapping the backdrop dismisses it when the picker is cancelable. The views carry the ids
 * btnCancel, tvTitle, btnSubmit and optionspicker/timepicker of the app's resources where they
 * exist (stubs/res/values/pickerview.xml).
 */
public class BasePickerView {

    protected final Context context;
    protected final PickerOptions mPickerOptions;
    protected final FrameLayout rootView;
    protected final LinearLayout contentContainer;
    protected final LinearLayout wheelsLayout;
    protected final TextView btnSubmit;
    protected final TextView btnCancel;
    protected final TextView tvTitle;

    public BasePickerView(PickerOptions options) {
        this.mPickerOptions = options;
        this.context = options.context;
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setClickable(true);
        rootView.setOnClickListener(v -> {
            if (mPickerOptions.cancelable) {
                dismiss();
            }
        });
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setClickable(true);
        contentContainer.setBackgroundColor(options.bgColorWheel);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setBackgroundColor(options.bgColorTitle);
        int pad = dp(12);
        btnCancel = barText(options.textContentCancel, options.textColorCancel, options.textSizeSubmitCancel, "btnCancel");
        btnCancel.setPadding(pad, pad, pad, pad);
        tvTitle = barText(options.textContentTitle, options.textColorTitle, options.textSizeTitle, "tvTitle");
        tvTitle.setGravity(Gravity.CENTER);
        btnSubmit = barText(options.textContentConfirm, options.textColorConfirm, options.textSizeSubmitCancel, "btnSubmit");
        btnSubmit.setPadding(pad, pad, pad, pad);
        topBar.addView(btnCancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        topBar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        topBar.addView(btnSubmit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentContainer.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        wheelsLayout = new LinearLayout(context);
        wheelsLayout.setOrientation(LinearLayout.HORIZONTAL);
        wheelsLayout.setId(idNamed(options.pickerType == PickerOptions.TYPE_PICKER_TIME ? "timepicker" : "optionspicker"));
        wheelsLayout.setPadding(0, dp(8), 0, dp(8));
        contentContainer.addView(wheelsLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        btnCancel.setOnClickListener(v -> dismiss());
        btnSubmit.setOnClickListener(v -> {
            onSubmit(v);
            dismiss();
        });
    }

    /**
     * Called when submit is pressed, before the picker closes.
     */
    protected void onSubmit(View submit) {
    }

    private TextView barText(String text, int color, int sizeSp, String idName) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setId(idNamed(idName));
        return view;
    }

    private int idNamed(String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id == 0 ? View.NO_ID : id;
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private ViewGroup decorContent() {
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (c instanceof Activity) {
            return ((Activity) c).getWindow().getDecorView().findViewById(android.R.id.content);
        }
        return null;
    }

    /**
     * The panel is added at once with no slide-in animation. PickerOptions.isDialog is never read
     * here, so the picker always shows over the activity's content. In the library the panel
     * slides in, and setting isDialog shows the picker in a dialog.
     */
    public void show() {
        if (isShowing()) {
            return;
        }
        ViewGroup parent = decorContent();
        if (parent == null) {
            throw new IllegalStateException("A picker needs an Activity context to show in");
        }
        parent.addView(rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    /**
     * Removes the panel at once, with no exit animation, unlike the library's picker.
     */
    public void dismiss() {
        if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
