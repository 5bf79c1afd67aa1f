// Generated code from Butter Knife. Do not modify!
package com.bravivio.im.activity.onlineshop;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for BindShopActivity. It binds two views, a RecyclerView into recycler and
 * a TextView into txt_zanbubangding, and unbind sets both back to null before the base class is
 * released.
 */
public class BindShopActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BindShopActivity target;

  @UiThread
  public BindShopActivity_ViewBinding(BindShopActivity target) {
    // Looks views up from the window's decor view, so the layout has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindShopActivity_ViewBinding(BindShopActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws when its id is missing from the layout or names a view of another class.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.txt_zanbubangding = Utils.findRequiredViewAsType(source, R.id.txt_zanbubangding, "field 'txt_zanbubangding'", TextView.class);
  }

  @Override
  public void unbind() {
    BindShopActivity target = this.target;
    // Throws on a repeated unbind, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.txt_zanbubangding = null;

    super.unbind();
  }
}
