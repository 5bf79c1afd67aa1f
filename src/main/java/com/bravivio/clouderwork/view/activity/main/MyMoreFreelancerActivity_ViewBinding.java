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
 * Implements Unbinder on its own rather than extending the base binding, so it covers only these
 * three views and has no parent to bind or unbind.
 */
public class MyMoreFreelancerActivity_ViewBinding implements Unbinder {
  private MyMoreFreelancerActivity target;

  /**
   * Each held view exists only so unbind can clear its click listener.
   */
  private View view7f0d0649;

  private View view7f0d064a;

  private View view7f0d064b;

  @UiThread
  public MyMoreFreelancerActivity_ViewBinding(MyMoreFreelancerActivity target) {
    // Uses the decor view as the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMoreFreelancerActivity_ViewBinding(final MyMoreFreelancerActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched once and then cast to TextView. A missing id or wrong type throws
    // IllegalStateException that names both the field and the onClick use.
    view = Utils.findRequiredView(source, R.id.my_more_freelancer_bid, "field 'bidText' and method 'onClick'");
    target.bidText = Utils.castView(view, R.id.my_more_freelancer_bid, "field 'bidText'", TextView.class);
    view7f0d0649 = view;
    // The bid, contract and delete views all forward to one onClick, which must branch on the view
    // id. A fast repeat tap is dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_more_freelancer_contract, "field 'contractText' and method 'onClick'");
    target.contractText = Utils.castView(view, R.id.my_more_freelancer_contract, "field 'contractText'", TextView.class);
    view7f0d064a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_more_freelancer_delete, "field 'deleteText' and method 'onClick'");
    target.deleteText = Utils.castView(view, R.id.my_more_freelancer_delete, "field 'deleteText'", TextView.class);
    view7f0d064b = view;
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
    MyMoreFreelancerActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bidText = null;
    target.contractText = null;
    target.deleteText = null;

    // Detaching each listener releases the activity the anonymous class captured.
    view7f0d0649.setOnClickListener(null);
    view7f0d0649 = null;
    view7f0d064a.setOnClickListener(null);
    view7f0d064a = null;
    view7f0d064b.setOnClickListener(null);
    view7f0d064b = null;
  }
}
