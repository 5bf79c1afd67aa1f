/*
 * Fallback message view that shows the message's default content as plain text in a receive-style
 * bubble, reapplying the background and padding on each init.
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

public class DefaultMsgView extends LinearLayout implements BaseMsgView{

    private TextView txt_msg;

    private Context mContext;

    public DefaultMsgView(Context context) {
        this(context, null);
    }

    public DefaultMsgView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultMsgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Inflates with this view as parent, so the text view becomes its child.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_txtmsg_view, this);
        txt_msg = view.findViewById(R.id.txt);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void init(IMessage message) {
        txt_msg.setText(message.getDefaultContent());
        // Paddings are in px, built from the full density and then truncated; at density 3.0 these are 24
        // and 36.
        int padding8 = (int) (mContext.getResources().getDisplayMetrics().density * 8);
        int padding12 = (int) (mContext.getResources().getDisplayMetrics().density * 12);
        // The background goes on before the padding because setting a drawable background can
        // replace the view's padding with the drawable's own.
        txt_msg.setBackgroundResource(R.drawable.aurora_receivetxt_bubble);
        txt_msg.setPadding(padding12, padding8, padding12, padding8);
    }

    @Override
    public void create() {

    }

    @Override
    public void destroy() {

    }
}
