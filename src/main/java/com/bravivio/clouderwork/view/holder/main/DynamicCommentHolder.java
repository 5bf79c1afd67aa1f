/*
 * Renders one comment under a post, showing the commenter's avatar and name, a comment time and
 * the text. When the comment answers someone, the text is prefixed with a coloured "回复name：".
 * Tapping a row acts on the hosting DynamicDetitleActivity. It offers deletion when the comment is
 * the user's own, then points the reply box at this comment, focuses it and raises the soft
 * keyboard.
 */
package com.bravivio.clouderwork.view.holder.main;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.TimeZoneUtil;
import com.bravivio.clouderwork.view.activity.zone.DynamicDetitleActivity;
import com.bravivio.clouderwork.view.holder.BaseHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.find.CommentListBean;

/**
 * 动态评论列表
 */
public class DynamicCommentHolder extends BaseHolder<CommentListBean.DataBean> {

    @BindView(R.id.img_adapter_dynamic_header)
    ImageView imgAdapterDynamicHeader;
    @BindView(R.id.text_adapter_dynamic_name)
    TextView textAdapterDynamicName;
    @BindView(R.id.text_adapter_dynamic_time)
    TextView textAdapterDynamicTime;
    @BindView(R.id.text_adapter_dynamic_content)
    TextView textAdapterDynamicContent;


    public DynamicCommentHolder(View view) {
        super(view);
    }

    @Override
    public void initView() {
        super.initView();
        mView.setOnClickListener(new OnViewListener());
    }

    @Override
    public void setData(CommentListBean.DataBean mData) {
        super.setData(mData);
        GlideUtils.loadImageCircle(mData.getUser().getAvatar(), imgAdapterDynamicHeader);
        textAdapterDynamicName.setText(mData.getUser().getName());
        textAdapterDynamicTime.setText(TimeZoneUtil.getCommentTime(mData.getCreate_time()));
        // getReply_user() must return an object; only its name decides whether the reply prefix is
        // used.
        if (mData.getReply_user().getName() != null) {
            // Indices 2 to name length + 2 skip the two-character prefix and cover just the name.
            // For name "Ann" and content "hi" the text is "回复Ann：hi", and characters 2 to 5 are
            // coloured.
            ContextUtils.reseTextColour(textAdapterDynamicContent, "回复" + mData.getReply_user().getName() + "：" + mData.getContent(), ContextCompat.getColor(mContext, R.color.lan), 2, mData.getReply_user().getName().length() + 2);
        } else {
            textAdapterDynamicContent.setText(mData.getContent());
        }
    }

    private class OnViewListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The host must be DynamicDetitleActivity, or the casts fail. When the commenter's id
            // equals the stored UUid the delete dialog opens, but the reply setup below still
            // runs.
            if (mData.getUser().getId().equals(SharedPreferencesUtil.instance().getUUid()))
                ((DynamicDetitleActivity) mContext).deleteContentDialog(mData.getId());
            ((DynamicDetitleActivity) mContext).eitDynamicCommentSend.setHint("回复" + mData.getUser().getName());
            ((DynamicDetitleActivity) mContext).comment_id = mData.getId() + "";
            ((DynamicDetitleActivity) mContext).eitDynamicCommentSend.requestFocus();
            //调用软键盘
            InputMethodManager inputManager = (InputMethodManager) ((DynamicDetitleActivity) mContext).eitDynamicCommentSend.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(((DynamicDetitleActivity) mContext).eitDynamicCommentSend, 0);
        }
    }
}
