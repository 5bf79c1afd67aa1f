/*
 * Binds the header views of ContractHourFragment.ContractHourView from an inflated layout and
 * releases them again. The constructor looks up each required view by id and stores it into the
 * matching package-visible field of the target. unbind() clears the target and every field it
 * filled. It can run only once per binding instance.
 */
package com.bravivio.clouderwork.view.fragment.task;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.widget.CircleImageView;

import bravivio.imsdk.R;

public class ContractHourFragment$ContractHourView_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind(). unbind() uses its null state to detect a
   * second call.
   */
  private ContractHourFragment.ContractHourView target;

  /**
   * Each lookup runs in order. If one throws, the fields bound before it stay assigned and the
   * rest keep their old values.
   */
  public ContractHourFragment$ContractHourView_ViewBinding(ContractHourFragment.ContractHourView target,
      View source) {
    this.target = target;

    // tv_title resolves through bravivio.imsdk.R, which matches the annotation on tvTitle; the
    // remaining fields use the app's R. If a view is absent or of the wrong type,
    // findRequiredViewAsType throws, and the quoted field name appears in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // All lookups from here on use com.bravivio.hotel.R ids, matching the R that
    // ContractHourFragment imports for these @BindView annotations.
    target.tvState = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.tv_state, "field 'tvState'", TextView.class);
    target.clientAvatr = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.client_avatar, "field 'clientAvatr'", CircleImageView.class);
    target.tvClientname = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.tv_clientname, "field 'tvClientname'", TextView.class);
    target.freelancerAvatr = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.freenlancer_avatar, "field 'freelancerAvatr'", CircleImageView.class);
    target.tvFreenlancername = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.tv_freenlancername, "field 'tvFreenlancername'", TextView.class);
    target.teamnameText = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.contract_head_hour_teamnameText, "field 'teamnameText'", TextView.class);
    target.teamownernameText = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.contract_head_hour_teamownernameText, "field 'teamownernameText'", TextView.class);
    target.teamownernameLabelText = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.contract_head_hour_teamownernamelabelText, "field 'teamownernameLabelText'", TextView.class);
    target.teamlayout = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.contract_head_hour_teamlayout, "field 'teamlayout'", RelativeLayout.class);
    target.tvContractId = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.tv_contract_id, "field 'tvContractId'", TextView.class);
    target.tvContractAmount = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.tv_contract_amount, "field 'tvContractAmount'", TextView.class);
    // Requested as ViewGroup, so any ViewGroup subclass in the layout satisfies the type check.
    target.tvContractAmountLayout = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.tv_contract_amountLayout, "field 'tvContractAmountLayout'", ViewGroup.class);
    target.tvContractTimeTag = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.tv_contract_timeTag, "field 'tvContractTimeTag'", TextView.class);
    target.tvContractTime = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.tv_contract_time, "field 'tvContractTime'", TextView.class);
    target.tvContractTimeLayout = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.tv_contract_time_layout, "field 'tvContractTimeLayout'", LinearLayout.class);
    target.tvHireTitle = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.tv_hire_title, "field 'tvHireTitle'", TextView.class);
    target.tvHireTime = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.tv_hire_time, "field 'tvHireTime'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.textElectronic = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.text_contract_electronic, "field 'textElectronic'", TextView.class);
  }

  /**
   * Calling this twice on the same instance throws IllegalStateException on the second call.
   */
  @Override
  public void unbind() {
    ContractHourFragment.ContractHourView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is read into a local and then cleared before the views are nulled, so the method
    // works from its own copy of the target.
    this.target = null;

    // Nulling every bound field drops the target's references to the header views. A later setData
    // call on the same ContractHourView would then throw NullPointerException.
    target.tvTitle = null;
    target.tvState = null;
    target.clientAvatr = null;
    target.tvClientname = null;
    target.freelancerAvatr = null;
    target.tvFreenlancername = null;
    target.teamnameText = null;
    target.teamownernameText = null;
    target.teamownernameLabelText = null;
    target.teamlayout = null;
    target.tvContractId = null;
    target.tvContractAmount = null;
    target.tvContractAmountLayout = null;
    target.tvContractTimeTag = null;
    target.tvContractTime = null;
    target.tvContractTimeLayout = null;
    target.tvHireTitle = null;
    target.tvHireTime = null;
    target.tvMessage = null;
    target.textElectronic = null;
  }
}
