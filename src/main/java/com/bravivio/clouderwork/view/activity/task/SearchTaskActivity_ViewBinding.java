/*
 * Connects SearchTaskActivity to its layout. Each annotated view is looked up by id under the
 * source view and assigned to the matching activity field. The search icon and cancel views have
 * their clicks routed to the activity's onClick through debouncing listeners. Unbinding clears the
 * fields and detaches those listeners.
 */
package com.bravivio.clouderwork.view.activity.task;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.sort.ClearEditText;
import com.bravivio.clouderwork.widget.viewpager.FixedIndicator;
import com.bravivio.hotel.R;

public class SearchTaskActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchTaskActivity target;

  /**
   * The two clickable views are kept here only so unbind can remove their listeners.
   */
  private View imgIconSearchView;

  private View tvCancelView;

  public SearchTaskActivity_ViewBinding(SearchTaskActivity target) {
    // Binding from the activity alone uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SearchTaskActivity_ViewBinding(final SearchTaskActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id makes the lookup throw. The description string names the field and method in
    // that error message.
    view = Utils.findRequiredView(source, R.id.img_icon_search, "field 'imgIconSearch' and method 'onClick'");
    target.imgIconSearch = Utils.castView(view, R.id.img_icon_search, "field 'imgIconSearch'", ImageView.class);
    imgIconSearchView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap cannot
    // run onClick twice for the same gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id comes from a different module's R class than the other views, but it is still looked
    // up under the same source view.
    target.tvTitle = Utils.findRequiredViewAsType(source, bravivio.imsdk.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llLayoutSearch = Utils.findRequiredViewAsType(source, R.id.ll_layout_search, "field 'llLayoutSearch'", LinearLayout.class);
    target.flLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'flLayout'", FrameLayout.class);
    target.viewBackground = Utils.findRequiredView(source, R.id.view_background, "field 'viewBackground'");
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_rootview, "field 'rlRootView'", LinearLayout.class);
    target.searchHorListview = Utils.findRequiredViewAsType(source, R.id.search_first_listview, "field 'searchHorListview'", ListView.class);
    target.searchHorLayout = Utils.findRequiredViewAsType(source, R.id.search_first_layout, "field 'searchHorLayout'", RelativeLayout.class);
    target.searchResultFixedindicator = Utils.findRequiredViewAsType(source, R.id.search_result_fixedindicator, "field 'searchResultFixedindicator'", FixedIndicator.class);
    target.searchResultViewpager = Utils.findRequiredViewAsType(source, R.id.search_result_viewpager, "field 'searchResultViewpager'", ViewPager.class);
    target.searchResultLayout = Utils.findRequiredViewAsType(source, R.id.search_result_layout, "field 'searchResultLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SearchTaskActivity target = this.target;
    // A second unbind throws, because the target reference was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIconSearch = null;
    target.etSearch = null;
    target.viewLine = null;
    target.tvCancel = null;
    target.tvTitle = null;
    target.llLayoutSearch = null;
    target.flLayout = null;
    target.viewBackground = null;
    target.rlRootView = null;
    target.searchHorListview = null;
    target.searchHorLayout = null;
    target.searchResultFixedindicator = null;
    target.searchResultViewpager = null;
    target.searchResultLayout = null;

    // Click listeners are detached after the fields are nulled, so the views no longer hold
    // callbacks into the activity.
    imgIconSearchView.setOnClickListener(null);
    imgIconSearchView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;

    super.unbind();
  }
}
