/*
 * A compound stat view that shows an icon and two labelled numbers, inflated into itself. The
 * constructor reads an image resource and a type from the SaleDatasNormalView styleable, then
 * initView sets the icon and picks the label pair from the type, and setData fills only the two
 * number fields.
 */
package com.bravivio.im.activity.onlineshop.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravivio.hotel.R;

public class SaleDatasNormalView extends LinearLayout {
    private ImageView imageView;
    private TextView txt1;
    private TextView txt1Num;
    private TextView txt2;
    private TextView txt2Num;
    private int imageId;
    private int type;
    private Context mContext;

    public SaleDatasNormalView(Context context) {
        this(context, null);
    }

    public SaleDatasNormalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SaleDatasNormalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With null attrs, as from the one-argument constructor, nothing is set, so imageId and
        // type fall back to 0. Indexes 0 and 1 depend on the attribute order in the styleable.
        TypedArray t = getContext().obtainStyledAttributes(attrs, R.styleable.SaleDatasNormalView);
        imageId = t.getResourceId(0, 0);
        type = t.getInt(1, 0);
        // Both values are read before recycle, because the TypedArray cannot be used after it is
        // recycled.
        t.recycle();
        this.mContext = context;
        initView();
    }

    private void initView() {
        // Inflating with this as the root attaches the layout to this view, so the returned view
        // is this and the lookups search its children.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_normal_saledatas_view, this);
        imageView = (ImageView) view.findViewById(R.id.img);
        txt1 = view.findViewById(R.id.txt1);
        txt1Num = view.findViewById(R.id.txt1_num);
        txt2 = view.findViewById(R.id.txt2);
        txt2Num = view.findViewById(R.id.txt2_num);
        imageView.setImageResource(imageId);

        // Type 0 labels the numbers as sales amount (销售额) and order count (订单量); any other value
        // uses income (收入) and expenditure (支出).
        if (type == 0) {
            txt1.setText("销售额");
            txt2.setText("订单量");
        } else {
            txt1.setText("收入");
            txt2.setText("支出");
        }
    }

    /**
     * Strings are shown exactly as given, with no formatting; the labels stay as initView set
     * them.
     */
    public void setData(String num1, String num2) {
        txt1Num.setText(num1);
        txt2Num.setText(num2);
    }
}
