// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class NewAlertDialog_ViewBinding implements Unbinder {
  private NewAlertDialog target;

  @UiThread
  public NewAlertDialog_ViewBinding(NewAlertDialog target, View source) {
    this.target = target;

    target.tvMsgTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'tvMsgTitle'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.cvAlert = Utils.findRequiredViewAsType(source, R.id.cv_alert, "field 'cvAlert'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAlertDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsgTitle = null;
    target.tvMsg = null;
    target.etContent = null;
    target.tvCancel = null;
    target.tvOk = null;
    target.cvAlert = null;
  }
}
