/*
 * Shows a full-screen, swipeable preview of local image files with a checkbox for picking the
 * current one. show receives the paths, the start index and a selection map keyed by path, builds
 * a fresh pager over them and plays an enter animation. Swiping updates the counter title and the
 * checkbox, and tapping the checkbox adds or removes the current path in that map after asking the
 * max listener. The back button runs dismiss, which plays the exit animation and hides the view
 * when it ends. The view starts hidden until show is called.
 */
package com.bravivio.clouderwork.widget;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.bravivio.hotel.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SystemImageFileBrowserView extends RelativeLayout implements View.OnClickListener {
    private FrameLayout bg_view;
    private RelativeLayout rl_title;
    private ImageView mTopBarLeft;
    private TextView mTvTitle;
    private ImageView mIvCheck;
    private ViewPager mViewPagerBrowser;
    private MyAdapter imageBrowserAdapter;

    /**
     * Paths to image files on disk; each entry is both the selection key and the source loaded
     * into its page.
     */
    private ArrayList<String> imageUrlList = new ArrayList<>();
    /**
     * Index of the page on screen, kept in step with the pager by onPageSelected and read by the
     * checkbox click.
     */
    private int currentPosition;
    /**
     * Holds the selection: the key is the path string, the value a File for that path. show
     * replaces it with the caller's map object itself, so checks and unchecks here change the
     * caller's map.
     */
    private Map<String, File> mSelectedFileMap = new HashMap<>();
    private OnFileCheckListener onFileCheckListener;
    private OnFileCheckMaxListener onFileCheckMaxListener;

    public void setOnFileCheckListener(OnFileCheckListener onFileCheckListener) {
        this.onFileCheckListener = onFileCheckListener;
    }

    public void setOnFileCheckMaxListener(OnFileCheckMaxListener onFileCheckMaxListener) {
        this.onFileCheckMaxListener = onFileCheckMaxListener;
    }

    public SystemImageFileBrowserView(Context context) {
        this(context, null);
    }

    public SystemImageFileBrowserView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SystemImageFileBrowserView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    /**
     * currentPosition must be a valid index in imageUrlList, since initViewPager reads that entry
     * to set the checkbox.
     */
    public void show(ArrayList<String> imageUrlList, int currentPosition, Map<String, File> selectedFileMap) {
        this.imageUrlList = imageUrlList;
        this.currentPosition = currentPosition;
        this.mSelectedFileMap = selectedFileMap;
        initTitle(imageUrlList, currentPosition);
        initViewPager();

        this.setVisibility(VISIBLE);
        // During the enter animation the background stays transparent and the title hidden; both
        // appear only in onAnimationEnd.
        bg_view.setBackgroundColor(Color.TRANSPARENT);
        rl_title.setVisibility(INVISIBLE);

        AnimationSet animation = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.system_image_file_browser_enter);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rl_title.setVisibility(VISIBLE);
                bg_view.setBackgroundColor(Color.BLACK);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        this.startAnimation(animation);
    }

    public void dismiss() {
        // The background and title go away before the exit animation starts, mirroring the enter
        // sequence, and the view becomes GONE only when it finishes.
        bg_view.setBackgroundColor(Color.TRANSPARENT);
        rl_title.setVisibility(INVISIBLE);
        AnimationSet animation = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.system_image_file_browser_exit);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                SystemImageFileBrowserView.this.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        this.startAnimation(animation);
    }

    private void initTitle(ArrayList<String> imageUrlList, int position) {
        // Counter shown as one-based position over total, so index 0 of 5 paths reads 1/5.
        mTvTitle.setText((position + 1) + "/" + imageUrlList.size());
    }

    private void initView() {
        inflate(getContext(), R.layout.activity_system_image_flie_browser, this);
        bg_view = findViewById(R.id.bg_view);
        rl_title = findViewById(R.id.rl_title);
        mTopBarLeft = findViewById(R.id.top_bar_left);
        mTopBarLeft.setOnClickListener(this);
        mTvTitle = (TextView) findViewById(bravivio.imsdk.R.id.tv_title);
        mIvCheck = (ImageView) findViewById(R.id.iv_check);
        mIvCheck.setOnClickListener(this);
        mViewPagerBrowser = (ViewPager) findViewById(R.id.viewPagerBrowser);

        this.setVisibility(GONE);
    }

    private void initViewPager() {
        // A new adapter for each show makes the pager rebuild its pages from the list just passed
        // in.
        imageBrowserAdapter = new MyAdapter();
        mViewPagerBrowser.setAdapter(imageBrowserAdapter);
        mViewPagerBrowser.setCurrentItem(currentPosition);
        // The checkbox for the starting page is set here directly, because the page listener below
        // is attached only after setCurrentItem.
        if (mSelectedFileMap.containsKey(imageUrlList.get(currentPosition))) {
            mIvCheck.setImageResource(R.drawable.icon_system_file_selector_cb_selected);
        } else {
            mIvCheck.setImageResource(R.drawable.icon_system_file_selector_cb_normal_gray);
        }
        // Clearing first keeps repeated show calls from stacking one listener per call.
        mViewPagerBrowser.clearOnPageChangeListeners();
        mViewPagerBrowser.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                initTitle(imageUrlList, currentPosition);
                String currentUrl = imageUrlList.get(currentPosition);
                if (mSelectedFileMap.containsKey(currentUrl)) {
                    mIvCheck.setImageResource(R.drawable.icon_system_file_selector_cb_selected);
                } else {
                    mIvCheck.setImageResource(R.drawable.icon_system_file_selector_cb_normal_gray);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_bar_left:
                dismiss();
                break;
            case R.id.iv_check:
                String currentUrl = imageUrlList.get(currentPosition);
                if (!mSelectedFileMap.containsKey(currentUrl)) {
                    // A true answer from isMaxSelected aborts the check, leaving the icon, map and
                    // listener untouched; with no max listener set there is no limit.
                    if (onFileCheckMaxListener != null && onFileCheckMaxListener.isMaxSelected(new File(currentUrl))) {
                        return;
                    }
                    mIvCheck.setImageResource(R.drawable.icon_system_file_selector_cb_selected);
                    // Separate File objects are built for the map and for the callback, both for
                    // the same path.
                    mSelectedFileMap.put(currentUrl, new File(currentUrl));
                    if (onFileCheckListener != null) {
                        onFileCheckListener.onCheck(true, new File(currentUrl));
                    }
                } else {
                    mIvCheck.setImageResource(R.drawable.icon_system_file_selector_cb_normal_gray);
                    mSelectedFileMap.remove(currentUrl);
                    if (onFileCheckListener != null) {
                        onFileCheckListener.onCheck(false, new File(currentUrl));
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Pages over imageUrlList: each page is inflated on demand, returned as its own key object and
     * removed from the container when the pager destroys it.
     */
    private class MyAdapter extends PagerAdapter {

        private LayoutInflater layoutInflater;
        private View mCurrentView;

        public MyAdapter() {
            layoutInflater = LayoutInflater.from(getContext());
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Records the view the pager reports as primary, which getPrimaryItem returns.
            mCurrentView = (View) object;
        }

        public View getPrimaryItem() {
            return mCurrentView;
        }


        @Override
        public int getCount() {
            return imageUrlList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = layoutInflater.inflate(R.layout.layout_item_system_image_file_browser, container, false);
            PhotoView imageView = view.findViewById(R.id.imageView);
            String url = imageUrlList.get(position);

            // fitCenter scales the whole image to fit the page, and the same grey drawable shows
            // while loading and when loading fails.
            RequestOptions requestOptions = new RequestOptions()
                    .fitCenter()
                    .placeholder(R.drawable.bg_placeholder_gray)
                    .error(R.drawable.bg_placeholder_gray);
            // The path is loaded as a file Uri through Glide into the zoomable PhotoView.
            Glide.with(getContext())
                    .load(Uri.fromFile(new File(url)))
                    .apply(requestOptions)
                    .into(imageView);

            container.addView(view);
            return view;
        }
    }

    /**
     * Told after each check or uncheck made with the checkbox.
     */
    public interface OnFileCheckListener {
        void onCheck(boolean isChecked, File file);
    }

    /**
     * Asked before a file is checked; returning true refuses the selection.
     */
    public interface OnFileCheckMaxListener {
        boolean isMaxSelected(File file);
    }
}
