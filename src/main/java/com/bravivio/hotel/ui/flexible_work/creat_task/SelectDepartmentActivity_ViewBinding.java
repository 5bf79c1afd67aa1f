/*
 * Wires SelectDepartmentActivity to its layout in ButterKnife style. The constructor looks up the
 * three required views into the activity's fields and routes tv_sure clicks to click() through a
 * debouncing listener. unbind() clears those fields and the listener.
 */
package com.bravivio.hotel.ui.flexible_work.creat_task;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import com.bravivio.hotel.weight.common.CommonListLayout;

public class SelectDepartmentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectDepartmentActivity target;

  private View view7f090839;

  public SelectDepartmentActivity_ViewBinding(SelectDepartmentActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectDepartmentActivity_ViewBinding(final SelectDepartmentActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rySelectDepartment = Utils.findRequiredViewAsType(source, R.id.ry_select_department, "field 'rySelectDepartment'", CommonListLayout.class);
    target.tvParentDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_parent_department_name, "field 'tvParentDepartmentName'", TextView.class);
    target.cbParentDepartment = Utils.findRequiredViewAsType(source, R.id.cb_parent_department, "field 'cbParentDepartment'", CheckBox.class);
    // The view is kept in a field only so that unbind() can detach its listener.
    view7f090839 = Utils.findRequiredView(source, R.id.tv_sure, "method 'click'");
    view7f090839.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectDepartmentActivity target = this.target;
    // A second unbind() fails here because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rySelectDepartment = null;
    target.tvParentDepartmentName = null;
    target.cbParentDepartment = null;

    view7f090839.setOnClickListener(null);
    view7f090839 = null;

    super.unbind();
  }
}
