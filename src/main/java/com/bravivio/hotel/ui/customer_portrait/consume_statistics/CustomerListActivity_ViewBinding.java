// Generated code from Butter Knife. Do not modify!
package com.bravivio.hotel.ui.customer_portrait.consume_statistics;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.internal.Utils;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.enlogy.statusview.StatusFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Sets CustomerListActivity's six view fields, such as the status layout, title bar, refresh
 * layout, list, search box and count text, from a root view. It clears them on unbind. No
 * listeners are attached here.
 */
public class CustomerListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CustomerListActivity target;

  @UiThread
  public CustomerListActivity_ViewBinding(CustomerListActivity target) {
    // With no root given, the window's decor view is used.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerListActivity_ViewBinding(CustomerListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an error naming the field when the view is missing or of another
    // type, so a layout change breaks at bind time and not later as a null.
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusFrameLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", HotelTitleBar.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.ryRank = Utils.findRequiredViewAsType(source, R.id.ry_rank, "field 'ryRank'", RecyclerView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerListActivity target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity stops holding its views after unbind.
    target.statusLayout = null;
    target.toolbarTitle = null;
    target.refresh = null;
    target.ryRank = null;
    target.edtSearch = null;
    target.tvCount = null;

    super.unbind();
  }
}
