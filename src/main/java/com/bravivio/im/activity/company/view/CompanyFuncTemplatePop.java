/*
 * Bottom-anchored popup for choosing one of three function templates, numbered 1 to 3.
 * Construction inflates the layout and wires each row to report its number and label to the
 * PopClickListener, then dismiss. show() dims the host activity, remembers it, displays the popup
 * and highlights the current choice. The dismiss listener later uses that remembered activity to
 * restore full opacity, so setPopClickListener must come before any tap and show must come before
 * dismissal.
 */
package com.bravivio.im.activity.company.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravivio.hotel.R;

public class CompanyFuncTemplatePop extends PopupWindow {
    /**
     * Set only by show(); the dismiss listener reads it to undo the dimming.
     */
    private Activity mContext;

    private PopClickListener popClickListener;

    /**
     * Kept as fields so show() can restyle the rows after the layout is inflated.
     */
    private TextView txt_dianshang, txt_it, txt_other;
    private ImageView img_dianshang, img_it, img_other;

    public PopClickListener getPopClickListener() {
        return popClickListener;
    }

    public void setPopClickListener(PopClickListener popClickListener) {
        this.popClickListener = popClickListener;
    }

    public interface PopClickListener {
        /**
         * Receives 1, 2 or 3 together with that row's fixed label text.
         */
        void click(int functemplate, String functemplate_name);
    }

    public CompanyFuncTemplatePop(Context context) {
        super(context);
        initView(context);
    }

    public CompanyFuncTemplatePop(Context context, View parent) {
        super(context);
        initView(context);
    }


    public CompanyFuncTemplatePop(Context context, View parent, int width, int height) {
        // initView later sets the width to MATCH_PARENT, so only the height passed here remains in
        // effect.
        super(width, height);
        initView(context);
    }

    public void initView(final Context context) {
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mMenuView = mInflater.inflate(R.layout.popwindow_company_functemplate, null);
        RelativeLayout dianshangView = (RelativeLayout) mMenuView.findViewById(R.id.rl_dianshang);
        RelativeLayout rl_it = (RelativeLayout) mMenuView.findViewById(R.id.rl_it);
        RelativeLayout rl_other = (RelativeLayout) mMenuView.findViewById(R.id.rl_other);

        txt_dianshang = (TextView) mMenuView.findViewById(R.id.txt_dianshang);
        txt_it = (TextView) mMenuView.findViewById(R.id.txt_it);
        txt_other = (TextView) mMenuView.findViewById(R.id.txt_other);

        img_dianshang = (ImageView) mMenuView.findViewById(R.id.img_dianshang);
        img_it = (ImageView) mMenuView.findViewById(R.id.img_it);
        img_other = (ImageView) mMenuView.findViewById(R.id.img_other);

        setContentView(mMenuView);
        setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        // Being focusable and outside-touchable lets a tap outside or the back key close the
        // popup, which fires the dismiss listener.
        setFocusable(true); // 设置弹出窗口可获取焦点
        setOutsideTouchable(true);
        setTouchable(true);

        // A background drawable is needed for outside touches to dismiss the window; 0xb0000000 is
        // partly transparent black.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        update();
        dianshangView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Reports template 1 with its label, then closes; setPopClickListener must already
                // have been called.
                popClickListener.click(1, "电商行业");
                CompanyFuncTemplatePop.this.dismiss();
            }
        });
        rl_it.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                popClickListener.click(2, "IT_互联网行业");
                CompanyFuncTemplatePop.this.dismiss();
            }
        });
        rl_other.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                popClickListener.click(3, "其他行业");
                CompanyFuncTemplatePop.this.dismiss();
            }
        });
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                // Restores the activity window to full opacity, undoing the 0.7 set in show().
                WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
                lp.alpha = 1.0f;
                mContext.getWindow().setAttributes(lp);
            }
        });
    }

    public void show(Activity context, View parent, int functemplate) {
        mContext = context;
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        // Dims the whole activity window to 70% opacity while the popup is open.
        lp.alpha = 0.7f;

        context.getWindow().setAttributes(lp);
        // Anchored to the bottom-left of the parent's window with no offset.
        showAtLocation(parent, Gravity.BOTTOM | Gravity.LEFT, 0, 0);

        // Highlights the current template: its text gets #d9000000, black at higher opacity than
        // the #73000000 used for the others, and only its check image is visible. For example,
        // functemplate 2 shows img_it and hides the other two images. Any other value leaves the
        // views as they were.
        switch (functemplate) {
            case 1:
                txt_dianshang.setTextColor(Color.parseColor("#d9000000"));
                img_dianshang.setVisibility(View.VISIBLE);

                txt_it.setTextColor(Color.parseColor("#73000000"));
                img_it.setVisibility(View.GONE);

                txt_other.setTextColor(Color.parseColor("#73000000"));
                img_other.setVisibility(View.GONE);
                break;
            case 2:
                txt_it.setTextColor(Color.parseColor("#d9000000"));
                img_it.setVisibility(View.VISIBLE);

                txt_dianshang.setTextColor(Color.parseColor("#73000000"));
                img_dianshang.setVisibility(View.GONE);

                txt_other.setTextColor(Color.parseColor("#73000000"));
                img_other.setVisibility(View.GONE);
                break;
            case 3:
                txt_other.setTextColor(Color.parseColor("#d9000000"));
                img_other.setVisibility(View.VISIBLE);

                txt_dianshang.setTextColor(Color.parseColor("#73000000"));
                img_dianshang.setVisibility(View.GONE);

                txt_it.setTextColor(Color.parseColor("#73000000"));
                img_it.setVisibility(View.GONE);
                break;
        }
    }
}
