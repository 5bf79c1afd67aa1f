/*
 * Shows which conversation a message came from and opens that conversation on tap. setData builds
 * a spannable string from the prefix "来自会话: ", the target name and a trailing arrow. It greys out
 * the arrow and, for some target types, puts a lock icon in the text. The tap goes to the reply
 * thread or to the chat, depending on whether the message is a reply. Background and padding are
 * set once in init.
 */
package com.bravivio.clouderwork.widget.poke;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.bravivio.hotel.R;
import com.bravivio.im.common.IMRouter;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.imui.utils.CenterImageSpan;

public class SourceTextView extends TextView {
    private Context mContext;

    public SourceTextView(Context context) {
        this(context, null);
    }

    public SourceTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SourceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        setBackgroundResource(R.drawable.bg_pock_list_from);
        int padding = mContext.getResources().getDimensionPixelSize(bravivio.imsdk.R.dimen.dp_12);
        int paddingTB = mContext.getResources().getDimensionPixelSize(bravivio.imui.R.dimen.dp_4);
        setPadding(padding, paddingTB, padding, paddingTB);
    }

    public void setData(int targetType, String targetName, Message message) {

        // The icon is made square at lock_size, truncated to whole pixels, before it is wrapped in
        // a span.
        int bounds = (int) mContext.getResources().getDimension(bravivio.imsdk.R.dimen.lock_size);
        String arrow = "  >";

        Drawable d = mContext.getResources().getDrawable(R.drawable.msg_icon_chuo_lock);
        d.setBounds(0, 0, bounds, bounds);
        CenterImageSpan span = new CenterImageSpan(d);
        int start = 0;
        SpannableString ss = new SpannableString("");

        StringBuilder builder = new StringBuilder();
        builder.append("来自会话: ");
        // Types 3 and 5 put "#" before the name, 2 and 4 add the lock span, and 0, 1, 302 and 303
        // show the name as it is. Any other type leaves ss empty.
        switch (targetType) {
            case 3:
            case 5:
                builder.append("#" + targetName);
                builder.append(arrow);
                // start is the offset of the first "  >". With name "abc" the text is "来自会话: abc
                // >", so the six-character prefix plus three name characters gives start = 9.
                start = builder.toString().indexOf(arrow);
                ss = new SpannableString(builder.toString());
                break;
            case 2:
            case 4:
                builder.append(targetName);
                builder.append(arrow);
                start = builder.toString().indexOf(arrow);
                ss = new SpannableString(builder.toString());
                // lock icon takes the place of the space after the prefix
                ss.setSpan(span, 5, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 0:
            case 1:
            case 302:
            case 303:
                builder.append(targetName);
                builder.append(arrow);
                start = builder.toString().indexOf(arrow);
                ss = new SpannableString(builder.toString());
                break;
        }

        // Target types not listed above stop here, so the view keeps whatever text and click
        // listener it had before.
        if (ss.length() == 0) {
            return;
        }

        // In the example above, the span runs from 9 to 12 and covers both spaces and the ">".
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#40000000")), start, start + arrow.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        setText(ss);

        // Each call that gets this far replaces the previous listener with one that captures this
        // call's message.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A reply opens the reply screen with a new Message that carries only the original
                // thread id, together with the chat id and message id. Any other message opens the
                // chat by chat id and sid.
                if (message.isReplyMsg()) {
                    Message message1 = new Message();
                    message1.setThreadId(message.getThreadId());
                    IMRouter.startReplyMessageActivity(mContext, message.getChatId(), message1, message.getMsgId());
                } else {
                    IMRouter.startChat(mContext, message.getChatId(), message.getSid());
                }
            }
        });
    }
}
