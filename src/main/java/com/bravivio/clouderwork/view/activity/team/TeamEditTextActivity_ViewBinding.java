/*
 * Binds TeamEditTextActivity's two view fields and forwards every text change of the edit field to
 * target.onTextChage. The watcher instance is kept so that unbind can remove exactly that
 * listener. unbind does this after nulling the target's fields and before the superclass unbinds.
 */
package com.bravivio.clouderwork.view.activity.team;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class TeamEditTextActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TeamEditTextActivity target;

  private View editEdittextView;
  /**
   * Held because removeTextChangedListener needs the same instance that was added.
   */
  private TextWatcher editEdittextWatcher;

  public TeamEditTextActivity_ViewBinding(TeamEditTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeamEditTextActivity_ViewBinding(final TeamEditTextActivity target, View source) {
    super(target, source);

    this.target = target;

    View view = Utils.findRequiredView(source, R.id.team_edit_text_edittext, "field 'editEdittext' and method 'onTextChage'");
    target.editEdittext = Utils.castView(view, R.id.team_edit_text_edittext, "field 'editEdittext'", EditText.class);
    editEdittextView = view;
    // Only onTextChanged forwards; the before and after callbacks are empty, so the target runs
    // once per edit.
    editEdittextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(
          CharSequence p0, int p1, int p2,
          int p3) {
        target.onTextChage();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
                                    int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    (target.editEdittext)
            .addTextChangedListener(editEdittextWatcher);
    target.editLenthtext = Utils.findRequiredViewAsType(source, R.id.team_edit_text_lenthtext, "field 'editLenthtext'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamEditTextActivity target = this.target;
    // Guards against a second unbind, when the watcher and view fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editEdittext = null;
    target.editLenthtext = null;

    ((TextView) editEdittextView).removeTextChangedListener(editEdittextWatcher);
    // The watcher has just been removed from the view, so both references can be released.
    editEdittextWatcher = null;
    editEdittextView = null;

    super.unbind();
  }
}
