// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.activity.task;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires ContractProtocolActivity's views. Nine views found under the given root go into the
 * activity's fields. Taps on tv_next and img_back go to the activity's onClick(View) through
 * debouncing listeners. A lookup throws if an id is missing or holds the wrong view class. unbind
 * clears the fields and both listeners, then runs the base unbind.
 */
public class ContractProtocolActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ContractProtocolActivity target;

  /**
   * Held only so unbind can detach the tv_next listener; view7f0d06a0 does the same for img_back.
   */
  private View view7f0d04d1;

  private View view7f0d06a0;

  @UiThread
  public ContractProtocolActivity_ViewBinding(ContractProtocolActivity target) {
    // The decor view is the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractProtocolActivity_ViewBinding(final ContractProtocolActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Both avatar fields need a CircleImageView at their ids; the type check inside
    // findRequiredViewAsType throws on any other class.
    target.imgFirstHead = Utils.findRequiredViewAsType(source, R.id.img_first_head, "field 'imgFirstHead'", CircleImageView.class);
    target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tv_first_name, "field 'tvFirstName'", TextView.class);
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tvProjectTitle'", TextView.class);
    target.imgSecondHead = Utils.findRequiredViewAsType(source, R.id.img_second_head, "field 'imgSecondHead'", CircleImageView.class);
    target.tvSecondName = Utils.findRequiredViewAsType(source, R.id.tv_second_name, "field 'tvSecondName'", TextView.class);
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view7f0d04d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // mViewIndicator is stored as a plain View, so any widget class at view_indicator passes.
    target.mViewIndicator = Utils.findRequiredView(source, R.id.view_indicator, "field 'mViewIndicator'");
    // img_back is bound for clicks only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view7f0d06a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContractProtocolActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the nulled listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFirstHead = null;
    target.tvFirstName = null;
    target.tvProjectTitle = null;
    target.imgSecondHead = null;
    target.tvSecondName = null;
    target.tvTypeTitle = null;
    target.tvNext = null;
    target.mViewPager = null;
    target.mViewIndicator = null;

    // Removing the listeners drops their hold on target.
    view7f0d04d1.setOnClickListener(null);
    view7f0d04d1 = null;
    view7f0d06a0.setOnClickListener(null);
    view7f0d06a0 = null;

    super.unbind();
  }
}
