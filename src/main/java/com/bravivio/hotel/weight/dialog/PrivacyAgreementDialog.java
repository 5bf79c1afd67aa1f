/*
 * A privacy notice dialog. initView inflates the layout, sends both buttons' clicks to this class
 * and builds the notice text. In that text, the two bracketed agreement titles are colored and
 * made clickable, and each opens a web page through IMRouter using a WebUrl constant. Declining
 * kills the app process, while accepting stores a flag in SharedPreferencesUtil and closes the
 * dialog.
 */
package com.bravivio.hotel.weight.dialog;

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

import com.bravivio.clouderwork.view.dialog.BaseFragmentDialog;
import com.bravivio.hotel.R;
import com.bravivio.im.common.IMRouter;
import com.bravivio.hotel.utils.SharedPreferencesUtil;
import com.bravivio.hotel.utils.WebUrl;

public class PrivacyAgreementDialog extends BaseFragmentDialog implements View.OnClickListener {
    @Override
    protected View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_privacy_agreement, null);
        TextView contentTv = view.findViewById(R.id.tv_content);
        TextView btnNo = view.findViewById(R.id.btn_no);
        TextView btnYes = view.findViewById(R.id.btn_yes);

        btnNo.setOnClickListener(this);
        btnYes.setOnClickListener(this);
        initSpanText(contentTv);
        return view;
    }

    private void initSpanText(TextView contentTv) {
        String text = "  欢迎使用荃智生态!我们将通过《用户协议》和《隐私政策》,帮助您了解我们为您提供的服务、我们如何处理个人信息以及您享有的权利。我们会严格按照相关法律法规要求，采取各种安全措施来保护您的个人信息。" +
                "\n点击“同意”按钮，表示您已知情并同意以上协议和以下约定。" +
                "\n1.为了保障软件的安全运行和账户安全，我们会申请收集您的设备信息、IP地址、MAC地址。" +
                "\n2.上传或拍摄图片、视频，需要使用您的存储、相机、麦克风权限。" +
                "\n3.我们可能会申请位置权限，根据位置推荐相关的酒店信息。" +
                "\n4.为支持QQ分享功能，友盟SDK通过接口调用读取您的设备Android ID，用于标识设备以确保分享链路稳定" +
                "\n5.当您向我们进行咨询或投诉时，我们可能需要您提供电子邮件或其他有效的联系方式等个人信息。" +
                "\n6.我们尊重您的选择权，您可以访问、修改、删除您的个人信息并管理您的授权。\n";
        String key1 = "《用户协议》";
        String key2 = "《隐私政策》";
        // The part of the text before the first match has the same length as the match's start
        // index. For example, in "ab《用户协议》" the first part is "ab", so the start is 2 and the end
        // is 2 + 6 = 8.
        int key1Index = text.split(key1)[0].length();
        int key1IndexEnd = key1Index + key1.length();
        int key2Index = text.split(key2)[0].length();
        int key2IndexEnd = key2Index + key2.length();
        SpannableStringBuilder s = new SpannableStringBuilder(text);
        // The color spans and the clickable spans cover the same ranges. The clickable spans
        // override updateDrawState without calling super, so they add no link color of their own,
        // and the visible color comes only from these spans.
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6710")), key1Index, key1IndexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6710")), key2Index, key2IndexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the user agreement page; the second span below opens the privacy policy
                // page in the same way.
                IMRouter.startWorkLineWebActivity(getContext(), WebUrl.new_legal);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);//去掉下划线
            }
        }, key1Index, key1IndexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                IMRouter.startWorkLineWebActivity(getContext(), WebUrl.new_app_privacy);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);//去掉下划线
            }
        }, key2Index, key2IndexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod. The
        // transparent highlight hides the background that a tapped span would otherwise get.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        contentTv.setHighlightColor(Color.TRANSPARENT);
        contentTv.setText(s);
    }


    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btn_no){
            // Ends the app process right away, without closing the dialog or storing any choice,
            // so the flag stays unset.
            android.os.Process.killProcess(android.os.Process.myPid());
        }else if(v.getId() == R.id.btn_yes){
            // Stores true so the rest of the app can see that the notice was accepted.
            SharedPreferencesUtil.instance().setShowPrivacyAgreementDialog(true);
            dismiss();
        }
    }
}
