/*
 * A FrameLayout that inflates a circular avatar under a frame image. A non-empty frame URL insets
 * the avatar by gap on every side, and an empty one removes the inset. gap comes from the
 * avatarGap attribute in dp, defaulting to 8, and is converted to pixels once in the constructor.
 */
package com.bravivio.imui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bravivio.imui.utils.GlideHelper;

import bravivio.imui.R;

public class AvatarWithBoxView extends FrameLayout {

    public CircleImageView iv_avatar;
    public ImageView iv_avatar_box;

    /**
     * Holds dp until the constructor converts it to pixels.
     */
    private int gap = 8;

    public AvatarWithBoxView(@NonNull Context context) {
        this(context, null);
    }

    public AvatarWithBoxView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarWithBoxView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AvatarWithBoxView);
        // The attribute is read as an integer number of dp.
        gap = ta.getInteger(R.styleable.AvatarWithBoxView_avatarGap, 8);
        ta.recycle();
        gap = Utils.dip2px(getContext(), gap);
        getViews();
    }

    public void updateAvatarAndBox(String boxUrl, String avatarUrl){
        updateAvatarBox(boxUrl);
        updateAvatar(avatarUrl);
    }

    public void updateAvatarBox(String boxUrl){
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .fitCenter();

        // The frame image is loaded even when the URL is empty; only the margins below depend on
        // it.
        Glide.with(getContext()).load(boxUrl).apply(options).into(iv_avatar_box);

        if(!TextUtils.isEmpty(boxUrl)) {
            // Insetting the avatar by gap keeps it inside the frame image.
            Utils.setMargins(iv_avatar, gap, gap, gap, gap);
        }else{
            Utils.setMargins(iv_avatar, 0, 0, 0, 0);
        }
    }

    public void updateAvatar(String avatarUrl){
        GlideHelper.loadImageCircle(avatarUrl, iv_avatar);
    }

    public void updateAvatar(int resId){
        iv_avatar.setImageResource(resId);
    }

    private void getViews(){
        View.inflate(getContext(), R.layout.layout_avatar_box_view, this);
        iv_avatar = (CircleImageView) findViewById(R.id.iv_avatar);
        iv_avatar_box = (ImageView) findViewById(R.id.iv_avatar_box);
        // The avatar starts with no margins until a frame URL is applied.
        Utils.setMargins(iv_avatar, 0, 0, 0, 0);
    }

    public static class Utils{
        public static int dip2px(Context ctx, float dp) {
            float scale = ctx.getResources().getDisplayMetrics().density;
            // Adding 0.5 rounds to the nearest pixel; for example, 3 dp at density 1.5 gives 4.5 +
            // 0.5 = 5.
            return (int) (dp * scale + 0.5F);
        }

        public static void setMargins (View v, int l, int t, int r, int b) {
            // Views whose layout params have no margins are left untouched.
            if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                p.setMargins(l, t, r, b);
                v.requestLayout();
            }
        }
    }
}
