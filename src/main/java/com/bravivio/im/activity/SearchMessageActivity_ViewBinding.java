// Generated code from Butter Knife. Do not modify!
package com.bravivio.im.activity;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.TabLayout;
import com.bravivio.clouderwork.widget.sort.SearchEditText;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds four fields of SearchMessageActivity (title_bar, search box, tab layout and view pager).
 * It also sends iv_back clicks to target.onClick(View). unbind clears the fields and removes that
 * listener.
 */
public class SearchMessageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchMessageActivity target;

  /**
   * Holds the iv_back view only so unbind can detach its listener.
   */
  private View view7f0d02da;

  @UiThread
  public SearchMessageActivity_ViewBinding(SearchMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchMessageActivity_ViewBinding(final SearchMessageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each of the four lookups throws if the id is missing or the view has a different type.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", LinearLayout.class);
    target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.et_searh, "field 'mSearchEditText'", SearchEditText.class);
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabView'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // iv_back is bound only for its click, not to a field, so onClick receives it as its View
    // argument.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0d02da = view;
    // The anonymous listener captures target, which keeps the activity referenced until unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchMessageActivity target = this.target;
    // target is cleared first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.mSearchEditText = null;
    target.mTabView = null;
    target.mViewPager = null;

    // Removes the listener before the reference is dropped, so the back view no longer holds the
    // activity.
    view7f0d02da.setOnClickListener(null);
    view7f0d02da = null;

    super.unbind();
  }
}
