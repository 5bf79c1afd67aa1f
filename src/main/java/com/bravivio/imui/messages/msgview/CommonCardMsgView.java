/*
 * Renders a card message: init(IMessage) parses the message's JSON data string into a
 * CommonCardBean, and the bean overload fills an optional coloured header, an image placed left or
 * on top, a title, a rich-text body and a row of buttons. Body segments that carry a colour go
 * through matcherKeywords, which colours them and makes those with a URL clickable. Taps on link
 * text and on non-native buttons are reported through the OnButtonListener given to
 * setOnButtonListener, with holder -1 for links, while native buttons start an activity in this
 * app instead. The constructor inflates the layout and hides the header, images and body before
 * the first bind.
 */
package com.bravivio.imui.messages.msgview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravivio.tt.retrofit.model.im.bean.CommonCardBean;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;
import com.bravivio.tt.retrofit.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import bravivio.imui.R;

public class CommonCardMsgView extends LinearLayout implements BaseMsgView {

    /**
     * Context used to inflate layouts, build intents and start activities for native buttons.
     */
    private Context mContext;
    private RelativeLayout rl_head_view;
    private TextView tv_head_view;
    private ImageView iv_top_view;
    private TextView tv_title_view;
    private ImageView iv_left_view;
    private LinearLayout ll_buttons;
    private TextView tv_content_details_view;

    public CommonCardMsgView(Context context) {
        this(context, null);
    }

    public CommonCardMsgView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonCardMsgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Inflates with this view as parent, so the card's children become children of this
        // layout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_public_card_view, this);
        rl_head_view = view.findViewById(R.id.rl_head_view);
        tv_head_view = view.findViewById(R.id.tv_head_view);
        iv_top_view = view.findViewById(R.id.iv_top_view);
        tv_title_view = view.findViewById(R.id.tv_title_view);
        iv_left_view = view.findViewById(R.id.iv_left_view);
        ll_buttons = view.findViewById(R.id.ll_buttons);
        tv_content_details_view = view.findViewById(R.id.tv_content_details_view);


