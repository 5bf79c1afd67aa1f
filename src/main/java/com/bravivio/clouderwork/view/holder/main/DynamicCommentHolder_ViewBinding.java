/*
 * Wires the four views of DynamicCommentHolder from the item view and nulls them on unbind. Each
 * lookup is required and fails with the field name if the id is absent or belongs to another
 * widget type.
 */
package com.bravivio.clouderwork.view.holder.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class DynamicCommentHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private DynamicCommentHolder target;

  public DynamicCommentHolder_ViewBinding(DynamicCommentHolder target, View source) {
    this.target = target;

    target.imgAdapterDynamicHeader = Utils.findRequiredViewAsType(source, R.id.img_adapter_dynamic_header, "field 'imgAdapterDynamicHeader'", ImageView.class);
    target.textAdapterDynamicName = Utils.findRequiredViewAsType(source, R.id.text_adapter_dynamic_name, "field 'textAdapterDynamicName'", TextView.class);
    target.textAdapterDynamicTime = Utils.findRequiredViewAsType(source, R.id.text_adapter_dynamic_time, "field 'textAdapterDynamicTime'", TextView.class);
    target.textAdapterDynamicContent = Utils.findRequiredViewAsType(source, R.id.text_adapter_dynamic_content, "field 'textAdapterDynamicContent'", TextView.class);
  }

  @Override
  public void unbind() {
    DynamicCommentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the check above and throw.
    this.target = null;

    target.imgAdapterDynamicHeader = null;
    target.textAdapterDynamicName = null;
    target.textAdapterDynamicTime = null;
    target.textAdapterDynamicContent = null;
  }
}
