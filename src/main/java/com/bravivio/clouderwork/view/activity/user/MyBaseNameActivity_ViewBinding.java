// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.activity.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;
import java.lang.CharSequence;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the activity's name edit text and calls its onTextchage on every text change; unbind
 * removes that watcher again.
 */
public class MyBaseNameActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyBaseNameActivity target;

  /**
   * Stored as a plain View, which is why it is cast to TextView to add and remove the watcher.
   */
  private View view7f0d0644;

  /**
   * removeTextChangedListener needs the very instance that was added, so the watcher is kept in
   * this field.
   */
  private TextWatcher view7f0d0644TextWatcher;

  @UiThread
  public MyBaseNameActivity_ViewBinding(MyBaseNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBaseNameActivity_ViewBinding(final MyBaseNameActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the quoted text appears in the error.
    view = Utils.findRequiredView(source, R.id.base_name_edit, "field 'nameEdit' and method 'onTextchage'");
    target.nameEdit = Utils.castView(view, R.id.base_name_edit, "field 'nameEdit'", EditText.class);
    view7f0d0644 = view;
    view7f0d0644TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // This runs during each edit, before afterTextChanged, and passes none of its arguments
        // on, so onTextchage has to read nameEdit itself.
        target.onTextchage();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0d0644TextWatcher);
  }

  @Override
  public void unbind() {
    MyBaseNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so a repeated unbind fails at the check instead of removing the watcher twice.
    this.target = null;

    target.nameEdit = null;

    ((TextView) view7f0d0644).removeTextChangedListener(view7f0d0644TextWatcher);
    // Dropped only after removal, since removal needs this reference.
    view7f0d0644TextWatcher = null;
    view7f0d0644 = null;

    super.unbind();
  }
}
