/*
 * Builds one centre-cropped ImageView that fills the container for each drawable resource id in
 * images. Each view is added to the pager's container and returned as the page key, and
 * destroyItem removes it again when the pager drops that page.
 */
package com.bravivio.hotel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Guide pages: one full-screen picture per resource id.
 */
public class GuideAdapter extends PagerAdapter {
    private final List<Integer> images;
    private final Context context;

    public GuideAdapter(List<Integer> images, Context context) {
        this.images = images;
        this.context = context;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // True only for the view itself, because instantiateItem returns the view it added as the
        // page key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // get(position) throws for a position outside the list.
        imageView.setImageResource(images.get(position));
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
