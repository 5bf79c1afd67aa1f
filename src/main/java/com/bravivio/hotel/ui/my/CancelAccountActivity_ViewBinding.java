/*
 * Finds the nine views of the cancellation form in a given root and stores them into
 * CancelAccountActivity's fields, failing at once if an id is missing or has the wrong type. It
 * attaches no listeners, since the activity wires its own in onCreate, so unbind only has to clear
 * fields.
 */
package com.bravivio.hotel.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;

public class CancelAccountActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CancelAccountActivity target;

  public CancelAccountActivity_ViewBinding(CancelAccountActivity target) {
    // Searches ids in the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CancelAccountActivity_ViewBinding(CancelAccountActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.imgClearPhone = Utils.findRequiredViewAsType(source, R.id.img_clear_phone, "field 'imgClearPhone'", ImageView.class);
    target.rlPassword = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rlPassword'", RelativeLayout.class);
    target.edtCaptcha = Utils.findRequiredViewAsType(source, R.id.edt_captcha, "field 'edtCaptcha'", EditText.class);
    target.txtGetCaptcha = Utils.findRequiredViewAsType(source, R.id.txt_get_captcha, "field 'txtGetCaptcha'", TextView.class);
    target.txtConfirm = Utils.findRequiredViewAsType(source, R.id.txt_confirm, "field 'txtConfirm'", TextView.class);
    target.divider1 = Utils.findRequiredView(source, R.id.divider_1, "field 'divider1'");
    target.divider2 = Utils.findRequiredView(source, R.id.divider_2, "field 'divider2'");
  }

  @Override
  public void unbind() {
    CancelAccountActivity target = this.target;
    // A second unbind throws; target is nulled first so this guard trips on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlPhone = null;
    target.edtPhone = null;
    target.imgClearPhone = null;
    target.rlPassword = null;
    target.edtCaptcha = null;
    target.txtGetCaptcha = null;
    target.txtConfirm = null;
    target.divider1 = null;
    target.divider2 = null;

    // The base binding is released only after this class's fields are cleared.
    super.unbind();
  }
}
