/*
 * Wires LocationActivity's views from the window's view tree. It fills the cancel, title and OK
 * text fields, the location list and the no-service panel. Clicks from five views, including the
 * search row and settings button that have no field, all go to the activity's single onClick.
 * References to the clicked views are kept only so unbind can detach their listeners, and after
 * unbind every bound field is null.
 */
package com.bravivio.clouderwork.view.activity.zone;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class LocationActivity_ViewBinding implements Unbinder {
  private LocationActivity target;

  private View cancelTvView;

  private View titleTvView;

  private View okTvView;

  /**
   * The search row and the settings button are held only here, because the activity has no fields
   * for them.
   */
  private View searchLocationLlView;

  private View openSettingBtnView;

  public LocationActivity_ViewBinding(LocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocationActivity_ViewBinding(final LocationActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view reports what needed
    // it.
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onClick'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    cancelTvView = view;
    // DebouncingOnClickListener drops clicks that come too soon after another, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title id is taken from bravivio.imsdk.R, unlike the other ids in this binding.
    view = Utils.findRequiredView(source, bravivio.imsdk.R.id.title_tv, "field 'titleTv' and method 'onClick'");
    target.titleTv = Utils.castView(view, bravivio.imsdk.R.id.title_tv, "field 'titleTv'", TextView.class);
    titleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_tv, "field 'okTv' and method 'onClick'");
    target.okTv = Utils.castView(view, R.id.ok_tv, "field 'okTv'", TextView.class);
    okTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.locationRecyclerView = Utils.findRequiredViewAsType(source, R.id.location_recycler_view, "field 'locationRecyclerView'", RecyclerView.class);
    target.showNoOpenServiceLl = Utils.findRequiredViewAsType(source, R.id.show_no_open_service_ll, "field 'showNoOpenServiceLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search_location_ll, "method 'onClick'");
    searchLocationLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_setting_btn, "method 'onClick'");
    openSettingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocationActivity target = this.target;
    // Fails on a second call instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelTv = null;
    target.titleTv = null;
    target.okTv = null;
    target.locationRecyclerView = null;
    target.showNoOpenServiceLl = null;

    // Detaching each listener stops the views from holding the activity through their click
    // handlers.
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    titleTvView.setOnClickListener(null);
    titleTvView = null;
    okTvView.setOnClickListener(null);
    okTvView = null;
    searchLocationLlView.setOnClickListener(null);
    searchLocationLlView = null;
    openSettingBtnView.setOnClickListener(null);
    openSettingBtnView = null;
  }
}
