// Generated code from Butter Knife. Do not modify!
package com.bravivio.im.activity;

import android.view.View;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import bravivio.imsdk.R;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.MYSwipeRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the recyclerView and swipeRefreshLayout fields of OutsourcingHelperActivity. Each is
 * required and checked against its type, and both are set to null on unbind.
 */
public class OutsourcingHelperActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OutsourcingHelperActivity target;

  @UiThread
  public OutsourcingHelperActivity_ViewBinding(OutsourcingHelperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutsourcingHelperActivity_ViewBinding(OutsourcingHelperActivity target, View source) {
    super(target, source);

    this.target = target;

    // The recyclerView id comes from the imsdk module's R class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The swipeRefreshLayout id comes from the app's R class, and the view must be an
    // MYSwipeRefreshLayout or binding throws.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", MYSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OutsourcingHelperActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    // The base binding is cleared after this class's two fields.
    super.unbind();
  }
}
