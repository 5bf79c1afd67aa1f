// Generated code from Butter Knife. Do not modify!
package com.bravivio.im.activity.company;

import android.view.View;
import android.widget.EditText;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds CompanyModifyCommonActivity's etInput text box, on top of the base activity binding, and
 * releases it on unbind.
 */
public class CompanyModifyCommonActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CompanyModifyCommonActivity target;

  @UiThread
  public CompanyModifyCommonActivity_ViewBinding(CompanyModifyCommonActivity target) {
    // The decor view of the activity is searched when no other source view is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyModifyCommonActivity_ViewBinding(CompanyModifyCommonActivity target, View source) {
    super(target, source);

    this.target = target;

    // Binding fails immediately if R.id.et_input is missing or is not an EditText.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
  }

  @Override
  public void unbind() {
    CompanyModifyCommonActivity target = this.target;
    // Calling unbind twice throws, since target has already been cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;

    // The base class unbinds after etInput is released.
    super.unbind();
  }
}