        // Starts from a blank card; init does not call this itself, so each of its sections sets
        // its own visibility.
        resetView();
    }

    /**
     * Hides the header, both image slots and the body and empties their text; the title's
     * visibility is left to init.
     */
    private void resetView() {
        ll_buttons.removeAllViews();
        rl_head_view.setVisibility(GONE);
        iv_top_view.setVisibility(GONE);
        iv_left_view.setVisibility(GONE);
        tv_content_details_view.setVisibility(GONE);

        tv_head_view.setText("");
        tv_title_view.setText("");
        tv_content_details_view.setText("");
    }

    @Override
    public void init(IMessage message) {
        String dataString = message.getDataString();
        // A null result from GsonUtils reaches the bean overload, which then leaves the views as
        // they were.
        CommonCardBean commonCardBean = GsonUtils.fromJson(dataString, CommonCardBean.class);
        init(commonCardBean);
    }

    public void init(CommonCardBean commonCardBean) {
        // A null bean changes nothing, so the card keeps whatever it showed before.
        if (commonCardBean == null) return;
        //显示头部内容
        String head_title = commonCardBean.getHead_title();
        if (!TextUtils.isEmpty(head_title)) {
            String head_bg_color = commonCardBean.getHead_bg_color();
            String head_text_color = commonCardBean.getHead_text_color();
            rl_head_view.setVisibility(VISIBLE);
            tv_head_view.setText(head_title);
            // Color.parseColor throws on an empty, null or malformed value and the exception is
            // swallowed; because the background is parsed first, a bad background colour also
            // skips the text colour.
            try {
                rl_head_view.setBackgroundColor(Color.parseColor(head_bg_color));
                tv_head_view.setTextColor(Color.parseColor(head_text_color));
            } catch (Exception e) {
            }
        } else {
            rl_head_view.setVisibility(GONE);
        }
        //显示图片
        String pic_url = commonCardBean.getPic_url();
        if (!TextUtils.isEmpty(pic_url)) {
            int pic_orientation = commonCardBean.getPic_orientation();
            // Orientation 0 puts the picture on the left and 1 on top; any other value loads
            // nothing and leaves both image slots as they were.
            if (pic_orientation == 0) {
                iv_top_view.setVisibility(GONE);
                iv_left_view.setVisibility(VISIBLE);
                // Passes the view's current size, which is 0 until the view has been laid out.
                MsgSoupportMode.getInstance().getImageLoader().loadImage(iv_left_view, pic_url, iv_left_view.getWidth(), iv_left_view.getHeight());
            } else if (pic_orientation == 1) {
                iv_top_view.setVisibility(VISIBLE);
                iv_left_view.setVisibility(GONE);
                MsgSoupportMode.getInstance().getImageLoader().loadImage(iv_top_view, pic_url, iv_top_view.getWidth(), iv_top_view.getHeight());
            }
        } else {
            iv_top_view.setVisibility(GONE);
            iv_left_view.setVisibility(GONE);
        }
        //显示标题
        String content_title = commonCardBean.getTitle();
        if (!TextUtils.isEmpty(content_title)) {
            tv_title_view.setVisibility(VISIBLE);
            tv_title_view.setText(content_title);
        } else {
            tv_title_view.setVisibility(GONE);
        }
        //显示富文本
        List<CommonCardBean.ContentEntity> contents = commonCardBean.getContent();
        if (contents != null && contents.size() > 0) {
            // The three lists grow together, one entry per coloured segment, so index i in each
            // refers to the same segment, as matcherKeywords expects.
            ArrayList<String> colors = new ArrayList<>();
            ArrayList<String> keywords = new ArrayList<>();
            ArrayList<String> urls = new ArrayList<>();
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < contents.size(); i++) {
                CommonCardBean.ContentEntity contentEntity = contents.get(i);
                // Segments with empty text are skipped, and uncoloured segments join the text but
                // are not styled or linked. Example: [{"Hi "}, {"docs", "#3366FF", url}] gives the
                // text "Hi docs" with only "docs" coloured and linked.
                if (!TextUtils.isEmpty(contentEntity.getText())) {
                    stringBuilder.append(contentEntity.getText());
                    if (!TextUtils.isEmpty(contentEntity.getColor())) {
                        colors.add(contentEntity.getColor());
                        keywords.add(contentEntity.getText());
                        urls.add(contentEntity.getAction_url());
                    }
                }
            }
            // Whitespace-only text hides the body instead of showing an empty area.
            if (!TextUtils.isEmpty(stringBuilder.toString().trim())) {
                tv_content_details_view.setVisibility(VISIBLE);
                SpannableString spannableString = matcherKeywords(stringBuilder.toString(), colors, keywords, urls);
                // LinkMovementMethod is what lets a ClickableSpan receive taps inside a TextView.
                tv_content_details_view.setMovementMethod(LinkMovementMethod.getInstance());
                tv_content_details_view.setText(spannableString);
            } else {
                tv_content_details_view.setVisibility(GONE);
            }
        } else {
            tv_content_details_view.setVisibility(GONE);
        }
        //底部的按钮
        ll_buttons.removeAllViews();
        List<CommonCardBean.ButtonListEntity> button_list = commonCardBean.getButton_list();
        if (button_list != null && button_list.size() > 0) {
            for (int i = 0; i < button_list.size(); i++) {

                // Copy of the index captured by the click listener and reported as holder.
                final int finalI = i;
                final CommonCardBean.ButtonListEntity buttonListEntity = button_list.get(i);

                // Inflated without a parent, so root layout params from the XML are not applied
                // before addView.
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_public_card_button_view, null);
                TextView tv_button = (TextView) inflate.findViewById(R.id.tv_button);
                tv_button.setText(buttonListEntity.getAction_txt());

                tv_button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any nonzero is_native counts as native.
                        boolean isNative;
                        if (buttonListEntity.getIs_native() != 0) {
                            isNative = true;
                        } else {
                            isNative = false;
                        }
                        // While no listener is set a tap does nothing, native buttons included.
                        if (onButtonListener != null) {
                            if (isNative) {
                                if (TextUtils.isEmpty(buttonListEntity.getAction_url())) {
                                    return;
                                }
                                // Native path: the action URL is used as an Intent action limited
                                // to this app's package, and the tap is dropped when the URL is
                                // empty or no activity resolves, so startActivity never sees an
                                // unresolvable intent.
                                Intent intent = new Intent(buttonListEntity.getAction_url());
                                intent.setPackage(mContext.getPackageName());
                                if (intent.resolveActivity(mContext.getPackageManager()) == null) {
                                    return;
                                }
                                mContext.startActivity(intent);
                            } else {
                                onButtonListener.onCommonCardButtonsClick(finalI, tv_button, buttonListEntity.getAction_url());
                            }
                        }
                    }
                });

                ll_buttons.addView(inflate);
            }
        }


    }

    /**
     * Colours every match of each keyword across the whole text, not only the segment it came
     * from, and keywords are matched as plain text (quoted). Matches with a non-empty URL become
     * clickable without an underline and report holder -1. Any exception, such as a colour that
     * Color.parseColor rejects, discards all styling and returns the plain text.
     */
    public SpannableString matcherKeywords(String text, ArrayList<String> color, ArrayList<String> keyword, ArrayList<String> urls) {
        SpannableString s = new SpannableString(text);
        // A null keyword list returns the unstyled text; the colour and URL lists are read at the
        // same indices as the keywords.
        if (keyword == null) {
            return s;
        }
        try {
            for (int i = 0; i < keyword.size(); i++) {
                Pattern p = Pattern.compile(Pattern.quote(keyword.get(i)));
                Matcher m = p.matcher(s);
                while (m.find()) {
                    int start = m.start();
                    int end = m.end();
                    // Read for each match, so every ClickableSpan captures its own URL.
                    String url = urls.get(i);
                    if (!TextUtils.isEmpty(url)) {
                        s.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                if (onButtonListener != null) {
                                    onButtonListener.onCommonCardButtonsClick(-1, tv_content_details_view, url);
                                }
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setUnderlineText(false);
                            }
                        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    s.setSpan(new ForegroundColorSpan(Color.parseColor(color.get(i))), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            return s;
        } catch (Exception e) {
            return new SpannableString(text);
        }
    }

    @Override
    public void create() {

    }

    @Override
    public void destroy() {

    }

    /**
     * 按钮监听  （ 富文本中的链接点击时 ： holder  = -1  , 按钮的view为  tv_content_details_view  ，方便处理逻辑）
     */
    public interface OnButtonListener {
        void onCommonCardButtonsClick(int holder, View v, String buttonUrl);
    }

    /**
     * Shared by button clicks and body links; while it is null, taps do nothing.
     */
    private OnButtonListener onButtonListener;

    public void setOnButtonListener(OnButtonListener onButtonListener) {
        this.onButtonListener = onButtonListener;
    }


}
