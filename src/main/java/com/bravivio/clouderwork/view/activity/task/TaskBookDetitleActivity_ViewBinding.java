// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.activity.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Finds seven views of TaskBookDetitleActivity under the given root and stores them in its fields.
 * They are the title, description, budget, phone and email texts, plus the description and email
 * layouts. No clicks are bound.
 */
public class TaskBookDetitleActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TaskBookDetitleActivity target;

  @UiThread
  public TaskBookDetitleActivity_ViewBinding(TaskBookDetitleActivity target) {
    // The decor view is the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskBookDetitleActivity_ViewBinding(TaskBookDetitleActivity target, View source) {
    super(target, source);

    this.target = target;

    target.bookTitle = Utils.findRequiredViewAsType(source, R.id.book_title, "field 'bookTitle'", TextView.class);
    // bookDescLayout and bookEmailLayout must be LinearLayouts, or the lookup throws
    // IllegalStateException.
    target.bookDescLayout = Utils.findRequiredViewAsType(source, R.id.book_desc_layout, "field 'bookDescLayout'", LinearLayout.class);
    target.bookDesc = Utils.findRequiredViewAsType(source, R.id.book_desc, "field 'bookDesc'", TextView.class);
    target.bookBuget = Utils.findRequiredViewAsType(source, R.id.book_buget, "field 'bookBuget'", TextView.class);
    target.bookPhone = Utils.findRequiredViewAsType(source, R.id.book_phone, "field 'bookPhone'", TextView.class);
    target.bookEmailLayout = Utils.findRequiredViewAsType(source, R.id.book_email_layout, "field 'bookEmailLayout'", LinearLayout.class);
    target.bookEmail = Utils.findRequiredViewAsType(source, R.id.book_email, "field 'bookEmail'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskBookDetitleActivity target = this.target;
    // A second unbind throws here instead of clearing an activity this binding no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookTitle = null;
    target.bookDescLayout = null;
    target.bookDesc = null;
    target.bookBuget = null;
    target.bookPhone = null;
    target.bookEmailLayout = null;
    target.bookEmail = null;

    // The base binding clears its part last.
    super.unbind();
  }
}
