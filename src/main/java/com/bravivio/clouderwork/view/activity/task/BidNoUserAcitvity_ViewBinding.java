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

public class BidNoUserAcitvity_ViewBinding extends BaseActivity_ViewBinding {
  private BidNoUserAcitvity target;

  @UiThread
  public BidNoUserAcitvity_ViewBinding(BidNoUserAcitvity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BidNoUserAcitvity_ViewBinding(BidNoUserAcitvity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BidNoUserAcitvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    super.unbind();
  }
}
