/*
 * Static helpers that put images into ImageViews through Glide, from resource ids, bitmaps, remote
 * URLs, local file paths and GIFs. Methods that take a remote URL pass it through resetUrl, so
 * only http or https addresses are requested. The circle and rounded variants load a Bitmap and
 * wrap it in a RoundedBitmapDrawable inside a custom BitmapImageViewTarget. Most requests are
 * built on the application context, while loadAllImage and loadDownloadImage use the view's own
 * context. No state is kept between calls beyond Glide's own caches, and clearImageMemoryCache
 * empties the memory one.
 */
package com.bravivio.imui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.bravivio.imui.view.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;

public class GlideHelper {
    /**
     * Loads a resource id as a bitmap; the application context ties the request to the application
     * lifecycle rather than to the view's activity.
     */
    public static void loadImage(int resourceId,ImageView container) {
        Glide.with(container.getContext().getApplicationContext()).asBitmap().load(resourceId).into(container);
    }
    /**
     * The bitmap itself is the Glide model, so it goes through the same decode and display path as
     * other sources.
     */
    public static void loadImage(Bitmap resourceId,ImageView container) {
        Glide.with(container.getContext().getApplicationContext()).asBitmap().load(resourceId).into(container);
    }
    public static void loadImageCircle(String url, final ImageView container) {
        // The weak reference lets the callback skip the view if it has been collected before the
        // load finishes.
        final WeakReference<ImageView> target = new WeakReference<ImageView>(container);
        final Context context = container.getContext().getApplicationContext();
        // The signature adds IMSPUtil's avatar value to the cache key, so a new value makes Glide
        // fetch again instead of reusing a cached avatar for the same URL.
        RequestOptions options=new RequestOptions()
                .signature(new ObjectKey(IMSPUtil.instance().getAvatarUpdata()))
                .placeholder(bravivio.imui.R.drawable.aurora_headicon_default)
                .error(bravivio.imui.R.drawable.aurora_headicon_default)
                .centerCrop();
        Glide.with(context).asBitmap().load(resetUrl(url)).apply(options).into(new BitmapImageViewTarget(container) {
            @Override
            protected void setResource(Bitmap resource) {
                // A null result returns early and leaves whatever the view already shows.
                if (resource == null) {
                    return ;
                }
                // setCircular makes the drawable draw the bitmap as a circle, replacing the square
                // avatar.
                RoundedBitmapDrawable circularBitmapDrawable =RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                if (target.get() != null) {
                    ImageView view = target.get();
                    view.setImageDrawable(circularBitmapDrawable);
                }
            }
        });
    }

