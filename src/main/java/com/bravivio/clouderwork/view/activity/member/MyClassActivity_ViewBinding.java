/*
 * Connects the level screen's layout to MyClassActivity. The constructor finds each required view
 * by id inside source, assigns it to the activity's field, and attaches debounced click listeners
 * to the back image and the growth hint text, both calling the activity's onClick(View). unbind
 * clears those fields, removes the two listeners and then unbinds the base class; a second call
 * throws.
 */
package com.bravivio.clouderwork.view.activity.member;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.progressbar.BreadcrumbsView;
import com.bravivio.hotel.R;

public class MyClassActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; the null is how a repeated unbind is detected.
   */
  private MyClassActivity target;

  /**
   * Both views with click listeners are kept here so unbind can remove the listeners.
   */
  private View imgBackView;
  private View textGrowHintView;

  public MyClassActivity_ViewBinding(MyClassActivity target) {
    // With no explicit root the window's decor view is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public MyClassActivity_ViewBinding(final MyClassActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view's type does not match; the quoted names
    // only appear in that error.
    view = Utils.findRequiredView(source, R.id.img_class_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_class_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onClick, which picks its action from the clicked view's id.
        target.onClick(p0);
      }
    });
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_my_class_header, "field 'imgHeader'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.text_class_grow_hint, "field 'textGrowHint' and method 'onClick'");
    target.textGrowHint = Utils.castView(view, R.id.text_class_grow_hint, "field 'textGrowHint'", TextView.class);
    textGrowHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textGrowNum = Utils.findRequiredViewAsType(source, R.id.text_grow_num, "field 'textGrowNum'", TextView.class);
    target.mBreadcrumbs = Utils.findRequiredViewAsType(source, R.id.class_breadcrumbs, "field 'mBreadcrumbs'", BreadcrumbsView.class);
    target.mBreadcrumbsTitle = Utils.findRequiredViewAsType(source, R.id.llayout_class_title, "field 'mBreadcrumbsTitle'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.class_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontal_scroll_view, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
  }

  @Override
  public void unbind() {
    MyClassActivity target = this.target;
    // The target is copied to a local first so the remaining steps can clear its fields after
    // this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgHeader = null;
    target.textGrowHint = null;
    target.textGrowNum = null;
    target.mBreadcrumbs = null;
    target.mBreadcrumbsTitle = null;
    target.mViewPager = null;
    target.mHorizontalScrollView = null;

    // Removing the listeners drops each view's reference to the listener holding the activity; the
    // base class is unbound afterwards.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    textGrowHintView.setOnClickListener(null);
    textGrowHintView = null;

    super.unbind();
  }
}
