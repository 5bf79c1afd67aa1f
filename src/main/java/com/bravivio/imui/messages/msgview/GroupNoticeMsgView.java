/*
 * Shows a group notice message as a fixed title above the message's text, which
 * TextSpan.getGruopNoticeText turns into a styled span. It needs no layout attributes or listener,
 * and create and destroy do nothing.
 */
package com.bravivio.imui.messages.msgview;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bravivio.imui.utils.TextSpan;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;

import bravivio.imui.R;

// 群公告view
public class GroupNoticeMsgView extends LinearLayout implements BaseMsgView {

    private Context mContext;
    private TextView tv_title;
    private TextView tv_sub_title;

    public GroupNoticeMsgView(Context context) {
        this(context, null);
    }

    public GroupNoticeMsgView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GroupNoticeMsgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_group_notice_view, this);
        tv_title = view.findViewById(R.id.tv_title);
        tv_sub_title = view.findViewById(R.id.tv_sub_title);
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
        // The notice body comes from getText, not from getDesc.
        String showDesc = message.getText();
        // The title is the same fixed string for every notice.
        tv_title.setText("群公告");
        SpannableString span = TextSpan.getGruopNoticeText(showDesc);
        tv_sub_title.setText(span);
    }


    @Override
    public void destroy() {

    }
}
