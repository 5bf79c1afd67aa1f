/*
 * Binds the six views of the company bid-sending screen onto BidCompanySendActivity fields from a
 * root view and clears them again on unbind, with the base class binding first and unbinding last.
 */
package com.bravivio.clouderwork.view.activity.task;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class BidCompanySendActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BidCompanySendActivity target;

  public BidCompanySendActivity_ViewBinding(BidCompanySendActivity target) {
    // The single-argument form looks views up in the activity's window decor view, so it only
    // works once the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public BidCompanySendActivity_ViewBinding(BidCompanySendActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws with the quoted field name in its message if the id is absent from the
    // source view or is not of the requested type.
    target.etBaojiao = Utils.findRequiredViewAsType(source, R.id.et_baojiao, "field 'etBaojiao'", EditText.class);
    target.etZhouqi = Utils.findRequiredViewAsType(source, R.id.et_zhouqi, "field 'etZhouqi'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.etLin = Utils.findRequiredViewAsType(source, R.id.et_lin, "field 'etLin'", LinearLayout.class);
    target.noticeImg = Utils.findRequiredViewAsType(source, R.id.notice_img, "field 'noticeImg'", ImageView.class);
    target.toubiao = Utils.findRequiredViewAsType(source, R.id.toubiao, "field 'toubiao'", TextView.class);
  }

  @Override
  public void unbind() {
    BidCompanySendActivity target = this.target;
    // Clearing target first makes a second unbind call fail loudly instead of silently nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBaojiao = null;
    target.etZhouqi = null;
    target.etDesc = null;
    target.etLin = null;
    target.noticeImg = null;
    target.toubiao = null;

    // Subclass fields are cleared before the base class unbinds, which is the reverse of the
    // binding order in the constructor.
    super.unbind();
  }
}
