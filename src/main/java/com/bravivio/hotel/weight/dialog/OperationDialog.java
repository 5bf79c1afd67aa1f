/*
 * A centered confirm popup whose title, content, content style and button labels are stored by
 * chained setters and applied once in onCreate. A null title hides the title view. A size or color
 * of 0 leaves the layout's value, and empty button labels keep the layout text. Cancel only closes
 * the popup, while confirm calls the listener and then closes it.
 */
package com.bravivio.hotel.weight.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.bravivio.hotel.R;

public class OperationDialog extends CenterPopupView {
    private OperationDialogListener listener;

    private String title = null;

    private TextView tvTitle, tvContent;
    private String content;
    private String cancelTitle = null,confirmTitle = null;


    /**
     * 0 means "not set", so a fully transparent color (0) can never be requested through these
     * fields.
     */
    private int contentTextSize = 0;
    private int contentTextColor = 0;


    public OperationDialog(Context context) {
        super(context);
    }

    public OperationDialog setListener(OperationDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public OperationDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public OperationDialog setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * Leaves the title and both button labels as they were.
     */
    public OperationDialog setContent(String content, int contentTextSize, int contentTextColor) {
        this.content = content;
        this.contentTextColor = contentTextColor;
        this.contentTextSize = contentTextSize;
        return this;
    }

    /**
     * Unlike the shorter overloads, this one also sets the cancel and confirm labels; null or
     * empty labels keep the layout text.
     */
    public OperationDialog setContent(String content, int contentTextSize, int contentTextColor, String cancelTitle,String confirmTitle) {
        this.content = content;
        this.contentTextColor = contentTextColor;
        this.contentTextSize = contentTextSize;
        this.cancelTitle = cancelTitle;
        this.confirmTitle = confirmTitle;
        return this;
    }




    @Override
    protected void onCreate() {
        super.onCreate();
        tvContent = findViewById(R.id.tv_content);
        tvTitle = findViewById(R.id.tv_title);
        // Only null hides the title, so an empty string still leaves a visible, blank title view.
        if(title == null){
            tvTitle.setVisibility(View.GONE);
        }else{
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }

        if(contentTextSize!=0){
            // TextView.setTextSize(float) treats the value as scaled pixels (sp).
            tvContent.setTextSize(contentTextSize);
        }

        if(contentTextColor!=0){
            tvContent.setTextColor(contentTextColor);
        }

        tvContent.setText(content);

        TextView tv_cancel = findViewById(R.id.tv_cancel);
        TextView tv_sure = findViewById(R.id.tv_sure);

        if(!TextUtils.isEmpty(cancelTitle)){
            tv_cancel.setText(cancelTitle);
        }

        if(!TextUtils.isEmpty(confirmTitle)){
            tv_sure.setText(confirmTitle);
        }

        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs while the popup is still showing and is dismissed right after,
                // even when no listener is set.
                if(listener!=null){
                    listener.confirm();
                }
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_operation_layout;
    }

    public interface OperationDialogListener {
        void confirm();
    }

}
