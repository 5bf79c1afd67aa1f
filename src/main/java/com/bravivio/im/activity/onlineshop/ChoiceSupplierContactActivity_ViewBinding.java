/*
 * Finds the three views named by ChoiceSupplierContactActivity's @BindView fields and assigns
 * them, on top of the bindings made by BaseActivity_ViewBinding. The one-argument constructor
 * searches the activity's window decor view.
 */
package com.bravivio.im.activity.onlineshop;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class ChoiceSupplierContactActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChoiceSupplierContactActivity target;

  public ChoiceSupplierContactActivity_ViewBinding(ChoiceSupplierContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoiceSupplierContactActivity_ViewBinding(ChoiceSupplierContactActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", TextView.class);
    target.linSearch = Utils.findRequiredViewAsType(source, R.id.lin_search, "field 'linSearch'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, bravivio.imsdk.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChoiceSupplierContactActivity target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.linSearch = null;
    target.recyclerView = null;

    super.unbind();
  }
}
