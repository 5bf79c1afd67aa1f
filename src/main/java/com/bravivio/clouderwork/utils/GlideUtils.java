/*
 * Wraps Glide to load images from URLs, resource ids, bitmaps and local paths into ImageViews;
 * each static method builds its own RequestOptions and starts one request. GIF detection is a
 * case-insensitive check of the URL suffix, and it decides between an asGif request into the view
 * and a bitmap or drawable request. Several methods first pass the URL through resetUrl, which
 * blanks anything without an http or https scheme, while others load the string as given. The
 * avatar loaders share a signature read from SharedPreferencesUtil, so a new stored value gives
 * them new cache keys. The circle and rounded loaders end by wrapping the decoded bitmap in a
 * RoundedBitmapDrawable.
 */
package com.bravivio.clouderwork.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;

import java.io.ByteArrayOutputStream;

/**
 * Holds no state; every method is static and independent of the others, except for shared use of
 * resetUrl.
 */
public class GlideUtils {

    /**
     * Sizes the view to the clamped image size and shows the not-found drawable at once, then loads
     * the image. GIF URLs go straight into the view. Other images are cropped and then scaled by a
     * matrix: the longer side is clamped into the 60 to 200 dp range and the shorter side follows.
     */
    public static void loadImage(Context context, final ImageView imageView, String avatarUri, final int imageWidth, final int imageHeight) {
        // A null or empty uri stays non-GIF and takes the bitmap path.
        boolean isGif = false;
        if (!TextUtils.isEmpty(avatarUri)) {
            isGif = avatarUri.toLowerCase().endsWith(".gif");
        }

        // The bounds are dp converted to pixels, so at density 2 the range is 120 to 400 px on
        // each side.
        float density = context.getResources().getDisplayMetrics().density;
        final float MIN_WIDTH = (float) 60 * density;
        final float MAX_WIDTH = (float) 200 * density;
        final float MIN_HEIGHT = (float) 60 * density;
        final float MAX_HEIGHT = (float) 200 * density;

        float height;
        float width;
        // The longer side picks the branch, and equal sides go to the height branch. At density 2,
        // an 800x400 image has width 800 > 400, so width becomes 400 and height 400/800*400 = 200,
        // which is above 120 and kept. A 1000x100 image gives width 400 and a scaled height of 40,
        // which is raised to 120.
        if (imageWidth > imageHeight) {
            if (imageWidth > MAX_WIDTH) {
                width = MAX_WIDTH;
                float scaledHeight = width / (float) imageWidth * imageHeight;
                if (scaledHeight > MIN_HEIGHT) {
                    height = scaledHeight;
                } else {
                    height = MIN_HEIGHT;
                }
            } else if (imageWidth < MIN_WIDTH) {
                width = MIN_WIDTH;
                float scaledHeight = width / (float) imageWidth * imageHeight;
                if (scaledHeight < MAX_HEIGHT) {
                    height = scaledHeight;
                } else {
                    height = MAX_HEIGHT;
                }
            } else {
                width = imageWidth;
                height = imageHeight;
            }
        } else {
            // Taller or square image: the same clamping with the roles swapped. For example,
            // 300x900 at density 2 gives height 400 and width 400/900*300, about 133.
            if (imageHeight > MAX_HEIGHT) {
                height = MAX_HEIGHT;
                float scaledWidth = height / (float) imageHeight * imageWidth;
                if (scaledWidth > MIN_WIDTH) {
                    width = scaledWidth;
                } else {
                    width = MIN_WIDTH;
                }
            } else if (imageHeight < MIN_HEIGHT) {
                height = MIN_HEIGHT;
                float scaledWidth = height / (float) imageHeight * imageWidth;
                if (scaledWidth < MAX_WIDTH) {
                    width = scaledWidth;
                } else {
                    width = MAX_WIDTH;
                }
            } else {
                width = imageWidth;
                height = imageHeight;
            }
        }

        // The view takes the clamped size. The clamped size also reaches the bitmap through the
        // matrix below.
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = (int) width;
        params.height = (int) height;
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The not-found drawable shows at once in the resized view until Glide delivers a result.
        imageView.setImageResource(bravivio.imsdk.R.drawable.aurora_picture_not_found);

        // The scale factors map the original pixel size onto the clamped size. For example,
        // 800x400 clamped to 400x200 gives 0.5 on both axes.
        Matrix matrix = new Matrix();
        float sacleWidth = width / imageWidth;
        float scaleHeight = height / imageHeight;
        matrix.postScale(sacleWidth, scaleHeight); //长和宽放大缩小的比例

        // GIFs skip the matrix; FIT_XY stretches their frames into the clamped view size.
        if (isGif) {
            final RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(bravivio.imsdk.R.drawable.aurora_picture_not_found);

            // Requests made with the application context follow the application lifecycle, so an
            // activity's pause or destroy does not stop them.
            Glide.with(context.getApplicationContext())
                    .asGif()
                    .load(avatarUri)
                    .apply(options)
                    .into(imageView);
        } else {
            // Of fitCenter and centerCrop, the later centerCrop is the transformation that
            // applies. SIZE_ORIGINAL decodes at the source's own size, so the crop in setResource
            // works on original pixels.
            final RequestOptions options = new RequestOptions()
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .centerCrop()
                    .placeholder(bravivio.imsdk.R.drawable.aurora_picture_not_found)
                    .override(Target.SIZE_ORIGINAL)
                    .error(bravivio.imsdk.R.drawable.aurora_picture_not_found);

            Glide.with(context.getApplicationContext())
                    .asBitmap()
                    .load(avatarUri)
                    .apply(options)
                    .into(new BitmapImageViewTarget(imageView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // For a null bitmap nothing is drawn, and the view keeps what it
                            // shows.
                            if (resource == null) {
                                return;
                            }
                            // The crop rectangle starts at the top-left corner and takes, on each
                            // axis, the smaller of the reported size and the decoded size, so
                            // createBitmap stays inside the bitmap. The matrix then scales that
                            // region: an 800x400 crop at 0.5 yields a 400x200 bitmap matching the
                            // view, and the filter flag smooths it.
                            int widtt = imageWidth > resource.getWidth()?resource.getWidth():imageWidth;
                            int heigh = imageHeight > resource.getHeight()?resource.getHeight():imageHeight;

                            imageView.setImageBitmap(Bitmap.createBitmap(resource, 0, 0,widtt,
                                    heigh, matrix, true));
                        }
                    });
        }
    }

    /**
     * Unlike loadImage, this applies the given size to the view as is, with no clamping, and also
     * uses it as the decode override, so Glide decodes straight to the view's pixel size. The
     * bitmap path uses a gray placeholder and error image, while GIFs keep the not-found error
     * drawable.
     */
    public static void loadImage1(Context context, final ImageView imageView, String avatarUri, final int imageWidth, final int imageHeight) {
        boolean isGif = false;
        if (!TextUtils.isEmpty(avatarUri)) {
            isGif = avatarUri.toLowerCase().endsWith(".gif");
        }

        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = imageWidth;
        params.height = imageHeight;
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(bravivio.imsdk.R.drawable.aurora_picture_not_found);

        if (isGif) {
            final RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(bravivio.imsdk.R.drawable.aurora_picture_not_found)
                    .override(params.width, params.height);

            Glide.with(context.getApplicationContext())
                    .asGif()
                    .load(avatarUri)
                    .apply(options)
                    .into(imageView);
        } else {
            final RequestOptions options = new RequestOptions()
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .placeholder(bravivio.imsdk.R.drawable.bg_video_gray_4)
                    .centerCrop()
                    .error(bravivio.imsdk.R.drawable.bg_video_gray_4)
                    .override(params.width, params.height);

            Glide.with(context.getApplicationContext())
                    .asBitmap()
                    .load(avatarUri)
                    .apply(options)
                    .into(imageView);
        }
    }



    /**
     * Same flow as the five-argument loadImage1, with the caller's drawable id serving as the
     * initial image, the placeholder and the error image on both paths.
     */
    public static void loadImage1(Context context, final ImageView imageView, String avatarUri, final int imageWidth, final int imageHeight, int defalutImgId) {
        boolean isGif = false;
        if (!TextUtils.isEmpty(avatarUri)) {
            isGif = avatarUri.toLowerCase().endsWith(".gif");
        }

        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = imageWidth;
        params.height = imageHeight;
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(defalutImgId);

        if (isGif) {
            final RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(defalutImgId)
                    .override(params.width, params.height);

            Glide.with(context.getApplicationContext())
                    .asGif()
                    .load(avatarUri)
                    .apply(options)
                    .into(imageView);
        } else {
            final RequestOptions options = new RequestOptions()
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .placeholder(defalutImgId)
                    .centerCrop()
                    .error(defalutImgId)
                    .override(params.width, params.height);

            Glide.with(context.getApplicationContext())
                    .asBitmap()
                    .load(avatarUri)
                    .apply(options)
                    .into(imageView);
        }
    }

    /**
     * Returns options that carry only a RoundedCorners transform with the given radius in pixels,
     * suitable for the overload that takes RequestOptions.
     */
    public static RequestOptions getRoundedCornersOptions(int radius) {
        RoundedCorners roundedCorners= new RoundedCorners(radius);
        return RequestOptions.bitmapTransform(roundedCorners);
    }

    /**
     * Resource ids and Bitmaps are decoded as bitmaps with Glide's default options and no
     * placeholder.
     */
    public static void loadImage(int resourceId, ImageView container) {
        Glide.with(container.getContext().getApplicationContext()).asBitmap().load(resourceId).into(container);
    }

    public static void loadImage(Bitmap resourceId, ImageView container) {
        Glide.with(container.getContext().getApplicationContext()).asBitmap().load(resourceId).into(container);
    }

    /**
     * Unlike the avatar loaders, this uses the view's own context, so the request follows that
     * context's lifecycle, and the URL goes through unchanged. A null container ends the call
     * before any request.
     */
    public static void loadAllImage(String url, ImageView container) {
        if(container == null){
            return;
        }
        boolean isGif = false;
        if (!TextUtils.isEmpty(url)) {
            isGif = url.toLowerCase().endsWith(".gif");
        }

        if (isGif) {
            final RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(bravivio.imsdk.R.drawable.aurora_picture_not_found);

            Glide.with(container.getContext())
                    .asGif()
                    .load(url)
                    .apply(options)
                    .into(container);
        } else {
            // Non-GIF URLs load with Glide's default transformation and no placeholder or error
            // drawable.
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(container.getContext()).load(url).apply(options).into(container);
        }
    }

    /**
     * The GIF check looks only at the full url; thumbUrl is used only on the non-GIF path.
     */
    public static void loadDownloadImage(String thumbUrl,String url, ImageView container) {
        if(container == null){
            return;
        }
        boolean isGif = false;
        if (!TextUtils.isEmpty(url)) {
            isGif = url.toLowerCase().endsWith(".gif");
        }

        if (isGif) {
            final RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(bravivio.imsdk.R.drawable.aurora_picture_not_found);

            Glide.with(container.getContext())
                    .asGif()
                    .load(url)
                    .apply(options)
                    .into(container);
        } else {
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
            // The thumbnail request runs alongside the main one, and its image shows if it arrives
            // before the full url finishes.
            Glide.with(container.getContext())
                    .asDrawable()
                    .load(url)
                    .apply(options)
                    .thumbnail(Glide.with(container.getContext()).load(thumbUrl))
                    .into(container);
        }
    }

    // 加载普通头像
    public static void loadImage(String url, ImageView container) {
        // The decode size comes from the view's layout params, so the view's size must be set in
        // its layout for the override to match it.
        ViewGroup.LayoutParams params = container.getLayoutParams();
        int width = params.width;
        int height = params.height;

        // With centerCrop followed by fitCenter, fitCenter is the transformation in effect.
        final RequestOptions options = new RequestOptions()
                .centerCrop()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.msg_img_touxiang)
                .error(R.drawable.msg_img_touxiang)
                .override(width, height);
        Glide.with(container.getContext().getApplicationContext()).load(resetUrl(url)).apply(options).into(container);
    }


    // 加载头像
    public static void loadImageNoHolder(String url, ImageView container) {
        // Same as loadImage(String, ImageView), but no placeholder or error drawable is set.
        ViewGroup.LayoutParams params = container.getLayoutParams();
        int width = params.width;
        int height = params.height;

        final RequestOptions options = new RequestOptions()
                .centerCrop()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(width, height);
        Glide.with(container.getContext().getApplicationContext()).load(resetUrl(url)).apply(options).into(container);
    }

    // 加载文件占位图
    public static void loadImageGrayPlaceholder(String url, ImageView container) {

        // There is no override size and no explicit disk strategy, so Glide sizes the request from
        // the view itself and uses its default caching.
        final RequestOptions options = new RequestOptions()
                .centerCrop()
                .fitCenter()
                .placeholder(R.drawable.bg_placeholder_gray)
                .error(R.drawable.bg_placeholder_gray);
        Glide.with(container.getContext().getApplicationContext()).load(resetUrl(url)).apply(options).into(container);
    }


    /**
     * The one drawable id serves as both placeholder and error image.
     */
    public static void loadImage(String url, int placeholderId, ImageView container) {
        final RequestOptions options = new RequestOptions()
                .centerCrop()
                .fitCenter()
                .placeholder(placeholderId)
                .error(placeholderId);
        Glide.with(container.getContext().getApplicationContext()).load(resetUrl(url)).apply(options).into(container);
    }

    /**
     * The caller's options are applied as given, for example those from getRoundedCornersOptions.
     */
    public static void loadImage(String url, ImageView container, RequestOptions requestOptions) {
        Glide.with(container.getContext().getApplicationContext()).load(resetUrl(url)).apply(requestOptions).into(container);
    }

    public static void loadBigImage(String url, ImageView container) {
        final RequestOptions options = new RequestOptions()
                .centerCrop()
                .fitCenter()
                .placeholder(R.drawable.ic_loading)
                .error(R.drawable.ic_loading);
        Glide.with(container.getContext().getApplicationContext()).load(resetUrl(url)).apply(options).into(container);
    }

    public static void loadImageCacheStrategy(String url, ImageView containe) {
        // An empty url ends the call without touching the view, so the view keeps its current
        // image.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The signature adds the stored avatar value to the cache key. When that value changes,
        // earlier cached copies no longer match and the avatar is fetched again.
        final RequestOptions options = new RequestOptions()
                .signature(new ObjectKey(SharedPreferencesUtil.instance().getAvatarUpdata()))
                .centerCrop()
                .placeholder(R.drawable.ic_loading)
                .error(R.drawable.ic_loading_error);
        Glide.with(containe.getContext().getApplicationContext()).load(resetUrl(url)).apply(options).into(containe);
    }

    public static void loadImageCacheStrategy(String url, CircleImageView containe) {
        // This overload loads the url without resetUrl and without a signature.
        if (null == containe || null == url) {
            return;
        }
        final RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_loading)
                .error(R.drawable.ic_loading_error)
                .centerCrop();
        // A SimpleTarget is not bound to the view, so the placeholder and error drawables never
        // appear in it; only a successful bitmap reaches setImageBitmap.
        Glide.with(containe.getContext().getApplicationContext())
                .asBitmap()
                .load(url)
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        containe.setImageBitmap(resource);
                    }
                });
    }


    public static void loadImageCircle(String url, final ImageView container) {
        final Context context = container.getContext().getApplicationContext();
        // Shares the avatar signature with loadImageCacheStrategy, so both refresh when the stored
        // value changes.
        RequestOptions options = new RequestOptions().signature(new ObjectKey(SharedPreferencesUtil.instance().getAvatarUpdata()))
                .placeholder(R.drawable.login_icon_touxiang)
                .error(R.drawable.login_icon_touxiang)
                .centerCrop();
        Glide.with(context).asBitmap().load(resetUrl(url)).apply(options).into(new BitmapImageViewTarget(container) {
            @Override
            protected void setResource(Bitmap resource) {
                if (resource == null) {
                    return;
                }
                // setCircular clips the bitmap to a circle whose diameter is its shorter side.
                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                container.setImageDrawable(circularBitmapDrawable);
            }
        });
    }

    public static void loadImageCircle(Bitmap bitmap, final ImageView container) {
        if (bitmap == null) {
            return;
        }
        final Context context = container.getContext().getApplicationContext();
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.login_icon_touxiang)
                .error(R.drawable.login_icon_touxiang)
                .centerCrop();

        // The bitmap is re-encoded as PNG bytes so it can go through the same Glide bitmap request
        // with centerCrop and the circle wrapping. PNG is lossless, so the quality argument of 100
        // has no effect.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();
        Glide.with(context).asBitmap().load(bytes).apply(options).into(new BitmapImageViewTarget(container) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                container.setImageDrawable(circularBitmapDrawable);
            }
        });
    }

    /**
     * 加载图片为圆角 头像控件
     */
    public static void loadImageFillet(String url, final ImageView container) {
        // The radius 2 * 2 is 4 and is passed as pixels to setCornerRadius.
        loadImageCircleSize(url, container, 2 * 2);
    }

    /**
     * Circle variant for a drawable resource id, with no placeholder, error drawable or signature.
     */
    public static void loadImageCircle(int url, final ImageView container) {
        final Context context = container.getContext().getApplicationContext();
        RequestOptions options = new RequestOptions().centerCrop();
        Glide.with(context).asBitmap().load(url).apply(options).into(new BitmapImageViewTarget(container) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                container.setImageDrawable(circularBitmapDrawable);
            }
        });
    }

    /**
     * size is a corner radius in pixels, not an image size; the url is loaded without resetUrl.
     */
    public static void loadImageCircleSize(String url, final ImageView container, final int size) {
        final Context context = container.getContext().getApplicationContext();
        RequestOptions options = new RequestOptions().centerCrop();
        Glide.with(context).asBitmap().load(url).apply(options).into(new BitmapImageViewTarget(container) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                circularBitmapDrawable.setCornerRadius(size);
                circularBitmapDrawable.setAntiAlias(true);
                container.setImageDrawable(circularBitmapDrawable);
            }
        });
    }

    /**
     * Same as the String overload, for a drawable resource id.
     */
    public static void loadImageCircleSize(int url, final ImageView container, final int size) {
        final Context context = container.getContext().getApplicationContext();
        RequestOptions options = new RequestOptions().centerCrop();
        Glide.with(context).asBitmap().load(url).apply(options).into(new BitmapImageViewTarget(container) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                circularBitmapDrawable.setCornerRadius(size);
                circularBitmapDrawable.setAntiAlias(true);
                container.setImageDrawable(circularBitmapDrawable);
            }
        });
    }

    /**
     * 只保留 http/https 地址，否则返回空串
     */
    private static String resetUrl(String url) {
        String pic = "";
        if (url != null) {
            if (url.contains("http://") || url.contains("https://")) {
                pic = url;
            }
        }
        return pic;
    }
    public static void displayLocal(String path, ImageView container) {
        if(TextUtils.isEmpty(path))return;
        String fileUrl;
        if(path.contains("file://")){
            fileUrl = path;
        }else{
            fileUrl = "file://" + path;
        }

        final RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_loading)
                .error(R.drawable.ic_loading_error);
        Glide.with(container.getContext().getApplicationContext())
                .load(fileUrl).apply(options).into(container);
    }

    public static void clearImageMemoryCache(Context context){
        try{
            // Glide's clearMemory must run on the main thread; any exception it throws is caught
            // and discarded.
            Glide.get(context.getApplicationContext()).clearMemory();
        } catch(Exception e){
            e.getMessage();
        }
    }

}
