/*
 * Renders a link preview card from JSON in the message's data string, parsed into Msg.DataBean for
 * its title, description, image and URL. init parses the data and calls initStyle to lay out the
 * card for the hrefStyle number from MsgParentViewAttr. It then fills the text and icon, wires
 * copy, tap and long-press handlers, and calls updateLayout last to cap or widen the card.
 * setLayoutAttr must be called before init because both helpers read msgParentViewAttr without a
 * null check. Taps go to an OnHrefClick listener that is looked up at event time and may be null.
 */
package com.bravivio.imui.messages.msgview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bravivio.imui.utils.ClipboardUtil;
import com.bravivio.imui.utils.DisplayUtil;
import com.bravivio.imui.utils.GlideHelper;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.utils.GsonUtils;
import com.bravivio.tt.retrofit.utils.HtmlUtils;

import bravivio.imui.R;

public class HrefMsgView extends LinearLayout implements BaseMsgView {

    private Context mContext;
    private TextView titleView, descView, contentView;
    private ImageView linkIconView, copyView;
    private RelativeLayout rootView;
    private View lineView;
    private int width, height;
    private OnHrefClick mOnHrefClick;
    private MsgParentViewAttr msgParentViewAttr;
    private RelativeLayout contentll;

    public HrefMsgView(Context context) {
        this(context, null);
    }

