// Generated code from Butter Knife. Do not modify!
package com.bravivio.im.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.necer.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the content EditText and the contentNum TextView of ModifyPerSignatureActivity, and sets
 * both to null on unbind.
 */
public class ModifyPerSignatureActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ModifyPerSignatureActivity target;

  @UiThread
  public ModifyPerSignatureActivity_ViewBinding(ModifyPerSignatureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPerSignatureActivity_ViewBinding(ModifyPerSignatureActivity target, View source) {
    super(target, source);

    this.target = target;

    // The imported R here is com.necer.R, so the content id comes from that class. contentNum
    // below spells out the app's own R.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    // Throws if content_num is missing or is not a TextView.
    target.contentNum = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.content_num, "field 'contentNum'", TextView.class);
  }

  @Override
  public void unbind() {
    ModifyPerSignatureActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    // Both fields are cleared before the base binding's own cleanup.
    target.contentNum = null;

    super.unbind();
  }
}
