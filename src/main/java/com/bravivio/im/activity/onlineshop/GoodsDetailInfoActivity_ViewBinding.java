// Generated code from Butter Knife. Do not modify!
package com.bravivio.im.activity.onlineshop;

import android.view.View;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for GoodsDetailInfoActivity. It stores the RecyclerView with id recycler in
 * the activity's recycler field and clears that field on unbind, after the base binding has been
 * set up.
 */
public class GoodsDetailInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GoodsDetailInfoActivity target;

  @UiThread
  public GoodsDetailInfoActivity_ViewBinding(GoodsDetailInfoActivity target) {
    // Binds against the window's decor view, which requires the layout to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailInfoActivity_ViewBinding(GoodsDetailInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws when the recycler id is missing or does not belong to a RecyclerView.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsDetailInfoActivity target = this.target;
    // A repeated unbind throws, because the target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;

    super.unbind();
  }
}
