/*
 * Connects ArticleActivity's annotated fields to views found by id and wires the down-arrow click
 * to target.onClick(). The one-argument constructor searches the activity window's decor view.
 * Each lookup is required, so a missing id or a wrong view type fails at binding time instead of
 * leaving a null field. unbind() clears every bound field and the click listener, and it may be
 * called only once.
 */
package com.bravivio.clouderwork.view.activity.discover;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.person.TopToBottomFinishLayout;
import com.bravivio.hotel.R;

public class ArticleActivity_ViewBinding implements Unbinder {
    private ArticleActivity target;

    /**
     * Kept only so that unbind() can detach the click listener.
     */
    private View imgDownView;

    public ArticleActivity_ViewBinding(ArticleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ArticleActivity_ViewBinding(final ArticleActivity target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.mRradio = Utils.findRequiredViewAsType(source, R.id.rg_rradio, "field 'mRradio'", RadioGroup.class);
        target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontal_scroll_view, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
        target.mFinishLayout = Utils.findRequiredViewAsType(source, R.id.finish_layout, "field 'mFinishLayout'", TopToBottomFinishLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, bravivio.imsdk.R.id.tv_name, "field 'tvName'", TextView.class);
        // One lookup serves both the field and the click method, which is why the description used
        // in error messages names both.
        View view = Utils.findRequiredView(source, R.id.img_down, "field 'imgDown' and method 'onClick'");
        target.imgDown = Utils.castView(view, R.id.img_down, "field 'imgDown'", ImageView.class);
        imgDownView = view;
        // The debouncing listener filters out rapid repeated taps before calling target.onClick().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_carousel, "field 'imgBg'", ImageView.class);
    }

    @Override
    public void unbind() {
        ArticleActivity target = this.target;
        // A second unbind() call fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mRradio = null;
        target.mHorizontalScrollView = null;
        target.mFinishLayout = null;
        target.tvName = null;
        target.imgDown = null;
        target.imgBg = null;

        imgDownView.setOnClickListener(null);
        imgDownView = null;
    }
}
