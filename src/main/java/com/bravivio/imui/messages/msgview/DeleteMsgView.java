/*
 * View for a deleted message: init ignores the message's content and only switches the text
 * between a stroked bubble with 10dp padding and no background with no padding, following the
 * MsgParentViewAttr given through setLayoutAttr. setLayoutAttr must be called before init. A
 * TxtMsgListener can be stored and read back through its getter and setter.
 */
package com.bravivio.imui.messages.msgview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bravivio.tt.retrofit.model.im.bean.IMessage;

import bravivio.imui.R;

public class DeleteMsgView extends LinearLayout implements BaseMsgView {

    private TextView txt_msg;

    private Context mContext;

    /**
     * Layout options from setLayoutAttr; null until then, and init reads it without a check.
     */
    private MsgParentViewAttr msgParentViewAttr;

    private TxtMsgListener txtMsgListener;

    public DeleteMsgView(Context context) {
        this(context, null);
    }

    public DeleteMsgView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeleteMsgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_deletemsg_view, this);
        txt_msg = view.findViewById(R.id.txt);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void init(IMessage message) {
        // 10dp converted to px and truncated: at density 2.75 this gives 27.
        int padding = (int) (mContext.getResources().getDisplayMetrics().density * 10);

        if (msgParentViewAttr.isShowStroke()) {
            txt_msg.setBackgroundResource(R.drawable.aurora_receivetxt_bubble);
            txt_msg.setPadding(padding, padding, padding, padding);
        } else {
            // Clearing both the background and the padding keeps a reused view from showing the
            // previous bubble.
            txt_msg.setBackground(null);
            txt_msg.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void create() {

    }

    @Override
    public void destroy() {

    }

    public void setLayoutAttr(MsgParentViewAttr layoutAttr) {
        this.msgParentViewAttr = layoutAttr;
    }

    public TxtMsgListener getTxtMsgListener() {
        return txtMsgListener;
    }

    public void setTxtMsgListener(TxtMsgListener txtMsgListener) {
        this.txtMsgListener = txtMsgListener;
    }

    public interface TxtMsgListener {
        void txtMsgLongClick(IMessage message);
        void txtMsgSingleClick(IMessage message);
    }
}
