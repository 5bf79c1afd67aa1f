// Generated code from Butter Knife. Do not modify!
package com.bravivio.im.activity.company;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Gives SelectCompanyActivity its list and its entry row from the layout, and unbind() takes them
 * back; with no listeners set, unbinding only drops field references.
 */
public class SelectCompanyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectCompanyActivity target;

  @UiThread
  public SelectCompanyActivity_ViewBinding(SelectCompanyActivity target) {
    // Using the decor view lets the lookups search the whole window, not one sub-tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCompanyActivity_ViewBinding(SelectCompanyActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups throw if the layout lacks the id or the view has another type, so each view
    // must be in the activity's layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rlEnterCompany = Utils.findRequiredViewAsType(source, R.id.rl_enter_company, "field 'rlEnterCompany'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectCompanyActivity target = this.target;
    // Nulling target first makes any later unbind() throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rlEnterCompany = null;

    super.unbind();
  }
}
