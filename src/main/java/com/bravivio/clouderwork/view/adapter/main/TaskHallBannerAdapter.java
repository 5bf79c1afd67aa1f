/*
 * Feeds a ViewPager with banner images from one BannerBean, reporting an almost endless page count
 * and folding each page position back onto the banner list by modulo, so swiping can go on in both
 * directions. Each page inflates the banner item layout, loads its image through GlideUtils and,
 * when the banner has a link, makes the image clickable. destroyItem removes the page view that
 * instantiateItem added.
 */
package com.bravivio.clouderwork.view.adapter.main;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.StartActivityUtil;
import com.bravivio.hotel.R;
import com.bravivio.im.common.IMRouter;
import com.bravivio.tt.retrofit.model.clouderwork.BannerBean;

public class TaskHallBannerAdapter extends PagerAdapter {

    Context context;
    BannerBean bannerBean;


    public TaskHallBannerAdapter(Context context, BannerBean bannerBean) {
        this.context = context;
        this.bannerBean = bannerBean;
    }

    //返回极大的数量，以实现无限循环
    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        if (bannerBean == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_taskhall_banner_item, null);
            return view;
        }
        // Zero banners is raised to one so the modulo below never divides by zero; the image and
        // click setup is then skipped by the size check further down.
        int bannersize = bannerBean.getBanners() == null ? 0 : bannerBean.getBanners().size();
        if (bannersize==0){
            bannersize=1;
        }
        // Maps the virtual pager position onto a real banner, e.g. with 3 banners position 7 gives
        // index 1; the negative fix-up keeps the result in 0..size-1.
        int index = position % bannersize;
        if (index < 0) {
            index += bannersize;
        }
        view = LayoutInflater.from(context).inflate(R.layout.adapter_taskhall_banner_item, null);
        container.addView(view);
        ImageView imageView = (ImageView) view.findViewById(R.id.viewpager_adapter_image);
        if (bannerBean != null && bannerBean.getBanners() !=null && bannerBean.getBanners().size()!=0) {
            if (bannerBean != null) {
                Log.d("banner图片地址=", bannerBean.getBanners().get(index).getImage());
                GlideUtils.loadImageFillet(bannerBean.getBanners().get(index).getImage(), imageView);
            }
            final String mLink = bannerBean.getBanners().get(index).getLink();
            if (!TextUtils.isEmpty(mLink)) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String parStr = "project_detail_id=";
                        // Links carrying a project_detail_id parameter open the job detail screen;
                        // any other non-empty link opens a common web page.
                        if (mLink.contains(parStr)){
                            // Takes everything after the first occurrence of the marker and trims
                            // it, so a link ending in 'project_detail_id= 42 ' passes '42' as the
                            // job id; an empty remainder does nothing.
                            String substring = mLink.substring(mLink.indexOf(parStr) + parStr.length());
                            if (!TextUtils.isEmpty(substring)){
                                String trim = substring.trim();
                                StartActivityUtil.gotoJobDetil(context,trim);
                            }
                        }else {
                            //调起普通web页面
                            IMRouter.startCommonWebActivity(context,mLink);
                        }
                    }
                });
            }
        }

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


}
