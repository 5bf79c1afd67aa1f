/*
 * Pager adapter for a banner carousel that shows at most five images. Each image fills a
 * RelativeLayout, and tapping it opens the banner's link in the common web activity. Layouts for
 * destroyed pages are queued and reused by instantiateItem, and setData clears that queue when a
 * new list arrives. Because getItemPosition always reports POSITION_NONE, every
 * notifyDataSetChanged makes the pager drop and rebuild all of its pages.
 */
package com.bravivio.clouderwork.view.adapter.job;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.im.common.IMRouter;
import com.bravivio.tt.retrofit.model.job.JobBannerBean;

import java.util.LinkedList;
import java.util.List;

public class JobBannerAdapter extends PagerAdapter implements View.OnClickListener {

    private Context mContext;

    private List<JobBannerBean.BannersBean> mDataList;

    /**
     * Layouts removed by destroyItem, which instantiateItem reuses first-in, first-out.
     */
    private LinkedList<Object> mDestroyViewCache;

    public JobBannerAdapter(Context context) {
        mContext = context;
        mDestroyViewCache = new LinkedList<Object>();
    }

    public void setData(List<JobBannerBean.BannersBean> data) {
        // Passing the same list reference does nothing, so changing a list in place and passing it
        // again does not refresh the pager.
        if (mDataList == data) {
            return;
        }

        mDataList = data;
        // Cached layouts are dropped when new data arrives.
        mDestroyViewCache.clear();

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mDataList != null) {
            // Caps the page count at five: seven banners give 5 pages, and three banners give 3.
            return mDataList.size() <= 5 ? mDataList.size() : 5;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        final JobBannerBean.BannersBean dataItem = mDataList.get(position);

        RelativeLayout bgLayout;
        ImageView imageView;

        if (mDestroyViewCache.size() > 0) {
            // Reuses the oldest cached layout and takes its first child as the image view. All
            // children are then detached so the image can be added again with fresh layout params.
            bgLayout = (RelativeLayout) mDestroyViewCache.remove();
            imageView = (ImageView) bgLayout.getChildAt(0);

            bgLayout.removeAllViews();
        } else {
            bgLayout = new RelativeLayout(mContext);
            imageView = new ImageView(mContext);
        }
        if (imageView != null) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            GlideUtils.loadBigImage(dataItem.getPath(), imageView);

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            bgLayout.addView(imageView, lp);
            if (!TextUtils.isEmpty(dataItem.getLink())) {
                bgLayout.setTag(dataItem.getLink());
                bgLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The link is checked again when the banner is tapped, not only when the
                        // page is built.
                        if (!TextUtils.isEmpty(dataItem.getLink())) {
                            IMRouter.startCommonWebActivity(mContext, dataItem.getLink());
                        }
                    }
                });
            } else {
                // a recycled layout may still carry the previous banner's link
                bgLayout.setTag(null);
                bgLayout.setOnClickListener(null);
            }
        }

        container.addView(bgLayout);
        return bgLayout;
    }

    @Override
    public void onClick(View v) {

        if (v.getTag() != null && v.getTag() instanceof String) {
            String tag = (String) v.getTag();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Queued so a later instantiateItem call can reuse it.
        mDestroyViewCache.add(object);
    }
}