    public HrefMsgView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HrefMsgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hrefmsg_view, this);
        rootView = view.findViewById(R.id.root_view);
        titleView = view.findViewById(R.id.tv_title);
        descView = view.findViewById(R.id.tv_desc);
        contentView = view.findViewById(R.id.tv_content);
        linkIconView = view.findViewById(R.id.iv_link_icon);
        copyView = view.findViewById(R.id.iv_copy);
        contentll = view.findViewById(R.id.ll_content);
        lineView = view.findViewById(R.id.v_spit);
        // UNSPECIFIED specs with size 0, built once so updateLayout can measure the card at its
        // natural width with no limit from the parent.
        width = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        height = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

    }

    /**
     * Lays out the card for getHrefStyle: 1 and 2 show a preview with the icon right or left of
     * the title, 3 and 4 show only the content line with no bubble, 5 shows the content line
     * inside a bubble, and any other value shows the full card. isSend is read only by the
     * full-card default.
     */
    private void initStyle(boolean isSend) {
        // Pixel sizes from dimension resources, used for the margins and padding below.
        int start_padding = mContext.getResources().getDimensionPixelSize(R.dimen.href_content_padding);
        int top_padding = mContext.getResources().getDimensionPixelSize(R.dimen.href_content_padding_middle);
        int top_desc_padding = mContext.getResources().getDimensionPixelSize(R.dimen.href_content_padding_small);
        int top_img_padding = mContext.getResources().getDimensionPixelSize(R.dimen.href_content_padding_micro);
        // Passed to TextView.setTextSize(float), which reads them as sp.
        int title_size = 17;
        int title_small_size = 14;
        int desc_size = 14;
        int desc_small_size = 12;
        // These are the views' own LayoutParams, changed in place, so rules added in one bind
        // remain for the next; cases 1, 2 and default therefore remove the opposite rule before
        // adding theirs, since RelativeLayout otherwise keeps both LEFT_OF and RIGHT_OF.
        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
        RelativeLayout.LayoutParams iconParams = (RelativeLayout.LayoutParams) linkIconView.getLayoutParams();
        RelativeLayout.LayoutParams descParams = (RelativeLayout.LayoutParams) descView.getLayoutParams();
        RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
        ViewGroup.LayoutParams rootptarams = rootView.getLayoutParams();

        switch (msgParentViewAttr.getHrefStyle()) {
            // Style 1 pins the icon to the right edge with title and description to its left,
            // limits the description to two lines, and hides the content line.
            case 1:
                contentll.setVisibility(View.VISIBLE);
                lineView.setVisibility(View.GONE);
                copyView.setVisibility(View.GONE);
                contentView.setVisibility(View.GONE);
                contentView.setBackground(null);
                descView.setMaxLines(2);
                contentParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // 需要处理一下icon的位置，避免遮挡住title
                titleParams.removeRule(RelativeLayout.RIGHT_OF);
                titleParams.addRule(RelativeLayout.LEFT_OF, R.id.iv_link_icon);
                iconParams.removeRule(RelativeLayout.BELOW);
                iconParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                iconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                descParams.removeRule(RelativeLayout.RIGHT_OF);
                descParams.addRule(RelativeLayout.LEFT_OF, R.id.iv_link_icon);
                iconParams.setMargins(0, top_img_padding, start_padding, 0);
                descParams.setMargins(0, top_desc_padding, start_padding, 0);
                contentView.setPadding(start_padding, 0, start_padding, 0);
                rootView.setPadding(0, start_padding, 0, start_padding);
                rootView.setBackgroundResource(R.drawable.aurora_receivetxt_bubble);
                titleView.setTextSize(title_small_size);
                descView.setTextSize(desc_small_size);
                break;
            // Style 2 mirrors style 1, with the icon on the left and title and description to its
            // right.
            case 2:
                contentll.setVisibility(View.VISIBLE);
                lineView.setVisibility(View.GONE);
                copyView.setVisibility(View.GONE);
                contentView.setVisibility(View.GONE);
                contentView.setBackground(null);
                contentParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                descView.setMaxLines(2);
                // icon 放在左侧
                titleParams.removeRule(RelativeLayout.LEFT_OF);
                titleParams.addRule(RelativeLayout.RIGHT_OF, R.id.iv_link_icon);
                iconParams.removeRule(RelativeLayout.BELOW);
                iconParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                iconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                descParams.removeRule(RelativeLayout.LEFT_OF);
                descParams.addRule(RelativeLayout.RIGHT_OF, R.id.iv_link_icon);
                iconParams.setMargins(0, top_img_padding, start_padding, 0);
                descParams.setMargins(0, top_desc_padding, start_padding, 0);
                contentView.setPadding(start_padding, 0, start_padding, 0);
                rootView.setPadding(0, start_padding, 0, start_padding);
                rootView.setBackgroundResource(R.drawable.aurora_receivetxt_bubble);
                titleView.setTextSize(title_small_size);
                descView.setTextSize(desc_small_size);
                break;
            // Styles 3 and 4 hide the preview block and show only contentView, with no padding,
            // background or bubble; both it and the card wrap their content.
            case 3:
            case 4:
                contentll.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
                copyView.setVisibility(View.GONE);
                contentView.setVisibility(View.VISIBLE);
                contentView.setBackground(null);
                contentParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                rootptarams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                contentView.setPadding(0, 0, 0, 0);
                rootView.setPadding(0, 0, 0, 0);
                rootView.setBackgroundResource(0);
                titleView.setTextSize(title_small_size);
                descView.setTextSize(desc_small_size);
                break;
            // Style 5 is the same single line but carries the bubble and padding on contentView
            // instead of on the card.
            case 5:
                contentll.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
                copyView.setVisibility(View.GONE);
                contentView.setVisibility(View.VISIBLE);
                contentView.setBackgroundResource(R.drawable.aurora_receivetxt_bubble);
                contentParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                rootptarams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                contentView.setPadding(start_padding, top_padding, start_padding, top_padding);
                rootView.setPadding(0, 0, 0, 0);
                rootView.setBackgroundResource(0);
                titleView.setTextSize(title_small_size);
                descView.setTextSize(desc_small_size);
                break;
            // Full card: the title has no side rule, the icon sits below it on the right, the
            // description goes to the icon's left in up to three lines, and text uses the larger
            // 17 and 14 sp sizes.
            default:
                // 发送成功才显示链接内容和复制按钮
                contentll.setVisibility(isSend ? View.VISIBLE : View.GONE);
                copyView.setVisibility(isSend ? View.VISIBLE : View.GONE);
                lineView.setVisibility(isSend ? View.VISIBLE : View.GONE);

                contentView.setVisibility(View.VISIBLE);
                contentView.setBackground(null);
                contentParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                descView.setMaxLines(3);
                titleParams.removeRule(RelativeLayout.RIGHT_OF);
                titleParams.removeRule(RelativeLayout.LEFT_OF);
                iconParams.addRule(RelativeLayout.BELOW, R.id.tv_title);
                iconParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                iconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                descParams.removeRule(RelativeLayout.RIGHT_OF);
                descParams.addRule(RelativeLayout.LEFT_OF, R.id.iv_link_icon);
                iconParams.setMargins(0, top_padding, start_padding, 0);
                descParams.setMargins(0, top_padding, start_padding, 0);
                contentView.setPadding(start_padding, 0, start_padding, 0);
                rootView.setPadding(0, start_padding, 0, start_padding);
                rootView.setBackgroundResource(R.drawable.aurora_receivetxt_bubble);
                titleView.setTextSize(title_size);
                descView.setTextSize(desc_size);
        }
    }

    @Override
    public void init(final IMessage message) {
        // An empty data string clears the previous content and listeners and returns before any
        // styling.
        if (TextUtils.isEmpty(message.getDataString())) {
            setTextVal(titleView, null);
            setTextVal(descView, null);
            setTextVal(contentView, null);
            linkIconView.setImageResource(R.drawable.link_msg_default);
            copyView.setOnClickListener(null);
            rootView.setOnClickListener(null);
            rootView.setOnLongClickListener(null);
            return;
        }
        // When parsing yields null, only initStyle runs and the texts, icon and listeners from the
        // previous bind stay in place.
        final Msg.DataBean dataBean = GsonUtils.fromJson(message.getDataString(), Msg.DataBean.class);
        // 状态 2 表示发送成功
        boolean isSend = message.getStatus() == 2;
        // Styling runs before the text is set and updateLayout runs after it, because the width
        // cap measures the card with its final content and visibility.
        initStyle(isSend);
        if (dataBean != null) {
            setTextVal(titleView, dataBean.getOg_title());
            setTextVal(descView, dataBean.getOg_description());
            // Style 3 shows the title after a fixed prefix, so a title of Docs gives "[链接]Docs",
            // and only the prefix when the title is empty; every other style shows shownLink.
            if (msgParentViewAttr.getHrefStyle() == 3) {
                setTextVal(contentView, "[链接]" + (TextUtils.isEmpty(dataBean.getOg_title()) ? "" : dataBean.getOg_title()));
            } else if (msgParentViewAttr.getHrefStyle() == 4) {
                setTextVal(contentView, shownLink(dataBean));
            } else {
                setTextVal(contentView, shownLink(dataBean));
            }
            // The image URL goes through HtmlUtils.regexUrl first; link_msg_default is the
            // placeholder passed to GlideHelper.
            GlideHelper.loadImage(HtmlUtils.regexUrl(dataBean.getOg_image()), R.drawable.link_msg_default, linkIconView);

            copyView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This copies og_url, or the fallback text when the card is displaying it.
                    ClipboardUtil.copyToClipboard(mContext, shownLink(dataBean));
                    Toast.makeText(mContext, "已复制", Toast.LENGTH_SHORT).show();
                }
            });
            // A tap passes og_url as it is, without the text fallback that shownLink and the copy
            // button use.
            rootView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnHrefClick != null) {
                        mOnHrefClick.onHrefLinkClick(dataBean.getOg_url());
                    }
                }
            });
            // Returning true consumes the long press even when no listener is set, so no tap fires
            // after it.
            rootView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnHrefClick != null) {
                        mOnHrefClick.onHrefLinkLongClick(message);
                    }
                    return true;
                }
            });

            updateLayout();
        }
    }

    public void setLayoutAttr(MsgParentViewAttr msgParentViewAttr) {
        this.msgParentViewAttr = msgParentViewAttr;
    }

    @Override
    public void create() {

    }

    /** The link that a card shows and copies: og_url, or the message's text when there is none. */
    public static String shownLink(Msg.DataBean dataBean) {
        // For example, an empty og_url with text "abc" gives "abc"; dataBean must not be null.
        return TextUtils.isEmpty(dataBean.getOg_url()) ? dataBean.getText() : dataBean.getOg_url();
    }

    /**
     * Null and empty both become an empty string, so the value from an earlier bind is cleared.
     */
    protected void setTextVal(TextView tv, String val) {
        tv.setText(TextUtils.isEmpty(val) ? "" : val);
    }

    /**
     * 动态设置View的Margins.
     *
     * @param v view.
     * @param l left.
     * @param t top.
     * @param r right.
     * @param b bottom.
     */
    public static void setMargins(View v, int l, int t, int r, int b) {
        // Views whose params are not MarginLayoutParams are left unchanged; otherwise the margins
        // are set in pixels and a new layout pass is requested.
        if (v.getLayoutParams() instanceof MarginLayoutParams) {
            MarginLayoutParams p = (MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    /**
     * Limits the card to a maximum width in dp unless it should match the parent width.
     */
    private void updateLayout() {
        // Caps the card at 256 dp, or 210 dp when scaled for sharing. At density 3 the cap is 768
        // px, so a card measuring 900 px is set to 768 px. A narrower card wraps its content.
        if (!msgParentViewAttr.isWidthMatch()) {
            rootView.measure(width, height);
            int realWidth = rootView.getMeasuredWidth();
            int maxWidth = 256;
            if (msgParentViewAttr.isShareViewScale()) {
                maxWidth = 210;
            }
            int roundWidth = DisplayUtil.dp2px(mContext, maxWidth);
            ViewGroup.LayoutParams params = rootView.getLayoutParams();
            params.width = realWidth > roundWidth ? roundWidth : ViewGroup.LayoutParams.WRAP_CONTENT;
            rootView.setLayoutParams(params);
        } else {
            // The cast needs rootView's params to be LinearLayout.LayoutParams; setMarginEnd takes
            // the 12 as pixels.
            LayoutParams params = (LayoutParams) rootView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.setMarginEnd(12);
        }
    }

    @Override
    public void destroy() {

    }

    public OnHrefClick getOnHrefClick() {
        return mOnHrefClick;
    }

    public void setOnHrefClick(OnHrefClick onHrefClick) {
        this.mOnHrefClick = onHrefClick;
    }

    /**
     * Listener for the card: a tap passes the link URL, a long press passes the whole message.
     */
    public interface OnHrefClick {

        void onHrefLinkClick(String url);

        void onHrefLinkLongClick(IMessage message);
    }

}
