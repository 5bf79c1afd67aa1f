// Generated code from Butter Knife. Do not modify!
package com.bravivio.im.activity.onlineshop;

import android.view.View;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import bravivio.imsdk.R;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for ShopPermissionActivity. It puts the RecyclerView with id recyclerView,
 * taken from the bravivio.imsdk R class, into mRecyclerView, and clears the field on unbind.
 */
public class ShopPermissionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShopPermissionActivity target;

  @UiThread
  public ShopPermissionActivity_ViewBinding(ShopPermissionActivity target) {
    // Binds from the decor view, which requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopPermissionActivity_ViewBinding(ShopPermissionActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is absent or its view is not a RecyclerView; the quoted field name only
    // labels the error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopPermissionActivity target = this.target;
    // Calling unbind more than once throws, since the target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
