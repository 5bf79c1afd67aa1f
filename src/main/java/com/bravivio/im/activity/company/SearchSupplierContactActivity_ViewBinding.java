/*
 * Looks up each view of SearchSupplierContactActivity by id and assigns it to the matching field,
 * then nulls those fields again on unbind.
 */
package com.bravivio.im.activity.company;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.sort.ClearEditText;

import bravivio.imsdk.R;

public class SearchSupplierContactActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchSupplierContactActivity target;

  public SearchSupplierContactActivity_ViewBinding(SearchSupplierContactActivity target) {
    // Uses the window's decor view as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  public SearchSupplierContactActivity_ViewBinding(SearchSupplierContactActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // This id comes from the imported bravivio.imsdk.R. The others are fully qualified to
    // com.bravivio.hotel.R.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // findRequiredViewAsType throws if the view is missing or has the wrong type; the string names
    // the field in that error.
    target.linSearch = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.lin_search, "field 'linSearch'", RelativeLayout.class);
    target.etSearh = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.et_searh, "field 'etSearh'", ClearEditText.class);
    target.editSearch = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.edit_search, "field 'editSearch'", EditText.class);
    target.imgClear = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.img_clear, "field 'imgClear'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchSupplierContactActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.linSearch = null;
    target.etSearh = null;
    target.editSearch = null;
    target.imgClear = null;

    // Subclass fields are cleared first, then the base class clears its own.
    super.unbind();
  }
}
