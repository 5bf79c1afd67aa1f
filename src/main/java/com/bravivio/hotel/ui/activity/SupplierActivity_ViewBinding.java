/*
 * Connects the title bar and RecyclerView fields of SupplierActivity to views found by id, and
 * clears them on unbind. The one-argument constructor searches the window's decor view, and unbind
 * hands over to the base binding after clearing its own fields.
 */
package com.bravivio.hotel.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import com.bravivio.hotel.weight.HotelTitleBar;

public class SupplierActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SupplierActivity target;

  public SupplierActivity_ViewBinding(SupplierActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SupplierActivity_ViewBinding(SupplierActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view of another type makes the lookup fail, and the quoted field name
    // appears in the error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.roomAnalysis_title, "field 'mTitle'", HotelTitleBar.class);
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecycleview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SupplierActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecycleview = null;

    super.unbind();
  }
}
