// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.activity.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires FlowActivity's views. Twenty-six views found under the given root are stored in the
 * activity's fields. Five row containers (rl_project, rl_bid, rl_contract, rl_evaluate and
 * rl_fulfil) get debouncing listeners that all call the activity's one onClick(View). The rows are
 * not kept as fields, so the activity sees them only as the onClick argument. Every lookup must
 * succeed. unbind, allowed once, clears the fields, detaches the five listeners and then runs the
 * base unbind.
 */
public class FlowActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FlowActivity target;

  /**
   * Keeps rl_project so unbind can remove its listener; the next four fields hold rl_bid,
   * rl_contract, rl_evaluate and rl_fulfil, in that order.
   */
  private View view7f0d049b;

  private View view7f0d049c;

  private View view7f0d049d;

  private View view7f0d049e;

  private View view7f0d049f;

  @UiThread
  public FlowActivity_ViewBinding(FlowActivity target) {
    // With the decor view as the root, this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlowActivity_ViewBinding(final FlowActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // contractStatusText is filled from the tv_bid_status id, so renaming either one means keeping
    // the pair in step.
    target.contractStatusText = Utils.findRequiredViewAsType(source, R.id.tv_bid_status, "field 'contractStatusText'", TextView.class);
    target.imgProject = Utils.findRequiredViewAsType(source, R.id.img_project, "field 'imgProject'", ImageView.class);
    target.tvProjectIndustry = Utils.findRequiredViewAsType(source, R.id.tv_project_industry, "field 'tvProjectIndustry'", TextView.class);
    target.tvSendIndustry = Utils.findRequiredViewAsType(source, R.id.tv_send_industry, "field 'tvSendIndustry'", TextView.class);
    target.imgBid = Utils.findRequiredViewAsType(source, R.id.img_bid, "field 'imgBid'", ImageView.class);
    target.pTitle = Utils.findRequiredViewAsType(source, R.id.p_title, "field 'pTitle'", TextView.class);
    target.tvBidIndustry = Utils.findRequiredViewAsType(source, R.id.tv_bid_industry, "field 'tvBidIndustry'", TextView.class);
    // The but* fields must be ImageViews at their ids, or the cast throws IllegalStateException.
    target.butBid = Utils.findRequiredViewAsType(source, R.id.but_bid, "field 'butBid'", ImageView.class);
    target.imgContract = Utils.findRequiredViewAsType(source, R.id.img_contract, "field 'imgContract'", ImageView.class);
    target.tvContractTitle = Utils.findRequiredViewAsType(source, R.id.tv_contract_title, "field 'tvContractTitle'", TextView.class);
    target.tvContractIndustry = Utils.findRequiredViewAsType(source, R.id.tv_contract_industry, "field 'tvContractIndustry'", TextView.class);
    target.butContract = Utils.findRequiredViewAsType(source, R.id.but_contract, "field 'butContract'", ImageView.class);
    target.imgEvaluate = Utils.findRequiredViewAsType(source, R.id.img_evaluate, "field 'imgEvaluate'", ImageView.class);
    target.tvEvaluateTitle = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_title, "field 'tvEvaluateTitle'", TextView.class);
    target.tvEvaluateIndustry = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_industry, "field 'tvEvaluateIndustry'", TextView.class);
    target.butEvaluate = Utils.findRequiredViewAsType(source, R.id.but_evaluate, "field 'butEvaluate'", ImageView.class);
    target.imgFulfill = Utils.findRequiredViewAsType(source, R.id.img_fulfill, "field 'imgFulfill'", ImageView.class);
    target.tvFulfillTitle = Utils.findRequiredViewAsType(source, R.id.tv_fulfill_title, "field 'tvFulfillTitle'", TextView.class);
    target.tvFulfillIndustry = Utils.findRequiredViewAsType(source, R.id.tv_fulfill_industry, "field 'tvFulfillIndustry'", TextView.class);
    target.butFulfill = Utils.findRequiredViewAsType(source, R.id.but_fulfill, "field 'butFulfill'", ImageView.class);
    target.tvBidContent = Utils.findRequiredViewAsType(source, R.id.tv_bid_content, "field 'tvBidContent'", TextView.class);
    target.butProject = Utils.findRequiredViewAsType(source, R.id.but_project, "field 'butProject'", ImageView.class);
    // The three count views are stored as plain View, so any widget class at these ids passes.
    target.p_count_view = Utils.findRequiredView(source, R.id.p_count_view, "field 'p_count_view'");
    target.c_count_view = Utils.findRequiredView(source, R.id.c_count_view, "field 'c_count_view'");
    target.e_count_view = Utils.findRequiredView(source, R.id.e_count_view, "field 'e_count_view'");
    target.topBatRight = Utils.findRequiredViewAsType(source, R.id.top_bat_right, "field 'topBatRight'", ImageView.class);
    // rl_project is bound for clicks only; the four rows after it follow the same pattern and call
    // the same onClick.
    view = Utils.findRequiredView(source, R.id.rl_project, "method 'onClick'");
    view7f0d049b = view;
    // Taps that arrive before the main thread re-enables debounced clicks are dropped, so a quick
    // double tap on a row reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bid, "method 'onClick'");
    view7f0d049c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contract, "method 'onClick'");
    view7f0d049d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_evaluate, "method 'onClick'");
    view7f0d049e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fulfil, "method 'onClick'");
    view7f0d049f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FlowActivity target = this.target;
    // A repeated unbind throws here, because past this point the listener fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 26 fields set by the constructor are nulled here; a field added there must be cleared
    // here too.
    target.contractStatusText = null;
    target.imgProject = null;
    target.tvProjectIndustry = null;
    target.tvSendIndustry = null;
    target.imgBid = null;
    target.pTitle = null;
    target.tvBidIndustry = null;
    target.butBid = null;
    target.imgContract = null;
    target.tvContractTitle = null;
    target.tvContractIndustry = null;
    target.butContract = null;
    target.imgEvaluate = null;
    target.tvEvaluateTitle = null;
    target.tvEvaluateIndustry = null;
    target.butEvaluate = null;
    target.imgFulfill = null;
    target.tvFulfillTitle = null;
    target.tvFulfillIndustry = null;
    target.butFulfill = null;
    target.tvBidContent = null;
    target.butProject = null;
    target.p_count_view = null;
    target.c_count_view = null;
    target.e_count_view = null;
    target.topBatRight = null;

    // Each listener is removed before its field is nulled, since the field is this class's only
    // handle on the row.
    view7f0d049b.setOnClickListener(null);
    view7f0d049b = null;
    view7f0d049c.setOnClickListener(null);
    view7f0d049c = null;
    view7f0d049d.setOnClickListener(null);
    view7f0d049d = null;
    view7f0d049e.setOnClickListener(null);
    view7f0d049e = null;
    view7f0d049f.setOnClickListener(null);
    view7f0d049f = null;

    // The base binding is released after this class's own fields.
    super.unbind();
  }
}
