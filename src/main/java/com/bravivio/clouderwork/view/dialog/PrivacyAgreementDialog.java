/*
 * Shows a consent dialog whose text turns two bracketed phrases into coloured links to web pages,
 * with two buttons below it. One button ends the process. The other records consent, starts
 * further setup and closes the dialog. initView inflates the layout and routes both buttons to
 * this class's own onClick. It then hands the content TextView to initSpanText, which builds the
 * styled, clickable text.
 */
package com.bravivio.clouderwork.view.dialog;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.bravivio.clouderwork.AndroidApplication;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.company.constant.WebUrl;
import com.bravivio.im.common.IMRouter;

public class PrivacyAgreementDialog extends BaseFragmentDialog implements View.OnClickListener {

    @Override
    protected View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_privacy_agreement, null);
        TextView tv_content = view.findViewById(R.id.tv_content);

        TextView btn_no = view.findViewById(R.id.btn_no);
        TextView btn_yes = view.findViewById(R.id.btn_yes);

        btn_no.setOnClickListener(this);
        btn_yes.setOnClickListener(this);

        initSpanText(tv_content);

        return view;
    }

    private void initSpanText(TextView tv_content) {
        String spanText01 = "《用户协议》";
        String spanText02 = "《用户隐私政策》";

        String content = "  您在使用星云生态产品或服务前," +
                "请认真阅读并充分理解相关用户条款、平台规则及隐私政策。当您点击同意相关条款," +
                "并开始使用产品或服务,即表示您已经理解并同意该条款,该条款将构成对您具有法律约束力的文件。\n"+
                "用户隐私政策主要包含以下内容:\n" +
                "1.个人信息。（包括但不限于身份信息、地理位置信息、发布日志信息等）的收集使用规则及设备权限的调用情况。\n" +
                "2.技术信息(包括：网络设备硬件地址（MAC），匿名用户标识符等)的收集使用规则及设备权限的调用情况。\n" +
                "3.您确认当前页面并不会直接开启相关权限,我们会就具体权限开启另行征得您的同意。\n" +
                "  您可阅读《用户协议》和《用户隐私政策》了解详细信息。如您同意，请点击“同意”开始接受我们的服务";

        // The start index is the length of everything before the first match, so for "《用户协议》" it
        // lands on that phrase in the closing sentence, and end01 adds its 6 characters. The
        // phrase must occur in content. Otherwise split returns the whole string, start equals the
        // content length and setSpan throws.
        int start01 = content.split(spanText01)[0].length();
        int end01 = start01 + spanText01.length();

        // Same lookup for the 8-character "《用户隐私政策》". The earlier "用户隐私政策" heading has no
        // brackets, so only the closing sentence matches.
        int start02 = content.split(spanText02)[0].length();
        int end02 = start02 + spanText02.length();

        // Each range gets two spans, a colour span and a ClickableSpan over the same indices, so
        // the coloured text is exactly the tappable text.
        SpannableStringBuilder spannable = new SpannableStringBuilder(content);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6710")), start01, end01, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6710")), start02, end02, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The first link opens the page at WebUrl.new_legal through IMRouter, using this
                // fragment's context.
                IMRouter.startWorkLineWebActivity(getContext(), WebUrl.new_legal);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, start01, end01, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                IMRouter.startWorkLineWebActivity(getContext(), WebUrl.new_app_privacy);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, start02, end02, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan. The
        // transparent highlight stops a coloured background showing over a pressed link.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_content.setHighlightColor(Color.TRANSPARENT);
        tv_content.setText(spannable);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_no: {
                //退出程序
                android.os.Process.killProcess(android.os.Process.myPid());
                break;
            }
            case R.id.btn_yes: {
                // The flag is written first, then ShareSDK and the X5 web view are initialised;
                // reaching this branch requires tapping the agree button.
                SharedPreferencesUtil.instance().setShowPrivacyAgreementDialog(true);
                ShareSDK.initSDK(getContext());
                AndroidApplication.getApplication().initX5WebView();
                dismiss();
                break;
            }
        }
    }
}
