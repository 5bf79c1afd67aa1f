/*
 * Binds TeamInvitePhoneActivity's views by id: the phone field and the success image go into the
 * activity's fields, and a TextWatcher forwards each onTextChanged to onTextChage. unbind clears
 * those fields, removes the watcher and then lets the base binding clean up. A second unbind
 * throws IllegalStateException.
 */
package com.bravivio.clouderwork.view.activity.team;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class TeamInvitePhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TeamInvitePhoneActivity target;

  /**
   * Kept so that unbind can remove the exact watcher instance added to this view.
   */
  private View phoneEditView;

  private TextWatcher phoneEditTextWatcher;

  public TeamInvitePhoneActivity_ViewBinding(TeamInvitePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeamInvitePhoneActivity_ViewBinding(final TeamInvitePhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, naming the field and the method in its
    // message.
    view = Utils.findRequiredView(source, R.id.team_invite_phone_edit, "field 'phoneEdit' and method 'onTextChage'");
    target.phoneEdit = Utils.castView(view, R.id.team_invite_phone_edit, "field 'phoneEdit'", EditText.class);
    phoneEditView = view;
    phoneEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChage();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneEditTextWatcher);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.team_invite_phone_successImg, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    TeamInvitePhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEdit = null;
    target.imageView = null;

    ((TextView) phoneEditView).removeTextChangedListener(phoneEditTextWatcher);
    phoneEditTextWatcher = null;
    phoneEditView = null;

    super.unbind();
  }
}
