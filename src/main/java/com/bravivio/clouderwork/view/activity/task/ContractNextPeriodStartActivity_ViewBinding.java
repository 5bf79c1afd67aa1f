/*
 * Binds the thirty views of ContractNextPeriodStartActivity's layout to its fields and routes
 * clicks on but_electronic and tv_ensure to its onClick. The constructor runs the base binding
 * first, then performs every lookup under the source view. unbind nulls the same fields, detaches
 * both listeners and then defers to the base class. The two clickable views have no field in the
 * activity, so this object keeps them itself for unbind.
 */
package com.bravivio.clouderwork.view.activity.task;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;

public class ContractNextPeriodStartActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; null means the binding is already released.
   */
  private ContractNextPeriodStartActivity target;

  /**
   * Electronic-contract button, kept only so unbind can remove its listener.
   */
  private View view2131296946;

  /**
   * Confirm view, kept for the same reason.
   */
  private View view2131300388;

  public ContractNextPeriodStartActivity_ViewBinding(ContractNextPeriodStartActivity target) {
    // Uses the window's decor view as the lookup root, so ids anywhere in the window resolve.
    this(target, target.getWindow().getDecorView());
  }

  public ContractNextPeriodStartActivity_ViewBinding(ContractNextPeriodStartActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup is independent and throws if its id is missing or has another type, naming the
    // field in the message.
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tvProjectTitle'", TextView.class);
    target.imgFirstHead = Utils.findRequiredViewAsType(source, R.id.img_first_head, "field 'imgFirstHead'", CircleImageView.class);
    target.tvFirstParty = Utils.findRequiredViewAsType(source, R.id.tv_first_party, "field 'tvFirstParty'", TextView.class);
    target.tvPartyB = Utils.findRequiredViewAsType(source, R.id.tv_party_b, "field 'tvPartyB'", TextView.class);
    target.imgPartyHead = Utils.findRequiredViewAsType(source, R.id.img_party_head, "field 'imgPartyHead'", CircleImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    target.llLayoutPayment = Utils.findRequiredViewAsType(source, R.id.ll_layout_payment, "field 'llLayoutPayment'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.llayoutOveriewWorkLimit = Utils.findRequiredViewAsType(source, R.id.llayout_overiew_work_limit, "field 'llayoutOveriewWorkLimit'", LinearLayout.class);
    target.textOveriewWorkLimit = Utils.findRequiredViewAsType(source, R.id.text_overiew_work_limit, "field 'textOveriewWorkLimit'", TextView.class);
    target.textOveriewWorkLimitTitle = Utils.findRequiredViewAsType(source, R.id.text_overiew_work_limit_title, "field 'textOveriewWorkLimitTitle'", TextView.class);
    target.llLayoutMoney = Utils.findRequiredViewAsType(source, R.id.ll_layout_money, "field 'llLayoutMoney'", LinearLayout.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.llLayoutDay = Utils.findRequiredViewAsType(source, R.id.ll_layout_day, "field 'llLayoutDay'", LinearLayout.class);
    target.tvPaymentTitle = Utils.findRequiredViewAsType(source, R.id.tv_payment_title, "field 'tvPaymentTitle'", TextView.class);
    target.tvRequireTitle = Utils.findRequiredViewAsType(source, R.id.tv_require_title, "field 'tvRequireTitle'", TextView.class);
    target.tvRequire = Utils.findRequiredViewAsType(source, R.id.tv_require, "field 'tvRequire'", TextView.class);
    target.llLayoutRequire = Utils.findRequiredViewAsType(source, R.id.ll_layout_require, "field 'llLayoutRequire'", LinearLayout.class);
    target.tvMilestone = Utils.findRequiredViewAsType(source, R.id.tv_milestone, "field 'tvMilestone'", TextView.class);
    target.llLayoutMilestone = Utils.findRequiredViewAsType(source, R.id.ll_layout_milestone, "field 'llLayoutMilestone'", LinearLayout.class);
    target.tvWage = Utils.findRequiredViewAsType(source, R.id.tv_wage, "field 'tvWage'", TextView.class);
    target.tvOnLine = Utils.findRequiredViewAsType(source, R.id.tv_on_line, "field 'tvOnLine'", TextView.class);
    target.cbContract = Utils.findRequiredViewAsType(source, R.id.cb_contract, "field 'cbContract'", CheckBox.class);
    target.llayoutHourlySecond = Utils.findRequiredViewAsType(source, R.id.llayout_hourly_second, "field 'llayoutHourlySecond'", LinearLayout.class);
    target.imgHourlyTaemHerder = Utils.findRequiredViewAsType(source, R.id.img_hourly_taem_herder, "field 'imgHourlyTaemHerder'", CircleImageView.class);
    target.textHourlySecondName = Utils.findRequiredViewAsType(source, R.id.text_hourly_second_name, "field 'textHourlySecondName'", TextView.class);
    target.textHourlyTeamName = Utils.findRequiredViewAsType(source, R.id.text_hourly_team_name, "field 'textHourlyTeamName'", TextView.class);
    target.textHourlyTeamAdminiName = Utils.findRequiredViewAsType(source, R.id.text_hourly_team_admini_name, "field 'textHourlyTeamAdminiName'", TextView.class);
    target.rlayoutHourlyTeam = Utils.findRequiredViewAsType(source, R.id.rlayout_hourly_team, "field 'rlayoutHourlyTeam'", RelativeLayout.class);
    // Found as a plain View with no cast because it is only a click target; the message names the
    // method instead of a field.
    view = Utils.findRequiredView(source, R.id.but_electronic, "method 'onClick'");
    view2131296946 = view;
    // The debouncing listener drops clicks that arrive while an earlier one is still pending,
    // which shields onClick from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ensure, "method 'onClick'");
    view2131300388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContractNextPeriodStartActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProjectTitle = null;
    target.imgFirstHead = null;
    target.tvFirstParty = null;
    target.tvPartyB = null;
    target.imgPartyHead = null;
    target.tvType = null;
    target.tvPayment = null;
    target.llLayoutPayment = null;
    target.tvMoney = null;
    target.llayoutOveriewWorkLimit = null;
    target.textOveriewWorkLimit = null;
    target.textOveriewWorkLimitTitle = null;
    target.llLayoutMoney = null;
    target.tvDay = null;
    target.llLayoutDay = null;
    target.tvPaymentTitle = null;
    target.tvRequireTitle = null;
    target.tvRequire = null;
    target.llLayoutRequire = null;
    target.tvMilestone = null;
    target.llLayoutMilestone = null;
    target.tvWage = null;
    target.tvOnLine = null;
    target.cbContract = null;
    target.llayoutHourlySecond = null;
    target.imgHourlyTaemHerder = null;
    target.textHourlySecondName = null;
    target.textHourlyTeamName = null;
    target.textHourlyTeamAdminiName = null;
    target.rlayoutHourlyTeam = null;

    // Clearing the listeners removes the path from these views back to the activity through the
    // anonymous classes.
    view2131296946.setOnClickListener(null);
    view2131296946 = null;
    view2131300388.setOnClickListener(null);
    view2131300388 = null;

    // Base-class bindings are released last.
    super.unbind();
  }
}
