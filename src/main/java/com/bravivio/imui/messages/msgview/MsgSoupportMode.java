/*
 * Supplies a process-wide ImageLoader whose methods all load through Glide. getInstance returns
 * one lazily created instance. setContext stores a static Context that every loader method passes
 * to Glide.with, so it has to be set before any image is loaded. Each loader method builds its own
 * RequestOptions for caching, placeholder, crop and size, then loads straight into the given
 * ImageView.
 */
package com.bravivio.imui.messages.msgview;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bravivio.imui.commons.ImageLoader;

import bravivio.imui.R;

public class MsgSoupportMode {
    private ImageLoader imageLoader;
    /**
     * Both the instance and the context are static, so every caller shares one context.
     */
    private  static  MsgSoupportMode mInstance;
    private static Context mContext;
    /**
     * The second null check, made inside the lock, keeps two threads that both passed the first
     * check from each creating an instance.
     */
    public static MsgSoupportMode getInstance(){
        if(mInstance==null){
            synchronized (MsgSoupportMode.class){
                if(mInstance==null){
                    mInstance=new MsgSoupportMode();
                }
            }
        }
        return mInstance;
    }

    public void setContext(Context context) {
        mContext = context;
    }
    public ImageLoader getImageLoader() {
        // If imageLoader is null, a new anonymous loader is built and returned on each call
        // without being stored in the field.
        if(imageLoader==null){
            return new ImageLoader() {
                /**
                 * @param imageView image's container
                 * @param avatarUrl image's url
                 */
                @Override
                public void loadImage1(ImageView imageView, String avatarUrl, int imageWidth, int imageHeight) {
                    // A size of 0 falls back to 200 px on that axis, so a call with width 0 and
                    // height 300 lays the view out at 200 by 300.
                    if (imageWidth == 0) {
                        imageWidth = 200;
                    }
                    if (imageHeight == 0) {
                        imageHeight = 200;
                    }
                    boolean isGif = false;
                    // The GIF test is a case-insensitive match on the URL suffix, so "a.GIF"
                    // counts as a GIF. A null or empty URL goes down the bitmap path.
                    if(!TextUtils.isEmpty(avatarUrl)){
                        if(avatarUrl.toLowerCase().endsWith(".gif")){
                            isGif = true;
                        }
                    }

                    // The view's own layout params are overwritten with the resolved size, so this
                    // call also resizes the view. The gray drawable is shown at once, before the
                    // load begins.
                    ViewGroup.LayoutParams params = imageView.getLayoutParams();

                    params.width = imageWidth;
                    params.height = imageHeight;
                    imageView.setLayoutParams(params);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setImageResource(R.drawable.bg_video_gray_4);

                    // asGif keeps the animation. This path sets the same gray placeholder, so
                    // it stays visible while the load runs.
                    if (isGif) {
                        RequestOptions options = new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.bg_video_gray_4)
                                .error(R.drawable.bg_video_gray_4)
                                .override(params.width, params.height); // 设置图片的大小为 View 的宽高
                        Glide.with(mContext)
                                .asGif()
                                .load(avatarUrl)
                                .apply(options)
                                .into(imageView);
                    } else {
                        // centerCrop is set after fitCenter, so the crop is the transformation
                        // that applies. The override uses the size just written into params.
                        RequestOptions options = new RequestOptions()
                                .fitCenter()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .dontAnimate()
                                .placeholder(R.drawable.bg_video_gray_4)
                                .centerCrop()
                                .error(R.drawable.bg_video_gray_4)
                                .override(params.width, params.height);
                        Glide.with(mContext)
                                .asBitmap()
                                .load(avatarUrl)
                                .apply(options)
                                .into(imageView);
                    }
                }
                @Override
                public void loadImage1(ImageView imageView, String avatarUrl, int imageWidth, int imageHeight, int defalutImgid) {
                    // Unlike the four-argument variant, this one applies no 200 px fallback and no
                    // change to the layout. It uses the caller's drawable as both the placeholder
                    // and the error image, and passes the width and height to override unchanged.
                    Glide.with(mContext)
                            .asBitmap()
                            .load(avatarUrl)
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
                                    .placeholder(defalutImgid).error(defalutImgid).centerCrop().override(imageWidth, imageHeight))
                            .into(imageView);
                }
                @Override
                public void loadImage(ImageView image, String url, int width, int height) {
                    // Loads a bitmap with center crop and the given override size, but with no
                    // placeholder or error drawable.
                    Glide.with(mContext)
                            .asBitmap()
                            .load(url)
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().override(width, height))
                            .into(image);
                }
                @Override
                public void loadAvatarImage(ImageView imageView, String url) {

                    // 获取 ImageView 的 LayoutParams
                    ViewGroup.LayoutParams params = imageView.getLayoutParams();

                    // 获取 View 的宽度和高度
                    int imageWidth = params.width;
                    int imageHeight = params.height;

                    // fitCenter comes after centerCrop, so fit-center is what applies here. No
                    // placeholder is set.
                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .fitCenter()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .override(imageWidth, imageHeight); // 设置图片的大小为 View 的宽高
                    Glide.with(mContext)
                            .asBitmap()
                            .load(url)
                            .apply(options)
                            .into(imageView);
                }
                @Override
                public void loadAvatarImage(ImageView imageView, String url,RequestOptions requestOptions) {
                    // Only the caller's options are applied, so caching, placeholder and size all
                    // come from them.
                    Glide.with(mContext)
                            .asBitmap()
                            .load(url)
                            .apply(requestOptions)
                            .into(imageView);
                }

                @Override
                public void loadAvatarImage(ImageView imageView, String avatarUrl, RoundedCorners roundedCorners) {

                    // No override size is given, so Glide sizes the result from the target view.
                    RequestOptions options = new RequestOptions()
                            // 加载图片时使用 FIT_CENTER 的缩放类型
                            .fitCenter()
                            // 应用圆角转换
                            .transform(roundedCorners)
                            // 设置缓存策略为全部缓存
                            .diskCacheStrategy(DiskCacheStrategy.ALL);
                    Glide.with(mContext)
                            .asBitmap()
                            .load(avatarUrl)
                            .apply(options)
                            .into(imageView);

                }

                // frame takes microseconds, so 0 is the very start of the video. No disk cache
                // strategy is set, so Glide's default applies.
                @Override
                public void loadVideo(ImageView imageCover, String uri) {
                    // The cover is the video's first frame.
                    Glide.with(mContext)
                            .asBitmap()
                            .load(uri)
                            .apply(new RequestOptions().frame(0).centerCrop())
                            .into(imageCover);
                }
            };
        }else{
            // Returns the stored loader when the field has been set.
            return imageLoader;
        }

    }
}
