/*
 * Renders one text message bubble whose look comes from a MsgParentViewAttr, which setLayoutAttr
 * must supply before init because init reads it without a null check. init sets the bubble
 * background and padding, flattens line breaks for pin and file-collect styles, and passes the
 * text to TextViewUtils.setText with at-mention and link callbacks. It then wires click and long
 * click, optionally caps the line count with a span-aware touch handler, and sizes the width last
 * in updateLayout. Every user action goes to an optional TxtMsgListener and is dropped when none
 * is set.
 */
package com.bravivio.imui.messages.msgview;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bravivio.imui.messages.MsgListAdapter;
import com.bravivio.imui.utils.DisplayUtil;
import com.bravivio.imui.utils.StringUtils;
import com.bravivio.imui.utils.TextViewUtils;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;

import bravivio.imui.R;

public class TxtMsgView extends LinearLayout implements BaseMsgView {

    private TextView txt_msg;
    private MsgParentViewAttr msgParentViewAttr;
    private Context mContext;
    /**
     * Both hold the same UNSPECIFIED measure spec with size 0, built once in the constructor, so
     * updateLayout can ask for the text's natural width.
     */
    private int width,height;
    private TxtMsgListener txtMsgListener;


    public TxtMsgView(Context context) {
        this(context,null);
    }

    public TxtMsgView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TxtMsgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        // Inflating with this as root attaches the layout to this view, so the returned view is
        // this view and the lookup below searches the bubble's own children.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_txtmsg_view, this);
        txt_msg = (TextView) view.findViewById(R.id.txt);


