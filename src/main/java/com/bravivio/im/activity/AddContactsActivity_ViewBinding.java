// Generated code from Butter Knife. Do not modify!
package com.bravivio.im.activity;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds AddContactsActivity: the textUserName field plus four clickable views. Every click goes to
 * target.onClick(View), so that method must tell the views apart by id. unbind reverses all of it.
 */
public class AddContactsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind. null means the bindings were already cleared.
   */
  private AddContactsActivity target;

  /**
   * Held only so unbind can remove the listener. The same holds for the three view fields below.
   */
  private View view7f0d0537;

  private View view7f0d0538;

  private View view7f0d0539;

  private View view7f0d053a;

  @UiThread
  public AddContactsActivity_ViewBinding(AddContactsActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddContactsActivity_ViewBinding(final AddContactsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The quoted text is used only in that error
    // message.
    view = Utils.findRequiredView(source, R.id.text_user_name, "field 'textUserName' and method 'onClick'");
    target.textUserName = Utils.castView(view, R.id.text_user_name, "field 'textUserName'", TextView.class);
    view7f0d0537 = view;
    // The anonymous listener captures target, so it keeps the activity reachable until unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is bound only for its click and is not stored in any field of the activity.
    view = Utils.findRequiredView(source, R.id.rlyouat_invite_phone_book, "method 'onClick'");
    view7f0d0538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlyouat_invite_manual, "method 'onClick'");
    view7f0d0539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_invite_scan, "method 'onClick'");
    view7f0d053a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddContactsActivity target = this.target;
    // A second unbind throws instead of failing quietly on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textUserName = null;

    // Removes each listener so the views no longer hold the captured activity, then drops the view
    // reference.
    view7f0d0537.setOnClickListener(null);
    view7f0d0537 = null;
    view7f0d0538.setOnClickListener(null);
    view7f0d0538 = null;
    view7f0d0539.setOnClickListener(null);
    view7f0d0539 = null;
    view7f0d053a.setOnClickListener(null);
    view7f0d053a = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
