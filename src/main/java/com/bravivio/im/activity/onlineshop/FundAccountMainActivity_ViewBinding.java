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
 * Butter Knife binding for FundAccountMainActivity. It binds the list view into mRecyclerView and
 * the TextView with id fund_total_val_tv into mFundTotalTv. unbind clears both fields, then the
 * base binding.
 */
public class FundAccountMainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FundAccountMainActivity target;

  @UiThread
  public FundAccountMainActivity_ViewBinding(FundAccountMainActivity target) {
    // Takes the decor view as the root, so the content view must be in place before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FundAccountMainActivity_ViewBinding(FundAccountMainActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is absent or the view is not of the requested class; the quoted
    // names only appear in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mFundTotalTv = Utils.findRequiredViewAsType(source, R.id.fund_total_val_tv, "field 'mFundTotalTv'", TextView.class);
  }

  @Override
  public void unbind() {
    FundAccountMainActivity target = this.target;
    // Only the first unbind succeeds; after that the target is null and another call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mFundTotalTv = null;

    super.unbind();
  }
}
