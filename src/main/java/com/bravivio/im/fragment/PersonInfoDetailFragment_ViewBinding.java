/*
 * Connects the views of an inflated PersonInfoDetailFragment layout to the fragment's fields.
 * Three of those views get click listeners that all forward to the fragment's single click(View)
 * method. unbind() undoes this by nulling the fields and detaching the listeners. The constructor
 * must run first, and unbind may run only once per binding.
 */
package com.bravivio.im.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class PersonInfoDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private PersonInfoDetailFragment target;

  /**
   * The bound views are kept here as well as in the target so unbind can still detach their
   * listeners after the target's fields are nulled.
   */
  private View sendMesseageView;

  private View modifyPerInfoView;

  private View perInfoMoreView;

  public PersonInfoDetailFragment_ViewBinding(final PersonInfoDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // Butterknife's required lookups throw if the id is absent from source; the quoted text names
    // the field in that error.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.perName = Utils.findRequiredViewAsType(source, R.id.per_name, "field 'perName'", TextView.class);
    target.perDes = Utils.findRequiredViewAsType(source, R.id.per_des, "field 'perDes'", TextView.class);
    // The view is looked up first and cast separately because the same untyped view also receives
    // the click listener.
    view = Utils.findRequiredView(source, R.id.send_messeage, "field 'sendMesseage' and method 'click'");
    target.sendMesseage = Utils.castView(view, R.id.send_messeage, "field 'sendMesseage'", TextView.class);
    sendMesseageView = view;
    // The Butterknife debouncing listener ignores further clicks until the current one has been
    // handled, so quick repeated taps do not reach target.click in a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_per_info, "field 'modifyPerInfo' and method 'click'");
    target.modifyPerInfo = Utils.castView(view, R.id.modify_per_info, "field 'modifyPerInfo'", TextView.class);
    modifyPerInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.per_info_more, "field 'perInfoMore' and method 'click'");
    target.perInfoMore = Utils.castView(view, R.id.per_info_more, "field 'perInfoMore'", ImageView.class);
    perInfoMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.perBirdthday = Utils.findRequiredViewAsType(source, R.id.per_birdthday, "field 'perBirdthday'", TextView.class);
    target.perNikeName = Utils.findRequiredViewAsType(source, R.id.per_nike_name, "field 'perNikeName'", TextView.class);
    target.txt_is_my_friend = Utils.findRequiredViewAsType(source, R.id.txt_is_my_friend, "field 'txt_is_my_friend'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PersonInfoDetailFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.perName = null;
    target.perDes = null;
    target.sendMesseage = null;
    target.modifyPerInfo = null;
    target.perInfoMore = null;
    target.perBirdthday = null;
    target.perNikeName = null;
    target.txt_is_my_friend = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the views
    // no longer reference it.
    sendMesseageView.setOnClickListener(null);
    sendMesseageView = null;
    modifyPerInfoView.setOnClickListener(null);
    modifyPerInfoView = null;
    perInfoMoreView.setOnClickListener(null);
    perInfoMoreView = null;
  }
}
