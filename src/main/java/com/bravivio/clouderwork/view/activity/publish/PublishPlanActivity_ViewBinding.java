// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.activity.publish;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.CustomEditText;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class PublishPlanActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity. It is nulled in unbind, and that null is checked to reject a second call.
   */
  private PublishPlanActivity target;

  /**
   * The four view fields hold the clickable views so unbind can detach their listeners.
   */
  private View view7f0d06a0;

  private View view7f0d06e2;

  private View view7f0d06e6;

  private View view7f0d04d1;

  @UiThread
  public PublishPlanActivity_ViewBinding(PublishPlanActivity target) {
    // Binds against the decor view, which covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishPlanActivity_ViewBinding(final PublishPlanActivity target, View source) {
    // The superclass bindings are made before this class's own fields.
    super(target, source);

    this.target = target;

    View view;
    // img_back, tv_close, tv_select_day and tv_next are each found or the constructor throws,
    // cast, stored, kept for unbind and routed to onClick.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f0d06a0 = view;
    // All four clickable views call the same target.onClick, so onClick has to tell them apart by
    // the view it gets. Repeat taps are debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onClick'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    view7f0d06e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_title comes from bravivio.imsdk.R, unlike the other ids here.
    target.tvTitle = Utils.findRequiredViewAsType(source, bravivio.imsdk.R.id.tv_title, "field 'tvTitle'", TextView.class);
    // mViewIndicator is stored as a plain View without a cast.
    target.mViewIndicator = Utils.findRequiredView(source, R.id.view_indicator, "field 'mViewIndicator'");
    // Both budget fields must be CustomEditText instances, or findRequiredViewAsType throws.
    target.edLittleBudget = Utils.findRequiredViewAsType(source, R.id.ed_little_budget, "field 'edLittleBudget'", CustomEditText.class);
    // tv_select_day is bound both as a field and as a click target.
    view = Utils.findRequiredView(source, R.id.tv_select_day, "field 'tvSelectDay' and method 'onClick'");
    target.tvSelectDay = Utils.castView(view, R.id.tv_select_day, "field 'tvSelectDay'", TextView.class);
    view7f0d06e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edMoreBudget = Utils.findRequiredViewAsType(source, R.id.ed_more_budget, "field 'edMoreBudget'", CustomEditText.class);
    // tv_next is the last clickable view bound here.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view7f0d04d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishPlanActivity target = this.target;
    // Throws if unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight target fields are cleared, including those that had no listener.
    target.imgBack = null;
    target.tvClose = null;
    target.tvTitle = null;
    target.mViewIndicator = null;
    target.edLittleBudget = null;
    target.tvSelectDay = null;
    target.edMoreBudget = null;
    target.tvNext = null;

    // Listeners are removed in the order they were added, and each view field is then nulled.
    view7f0d06a0.setOnClickListener(null);
    view7f0d06a0 = null;
    view7f0d06e2.setOnClickListener(null);
    view7f0d06e2 = null;
    view7f0d06e6.setOnClickListener(null);
    view7f0d06e6 = null;
    view7f0d04d1.setOnClickListener(null);
    view7f0d04d1 = null;

    // The base binding releases its own fields last.
    super.unbind();
  }
}
