/*
 * Binds the proposal list, the recommended-job section and its list onto BidFreelancerLookActivity
 * fields, and nulls them on unbind; the activity's response callbacks check for that null.
 */
package com.bravivio.clouderwork.view.activity.task;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class BidFreelancerLookActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BidFreelancerLookActivity target;

  public BidFreelancerLookActivity_ViewBinding(BidFreelancerLookActivity target) {
    // This form uses the window decor view as the search root, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public BidFreelancerLookActivity_ViewBinding(BidFreelancerLookActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view of the wrong type throws, naming the quoted field.
    target.bidRecyclerview = Utils.findRequiredViewAsType(source, R.id.freenlancer_look_bid_recyclerview, "field 'bidRecyclerview'", RecyclerView.class);
    target.recjobLayout = Utils.findRequiredViewAsType(source, R.id.freenlancer_look_bid_recjobLayout, "field 'recjobLayout'", LinearLayout.class);
    target.recjobRecyclerView = Utils.findRequiredViewAsType(source, R.id.freenlancer_look_bid_recjob_recyclerView, "field 'recjobRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BidFreelancerLookActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bidRecyclerview = null;
    target.recjobLayout = null;
    target.recjobRecyclerView = null;

    // The base class is unbound last, after this class's fields are cleared.
    super.unbind();
  }
}
