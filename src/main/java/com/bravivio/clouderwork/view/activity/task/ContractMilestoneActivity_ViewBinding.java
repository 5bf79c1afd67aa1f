/*
 * Binds the views of ContractMilestoneActivity's layout to the activity's fields and wires two of
 * them, the add-milestone image and the pay-confirm view, to the activity's onClick. The
 * constructor runs the base binding first, then looks up each view by id under the source view and
 * casts it to the field's type. The two clickable views are also stored in this object so that
 * unbind can detach their listeners. unbind clears the activity fields, removes both listeners and
 * then runs the base unbind, and it may be called only once per binding.
 */
package com.bravivio.clouderwork.view.activity.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.CircleImageView;

import bravivio.imsdk.R;

public class ContractMilestoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only until unbind; a null value afterwards marks the binding as already cleared.
   */
  private ContractMilestoneActivity target;

  /**
   * Kept only so unbind can remove the listener set on the add-milestone image.
   */
  private View view2131300381;

  /**
   * Kept only so unbind can remove the listener set on the pay-confirm view.
   */
  private View view2131300388;

  /**
   * Uses the activity window's decor view as the lookup root, so every id below must exist
   * somewhere in the window's content.
   */
  public ContractMilestoneActivity_ViewBinding(ContractMilestoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContractMilestoneActivity_ViewBinding(ContractMilestoneActivity target, View source) {
    // Base-class views are bound before the fields of this class.
    super(target, source);

    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent or the view has another type; the
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.tv_state, "field 'tvState'", TextView.class);
    target.clientAvatar = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.client_avatar, "field 'clientAvatar'", CircleImageView.class);
    target.tvClientname = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.tv_clientname, "field 'tvClientname'", TextView.class);
    target.freenlancerAvatar = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.freenlancer_avatar, "field 'freenlancerAvatar'", CircleImageView.class);
    target.tvFreenlancername = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.tv_freenlancername, "field 'tvFreenlancername'", TextView.class);
    target.tvContractId = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.tv_contract_id, "field 'tvContractId'", TextView.class);
    target.tvContractAmount = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.tv_contract_amount, "field 'tvContractAmount'", TextView.class);
    target.tvContractTimeTag = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.tv_contract_timeTag, "field 'tvContractTimeTag'", TextView.class);
    target.tvContractTime = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.tv_contract_time, "field 'tvContractTime'", TextView.class);
    target.tvContractTimeLayout = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.tv_contract_time_layout, "field 'tvContractTimeLayout'", LinearLayout.class);
    target.llLayoutMilestone = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.ll_layout_milestone, "field 'llLayoutMilestone'", LinearLayout.class);
    // This view is both a field and a click target, so it is first found as a plain View, then
    // cast for the field and given a listener.
    view = Utils.findRequiredView(source, com.bravivio.hotel.R.id.img_add_milestone, "field 'imgAddMilestone' and method 'onClick'");
    target.imgAddMilestone = Utils.castView(view, com.bravivio.hotel.R.id.img_add_milestone, "field 'imgAddMilestone'", ImageView.class);
    view2131300381 = view;
    // The debouncing listener drops quick repeat clicks, then forwards to the activity's shared
    // onClick, which tells the sources apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityContractPayPrice = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.activity_contract_payPrice, "field 'activityContractPayPrice'", TextView.class);
    view = Utils.findRequiredView(source, com.bravivio.hotel.R.id.activity_contract_payConfirm, "field 'activityContractPayConfirm' and method 'onClick'");
    target.activityContractPayConfirm = Utils.castView(view, com.bravivio.hotel.R.id.activity_contract_payConfirm, "field 'activityContractPayConfirm'", TextView.class);
    view2131300388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDeliveryTitle = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.tv_delivery_title, "field 'tvDeliveryTitle'", TextView.class);
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.tv_message, "field 'tvMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    ContractMilestoneActivity target = this.target;
    // A second unbind fails at once instead of nulling fields on an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvState = null;
    target.clientAvatar = null;
    target.tvClientname = null;
    target.freenlancerAvatar = null;
    target.tvFreenlancername = null;
    target.tvContractId = null;
    target.tvContractAmount = null;
    target.tvContractTimeTag = null;
    target.tvContractTime = null;
    target.tvContractTimeLayout = null;
    target.llLayoutMilestone = null;
    target.imgAddMilestone = null;
    target.activityContractPayPrice = null;
    target.activityContractPayConfirm = null;
    target.tvDeliveryTitle = null;
    target.tvDeliveryTime = null;
    target.tvMessage = null;

    // The anonymous listeners hold the binding's target, so they are removed to stop the views
    // from keeping the activity reachable.
    view2131300381.setOnClickListener(null);
    view2131300381 = null;
    view2131300388.setOnClickListener(null);
    view2131300388 = null;

    // Base-class bindings are released last, after this class's own.
    super.unbind();
  }
}
