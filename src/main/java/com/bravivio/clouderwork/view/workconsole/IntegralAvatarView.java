/*
 * Shows an avatar image with an optional label; tapping the avatar opens IntegralActivity for the
 * UUID stored in SharedPreferencesUtil.
 */
package com.bravivio.clouderwork.view.workconsole;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.integral.IntegralActivity;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;

public class IntegralAvatarView extends LinearLayout {
    private Context mContext;
    private CircleImageView avatar;
    private TextView textView;

    public IntegralAvatarView(Context context) {
        this(context, null);
    }

    public IntegralAvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IntegralAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * Inflates the layout into this view and wires the avatar click. The UUID is read at tap time,
     * not at creation, so a value stored later is picked up.
     */
    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_avatar_integral, this);
        avatar = view.findViewById(R.id.avatar1);
        textView = view.findViewById(R.id.txt_flag);
        avatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                IntegralActivity.open(mContext, SharedPreferencesUtil.instance().getUUid());
            }
        });
    }

    /**
     * Glide loads url into the avatar, tied to this view's Context. The label is hidden when txt
     * is null or empty; otherwise it is shown with txt.
     */
    public void setData(String url, String txt) {
        Glide.with(mContext).load(url).into(avatar);
        if (TextUtils.isEmpty(txt)) {
            textView.setVisibility(GONE);
        } else {
            textView.setVisibility(VISIBLE);
            textView.setText(txt);
        }

    }
}
