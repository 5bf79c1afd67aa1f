/*
 * Finds the views of a DiscoverTypeActivity layout, stores them in the activity's fields, and
 * sends clicks on the down-arrow image to the activity's onClick. The constructor does all the
 * binding. unbind then nulls those fields and detaches the listener, and it can run only once.
 */
package com.bravivio.clouderwork.view.activity.person;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class DiscoverTypeActivity_ViewBinding implements Unbinder {
  private DiscoverTypeActivity target;

  /**
   * Keeps the clicked view so unbind can detach its listener after the activity's imgDown field is
   * nulled.
   */
  private View imgDownView;

  public DiscoverTypeActivity_ViewBinding(DiscoverTypeActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DiscoverTypeActivity_ViewBinding(final DiscoverTypeActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mRradio = Utils.findRequiredViewAsType(source, R.id.rg_rradio, "field 'mRradio'", RadioGroup.class);
    target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontal_scroll_view, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
    target.mFinishLayout = Utils.findRequiredViewAsType(source, R.id.finish_layout, "field 'mFinishLayout'", TopToBottomFinishLayout.class);
    // This id comes from the bravivio.imsdk R class, not the app's, so the layout must contain
    // that library id.
    target.tvName = Utils.findRequiredViewAsType(source, bravivio.imsdk.R.id.tv_name, "field 'tvName'", TextView.class);
    // Throws if the id is absent; the description string names both field and method for that
    // error.
    View view = Utils.findRequiredView(source, R.id.img_down, "field 'imgDown' and method 'onClick'");
    target.imgDown = Utils.castView(view, R.id.img_down, "field 'imgDown'", ImageView.class);
    imgDownView = view;
    // The debouncing listener suppresses rapid repeated clicks before calling onClick.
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
    DiscoverTypeActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mRradio = null;
    target.mHorizontalScrollView = null;
    target.mFinishLayout = null;
    target.tvName = null;
    target.imgDown = null;
    target.imgBg = null;

    // Detaching stops the view from holding the activity through the anonymous listener.
    imgDownView.setOnClickListener(null);
    imgDownView = null;
  }
}
