/*
 * Finds each of SelectSortActivity's views in a root view, assigns them to its fields, and
 * attaches debouncing listeners that call onClick for img_back and tv_next. The one-argument
 * constructor uses the window's decor view as the root. The two clicked views are kept so unbind
 * can detach their listeners. unbind clears everything and works only once; a second call throws.
 */
package com.bravivio.clouderwork.view.activity.publish;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;

import bravivio.imsdk.R;

/**
 * Binds the views and click handlers of SelectSortActivity. recyclerView and tv_title come from
 * bravivio.imsdk.R and the rest from com.bravivio.hotel.R, matching the activity's
 * annotations.
 */
public class SelectSortActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Nulled by unbind; a null value shows the bindings were already cleared.
   */
  private SelectSortActivity target;

  /**
   * Kept so unbind can remove the img_back listener.
   */
  private View view7f0905c7;

  /**
   * Kept so unbind can remove the tv_next listener.
   */
  private View view7f0910db;

  public SelectSortActivity_ViewBinding(SelectSortActivity target) {
    // With no root given, lookups run against the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SelectSortActivity_ViewBinding(final SelectSortActivity target, View source) {
    // The base binding sets up BaseActivity's views first.
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.scrollview, "field 'mScrollView'", ScrollView.class);
    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, com.bravivio.hotel.R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, com.bravivio.hotel.R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f0905c7 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mViewIndicator = Utils.findRequiredView(source, com.bravivio.hotel.R.id.view_indicator, "field 'mViewIndicator'");
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvtitle'", TextView.class);
    view = Utils.findRequiredView(source, com.bravivio.hotel.R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, com.bravivio.hotel.R.id.tv_next, "field 'tvNext'", TextView.class);
    view7f0910db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SelectSortActivity target = this.target;
    // A second unbind fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mScrollView = null;
    target.imgBack = null;
    target.mViewIndicator = null;
    target.tvtitle = null;
    target.tvNext = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // classes.
    view7f0905c7.setOnClickListener(null);
    view7f0905c7 = null;
    view7f0910db.setOnClickListener(null);
    view7f0910db = null;

    // The base bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