        width = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        height = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);


    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void create() {

    }

    @Override
    public void init(final IMessage message) {
        // The product is cast to int after multiplying, so a density of 2.625 gives 21 px, not 16.
        int padding8= (int) (mContext.getResources().getDisplayMetrics().density*8);
        int padding12= (int) (mContext.getResources().getDisplayMetrics().density*12);
        // Both branches set background and padding, so nothing left by an earlier init of the same
        // view survives a style change.
        if(msgParentViewAttr.isShowStroke()&&!msgParentViewAttr.isPinStyle()) {
            txt_msg.setBackgroundResource(R.drawable.aurora_receivetxt_bubble);txt_msg.setPadding(padding12,padding8,padding12,padding8);
        }else{
            txt_msg.setBackground(null);txt_msg.setPadding(0,0,0,0);
        }
        String displayText=message.getText();
        // Pin style removes the width cap and limits the text to two ellipsized lines. Pin and
        // file-collect styles both pass the text through StringUtils.replaceLineBreak.
        if(msgParentViewAttr.isPinStyle()){
            txt_msg.setMaxWidth(Integer.MAX_VALUE);
            txt_msg.setMaxLines(2);
            txt_msg.setEllipsize(TextUtils.TruncateAt.END);
            displayText= StringUtils.replaceLineBreak(displayText,true);
        }else if(msgParentViewAttr.isFileCollectStyle()){
            displayText= StringUtils.replaceLineBreak(displayText,true);
        }
        boolean showAtColor=msgParentViewAttr.isShowAtColor();
        // The listener is checked when the click happens, not here, so a listener set after init
        // still gets at-mention and link clicks.
        TextViewUtils.setText(mContext,txt_msg, displayText, showAtColor, new MsgListAdapter.OnAtInfoClickListener() {
            @Override
            public void onAtInfoClick(String userId) {
                if(txtMsgListener!=null){
                    txtMsgListener.txtMsgAtClick(userId);
                }
            }
        }, new MsgListAdapter.OnLinkClickListener() {
                    @Override
                    public void onLinkClick(String link,int type) {
                        if(txtMsgListener!=null){
                            txtMsgListener.onLinkClick(link,type);
                        }
                    }
                });



        // Both handlers capture the message passed to this init, so each reports the message
        // currently bound.
        txt_msg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(txtMsgListener!=null){
                    txtMsgListener.txtMsgSingleClick(message);
                }
            }
        });
        txt_msg.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(txtMsgListener!=null){
                    txtMsgListener.txtMsgLongClick(message);
                }
                // Returning true consumes the long press, so no single click follows it.
                return true;
            }
        });


        // A positive limit overrides the two lines set for pin style and installs the span-aware
        // touch handler. Otherwise the handler is removed so one from an earlier init does not
        // stay on the view.
        if(msgParentViewAttr.getTextMaxLines()>0){
            txt_msg.setMaxLines(msgParentViewAttr.getTextMaxLines());
            txt_msg.setEllipsize(TextUtils.TruncateAt.END);
            handlerTextViewLinesSpannableBug(txt_msg);

        }else{
            txt_msg.setOnTouchListener(null);
        }

        // Runs after the text and line limits are set, because it measures the text as it now
        // stands.
        updateLayout();

    }
    /**
     * Must be called before init; init, updateLayout and the click paths all read this object.
     */
    public void setLayoutAttr(MsgParentViewAttr msgParentViewAttr) {
        this.msgParentViewAttr = msgParentViewAttr;
    }

    /**
     * Caps the natural width at 256 dp, or 210 dp for a share-scaled view. For example, text
     * measuring 300 dp gets a fixed 256 dp width. Narrower text wraps its content.
     */
    private void updateLayout() {
        //消息设置宽度为铺满
        if(!msgParentViewAttr.isWidthMatch()){
            // With the UNSPECIFIED spec the measured width is the text's unwrapped width plus its
            // padding.
            txt_msg.measure(width,height);
            int widths = txt_msg.getMeasuredWidth();
            int maxWidth=256;
            if(msgParentViewAttr.isShareViewScale()){
                maxWidth=210;
            }
            // The dp cap is converted to pixels before comparing, because the measured width is in
            // pixels.
            if(widths>DisplayUtil.dp2px(mContext,maxWidth)) {
                ViewGroup.LayoutParams layoutParams = txt_msg.getLayoutParams();
                layoutParams.width = DisplayUtil.dp2px(mContext, maxWidth);
                txt_msg.setLayoutParams(layoutParams);
            }else{
                ViewGroup.LayoutParams layoutParams = txt_msg.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                txt_msg.setLayoutParams(layoutParams);
            }
        }else{
            // Width-match mode skips measuring and stretches the text across its parent.
            LayoutParams layoutParams = (LayoutParams) txt_msg.getLayoutParams();
            layoutParams.width=LayoutParams.MATCH_PARENT;
            txt_msg.setLayoutParams(layoutParams);
        }

    }
    @Override
    public void destroy() {

    }


    /**
     * Callbacks for the bubble: single click, long click, at-mention click with the user id, and
     * link click with the link and its type.
     */
    public interface TxtMsgListener{
        void txtMsgSingleClick(IMessage message);
        void txtMsgLongClick(IMessage message);
        void txtMsgAtClick(String userId);
        void onLinkClick(String link,int type);
    }

    public TxtMsgListener getTxtMsgListener() {
        return txtMsgListener;
    }

    public void setTxtMsgListener(TxtMsgListener txtMsgListener) {
        this.txtMsgListener = txtMsgListener;
    }

    //解决TextView Linkify颜色点击穿透问题
    private void handlerTextViewLinesSpannableBug(TextView textView) {
        // Only ACTION_UP on a SpannableString is resolved here. It calls the first ClickableSpan
        // under the finger. If no span is there it returns false, so the view's own touch handling
        // gets that event. Every other event, and all events on text that is not a
        // SpannableString, also goes to the view's own touch handling.
        textView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();

                TextView widget = (TextView) v;
                CharSequence text = widget.getText();

                if (text instanceof SpannableString) {
                    if (action == MotionEvent.ACTION_UP) {
                        int x = (int) event.getX();
                        int y = (int) event.getY();

                        // Converts the touch point from view coordinates to text layout
                        // coordinates by removing total padding and adding scroll.
                        x -= widget.getTotalPaddingLeft();
                        y -= widget.getTotalPaddingTop();

                        x += widget.getScrollX();
                        y += widget.getScrollY();

                        Layout layout = widget.getLayout();
                        // The line under y is found first, then the character offset nearest x on
                        // that line. That offset selects the spans below.
                        int line = layout.getLineForVertical(y);
                        int off = layout.getOffsetForHorizontal(line, x);

                        ClickableSpan[] link =
                                ((SpannableString) text).getSpans(off, off, ClickableSpan.class);

                        if (link.length == 0) {
                            return false;
                        } else {
                            link[0].onClick(widget);
                            // The view had the down, so its press and pending long click end here.
                            widget.cancelLongPress();
                            widget.setPressed(false);
                        }

                    }
                    // Reached on ACTION_UP only after a span handled the touch, so true is
                    // returned then and false for every other action.
                    return action == MotionEvent.ACTION_UP;
                }
                return false;
            }
        });
    }
}
