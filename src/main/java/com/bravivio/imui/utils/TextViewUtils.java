/*
 * Builds styled SpannableStrings for chat TextViews and hooks their links. Most setText overloads
 * choose a span source from TextSpan (plain, with the at-colour flag off, or with clickable at
 * mentions). They then go through the five-argument setText, which runs
 * EmojiUtils.setEmojiAndText. When a view and a link listener are both given, it then runs
 * interceptHyperLink. interceptHyperLink restyles http/https URLSpans already on the view's text
 * and forwards clicks with source 1. getClickableHtml instead parses HTML and swaps each URLSpan
 * for a CustomURLSpan that forwards with source 0.
 */
package com.bravivio.imui.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.bravivio.imui.chatinput.emoji.EmojiUtils;
import com.bravivio.imui.messages.MsgListAdapter;
import com.bravivio.imui.messages.SystemViewHolder;
import com.bravivio.tt.retrofit.utils.HtmlUtils;

import bravivio.imui.R;

public class TextViewUtils {
    /**
     * 设置给定位置的drawable
     * @param context
     * @param icon_id
     * @param textView
     * @param location 分为左、上、右、下  0,1,2,3
     */
    public static void setTextDrawable(Context context, @DrawableRes int icon_id, TextView textView, int location){
        final Drawable drawable = context.getResources().getDrawable(icon_id);
        // setCompoundDrawables draws a drawable using its own bounds, so the bounds must be set
        // here or the icon has no size; the minimum size is used as the bounds.
        drawable.setBounds(0,0,drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if(location == 0){
            textView.setCompoundDrawables(drawable,null,null,null);
        }else if(location == 1){
            textView.setCompoundDrawables(null,drawable,null,null);
        }else if(location == 2){
            textView.setCompoundDrawables(null,null,drawable,null);
        }else if(location == 3){
            textView.setCompoundDrawables(null,null,null,drawable);
        }else{
            textView.setCompoundDrawables(null,null,null,null);
        }
    }

    /**
     * Passes no link listener, so links are never intercepted; this behaves the same as
     * setTextOnly.
     */
    public static SpannableString setText(Context context, TextView tv, String txt){
        SpannableString spanStr = TextSpan.getTextWithNoClick(txt);
        return setText(context,tv,txt,spanStr,null);
    }
    /**
     * Same span source as setText(context, tv, txt), but the listener lets the final setText
     * intercept links.
     */
    public static SpannableString setTextDefault(Context context, TextView tv, String txt, MsgListAdapter.OnLinkClickListener lClickListener){
        SpannableString spanStr = TextSpan.getTextWithNoClick(txt);
        return setText(context,tv,txt,spanStr,lClickListener);
    }

    public static SpannableString setTextNoAtColor(Context context, TextView tv, String txt, MsgListAdapter.OnLinkClickListener linkClickListener) {
        // Passes the false flag that the linkColorShow overload also uses when at colour is
        // hidden.
        SpannableString spanStr = TextSpan.getTextWithNoClick(txt, false);
        return setText(context,tv,txt,spanStr,linkClickListener);
    }

    public static SpannableString setTextOnly(Context context, TextView tv, String txt){
        SpannableString spanStr = TextSpan.getTextWithNoClick(txt);
        return setText(context,tv,txt,spanStr,null);
    }
    public static SpannableString setTextEmoji(Context context, TextView tv, String txt, SpannableString spanStr){
        // Runs only the emoji step; no link handling is done whatever the view holds.
        spanStr = EmojiUtils.setEmojiAndText(context, txt, spanStr, tv);
        return spanStr;
    }

    /**
     * 设置文本的at
     * @param mContext
     * @param tv
     * @param txt
     * @param atInfoClickListener
     */
    public static SpannableString setText(Context mContext,TextView tv,String txt,MsgListAdapter.OnAtInfoClickListener atInfoClickListener,
                                       MsgListAdapter.OnLinkClickListener linkClickListener) {
        // Defaults linkColorShow to true, so at mentions get TextSpan.getText with the click
        // listener.
        return setText(mContext, tv, txt, true ,atInfoClickListener, linkClickListener);
    }
    public static SpannableString setText(Context mContext, TextView tv, String txt,boolean linkColorShow, MsgListAdapter.OnAtInfoClickListener atInfoClickListener,
                                     MsgListAdapter.OnLinkClickListener linkClickListener) {
        SpannableString spanStr;
        if(linkColorShow){ //显示at 颜色
            spanStr = TextSpan.getText(tv, txt, atInfoClickListener);
        }else{  //不显示at 颜色
            // In this branch atInfoClickListener is not used at all.
            spanStr = TextSpan.getTextWithNoClick(txt, false);
        }
        return setText(mContext, tv,txt,spanStr, linkClickListener);
    }

    public static SpannableString setText(Context mContext, TextView tv,String txt,MsgListAdapter.OnLinkClickListener linkClickListener) {
        // Same behaviour as setTextDefault with the arguments in another order.
        SpannableString spanStr = TextSpan.getTextWithNoClick(txt);
        return setText(mContext,tv,txt,spanStr,linkClickListener);
    }

    /**
     * 统一处理 emojo  和 link拦截 逻辑
     * @param mContext
     * @param tv
     * @param txt
     * @param spanStr
     * @param linkClickListener
     * @return
     */
    public static SpannableString setText(Context mContext, TextView tv, String txt, SpannableString spanStr, MsgListAdapter.OnLinkClickListener linkClickListener) {
        // The result is whatever setEmojiAndText returns, which callers should use instead of the
        // spanStr they passed in.
        spanStr = EmojiUtils.setEmojiAndText(mContext, txt, spanStr, tv);
        // Interception needs both a view and a listener; with either one null, only the emoji step
        // runs.
        if(tv!=null && linkClickListener!=null){
            interceptHyperLink(tv, linkClickListener);
        }
        return spanStr;
    }

    public static void interceptHyperLink(TextView mTextView, MsgListAdapter.OnLinkClickListener linkClickListener) {
        // The link colour is applied before any early return, so it takes effect even when no URL
        // spans are found; NoUnderlineSpan reads it back through TextPaint.linkColor.
        mTextView.setLinkTextColor(mTextView.getContext().getResources().getColor(R.color.web_link_color));
        // Reads the text the view currently holds, so it acts only on spans already set on the
        // view when this runs.
        CharSequence text = mTextView.getText();
        // Plain non-Spannable text gets neither restyling nor a movement method.
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) mTextView.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            // Returning here leaves the view's existing movement method unchanged.
            if(urls.length==0 || linkClickListener == null){
                return;
            }
            for (URLSpan uri : urls) {
                String getUrl = uri.getURL();
                // indexOf matches the scheme anywhere in the URL string; spans with other schemes
                // are not restyled, though the movement method set below still covers them.
                if (getUrl.indexOf("http://") != -1 || getUrl.indexOf("https://") != -1) {
                    int start = sp.getSpanStart(uri);
                    int end2 = sp.getSpanEnd(uri);
                    // The URLSpan stays in place, so clicks still resolve it; this span only
                    // repaints the range in the link colour without an underline.
                    sp.setSpan(new NoUnderlineSpan(), start, end2,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    if(HtmlUtils.isContainChinese(getUrl)) {
                        // 链接中的中文字符单独显示为普通文本颜色
                        for (int i = start; i < end2 && i <= text.length() - 1; i++) {
                            if (HtmlUtils.isContainChinese(text.toString().substring(i,i+1))) {
                                // Each Chinese character inside the link range is painted in the
                                // fixed colour of NoUnderlineTextSpan instead of the link colour.
                                sp.setSpan(new NoUnderlineTextSpan(), i, i+1,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }
                }
            }
            // Replaces any movement method already on the view; the callback returns true for
            // every URL and forwards only non-empty ones.
            mTextView.setMovementMethod(new LinkMovementClickMethod(new LinkMovementClickMethod.LinkClickListener() {
                @Override
                public boolean onLinkClick(String url) {
                    if(!TextUtils.isEmpty(url)){
                        if(linkClickListener != null){
                            // Source 1 marks clicks from this path; CustomURLSpan forwards with 0.
                            linkClickListener.onLinkClick(url, 1);
                        }
                    }
                    return true;
                }
            }));
        }
    }


    public static CharSequence getClickableHtml(Context context, String html, boolean isNeedClick, MsgListAdapter.OnLinkClickListener linkClickListener) {

        Spanned spannedHtml;
        // FROM_HTML_MODE_LEGACY on N and above matches the parsing of the one-argument form used
        // on older versions.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spannedHtml = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spannedHtml = Html.fromHtml(html);
        }
        // A copy is edited so spans can be removed while their positions are still read from the
        // unchanged spannedHtml.
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            // 用自定义的点击span替换原链接
            clickableHtmlBuilder.removeSpan(span);
            CustomURLSpan clickableSpan = new CustomURLSpan(context, span.getURL(), isNeedClick, linkClickListener);
            // Start and end come from spannedHtml because the span was just removed from the
            // builder. EXCLUSIVE_INCLUSIVE lets text inserted at the span's end join the link.
            clickableHtmlBuilder.setSpan(clickableSpan, spannedHtml.getSpanStart(span), spannedHtml.getSpanEnd(span),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return clickableHtmlBuilder;
    }

    /**
     * Replaces an HTML URLSpan and keeps the link styling even when clicks are disabled.
     */
    public static class CustomURLSpan extends ClickableSpan {
        private String mUrl;
        private Context mContext;
        private boolean isNeedClick;
        private MsgListAdapter.OnLinkClickListener linkClickListener;

        CustomURLSpan(Context context, String url, boolean isNeedClick, MsgListAdapter.OnLinkClickListener linkClickListener) {
            this.mUrl = url;
            this.mContext = context;
            this.isNeedClick = isNeedClick;
            this.linkClickListener = linkClickListener;
        }

        @Override
        public void onClick(View widget) {
            // With isNeedClick false, a click does nothing and no browser is opened, since the
            // URLSpan was removed.
            if(isNeedClick){
                if(linkClickListener!=null) {
                    // The URL passes through HtmlUtils.regexUrl before reaching the listener.
                    linkClickListener.onLinkClick(HtmlUtils.regexUrl(mUrl), 0);
                }
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Set after super so the resource colour overrides the default link colour.
            ds.setColor(mContext.getResources().getColor(R.color.web_link_color));
            // Turns off the underline that super.updateDrawState turns on.
            ds.setUnderlineText(false);
        }
    }

    public static class NoUnderlineSpan extends UnderlineSpan {
        /**
         * Does not call super, so the underline this class extends is never drawn; the colour
         * comes from the view's link colour.
         */
        public void updateDrawState(TextPaint tp) {
            tp.setColor(tp.linkColor);
            tp.setUnderlineText(false); //即不显示下下划线
        }
    }
    public static class NoUnderlineTextSpan extends UnderlineSpan {
        public void updateDrawState(TextPaint tp) {
            // A fixed colour of black with alpha 0xD9, regardless of the view's colours.
            tp.setColor(Color.parseColor("#D9000000"));
            tp.setUnderlineText(false); //即不显示下下划线
        }
    }

    public static SpannableString setSystemOpText(TextView tv,String txt,boolean withdraw, boolean editEnable, MsgListAdapter.OnAtInfoClickListener atInfoClickListener, SystemViewHolder.OnInviteRevokeListener withdrawCheckListener) {
        SpannableString spannableString = TextSpan.getSystemOpText(tv, txt, withdraw, editEnable, atInfoClickListener, withdrawCheckListener);
        // The view keeps its old text when TextSpan returns null, and the null result is still
        // returned to the caller.
        if(null != spannableString){
            tv.setText(spannableString);
        }
        return spannableString;
    }
}
