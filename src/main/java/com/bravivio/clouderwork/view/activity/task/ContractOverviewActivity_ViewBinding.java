/*
 * Wires the views of a contract-overview screen to the fields and click handler of its activity,
 * using Butter Knife's runtime helpers. The constructor first lets the base binding bind its own
 * views, then looks up each required view by id, casts it and stores it in the activity, and
 * attaches debouncing click listeners to two views that forward to the activity's single onClick.
 * The bound view references are kept only so that unbind can later remove their listeners. unbind
 * is the required counterpart: it clears every assigned field and listener, then hands off to the
 * base class, and it may run only once.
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

public class ContractOverviewActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses null to detect that bindings were already
   * cleared.
   */
  private ContractOverviewActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners without looking them up
   * again.
   */
  private View butElectronicView;
  private View tvEnsureView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups below will fail.
   */
  public ContractOverviewActivity_ViewBinding(ContractOverviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContractOverviewActivity_ViewBinding(final ContractOverviewActivity target, View source) {
    // The base binding runs first, so fields declared on the base activity are bound before this
    // class's own fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source hierarchy or the view is
    // not of the given class; the quoted string names the field in that error message.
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
    // Only a listener is needed for these two views, so they are found without a cast and no
    // activity field is set.
    View view;
    view = Utils.findRequiredView(source, R.id.but_electronic, "method 'onClick'");
    butElectronicView = view;
    // Butter Knife's debouncing listener ignores a second click that arrives before the first one
    // has been posted, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners forward to the same onClick, which has to tell the views apart by the
        // view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ensure, "method 'onClick'");
    tvEnsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContractOverviewActivity target = this.target;
    // A second unbind call throws here instead of silently touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first means any later call fails at the check above, even if clearing
    // below throws.
    this.target = null;

    // Clearing the activity's fields drops its references to the view tree, so the views can be
    // released after the screen goes away.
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

    // The anonymous listeners capture the target, so removing them breaks the path from the views
    // back to the activity.
    butElectronicView.setOnClickListener(null);
    butElectronicView = null;
    tvEnsureView.setOnClickListener(null);
    tvEnsureView = null;

    // The base class clears its own fields last, mirroring the constructor, where the base class
    // bound first.
    super.unbind();
  }
}
