/*
 * Connects ChargeDetailsActivity's view fields to the views of its layout and clears them again.
 * The constructors look up each required view by id and cast it to the field's type, after the
 * base binding has handled the inherited fields. unbind nulls the same fields and may be called
 * only once.
 */
package com.bravivio.hotel.ui.flexible_work.all_task;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import com.bravivio.hotel.weight.ToolbarView;
import com.bravivio.hotel.weight.common.CommonListLayout;

public class ChargeDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChargeDetailsActivity target;

  public ChargeDetailsActivity_ViewBinding(ChargeDetailsActivity target) {
    // Without an explicit root view, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ChargeDetailsActivity_ViewBinding(ChargeDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar_view, "field 'toolbarView'", ToolbarView.class);
    target.ryDetail = Utils.findRequiredViewAsType(source, R.id.ry_detail, "field 'ryDetail'", CommonListLayout.class);
    target.tvSalaryPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_salary_people_num, "field 'tvSalaryPeopleNum'", TextView.class);
    target.tvSalaryTotal = Utils.findRequiredViewAsType(source, R.id.tv_salary_total, "field 'tvSalaryTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    ChargeDetailsActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarView = null;
    target.ryDetail = null;
    target.tvSalaryPeopleNum = null;
    target.tvSalaryTotal = null;

    super.unbind();
  }
}
