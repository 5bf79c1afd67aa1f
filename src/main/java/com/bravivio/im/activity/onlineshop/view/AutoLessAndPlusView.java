/*
 * Quantity stepper with a minus button, an editable number and a plus button, keeping num between
 * 1 and max_num. The button handlers and setData write num into the field. That write runs
 * afterTextChanged, which clamps the value, stores it and reports it to the OnTextChangeListener.
 * checkNum then disables and tints whichever button has reached its limit. The inner
 * InputFilterMinMax checks decimal text against a min/max range.
 */
package com.bravivio.im.activity.onlineshop.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bravivio.hotel.R;

public class AutoLessAndPlusView  extends LinearLayout implements TextWatcher{
    private RelativeLayout rl_less,rl_num,rl_pluss;
    private EditText txt_num;
    private ImageView iv_less,iv_pluss;

    /**
     * Current quantity. The buttons and typed input keep it within 1..max_num.
     */
    private int num= 1;//商品数量
    /**
     * Upper bound. setData caps any larger value at 999999.
     */
    private int max_num = 999999;
    //默认最大可输入999999
    private Context mContext;

    public AutoLessAndPlusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext=context;
        initView();
    }
    public AutoLessAndPlusView(Context context) {
        this(context,null);
    }
    public AutoLessAndPlusView(Context context, AttributeSet attrs) {
        // Passes -1 as defStyleAttr to the three-argument constructor. That constructor calls
        // initView, so every constructor ends up inflating the layout.
        this(context, attrs, -1);
    }
    private void initView() {
        // Inflates with this LinearLayout as parent, so the row's children become children of this
        // view.
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_auto_less_and_plus, this);
        rl_less= (RelativeLayout) view.findViewById(R.id.rl_less);
        rl_num= (RelativeLayout) view.findViewById(R.id.rl_num);
        rl_pluss= (RelativeLayout) view.findViewById(R.id.rl_pluss);
        txt_num= (EditText) view.findViewById(R.id.txt_num);
        iv_less= (ImageView) view.findViewById(R.id.iv_less);
        iv_pluss= (ImageView) view.findViewById(R.id.iv_pluss);
        rl_less.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only decrements above 1. The setText call triggers afterTextChanged, which
                // stores the same value and notifies the listener.
                if (num > 1) {
                    num--;
                    txt_num.setText(num + "");
                }
                // Runs even when num did not change, so the button states are refreshed either
                // way.
                checkNum();
            }
        });
        rl_pluss.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (num < max_num) {
                    num++;
                    txt_num.setText(num + "");
                }
                checkNum();
            }
        });
        txt_num.addTextChangedListener(this);
    }
    /**
     * Disables plus at or above max_num and minus at or below 1, tinting each icon to match. For
     * example, with max_num 3 and num 3, plus is disabled and minus stays enabled.
     */
    private void checkNum() {
        if(num>=max_num){
            rl_pluss.setClickable(false);
            iv_pluss.setColorFilter(Color.parseColor("#FFCCCCCC"));
        }else{
            rl_pluss.setClickable(true);
            iv_pluss.setColorFilter(Color.parseColor("#FF262626"));
        }
        if(num<=1){
            rl_less.setClickable(false);
            iv_less.setColorFilter(Color.parseColor("#FFCCCCCC"));
        }else{
            rl_less.setClickable(true);
            iv_less.setColorFilter(Color.parseColor("#FF262626"));
        }
    }
    public void setData(int defaultNum,int maxNum){
        this.num=defaultNum;
        this.max_num=maxNum;
        // A maxNum of 2000000 becomes 999999. defaultNum is not clamped here, but writing it to
        // the field runs afterTextChanged. So setData(0, 5) shows "0", which is rewritten to "1",
        // leaving num at 1.
        if(max_num>999999){
            max_num=999999;
        }
        if(txt_num!=null){
            txt_num.setText(num+"");
        }
        checkNum();
    }
    public int getNum(){
        return this.num;
    }
    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }
    private OnTextChangeListener onTextChangeListener;
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }
    @Override
    public void afterTextChanged(Editable editable) {
        // An empty field is left as is and num keeps its last value, so clearing the text reports
        // nothing.
        if(TextUtils.isEmpty(txt_num.getText().toString())){
            return;
        }
        int real_num=Integer.parseInt(txt_num.getText().toString());
        // Out-of-range entries are clamped. Typing 0 becomes 1, and typing 1200 with max_num 999
        // becomes 999.
        if(real_num<1||real_num>max_num){
            if(real_num<1){
                real_num=1;
            }
            if(real_num>max_num){
                real_num=max_num;
            }
            // The watcher is removed around setText so writing the clamped value does not re-enter
            // this method. Afterwards the cursor is moved to the end of the new text.
            txt_num.removeTextChangedListener(AutoLessAndPlusView.this);
            txt_num.setText(real_num+"");
            txt_num.addTextChangedListener(AutoLessAndPlusView.this);
            txt_num.setSelection(txt_num.getText().length());
        }
        // Every non-empty edit is stored and reported, including those caused by the buttons and
        // setData.
        num=real_num;
        checkNum();
        if(onTextChangeListener!=null){
            onTextChangeListener.onChanged(num);
        }
    }
    /**
     * InputFilter for decimal text bounded by min and max, accepting the bounds in either order.
     */
    public class InputFilterMinMax implements InputFilter {
        private float min, max;
        public InputFilterMinMax(float min, float max) {
            this.min = min;
            this.max = max;
        }
        public InputFilterMinMax(String min, String max) {
            this.min = Float.valueOf(min);
            this.max = Float.valueOf(max);
        }
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            try {
                //source:当前输入的字符
                //dest：输入前的文字 .edit 的text
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                // Once the existing text has a dot followed by two characters, any further input
                // is dropped, which limits entries to two decimal places.
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    int mlength = dest.toString().substring(index).length();
                    if (mlength == 3) {
                        return "";
                    }
                }
                // Checks the old text with the new characters appended. For example, with range
                // 0..100, "99" plus "9" gives 999, which is out of range and dropped. Returning
                // null keeps the input. Parse errors and out-of-range values fall through to the
                // empty return.
                float input = Float.valueOf(dest.toString() + source.toString());// 输入完整的数据
                if (isInRange(min, max, input)) {
                    return null;
                }//输入完整的数据在该控件范围内直接输入
            } catch (Exception nfe) {
            }
            return "";
        }
        private boolean isInRange(float a, float b, float c) {
            // True when c lies in the closed range between a and b, whichever of the two is
            // larger.
            return b > a ? c >= a && c <= b : c >= b && c <= a;
        }//判断c是否在ab范围内
    }
    public interface OnTextChangeListener{
        void onChanged(int num);
    }
}
