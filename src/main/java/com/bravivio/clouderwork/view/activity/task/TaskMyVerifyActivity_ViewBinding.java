/*
 * Connects the views of TaskMyVerifyActivity to its fields and releases them again. The
 * one-argument constructor uses the activity window's decor view as the view source. The
 * two-argument constructor looks up each of the eight views by id and assigns it to the matching
 * field, and unbind reverses those assignments.
 */
package com.bravivio.clouderwork.view.activity.task;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.taglistview.TagListView;
import com.bravivio.hotel.R;

public class TaskMyVerifyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TaskMyVerifyActivity target;

  public TaskMyVerifyActivity_ViewBinding(TaskMyVerifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskMyVerifyActivity_ViewBinding(TaskMyVerifyActivity target, View source) {
    super(target, source);

    this.target = target;

    // Every lookup is required: a missing id raises an error that names the field given in the
    // quoted text, and the typed lookups also check the view's class.
    target.verifyTitle = Utils.findRequiredViewAsType(source, R.id.verify_title, "field 'verifyTitle'", TextView.class);
    target.verifyScopeTitle = Utils.findRequiredViewAsType(source, R.id.verify_titleScope, "field 'verifyScopeTitle'", TextView.class);
    target.verifyTitleView = Utils.findRequiredView(source, R.id.verify_titleScopeView, "field 'verifyTitleView'");
    target.verifyDesc = Utils.findRequiredViewAsType(source, R.id.verify_desc, "field 'verifyDesc'", TextView.class);
    target.verifySkillTaglistview = Utils.findRequiredViewAsType(source, R.id.verify_skillTaglistview, "field 'verifySkillTaglistview'", TagListView.class);
    target.skillLayout = Utils.findRequiredView(source, R.id.verify_skilllayout, "field 'skillLayout'");
    target.verifyBuget = Utils.findRequiredViewAsType(source, R.id.verify_buget, "field 'verifyBuget'", TextView.class);
    target.verifyTime = Utils.findRequiredViewAsType(source, R.id.verify_time, "field 'verifyTime'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskMyVerifyActivity target = this.target;
    // target is cleared before the fields are, so a second unbind call throws
    // IllegalStateException instead of clearing twice. The superclass unbind runs last, after this
    // class's fields are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verifyTitle = null;
    target.verifyScopeTitle = null;
    target.verifyTitleView = null;
    target.verifyDesc = null;
    target.verifySkillTaglistview = null;
    target.skillLayout = null;
    target.verifyBuget = null;
    target.verifyTime = null;

    super.unbind();
  }
}
