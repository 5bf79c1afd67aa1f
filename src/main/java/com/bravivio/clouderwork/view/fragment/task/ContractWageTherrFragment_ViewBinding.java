// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.fragment.task;

import android.view.View;
import android.widget.EditText;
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
 * Binds ContractWageTherrFragment's name, money and requirement EditTexts and its day TextView
 * from source, and routes taps on the day view to target.onClick(View). unbind() nulls the four
 * fields, removes that one listener, and throws if it has already run.
 */
public class ContractWageTherrFragment_ViewBinding implements Unbinder {
  private ContractWageTherrFragment target;

  private View view7f0d0288;

  @UiThread
  public ContractWageTherrFragment_ViewBinding(final ContractWageTherrFragment target,
      View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.etRequire = Utils.findRequiredViewAsType(source, R.id.et_require, "field 'etRequire'", EditText.class);
    // Looked up once, so the same view is cast for tvDay and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'tvDay' and method 'onClick'");
    target.tvDay = Utils.castView(view, R.id.tv_day, "field 'tvDay'", TextView.class);
    // Kept only for unbind(), which needs it to clear the listener.
    view7f0d0288 = view;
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
    ContractWageTherrFragment target = this.target;
    // Nulling this.target before the fields makes a repeated unbind() fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etMoney = null;
    target.etRequire = null;
    target.tvDay = null;

    // The listener captures the fragment, so it is removed to release that reference.
    view7f0d0288.setOnClickListener(null);
    view7f0d0288 = null;
  }
}
