/*
 * Fills ChoiceSupplierActivity's four view fields by id after BaseActivity_ViewBinding binds its
 * own. recyclerView is looked up in the imsdk R and the other views in the hotel R, matching the
 * activity's annotations. The one-argument constructor uses the window's decor view as the root.
 * unbind clears the fields and the stored target before calling super, so a second call throws.
 */
package com.bravivio.im.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.sort.ClearEditText;

import bravivio.imsdk.R;

public class ChoiceSupplierActivity_ViewBinding extends BaseActivity_ViewBinding
{
  private ChoiceSupplierActivity target;
  
  public ChoiceSupplierActivity_ViewBinding(ChoiceSupplierActivity target)
  {
    this(target, target.getWindow().getDecorView());
  }
  
  public ChoiceSupplierActivity_ViewBinding(ChoiceSupplierActivity target, View source)
  {
    super(target, source);
    this.target = target;
    // findRequiredViewAsType throws when the id is absent from the layout or the view has another
    // type, so a layout change fails here at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.edt_name = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.edt_name, "field 'edt_name'", ClearEditText.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.imgAddSupplier = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.img_add_supplier, "field 'imgAddSupplier'", ImageView.class);
  }
  
  @Override
  public void unbind()
  {
    ChoiceSupplierActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a repeated unbind reach the IllegalStateException above.
    this.target = null;
    target.recyclerView = null;
    target.edt_name = null;
    target.rlSearch = null;
    target.imgAddSupplier = null;
    super.unbind();
  }
}
