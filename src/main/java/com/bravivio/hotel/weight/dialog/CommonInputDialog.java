/*
 * A bottom-sheet dialog with a title, one text field and cancel and confirm buttons, which returns
 * the trimmed input to a listener. Builder-style setters store the title, hint, length limit,
 * numeric modes and prefilled text. onCreate applies them when the popup is first built, so they
 * must be called before it is shown. Confirm refuses blank input with a toast, and cancel just
 * dismisses.
 */
package com.bravivio.hotel.weight.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.bravivio.hotel.R;

public class CommonInputDialog extends BottomPopupView {

    private String mTitle = "自定义福利";
    private String mHint = "请输入自定义福利";
    /**
     * Maximum character count, enforced only while the limit tip is shown. Defaults to 6.
     */
    private int mInputLimit = 6;
    private Boolean mShowInputLimitTip = true;
    private Boolean mOnlyInputNum = false;
    private boolean mOnlyInputNumAndDecimal = false;
    private CommonInputListener listener;
    private EditText edtCustomizeContent;
    private String inputText = null;

    public CommonInputDialog(Context context) {
        super(context);
    }

    public CommonInputDialog setListener(CommonInputListener listener) {
        this.listener = listener;
        return this;
    }

    public CommonInputDialog setTitle(String mTitle) {
        this.mTitle = mTitle;
        return this;
    }

    public CommonInputDialog setInputHint(String mHint) {
        this.mHint = mHint;
        return this;
    }

    public CommonInputDialog setInputLimit(int mInputLimit) {
        this.mInputLimit = mInputLimit;
        return this;
    }

    public CommonInputDialog setInput(String inputText) {
        this.inputText = inputText;
        return this;
    }

    public CommonInputDialog showInputLimitTip(Boolean showInputLimitTip) {
        this.mShowInputLimitTip = showInputLimitTip;
        return this;
    }

    public CommonInputDialog onlyInputNum() {
        this.mOnlyInputNum = true;
        return this;
    }

    public CommonInputDialog onlyInputNumAndDecimal() {
        this.mOnlyInputNumAndDecimal = true;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        edtCustomizeContent = findViewById(R.id.edt_customize_content);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(mTitle);
        edtCustomizeContent.setHint(mHint);
        TextView tvEdtInputCount = findViewById(R.id.tv_edt_input_count);

        // If both numeric modes are set, the decimal mode wins, because its input type is applied
        // second and overwrites the first.
        if (mOnlyInputNum) {
            edtCustomizeContent.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        if (mOnlyInputNumAndDecimal) {
            edtCustomizeContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }

        // The length cap and the live counter go together: with the tip on, input is capped at
        // mInputLimit, so with the default limit, typing three characters shows "3/6".
        if (mShowInputLimitTip) {
            tvEdtInputCount.setVisibility(VISIBLE);
            edtCustomizeContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mInputLimit)});
            edtCustomizeContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The counter updates on every change. Clearing the field shows a count of zero.
                    tvEdtInputCount.setText(s.length() + "/" + mInputLimit);
                }
            });
        } else {
            tvEdtInputCount.setVisibility(GONE);
            // With the tip hidden, a filter of Integer.MAX_VALUE replaces any cap, so length is
            // effectively unlimited.
            edtCustomizeContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.MAX_VALUE)});
        }

        findViewById(R.id.tv_dismiss).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_finish).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input counts as empty: "   " trims to "", and the dialog stays
                // open with a toast.
                if (TextUtils.isEmpty(edtCustomizeContent.getText().toString().trim())) {
                    ToastUtils.showShort("输入内容不能为空!");
                    return;
                }
                // The dialog is dismissed before the listener runs. The listener gets the trimmed
                // text, so "  ab " arrives as "ab".
                dismiss();
                if (listener != null) {
                    listener.success(edtCustomizeContent.getText().toString().trim());
                }
            }
        });
        
        // Done last, after the filter and text watcher are installed, so the prefilled text
        // updates the counter. The cursor is then moved to the end of the text.
        if (inputText != null) {
            edtCustomizeContent.setText(inputText);
            edtCustomizeContent.setSelection(inputText.length());
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_common_input_layout;
    }

    public interface CommonInputListener {
        void success(String text);
    }
}
