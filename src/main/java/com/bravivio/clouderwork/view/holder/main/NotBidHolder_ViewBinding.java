// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.holder.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a NotBidHolder's avatar, hire button and three text views from source; unbind clears all
 * five.
 */
public class NotBidHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws.
   */
  private NotBidHolder target;

  @UiThread
  public NotBidHolder_ViewBinding(NotBidHolder target, View source) {
    this.target = target;

    target.imgHeadPortrait = Utils.findRequiredViewAsType(source, R.id.img_head_portrait, "field 'imgHeadPortrait'", ImageView.class);
    // btHire must be a Button; each lookup fails with its field name when the id is missing or the
    // class differs.
    target.btHire = Utils.findRequiredViewAsType(source, R.id.bt_hire, "field 'btHire'", Button.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // tvContent uses an id from bravivio.imsdk.R, the rest the app's R.
    target.tvContent = Utils.findRequiredViewAsType(source, bravivio.imsdk.R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotBidHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same five fields the constructor set.
    target.imgHeadPortrait = null;
    target.btHire = null;
    target.tvIndustry = null;
    target.tvUserName = null;
    target.tvContent = null;
  }
}