    /**
     * Loads a URL either as an animated GIF or as a plain drawable, chosen by its extension; both
     * branches cache to disk with DiskCacheStrategy.ALL.
     */
    public static void loadAllImage(String url, ImageView container) {
        if (container == null) {
            return;
        }
        boolean isGif = false;
        // A null or empty url leaves isGif false, so it takes the non-GIF branch.
        if (!TextUtils.isEmpty(url)) {
            // The suffix test ignores case: "pic/A.GIF" counts as a GIF, but "a.gif?x=1" does not
            // because of the query.
            isGif = url.toLowerCase().endsWith(".gif");
        }
        if (isGif) {
            // Only the GIF branch sets an error drawable.
            RequestOptions gifOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).error(bravivio.imui.R.drawable.aurora_picture_not_found);
            Glide.with(container.getContext()).asGif().load(url).apply(gifOptions).into(container);
        } else {
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(container.getContext()).load(url).apply(options).into(container);
        }
    }

    /**
     * Uses the same GIF check as loadAllImage, but the non-GIF branch also starts a thumbnail
     * request.
     */
    public static void loadDownloadImage(String thumbUrl, String url, ImageView container) {
        if (container == null) {
            return;
        }
        boolean isGif = false;
        if (!TextUtils.isEmpty(url)) {
            isGif = url.toLowerCase().endsWith(".gif");
        }
        if (isGif) {
            RequestOptions gifOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).error(bravivio.imui.R.drawable.aurora_picture_not_found);
            Glide.with(container.getContext()).asGif().load(url).apply(gifOptions).into(container);
        } else {
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
            // The thumbUrl request runs alongside the full one and is shown until url finishes;
            // the GIF branch never uses thumbUrl.
            Glide.with(container.getContext()).asDrawable().load(url).apply(options).thumbnail(Glide.with(container.getContext()).load(thumbUrl)).into(container);

        }
    }

    /**
     * Uses the default head icon as both placeholder and error image, and filters the URL through
     * resetUrl.
     */
    public static void loadImage(String url, ImageView container) {
        RequestOptions options=new RequestOptions().centerCrop().fitCenter()
                .placeholder(bravivio.imui.R.drawable.aurora_headicon_default)
                .error(bravivio.imui.R.drawable.aurora_headicon_default);
        Glide.with(container.getContext().getApplicationContext()).load(resetUrl(url)).apply(options).into(container);
    }

    /**
     * Works like the previous method, except that the caller gives one drawable used for both
     * placeholder and error.
     */
    public static void loadImage(String url,int placeholderId, ImageView container) {
        RequestOptions options=new RequestOptions().centerCrop().fitCenter().placeholder(placeholderId).error(placeholderId);
        Glide.with(container.getContext().getApplicationContext()).load(resetUrl(url)).apply(options).into(container);
    }

    /**
     * Uses the same options and URL filter as loadImage(String, ImageView).
     */
    public static void loadBigImage(String url,ImageView container) {
        RequestOptions options=new RequestOptions().centerCrop().fitCenter()
                .placeholder(bravivio.imui.R.drawable.aurora_headicon_default)
                .error(bravivio.imui.R.drawable.aurora_headicon_default);
        Glide.with(container.getContext().getApplicationContext()).load(resetUrl(url)).apply(options).into(container);
    }

    /**
     * Crops a local drawable resource into a circle; unlike the String variant it has no
     * placeholder and writes to the captured view directly.
     */
    public static void loadImageCircle(int url, final ImageView container) {// 显示本地图片
        final Context context =container.getContext().getApplicationContext();
        RequestOptions options=new RequestOptions().centerCrop();
        Glide.with(context).asBitmap().load(url).apply(options).into(new BitmapImageViewTarget(container) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable =RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                container.setImageDrawable(circularBitmapDrawable);
            }
        });
    }

    /**
     * Loads an image with rounded corners, passing size to setCornerRadius; the URL is used as
     * given, without resetUrl.
     */
    public static void loadImageCircleSize(String url, ImageView container, final int size) {
        final Context context =container.getContext().getApplicationContext();
        RequestOptions options=new RequestOptions().centerCrop();
        Glide.with(context).asBitmap().load(url).apply(options).into(new BitmapImageViewTarget(container) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable =RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                circularBitmapDrawable.setCornerRadius(size);
                // Anti-aliasing smooths the curved corner edges.
                circularBitmapDrawable.setAntiAlias(true);
                container.setImageDrawable(circularBitmapDrawable);
            }
        });
    }

    /**
     * Does the same as the previous method, taking a drawable resource id instead of a URL.
     */
    public static void loadImageCircleSize(int url, ImageView container, final int size) {// 显示本地图片
        final Context context =container.getContext().getApplicationContext();
        RequestOptions options=new RequestOptions().centerCrop();
        Glide.with(context).asBitmap().load(url).apply(options).into(new BitmapImageViewTarget(container) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable =RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                circularBitmapDrawable.setCornerRadius(size);
                circularBitmapDrawable.setAntiAlias(true);
                container.setImageDrawable(circularBitmapDrawable);
            }
        });
    }

    private static String resetUrl(String url) {
        String pic = "";
        if (url != null && (url.contains("http://") || url.contains("https://"))) {
            pic = url;
        }
        return pic;
    }
    /**
     * Loads a local file path; a null or empty path returns without touching the view.
     */
    public static void displayLocal(String path, ImageView container) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        String fileUrl ;
        if (path.contains("file://")){
            fileUrl=path;
        }else{
            fileUrl="file://" + path;
        }
        RequestOptions options=new RequestOptions().centerCrop().placeholder(bravivio.imui.R.drawable.aurora_headicon_default).error(bravivio.imui.R.drawable.aurora_headicon_default);
        Glide.with(container.getContext().getApplicationContext()).load(fileUrl).apply(options).into(container);
    }

    /**
     * Loads into a SimpleTarget that is not bound to the view, then sets the bitmap on the view
     * when ready; a null view or url returns early.
     */
    public static void loadImageCacheStrategy(String url, CircleImageView containe) {
        if (containe==null||url==null){
            return;
        }
        RequestOptions options=new RequestOptions()
                .placeholder(bravivio.imui.R.drawable.aurora_headicon_default)
                .error(bravivio.imui.R.drawable.aurora_headicon_default)
                .centerCrop();
        Glide.with(containe.getContext().getApplicationContext()).asBitmap().load(url).apply(options).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                containe.setImageBitmap(resource);
            }
        });
    }

    /**
     * Encodes the bitmap to PNG bytes and loads those bytes, so an in-memory bitmap gets the same
     * center crop, placeholder and circular drawable as a downloaded one; a null bitmap returns
     * early.
     */
    public static void loadImageCircle(Bitmap bitmap,ImageView container) {
        if (bitmap==null){
            return;
        }
        final Context context =container.getContext().getApplicationContext();
        RequestOptions options=new RequestOptions()
                .placeholder(bravivio.imui.R.drawable.aurora_headicon_default)
                .error(bravivio.imui.R.drawable.aurora_headicon_default)
                .centerCrop();
        ByteArrayOutputStream baos= new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bitmapByte =baos.toByteArray();
        Glide.with(context).asBitmap().load(bitmapByte).apply(options).into(new BitmapImageViewTarget(container) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable =RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                container.setImageDrawable(circularBitmapDrawable);
            }
        });
    }

    /**
     * Rounds the corners with radius 4 by delegating to loadImageCircleSize.
     */
    public static void loadImageFillet(String url, ImageView container) {
        loadImageCircleSize(url,container,4);
    }

    /**
     * Clears only Glide's memory cache, not its disk cache; any exception is caught here and never
     * reaches the caller.
     */
    public static void clearImageMemoryCache(Context context) {
        try{
            Glide.get(context.getApplicationContext()).clearMemory();
        }catch (Exception e){
            e.getMessage();
        }

    }
}
