/*
 * Connects AddSupplierActivity's bound fields to views found in the window's decor view. It routes
 * taps on the belong row, commit button, status row and area row to the activity's click method.
 * Every lookup is required, so a missing id or a wrong view type fails during binding instead of
 * later. unbind reverses the setup: it nulls each field, removes the four click listeners and then
 * calls the base unbind. A second call to unbind throws.
 */
package com.bravivio.im.activity.onlineshop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class AddSupplierActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields are filled in. unbind sets it to null, and that null is how a repeated
   * call is detected.
   */
  private AddSupplierActivity target;

  /**
   * These clickable views are kept only so that unbind can remove their listeners.
   */
  private View rlBelongView;

  private View txtCommitView;

  private View rlSupplierStatusView;

  private View rlAreaView;

  public AddSupplierActivity_ViewBinding(AddSupplierActivity target) {
    // Binds against the whole window, so every id has to be present somewhere in the decor view's
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public AddSupplierActivity_ViewBinding(AddSupplierActivity target, View source) {
    // The base-class binding runs before any field of this activity is assigned.
    super(target, source);

    this.target = target;

    View view;
    target.txtSupplierName = Utils.findRequiredViewAsType(source, R.id.txt_supplier_name, "field 'txtSupplierName'", TextView.class);
    target.edtSupplierName = Utils.findRequiredViewAsType(source, R.id.edt_supplier_name, "field 'edtSupplierName'", EditText.class);
    target.edtSupplierSimpleName = Utils.findRequiredViewAsType(source, R.id.edt_supplier_simple_name, "field 'edtSupplierSimpleName'", EditText.class);
    target.txtBelongTip = Utils.findRequiredViewAsType(source, R.id.txt_belong_tip, "field 'txtBelongTip'", TextView.class);
    target.imgMore1 = Utils.findRequiredViewAsType(source, R.id.img_more1, "field 'imgMore1'", ImageView.class);
    target.txtBelongPerson = Utils.findRequiredViewAsType(source, R.id.txt_belong_person, "field 'txtBelongPerson'", TextView.class);
    // Each clickable view is looked up once, then stored in the field and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_belong, "field 'rlBelong' and method 'click'");
    target.rlBelong = Utils.castView(view, R.id.rl_belong, "field 'rlBelong'", RelativeLayout.class);
    rlBelongView = view;
    // ButterKnife's debouncing listener ignores quick repeat taps before forwarding to click, so a
    // double tap does not, for example, submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.txtSupplerTip = Utils.findRequiredViewAsType(source, R.id.txt_suppler_tip, "field 'txtSupplerTip'", TextView.class);
    target.imgMore2 = Utils.findRequiredViewAsType(source, R.id.img_more2, "field 'imgMore2'", ImageView.class);
    target.txtSupplerStatus = Utils.findRequiredViewAsType(source, R.id.txt_suppler_status, "field 'txtSupplerStatus'", TextView.class);
    target.txtAreaTip = Utils.findRequiredViewAsType(source, R.id.txt_area_tip, "field 'txtAreaTip'", TextView.class);
    target.imgMore3 = Utils.findRequiredViewAsType(source, R.id.img_more3, "field 'imgMore3'", ImageView.class);
    target.txtArea = Utils.findRequiredViewAsType(source, R.id.txt_area, "field 'txtArea'", TextView.class);
    target.txtAddressDetail = Utils.findRequiredViewAsType(source, R.id.txt_address_detail, "field 'txtAddressDetail'", TextView.class);
    target.edtAddressDetail = Utils.findRequiredViewAsType(source, R.id.edt_address_detail, "field 'edtAddressDetail'", EditText.class);
    target.txtSupplerContact = Utils.findRequiredViewAsType(source, R.id.txt_suppler_contact, "field 'txtSupplerContact'", TextView.class);
    target.edtSupplierContact = Utils.findRequiredViewAsType(source, R.id.edt_supplier_contact, "field 'edtSupplierContact'", EditText.class);
    target.txtSupplerPhone = Utils.findRequiredViewAsType(source, R.id.txt_suppler_phone, "field 'txtSupplerPhone'", TextView.class);
    target.edtSupplierPhone = Utils.findRequiredViewAsType(source, R.id.edt_supplier_phone, "field 'edtSupplierPhone'", EditText.class);
    target.txtSupplerMail = Utils.findRequiredViewAsType(source, R.id.txt_suppler_mail, "field 'txtSupplerMail'", TextView.class);
    target.edtSupplierMail = Utils.findRequiredViewAsType(source, R.id.edt_supplier_mail, "field 'edtSupplierMail'", EditText.class);
    target.txtSupplerWx = Utils.findRequiredViewAsType(source, R.id.txt_suppler_wx, "field 'txtSupplerWx'", TextView.class);
    target.edtSupplierWx = Utils.findRequiredViewAsType(source, R.id.edt_supplier_wx, "field 'edtSupplierWx'", EditText.class);
    target.txtSupplerQq = Utils.findRequiredViewAsType(source, R.id.txt_suppler_qq, "field 'txtSupplerQq'", TextView.class);
    target.edtSupplierQq = Utils.findRequiredViewAsType(source, R.id.edt_supplier_qq, "field 'edtSupplierQq'", EditText.class);
    // This id comes from bravivio.imsdk.R, not the app's R, matching the @BindView on txtDesc.
    target.txtDesc = Utils.findRequiredViewAsType(source, bravivio.imsdk.R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.edtDesc = Utils.findRequiredViewAsType(source, R.id.edt_desc, "field 'edtDesc'", EditText.class);
    // The commit button shares the click method with the rows; click tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.txt_commit, "field 'txtCommit' and method 'click'");
    target.txtCommit = Utils.castView(view, R.id.txt_commit, "field 'txtCommit'", TextView.class);
    txtCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_supplier_status, "field 'rlSupplierStatus' and method 'click'");
    target.rlSupplierStatus = Utils.castView(view, R.id.rl_supplier_status, "field 'rlSupplierStatus'", RelativeLayout.class);
    rlSupplierStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The area view goes into the field rl_area, the name declared in the activity.
    view = Utils.findRequiredView(source, R.id.rl_area, "field 'rl_area' and method 'click'");
    target.rl_area = Utils.castView(view, R.id.rl_area, "field 'rl_area'", RelativeLayout.class);
    rlAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddSupplierActivity target = this.target;
    // Once target has been cleared, any further unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above trips on every later call.
    this.target = null;

    target.txtSupplierName = null;
    target.edtSupplierName = null;
    target.edtSupplierSimpleName = null;
    target.txtBelongTip = null;
    target.imgMore1 = null;
    target.txtBelongPerson = null;
    target.rlBelong = null;
    target.txtSupplerTip = null;
    target.imgMore2 = null;
    target.txtSupplerStatus = null;
    target.txtAreaTip = null;
    target.imgMore3 = null;
    target.txtArea = null;
    target.txtAddressDetail = null;
    target.edtAddressDetail = null;
    target.txtSupplerContact = null;
    target.edtSupplierContact = null;
    target.txtSupplerPhone = null;
    target.edtSupplierPhone = null;
    target.txtSupplerMail = null;
    target.edtSupplierMail = null;
    target.txtSupplerWx = null;
    target.edtSupplierWx = null;
    target.txtSupplerQq = null;
    target.edtSupplierQq = null;
    target.txtDesc = null;
    target.edtDesc = null;
    target.txtCommit = null;
    target.rlSupplierStatus = null;
    target.rl_area = null;

    // Removing the listeners matters because each anonymous listener holds the activity through
    // the captured target.
    rlBelongView.setOnClickListener(null);
    rlBelongView = null;
    txtCommitView.setOnClickListener(null);
    txtCommitView = null;
    rlSupplierStatusView.setOnClickListener(null);
    rlSupplierStatusView = null;
    rlAreaView.setOnClickListener(null);
    rlAreaView = null;

    // The base binding is released last, after this class's fields and listeners are cleared.
    super.unbind();
  }
}
