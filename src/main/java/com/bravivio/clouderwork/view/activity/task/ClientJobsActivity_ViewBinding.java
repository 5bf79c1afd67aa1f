// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.activity.task;

import android.view.View;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ClientJobsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ClientJobsActivity target;

  @UiThread
  public ClientJobsActivity_ViewBinding(ClientJobsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientJobsActivity_ViewBinding(ClientJobsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, bravivio.imsdk.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClientJobsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;

    super.unbind();
  }
}
