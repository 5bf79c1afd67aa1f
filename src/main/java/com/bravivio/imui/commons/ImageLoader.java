package com.bravivio.imui.commons;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * How the message list loads avatars, pictures and video covers; the screen hosting the list
 * supplies it.
 */
public interface ImageLoader {

    void loadAvatarImage(ImageView avatarImageView, String string);

    void loadAvatarImage(ImageView avatarImageView, String string, RoundedCorners roundedCorners);

    void loadAvatarImage(ImageView avatarImageView, String string, RequestOptions requestOptions);

    void loadImage(ImageView imageView, String string, int w, int h);

    void loadImage1(ImageView imageView, String string, int w, int h);

    void loadImage1(ImageView imageView, String string, int w, int h, int defalutImgId);

    void loadVideo(ImageView imageCover, String uri);
}
