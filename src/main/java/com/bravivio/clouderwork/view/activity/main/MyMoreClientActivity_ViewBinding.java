// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.activity.main;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Implements Unbinder directly instead of extending the base binding, so only these four views are
 * bound and neither constructor nor unbind chains to a parent.
 */
public class MyMoreClientActivity_ViewBinding implements Unbinder {
  private MyMoreClientActivity target;

  /**
   * The four held views are kept solely so unbind can detach their click listeners.
   */
  private View view7f0d0645;

  private View view7f0d0646;

  private View view7f0d0647;

  private View view7f0d0648;

  @UiThread
  public MyMoreClientActivity_ViewBinding(MyMoreClientActivity target) {
    // Searches the window's decor view, which needs the activity's layout already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMoreClientActivity_ViewBinding(final MyMoreClientActivity target, View source) {
    this.target = target;

    View view;
    // Every view here is both assigned to a field and wired for clicks. A missing id or wrong type
    // throws IllegalStateException naming both uses.
    view = Utils.findRequiredView(source, R.id.my_more_client_isprivete, "field 'isPriveteText' and method 'onClick'");
    target.isPriveteText = Utils.castView(view, R.id.my_more_client_isprivete, "field 'isPriveteText'", TextView.class);
    view7f0d0645 = view;
    // All four listeners forward to one onClick on the activity, which must tell the views apart
    // by id. Debouncing drops a repeat tap that comes before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_more_client_bid, "field 'bidText' and method 'onClick'");
    target.bidText = Utils.castView(view, R.id.my_more_client_bid, "field 'bidText'", TextView.class);
    view7f0d0646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_more_client_contract, "field 'contractText' and method 'onClick'");
    target.contractText = Utils.castView(view, R.id.my_more_client_contract, "field 'contractText'", TextView.class);
    view7f0d0647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_more_client_close, "field 'closeText' and method 'onClick'");
    target.closeText = Utils.castView(view, R.id.my_more_client_close, "field 'closeText'", TextView.class);
    view7f0d0648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMoreClientActivity target = this.target;
    // A second unbind throws instead of running on an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.isPriveteText = null;
    target.bidText = null;
    target.contractText = null;
    target.closeText = null;

    // Listeners are removed before the references are dropped, since each one captures the
    // activity.
    view7f0d0645.setOnClickListener(null);
    view7f0d0645 = null;
    view7f0d0646.setOnClickListener(null);
    view7f0d0646 = null;
    view7f0d0647.setOnClickListener(null);
    view7f0d0647 = null;
    view7f0d0648.setOnClickListener(null);
    view7f0d0648 = null;
  }
}
