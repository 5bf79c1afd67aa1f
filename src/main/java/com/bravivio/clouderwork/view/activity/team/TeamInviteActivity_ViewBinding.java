// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.activity.team;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a LinearLayout and a hint TextView into TeamInviteActivity, and hooks three more views,
 * which have no fields, to the activity's onClick(View) through debounced listeners.
 */
public class TeamInviteActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TeamInviteActivity target;

  /**
   * Only these references keep the three click-only views reachable, so unbind relies on them to
   * detach the handlers.
   */
  private View view7f0d0862;

  private View view7f0d0538;

  private View view7f0d0863;

  @UiThread
  public TeamInviteActivity_ViewBinding(TeamInviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamInviteActivity_ViewBinding(final TeamInviteActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Plain typed lookups with no listener; a missing id or a wrong type throws before any click
    // is wired.
    target.llayoutPhoneBook = Utils.findRequiredViewAsType(source, R.id.llayout_invite_phone_book, "field 'llayoutPhoneBook'", LinearLayout.class);
    target.textPhoneHint = Utils.findRequiredViewAsType(source, R.id.text_phone_book_hint, "field 'textPhoneHint'", TextView.class);
    // The description names only the method, because no field receives this view.
    view = Utils.findRequiredView(source, R.id.team_invite_back, "method 'onClick'");
    view7f0d0862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Three views share this handler, so onClick must branch on the tapped view.
        target.onClick(p0);
      }
    });
    // This id is separate from llayout_invite_phone_book above; one view takes the click, and the
    // other is kept as a field.
    view = Utils.findRequiredView(source, R.id.rlyouat_invite_phone_book, "method 'onClick'");
    view7f0d0538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_invite_phonelayout, "method 'onClick'");
    view7f0d0863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamInviteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llayoutPhoneBook = null;
    target.textPhoneHint = null;

    // Clears each listener and then each reference, so none of the three views still holds the
    // activity.
    view7f0d0862.setOnClickListener(null);
    view7f0d0862 = null;
    view7f0d0538.setOnClickListener(null);
    view7f0d0538 = null;
    view7f0d0863.setOnClickListener(null);
    view7f0d0863 = null;

    super.unbind();
  }
}
