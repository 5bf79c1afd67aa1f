// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.activity.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.sort.ClearEditText;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects the views of EntenrpriseConmmonActivity's layout to its fields and routes clicks on two
 * image views and the submit button to its onClick; unbind undoes all of it.
 */
public class EntenrpriseConmmonActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind, so a second unbind sees that and throws.
   */
  private EntenrpriseConmmonActivity target;

  /**
   * view7f0d0462, view7f0d0463 and view7f0d0378 keep the three clickable views so unbind can
   * remove their listeners after the target's fields are cleared.
   */
  private View view7f0d0462;

  private View view7f0d0463;

  private View view7f0d0378;

  @UiThread
  public EntenrpriseConmmonActivity_ViewBinding(EntenrpriseConmmonActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntenrpriseConmmonActivity_ViewBinding(final EntenrpriseConmmonActivity target,
      View source) {
    // The base binding runs first and binds whatever BaseActivity_ViewBinding handles before the
    // fields below are set.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the layout lacks the
    // id, so a layout that drops this view fails at bind time rather than on later use.
    view = Utils.findRequiredView(source, R.id.img_license, "field 'imgLicense' and method 'onClick'");
    // castView checks that the found view is an ImageView before the field is assigned.
    target.imgLicense = Utils.castView(view, R.id.img_license, "field 'imgLicense'", ImageView.class);
    view7f0d0462 = view;
    // The debouncing listener drops clicks that arrive in quick succession after one is handled,
    // so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share target.onClick, which has to tell them apart by the
        // view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_framework, "field 'imgFramework' and method 'onClick'");
    target.imgFramework = Utils.castView(view, R.id.img_framework, "field 'imgFramework'", ImageView.class);
    view7f0d0463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
    target.etLinkmanName = Utils.findRequiredViewAsType(source, R.id.et_linkman_name, "field 'etLinkmanName'", ClearEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.etLicenseNumber = Utils.findRequiredViewAsType(source, R.id.et_license_number, "field 'etLicenseNumber'", ClearEditText.class);
    target.tvFileType = Utils.findRequiredViewAsType(source, R.id.tv_file_type, "field 'tvFileType'", TextView.class);
    target.tvOrgFileType = Utils.findRequiredViewAsType(source, R.id.tv_org_file_type, "field 'tvOrgFileType'", TextView.class);
    target.etFrameworkNumber = Utils.findRequiredViewAsType(source, R.id.et_framework_number, "field 'etFrameworkNumber'", ClearEditText.class);
    target.llFramework = Utils.findRequiredViewAsType(source, R.id.ll_framework, "field 'llFramework'", LinearLayout.class);
    target.llImgFramework = Utils.findRequiredViewAsType(source, R.id.ll_img_framework, "field 'llImgFramework'", LinearLayout.class);
    // Bound as a plain View, so a view of any type with this id fits.
    target.llImgFrameworkLine = Utils.findRequiredView(source, R.id.ll_img_framework_line, "field 'llImgFrameworkLine'");
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    // The field is typed Button, so the view with id tv_submit must be a Button or the cast
    // throws.
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", Button.class);
    view7f0d0378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EntenrpriseConmmonActivity target = this.target;
    // Throws on a second call instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLicense = null;
    target.imgFramework = null;
    target.etName = null;
    target.etLinkmanName = null;
    target.etPhone = null;
    target.etLicenseNumber = null;
    target.tvFileType = null;
    target.tvOrgFileType = null;
    target.etFrameworkNumber = null;
    target.llFramework = null;
    target.llImgFramework = null;
    target.llImgFrameworkLine = null;
    target.tvSubmit = null;

    // Listeners are removed because each one holds the target; left in place, they would keep the
    // activity reachable from the views.
    view7f0d0462.setOnClickListener(null);
    view7f0d0462 = null;
    view7f0d0463.setOnClickListener(null);
    view7f0d0463 = null;
    view7f0d0378.setOnClickListener(null);
    view7f0d0378 = null;

    // Called last so the base clears its own bindings after this class's fields.
    super.unbind();
  }
}
