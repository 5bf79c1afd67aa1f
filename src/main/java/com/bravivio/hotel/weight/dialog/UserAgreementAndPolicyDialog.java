/*
 * Builds a centered XPopup dialog that asks the user to accept two agreements. onCreate fills the
 * content view with a spannable message in which each bracketed title opens a web page through
 * IMRouter. It also wires two buttons: cancel only dismisses, and confirm notifies the stored
 * listener before dismissing. setListener only stores the reference, and the confirm click reads
 * the field when it fires, so the listener can be set any time before that click.
 */
package com.bravivio.hotel.weight.dialog;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.bravivio.hotel.R;
import com.bravivio.im.common.IMRouter;
import com.bravivio.hotel.utils.WebUrl;

public class UserAgreementAndPolicyDialog extends CenterPopupView {

    /**
     * Optional; when it is null the confirm button still dismisses the dialog.
     */
    private OperationDialog.OperationDialogListener listener;

    public UserAgreementAndPolicyDialog(Context context) {
        super(context);
    }

    /**
     * Returns this so the call can be chained after the constructor, e.g. new
     * UserAgreementAndPolicyDialog(ctx).setListener(l).
     */
    public UserAgreementAndPolicyDialog setListener(OperationDialog.OperationDialogListener listener) {
        this.listener = listener;
        return this;
    }

    private TextView tvContent;

    private int contentTextSize = 0;
    private int contentTextColor = 0;

    @Override
    protected void onCreate() {
        // XPopup calls this after inflating the layout from getImplLayoutId, so the findViewById
        // lookups below resolve against that layout.
        super.onCreate();
        tvContent = findViewById(R.id.tv_content);
        if (contentTextSize != 0) tvContent.setTextSize(14f);
        if (contentTextColor != 0) tvContent.setTextColor(contentTextColor);
        // Each setForegroundColor or setClickSpan call styles only the segment appended just
        // before it. So the lead-in sentence alone is grayed and each bracketed title gets its own
        // click span; create() puts the finished text on tvContent.
        SpanUtils.with(tvContent)
                .append("为了更好地保障您的合法权益，请您阅读并同意以下协议")
                .setForegroundColor(ColorUtils.getColor(R.color.color_black_45))
                .append("《用户协议》").setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        IMRouter.startWorkLineWebActivity(getContext(), WebUrl.new_legal);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Keeps the default link drawing, then replaces the color and turns off
                        // the underline, so the title is drawn as dark plain text that still
                        // reacts to taps.
                        super.updateDrawState(ds);
                        ds.setColor(ColorUtils.getColor(R.color.color_black_85));
                        ds.setUnderlineText(false);
                    }
                }).append("《用户隐私政策》").setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        IMRouter.startWorkLineWebActivity(getContext(), WebUrl.new_app_privacy);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ColorUtils.getColor(R.color.color_black_85));
                        ds.setUnderlineText(false);
                    }
                }).create();
        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes without calling the listener, so declining has no further effect here.
                dismiss();
            }
        });
        findViewById(R.id.tv_sure).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss, while the dialog is still on screen.
                if (listener != null) listener.confirm();
                dismiss();
            }
        });
    }

    //返回自定义弹窗的布局
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_operation_layout;
    }

    public interface OperationDialogListener {
        void confirm();
    }
}
