/*
 * Binds PhoneInviteActivity's view fields from a root view with ButterKnife helpers, and sends
 * clicks on both check boxes to target.onClick through debouncing listeners. The one-argument
 * constructor uses the window's decor view as the root. unbind clears every field and listener,
 * then calls the parent; a second unbind throws IllegalStateException.
 */
package com.bravivio.clouderwork.view.activity.team;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class PhoneInviteActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PhoneInviteActivity target;

  /**
   * Kept so unbind can detach the click listener from the cheb_phone_yunwoke_note box.
   */
  private View view7f090318;

  /**
   * Kept so unbind can detach the click listener from the cheb_phone_me_note box.
   */
  private View view7f090317;

  public PhoneInviteActivity_ViewBinding(PhoneInviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhoneInviteActivity_ViewBinding(final PhoneInviteActivity target, View source) {
    // The parent binds its own views from the same root first.
    super(target, source);

    this.target = target;

    target.imgPhoneHerder = Utils.findRequiredViewAsType(source, R.id.img_phone_herder, "field 'imgPhoneHerder'", ImageView.class);
    target.tvPhoneName = Utils.findRequiredViewAsType(source, R.id.tv_phone_name, "field 'tvPhoneName'", TextView.class);
    target.tvPhonePosition = Utils.findRequiredViewAsType(source, R.id.tv_phone_position, "field 'tvPhonePosition'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.textPhoneNumber = Utils.findRequiredViewAsType(source, R.id.text_phone_number, "field 'textPhoneNumber'", TextView.class);
    target.textPhoneNumberHint = Utils.findRequiredViewAsType(source, R.id.text_phone_number_hint, "field 'textPhoneNumberHint'", TextView.class);
    View view;
    // findRequiredView fails at once when the id is missing from the layout, naming the field and
    // method in the message.
    view = Utils.findRequiredView(source, R.id.cheb_phone_yunwoke_note, "field 'chebYunwokeNote' and method 'onClick'");
    target.chebYunwokeNote = Utils.castView(view, R.id.cheb_phone_yunwoke_note, "field 'chebYunwokeNote'", CheckBox.class);
    view7f090318 = view;
    // Rapid repeat taps are debounced before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cheb_phone_me_note, "field 'chebMeNote' and method 'onClick'");
    target.chebMeNote = Utils.castView(view, R.id.cheb_phone_me_note, "field 'chebMeNote'", CheckBox.class);
    view7f090317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llayoutInviteType = Utils.findRequiredViewAsType(source, R.id.llayout_invite_type, "field 'llayoutInviteType'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PhoneInviteActivity target = this.target;
    // A cleared target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPhoneHerder = null;
    target.tvPhoneName = null;
    target.tvPhonePosition = null;
    target.linearLayout = null;
    target.textPhoneNumber = null;
    target.textPhoneNumberHint = null;
    target.chebYunwokeNote = null;
    target.chebMeNote = null;
    target.llayoutInviteType = null;

    // Detaching the listeners keeps the views from holding the target after unbinding.
    view7f090318.setOnClickListener(null);
    view7f090318 = null;
    view7f090317.setOnClickListener(null);
    view7f090317 = null;

    // The parent unbinds last, after this class has released its own fields.
    super.unbind();
  }
}
