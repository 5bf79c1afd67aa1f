// Generated code from Butter Knife. Do not modify!
package com.bravivio.im.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds three required views of ChuoReceiverListActivity by id: a list, a CheckBox and a TextView.
 * Each is checked against its expected type, and all three are set to null again on unbind.
 */
public class ChuoReceiverListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChuoReceiverListActivity target;

  @UiThread
  public ChuoReceiverListActivity_ViewBinding(ChuoReceiverListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChuoReceiverListActivity_ViewBinding(ChuoReceiverListActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of another type, so a wrong layout
    // fails at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    // This id is taken from the com.necer R class, unlike the app R used for the other two. The
    // lookup still runs against this activity's view tree.
    target.checkbox = Utils.findRequiredViewAsType(source, com.necer.R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.mSelectTv = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'mSelectTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ChuoReceiverListActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.checkbox = null;
    target.mSelectTv = null;

    // The base binding's cleanup runs after this class's three fields are set to null.
    super.unbind();
  }
}
