package cn.jeesoft.widget.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Stand-in for jeesoft's CharacterPickerWindow: a popup with cancel, title and confirm above a
 * CharacterPickerView; confirm reports the chosen rows to the OnOptionsSelectListener. Built with
 * showUntilNow = true it also offers "至今" (until now), reported as rows -1, -1, -1. A third
 * constructor argument is shown as a hint under the title.
 */
public class CharacterPickerWindow extends PopupWindow {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final CharacterPickerView pickerView;
    private OnOptionsSelectListener optionsSelectListener;

    public CharacterPickerWindow(Context context) {
        this(context, null, null, false);
    }

    public CharacterPickerWindow(Context context, boolean showUntilNow) {
        this(context, null, null, showUntilNow);
    }

    public CharacterPickerWindow(Context context, String title) {
        this(context, title, null, false);
    }

    public CharacterPickerWindow(Context context, String title, String hint) {
        this(context, title, hint, false);
    }

    private CharacterPickerWindow(Context context, String title, String hint, boolean showUntilNow) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = text(context, "取消", 0xFF999999, 16);
        TextView titleView = text(context, title == null ? "" : title, Color.BLACK, 17);
        titleView.setGravity(Gravity.CENTER);
        TextView confirm = text(context, "确定", 0xFF057DFF, 16);
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        if (showUntilNow) {
            TextView untilNow = text(context, "至今", 0xFF057DFF, 16);
            untilNow.setOnClickListener(v -> {
                dismiss();
                if (optionsSelectListener != null) {
                    optionsSelectListener.onOptionsSelect(-1, -1, -1);
                }
            });
            bar.addView(untilNow);
        }
        bar.addView(confirm);
        content.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (hint != null && hint.length() > 0) {
            TextView hintView = text(context, hint, 0xFF666666, 14);
            hintView.setGravity(Gravity.CENTER);
            content.addView(hintView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        pickerView = new CharacterPickerView(context);
        content.addView(pickerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        cancel.setOnClickListener(v -> dismiss());
        confirm.setOnClickListener(v -> {
            dismiss();
            if (optionsSelectListener != null) {
                int[] items = pickerView.getCurrentItems();
                optionsSelectListener.onOptionsSelect(items[0], items[1], items[2]);
            }
        });

        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private static TextView text(Context context, String text, int color, int sp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    public CharacterPickerView getPickerView() {
        return pickerView;
    }

    public void setSelectOptions(int option1) {
        pickerView.setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        pickerView.setSelectOptions(option1, option2, 0);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.optionsSelectListener = listener;
    }
}
