/*
 * Binds the activity's ryTodoMore field to the ry_todo_more view, searching the decor view when no
 * root is passed, and nulls that field on unbind.
 */
package com.bravivio.hotel.ui.flexible_work;

import android.view.View;

import butterknife.internal.Utils;

import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import com.bravivio.hotel.weight.common.CommonListLayout;

public class FlexibleTodoMoreActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FlexibleTodoMoreActivity target;

  public FlexibleTodoMoreActivity_ViewBinding(FlexibleTodoMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FlexibleTodoMoreActivity_ViewBinding(FlexibleTodoMoreActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ryTodoMore = Utils.findRequiredViewAsType(source, R.id.ry_todo_more, "field 'ryTodoMore'", CommonListLayout.class);
  }

  @Override
  public void unbind() {
    FlexibleTodoMoreActivity target = this.target;
    // Because target is cleared right after this check, calling unbind a second time throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ryTodoMore = null;

    super.unbind();
  }
}
