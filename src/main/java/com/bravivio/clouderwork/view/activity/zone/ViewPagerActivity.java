/*
 * Full-screen image viewer. onCreate reads image URLs, a start index, an indicator flag, an
 * optional ViewInfoBean source rectangle and a title-bar flag from the Intent, and passes the URLs
 * to an inner PagerAdapter of zoomable PhotoViews with a row of dots below. When a ViewInfoBean is
 * given, the pager is placed over that rectangle after layout and animated out to full size.
 * Closing from the starting page plays the same motion backwards. Deleting removes the page from
 * the list the activity shares with the adapter, posts its position on RxBus and rebuilds the
 * dots; a long press offers saving the photo as PNG.
 */
package com.bravivio.clouderwork.view.activity.zone;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoView;
import com.hwangjr.rxbus.RxBus;
import com.bravivio.clouderwork.utils.DateUtil;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.view.activity.BaseAppCompatActivityFixOBug;
import com.bravivio.clouderwork.view.dialog.ActionSheetDialog;
import com.bravivio.clouderwork.widget.HackyViewPager;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.im.ViewInfoBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ViewPagerActivity extends BaseAppCompatActivityFixOBug implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private FrameLayout mBgShow;
    private ViewPager mViewPager;
    /**
     * This is the same list instance the adapter holds, so removeItem on the adapter also shrinks
     * this list.
     */
    private ArrayList<String> images;
    /**
     * The start page from the Intent. It also picks the highlighted dot in initBottomLayout and
     * decides in finishAnim whether the exit animation may play.
     */
    private int index;
    private SamplePagerAdapter samplePagerAdapter;
    private LinearLayout bottomLayout;
    private boolean hideIndicator;
    /**
     * Scale and offset that map the full-size pager onto the source rectangle. They are computed
     * once in the global-layout callback, then used as the start of the enter animation and the
     * end of the exit animation.
     */
    private float mScaleX;
    private float mScaleY;
    private float mTranslationX;
    private float mTranslationY;
    private ViewInfoBean viewInfoBean;
    /**
     * Source rectangle copied from ViewInfoBean, plus its centre computed with integer division.
     */
    int mOriginLeft;
    int mOriginTop;
    int mOriginWidth;
    int mOriginHeight;
    int mOriginCenterX;
    int mOriginCenterY;
    /**
     * Pager size measured after layout; the source width is divided by mTargetWidth to get the
     * scale.
     */
    private float mTargetWidth;
    private float mTargetHeight;
    private boolean showTitleBar;
    private RelativeLayout mTitlebarRl;
    private ImageView mIvBack;
    private ImageView mIvDelete;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager);

        index = getIntent().getIntExtra("index", 0);
        // The caller must pass an "images" list, because images.size() is called below without a
        // null check.
        images = getIntent().getStringArrayListExtra("images");
        hideIndicator = getIntent().getBooleanExtra("hide_indicator", false);
        viewInfoBean  = (ViewInfoBean) getIntent().getSerializableExtra("view_info");
        showTitleBar = getIntent().getBooleanExtra("showTitleBar", false);

        mTitlebarRl = (RelativeLayout) findViewById(R.id.rl_ttle);
        mTitlebarRl.setVisibility(showTitleBar ? View.VISIBLE : View.GONE);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mIvDelete = (ImageView) findViewById(R.id.iv_delete);
        mIvDelete.setOnClickListener(this);
        mBgShow = (FrameLayout) findViewById(R.id.bg_show);
        mViewPager = (HackyViewPager) findViewById(R.id.view_pager);
        bottomLayout = (LinearLayout) findViewById(R.id.viewpager_bottomlayout);
        bottomLayout.setVisibility(hideIndicator || images.size() <= 1 ? View.GONE : View.VISIBLE); //如果只传了一张图片，隐藏小圆点
        samplePagerAdapter = new SamplePagerAdapter(images,this);
        mViewPager.setAdapter(samplePagerAdapter);
        mViewPager.setCurrentItem(index);
        // Removing before adding keeps the activity registered once, even if this listener was
        // already attached to the pager.
        mViewPager.removeOnPageChangeListener(this);
        mViewPager.addOnPageChangeListener(this);
        // Seeded with the start index, so finishAnim sees the starting page until onPageSelected
        // reports another one.
        currentPagePosition = index;
        initBottomLayout();

        // Does nothing unless a ViewInfoBean was passed.
        initEnterAnimation();
        statusBar(R.color.black);
    }

    @Override
    public void onBackPressed() {
        finishAnim();
    }

    /**
     * Shared exit path for the back key, the back icon, a tap on a photo and deleting the last
     * image. On API 26 exactly it always closes without animation. Otherwise the shrink-back only
     * plays while the user is still on the start page, because the stored rectangle belongs to
     * that image.
     */
    private void finishAnim() {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            finishNoAnimation();
            return;
        }
        if (currentPagePosition == index) {
            finishWithAnimation();
        } else {
            finishNoAnimation();
        }
    }

    private void finishNoAnimation() {
        finish();
        // Passing 0,0 right after finish suppresses the default window transition, so the screen
        // disappears at once.
        overridePendingTransition(0,0);
    }

    /**
     * Starts five 240 ms animations in parallel: the background fades to transparent, and X, Y and
     * both scales move from full size toward the stored offsets and scale. Only the fade's end
     * callback calls finish, so closing waits for that one animation.
     */
    private void finishWithAnimation() {
        mBgShow.animate().alpha(0.0f).setDuration(240)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        finish();
                        overridePendingTransition(0,0);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });

        ValueAnimator valueAnimator = null;
        // setX and setY position the view including its layout left and top, so animating them
        // from 0 matches the stored translation values when the pager sits at its parent's origin.
        valueAnimator = ValueAnimator.ofFloat(0, mTranslationX);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mViewPager.setX((Float) animation.getAnimatedValue());
            }
        });
        valueAnimator.setDuration(240);
        valueAnimator.start();

         valueAnimator = ValueAnimator.ofFloat(0, mTranslationY);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mViewPager.setY((Float) animation.getAnimatedValue());
            }
        });
        valueAnimator.setDuration(240);
        valueAnimator.start();

        // Both axes shrink toward the same factor, because mScaleY was set equal to mScaleX.
        valueAnimator = ValueAnimator.ofFloat(1.0f, mScaleY);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mViewPager.setScaleY((Float) animation.getAnimatedValue());
            }
        });
        valueAnimator.setDuration(240);
        valueAnimator.start();

        valueAnimator = ValueAnimator.ofFloat(1.0f, mScaleX);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mViewPager.setScaleX((Float) animation.getAnimatedValue());
            }
        });
        valueAnimator.setDuration(240);
        valueAnimator.start();
    }

    /**
     * Without a ViewInfoBean the pager simply appears at full size. Otherwise the background fades
     * in over 200 ms while the pager grows from the source rectangle.
     */
    private void initEnterAnimation() {

        if(null == viewInfoBean){
            return;
        }


        mBgShow.setAlpha(0f);
        mBgShow.animate().alpha(1.0f).setDuration(200);

        // The pager's measured size and on-screen position exist only after layout, so setup waits
        // for the first global layout pass. On API 16 and above the listener removes itself so the
        // setup runs once.
        mViewPager.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            mViewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }

                        mOriginLeft = viewInfoBean.left;
                        mOriginTop = viewInfoBean.top;
                        mOriginWidth = viewInfoBean.width;
                        mOriginHeight = viewInfoBean.height;
                        // Example: left 100 and width 200 give mOriginCenterX = 100 + 100 = 200.
                        mOriginCenterX = mOriginLeft + mOriginWidth / 2;
                        mOriginCenterY = mOriginTop + mOriginHeight / 2;

                        int[] loc = new int[2];
                        mViewPager.getLocationOnScreen(loc);

                        mTargetHeight = mViewPager.getHeight();
                        mTargetWidth = mViewPager.getWidth();

                        // One uniform scale based only on widths. Example: a source 270 px wide
                        // over a 1080 px pager gives 0.25 on both axes; the source height is not
                        // used.
                        mScaleX = mOriginWidth / mTargetWidth;
                        mScaleY = mScaleX;

                        float mTargetCurrentCenterX = (float) loc[0] + mTargetWidth / 2.0f;
                        float mTargetCurrentCenterY = (float) loc[1] + mTargetHeight / 2.0f;

                        // Offset between the two centres. Example: a source centre at 200 and a
                        // pager at x 0 with width 1080 (centre 540) give mTranslationX = -340.
                        // Scaling pivots on the view centre by default, so the scaled pager lands
                        // on the source centre.
                        mTranslationX = mOriginCenterX - mTargetCurrentCenterX;
                        mTranslationY = mOriginCenterY - mTargetCurrentCenterY;

                        // Applied immediately, so the first frame drawn already shows the pager
                        // shrunk over the source before performEnterAnimation starts.
                        mViewPager.setTranslationX(mTranslationX);
                        mViewPager.setTranslationY(mTranslationY);
                        mViewPager.setScaleX(mScaleX);
                        mViewPager.setScaleY(mScaleY);

                        performEnterAnimation();

                    }
                }
        );
    }

    /**
     * Four parallel 300 ms animators undo the placement. X and Y run from their current values,
     * which include the translation just set, to 0, and both scales run from the stored factor
     * back to 1.
     */
    private void performEnterAnimation() {
        ValueAnimator valueAnimator = null;
        valueAnimator = ValueAnimator.ofFloat(mViewPager.getX(), 0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mViewPager.setX((Float) animation.getAnimatedValue());
            }
        });
        valueAnimator.setDuration(300);
        valueAnimator.start();

         valueAnimator = ValueAnimator.ofFloat(mViewPager.getY(), 0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mViewPager.setY((Float) animation.getAnimatedValue());
            }
        });
        valueAnimator.setDuration(300);
        valueAnimator.start();

        valueAnimator = ValueAnimator.ofFloat(mScaleY, 1.0f);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mViewPager.setScaleY((Float) animation.getAnimatedValue());
            }
        });
        valueAnimator.setDuration(300);
        valueAnimator.start();

        valueAnimator = ValueAnimator.ofFloat(mScaleX, 1.0f);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mViewPager.setScaleX((Float) animation.getAnimatedValue());
            }
        });
        valueAnimator.setDuration(300);
        valueAnimator.start();
    }

    /**
     * Rebuilds one dot per adapter page; it runs at start and after each deletion. Each dot is
     * tagged with its boxed page index so onPageSelected can find it. The highlight follows the
     * start index rather than the current page, so after a deletion the caller re-runs
     * onPageSelected.
     */
    private void initBottomLayout() {
        bottomLayout.removeAllViews();
        // 添加小圆点切换指示器
        for (int i = 0; i < samplePagerAdapter.getCount(); i++) {
            ImageView imageview;
            // An 8 dp gap goes right of every dot except the last. Example: three pages get
            // margins of 8 dp, 8 dp and 0.
            int padding = i == samplePagerAdapter.getCount() - 1 ? 0 : ScreenUtil.instance(this).dip2px(8);
            imageview = new ImageView(this);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            param.rightMargin = padding;
            imageview.setLayoutParams(param);
            imageview.setTag(i);
            if (index == i) {
                imageview.setImageResource(R.drawable.discovery_icon_circle_switch_s);
            } else {
                imageview.setImageResource(R.drawable.discovery_icon_circle_switch);
            }
            bottomLayout.addView(imageview);
        }
    }

    /**
     * Index of the page now showing. finishAnim and the delete handler read it.
     */
    int currentPagePosition;
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * Resets every dot to the plain icon, then gives only the selected page the highlighted one.
     * findViewWithTag compares tags with equals, so the boxed j matches the Integer tag set in
     * initBottomLayout.
     */
    @Override
    public void onPageSelected(int i) {
        currentPagePosition = i;
        for (int j = 0; j < samplePagerAdapter.getCount(); j++) {
            View view = bottomLayout.findViewWithTag(j);
            if (view != null && view instanceof ImageView) {
                ImageView imageView = (ImageView) view;
                imageView.setImageResource(R.drawable.discovery_icon_circle_switch);
                if (i == j) {
                    imageView.setImageResource(R.drawable.discovery_icon_circle_switch_s);
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finishAnim();
        } else {
            if(v.getId() == R.id.iv_delete){
                // The event carries the index before removal, as a string, so subscribers can drop
                // the same position from their own list.
                RxBus.get().post("GOODS_ADD_PIC_DELETE", String.valueOf(currentPagePosition));

                // Order matters: remove from the shared list, rebuild the dots for the new count,
                // then re-highlight and record the page the pager now shows.
                samplePagerAdapter.removeItem(currentPagePosition);
                initBottomLayout();
                onPageSelected(mViewPager.getCurrentItem());

                // Closes the viewer once the last image is deleted.
                if(samplePagerAdapter.getCount() == 0){
                    finishAnim();
                }
            }

        }
    }


    /**
     * Adapter over the activity's URL list. getItemPosition returns POSITION_NONE for every page,
     * so notifyDataSetChanged after a removal destroys and recreates all pages, which keeps each
     * page's captured position in step with its new index.
     */
    class SamplePagerAdapter extends PagerAdapter {

        private ArrayList<String> images;
        Context context;


        public SamplePagerAdapter(ArrayList<String> images,Context context) {
            this.images = images;
            this.context = context;
        }

        /**
         * An out-of-range position leaves the list unchanged, but the adapter is still notified.
         */
        public void removeItem(int position){
            if(null != images && images.size() > position){
                images.remove(position);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public View instantiateItem(final ViewGroup container, final int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            GlideUtils.loadAllImage(images.get(position), photoView);
            container.addView(photoView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showBottomDialog(container,position);
                    return false;
                }
            });
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishAnim();
                }
            });
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Pages are the views themselves, so an identity comparison is enough.
            return view == o;
        }

        /**
         * Shows a one-item action sheet whose choice saves the long-pressed page. Any exception
         * from building or showing the dialog is printed and swallowed.
         */
        public void showBottomDialog(final ViewGroup container,final int position){
            try{
                new ActionSheetDialog(context)
                        .builder()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("保存图片", ActionSheetDialog.SheetItemColor.Red,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        saveImage(position,container);
                                    }
                                })
                        .show();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        /**
         * Fetches the URL as a Bitmap through Glide, caching on disk, and re-encodes it as PNG in
         * memory. It then writes the bytes to a "picture" directory on external storage, requests
         * a media scan and shows a toast. Write failures are only printed, and no toast appears.
         */
        public void saveImage(int position, final ViewGroup container) {
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context).asBitmap().load(images.get(position)).apply(options).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // PNG is lossless, so the quality argument of 100 does not change the output.
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    //把位图压缩为PNG写入流中
                    resource.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    byte[] bytes = baos.toByteArray();
                    File appDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/picture");
                    // mkdir creates only the last path segment and returns false when the
                    // directory already exists, so repeated saves go on normally.
                    if (!appDir.isFile()) {
                        appDir.mkdir();
                    }

                    long now = System.currentTimeMillis();
                    // The name joins a minute-precision timestamp with the millisecond value, so
                    // two saves within the same minute still get different files.
                    File file = new File(appDir, DateUtil.getDateToString("yyyy-MM-dd HH:mm", now) + "_" + now + ".png");
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(file);
                        fos.write(bytes, 0, bytes.length);
                        fos.flush();
                        //发送广播更新媒体库
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(file);
                        intent.setData(uri);
                        container.getContext().sendBroadcast(intent);
                        Toast.makeText(container.getContext(), "保存成功", Toast.LENGTH_SHORT).show();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        }


    }
}
