// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.fragment.task;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ContractFixationStageFragment's name and requirement edit fields and its milestone
 * LinearLayout, and routes taps on the add view to target.onClick() with no argument. unbind()
 * clears the three fields and the add listener, and runs only once.
 */
public class ContractFixationStageFragment_ViewBinding implements Unbinder {
  private ContractFixationStageFragment target;

  private View view7f0d04c7;

  @UiThread
  public ContractFixationStageFragment_ViewBinding(final ContractFixationStageFragment target,
      View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etRequire = Utils.findRequiredViewAsType(source, R.id.et_require, "field 'etRequire'", EditText.class);
    target.llLayoutMilestone = Utils.findRequiredViewAsType(source, R.id.ll_layout_milestone, "field 'llLayoutMilestone'", LinearLayout.class);
    // tv_add has no field on the fragment; view7f0d04c7 is kept only so unbind() can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    view7f0d04c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick is called with no arguments; in this binding the add view is its only caller.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractFixationStageFragment target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etRequire = null;
    target.llLayoutMilestone = null;

    view7f0d04c7.setOnClickListener(null);
    view7f0d04c7 = null;
  }
}
