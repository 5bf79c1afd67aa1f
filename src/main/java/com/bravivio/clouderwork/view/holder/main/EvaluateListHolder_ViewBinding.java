// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.holder.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the seven views of an EvaluateListHolder row from source and nulls them in unbind.
 */
public class EvaluateListHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; calling unbind again throws.
   */
  private EvaluateListHolder target;

  @UiThread
  public EvaluateListHolder_ViewBinding(EvaluateListHolder target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong class fails with the quoted
    // field name.
    target.imgUserHeader = Utils.findRequiredViewAsType(source, R.id.img_user_header, "field 'imgUserHeader'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // tvName's id comes from bravivio.imsdk.R; the others come from the app's R.
    target.tvName = Utils.findRequiredViewAsType(source, bravivio.imsdk.R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // llTop must be a LinearLayout in the row layout.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read once so the check and the clearing act on the same holder.
    EvaluateListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, in the same order.
    target.imgUserHeader = null;
    target.tvUserName = null;
    target.tvEvaluate = null;
    target.tvNumber = null;
    target.tvName = null;
    target.tvMoney = null;
    target.llTop = null;
  }
}
