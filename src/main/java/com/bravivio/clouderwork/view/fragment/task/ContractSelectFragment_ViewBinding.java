// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.fragment.task;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Makes the wage and fixation card views call target.onClick(View) with the tapped card; no fields
 * on the fragment are set. unbind() detaches both listeners and may run only once.
 */
public class ContractSelectFragment_ViewBinding implements Unbinder {
  private ContractSelectFragment target;

  private View view7f0d0baa;

  private View view7f0d0bab;

  @UiThread
  public ContractSelectFragment_ViewBinding(final ContractSelectFragment target, View source) {
    this.target = target;

    View view;
    // The card is click-only, so its view is kept here for unbind() rather than on the fragment.
    view = Utils.findRequiredView(source, R.id.card_view_wage, "method 'onClick'");
    view7f0d0baa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_view_fixation, "method 'onClick'");
    view7f0d0bab = view;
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
    // Checks the field directly; after the first unbind() it is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Removing each listener drops its captured reference to the fragment.
    view7f0d0baa.setOnClickListener(null);
    view7f0d0baa = null;
    view7f0d0bab.setOnClickListener(null);
    view7f0d0bab = null;
  }
}
