/*
 * ButterKnife binding for the edit-group screen. The constructor first lets the base binding fill
 * the inherited fields, then looks up each view of this activity by id and stores it in the
 * matching field. unbind clears those fields before handing off to the base class.
 */
package com.bravivio.im.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class TeamEditInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TeamEditInfoActivity target;

  @UiThread
  public TeamEditInfoActivity_ViewBinding(TeamEditInfoActivity target) {
    // The window's decor view is used as the root that all ids are searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamEditInfoActivity_ViewBinding(TeamEditInfoActivity target, View source) {
    // The base binding runs first, so the inherited views are set before this class's own fields.
    super(target, source);

    this.target = target;

    target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
    target.etGroupname = Utils.findRequiredViewAsType(source, R.id.et_groupname, "field 'etGroupname'", AppCompatEditText.class);
    // line1 and line3 take their ids from com.necer.R, while the other views use the app's R.
    target.line1 = Utils.findRequiredView(source, com.necer.R.id.line1, "field 'line1'");
    target.tvGroupexplain = Utils.findRequiredViewAsType(source, R.id.tv_groupexplain, "field 'tvGroupexplain'", TextView.class);
    target.groupPurpose = Utils.findRequiredViewAsType(source, R.id.group_purpose, "field 'groupPurpose'", TextView.class);
    target.etGroupPurpose = Utils.findRequiredViewAsType(source, R.id.et_group_purpose, "field 'etGroupPurpose'", AppCompatEditText.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.groupTheme = Utils.findRequiredViewAsType(source, R.id.group_theme, "field 'groupTheme'", TextView.class);
    target.line3 = Utils.findRequiredView(source, com.necer.R.id.line3, "field 'line3'");
    target.etGroupTheme = Utils.findRequiredViewAsType(source, R.id.et_group_theme, "field 'etGroupTheme'", AppCompatEditText.class);
    target.group_name_lin = Utils.findRequiredViewAsType(source, R.id.group_name_lin, "field 'group_name_lin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TeamEditInfoActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupName = null;
    target.etGroupname = null;
    target.line1 = null;
    target.tvGroupexplain = null;
    target.groupPurpose = null;
    target.etGroupPurpose = null;
    target.line2 = null;
    target.groupTheme = null;
    target.line3 = null;
    target.etGroupTheme = null;
    target.group_name_lin = null;

    // The base class fields are released only after this class has cleared its own.
    super.unbind();
  }
}
