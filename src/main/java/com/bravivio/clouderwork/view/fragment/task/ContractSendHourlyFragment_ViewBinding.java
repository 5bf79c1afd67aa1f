// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.fragment.task;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds five check boxes of ContractSendHourlyFragment: textMonth, textHourly, textWeek,
 * chbContractHourlyTime and chbContractHourlyElse. Each box is stored on the fragment, and a tap
 * on any of them calls target.onClick(View) with the tapped box. The LinearLayout
 * llayoutContractHourlyCheck is bound after them as a plain field. unbind() nulls all six fields
 * and removes the five listeners; a second call throws.
 */
public class ContractSendHourlyFragment_ViewBinding implements Unbinder {
  private ContractSendHourlyFragment target;

  /**
   * The five view fields match the five check boxes and exist so unbind() can reach each listener.
   */
  private View view7f0d0ba3;

  private View view7f0d0ba4;

  private View view7f0d0ba5;

  private View view7f0d0ba6;

  private View view7f0d0ba7;

  @UiThread
  public ContractSendHourlyFragment_ViewBinding(final ContractSendHourlyFragment target,
      View source) {
    this.target = target;

    View view;
    // One lookup per box feeds both the CheckBox cast and the listener; the message names the
    // field and the method, so the error for a missing view points at both.
    view = Utils.findRequiredView(source, R.id.text_month, "field 'textMonth' and method 'onClick'");
    target.textMonth = Utils.castView(view, R.id.text_month, "field 'textMonth'", CheckBox.class);
    view7f0d0ba3 = view;
    // The box toggles before this listener runs, so onClick reads the new checked state. If the
    // debouncer drops a rapid second tap, the box has still toggled, but onClick is not called for
    // that tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_hourly, "field 'textHourly' and method 'onClick'");
    target.textHourly = Utils.castView(view, R.id.text_hourly, "field 'textHourly'", CheckBox.class);
    view7f0d0ba4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_week, "field 'textWeek' and method 'onClick'");
    target.textWeek = Utils.castView(view, R.id.text_week, "field 'textWeek'", CheckBox.class);
    view7f0d0ba5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chb_contract_hourly_time, "field 'chbContractHourlyTime' and method 'onClick'");
    target.chbContractHourlyTime = Utils.castView(view, R.id.chb_contract_hourly_time, "field 'chbContractHourlyTime'", CheckBox.class);
    view7f0d0ba6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chb_contract_hourly_else, "field 'chbContractHourlyElse' and method 'onClick'");
    target.chbContractHourlyElse = Utils.castView(view, R.id.chb_contract_hourly_else, "field 'chbContractHourlyElse'", CheckBox.class);
    view7f0d0ba7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound last and without a listener; only the type check is made.
    target.llayoutContractHourlyCheck = Utils.findRequiredViewAsType(source, R.id.llayout_contract_hourly_check, "field 'llayoutContractHourlyCheck'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractSendHourlyFragment target = this.target;
    // A null target means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textMonth = null;
    target.textHourly = null;
    target.textWeek = null;
    target.chbContractHourlyTime = null;
    target.chbContractHourlyElse = null;
    target.llayoutContractHourlyCheck = null;

    // Each of the five listeners captures the fragment, so all of them are removed to release it
    // from the views.
    view7f0d0ba3.setOnClickListener(null);
    view7f0d0ba3 = null;
    view7f0d0ba4.setOnClickListener(null);
    view7f0d0ba4 = null;
    view7f0d0ba5.setOnClickListener(null);
    view7f0d0ba5 = null;
    view7f0d0ba6.setOnClickListener(null);
    view7f0d0ba6 = null;
    view7f0d0ba7.setOnClickListener(null);
    view7f0d0ba7 = null;
  }
}
