/*
 * Links the hourly form fragment's fields to views found by id in the inflated layout. Each lookup
 * throws with the field's name if the view is missing or has the wrong type. Clicks on the
 * start-day view go to the fragment's onClick through a debouncing listener. unbind clears every
 * reference and the click listener, and a second unbind throws.
 */
package com.bravivio.clouderwork.view.fragment.task;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class ContractSendHourlyKeepFragment_ViewBinding implements Unbinder {
  private ContractSendHourlyKeepFragment target;

  /**
   * Kept separately so unbind can still remove the click listener after the target's textStartDay
   * field is nulled.
   */
  private View textStartDayView;

  public ContractSendHourlyKeepFragment_ViewBinding(ContractSendHourlyKeepFragment target,
      View source) {
    this.target = target;

    View view;
    target.edtContractName = Utils.findRequiredViewAsType(source, R.id.edt_contract_name, "field 'edtContractName'", EditText.class);
    target.edtContractMoney = Utils.findRequiredViewAsType(source, R.id.edt_contract_money, "field 'edtContractMoney'", EditText.class);
    target.textContractMoneyType = Utils.findRequiredViewAsType(source, R.id.text_contract_money_type, "field 'textContractMoneyType'", TextView.class);
    // One lookup serves both the field and the click handler, and the description names both uses
    // for the error message.
    view = Utils.findRequiredView(source, R.id.text_start_day, "field 'textStartDay' and method 'onClick'");
    target.textStartDay = Utils.castView(view, R.id.text_start_day, "field 'textStartDay'", TextView.class);
    textStartDayView = view;
    // A debouncing listener suppresses rapid repeated clicks before forwarding to the fragment's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtWorkDuration = Utils.findRequiredViewAsType(source, R.id.edt_work_duration, "field 'edtWorkDuration'", EditText.class);
    target.textWorkDurationType = Utils.findRequiredViewAsType(source, R.id.text_work_duration_type, "field 'textWorkDurationType'", TextView.class);
    target.textWorkDurationTitle = Utils.findRequiredViewAsType(source, R.id.text_work_duration_title, "field 'textWorkDurationTitle'", TextView.class);
    target.edtWoekContent = Utils.findRequiredViewAsType(source, R.id.edt_woek_content, "field 'edtWoekContent'", EditText.class);
  }

  @Override
  public void unbind() {
    ContractSendHourlyKeepFragment target = this.target;
    // Guards against a second unbind, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any repeated call hits the guard above.
    this.target = null;

    target.edtContractName = null;
    target.edtContractMoney = null;
    target.textContractMoneyType = null;
    target.textStartDay = null;
    target.edtWorkDuration = null;
    target.textWorkDurationType = null;
    target.textWorkDurationTitle = null;
    target.edtWoekContent = null;

    // Removing the listener stops the view from keeping a reference back to the fragment.
    textStartDayView.setOnClickListener(null);
    textStartDayView = null;
  }
}
