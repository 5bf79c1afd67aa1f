// Generated code from Butter Knife. Do not modify!
package com.bravivio.im.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds eight fields of the fragment and sends clicks on three of them to onclick, once per bound
 * view tree.
 */
public class PersonMesseageFragment_ViewBinding implements Unbinder {
  private PersonMesseageFragment target;

  /**
   * Kept so unbind can detach this view's listener; the next two fields serve the same purpose.
   */
  private View view7f0d0cd0;

  private View view7f0d0ccf;

  private View view7f0d09fa;

  @UiThread
  public PersonMesseageFragment_ViewBinding(final PersonMesseageFragment target, View source) {
    this.target = target;

    // view is reused for each clickable view: looked up, cast into its field, stored for unbind
    // and given a listener.
    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The description names both field and method, so the error for a missing message_contacts
    // points at both.
    view = Utils.findRequiredView(source, R.id.message_contacts, "field 'messageContacts' and method 'onclick'");
    target.messageContacts = Utils.castView(view, R.id.message_contacts, "field 'messageContacts'", ImageView.class);
    view7f0d0cd0 = view;
    // DebouncingOnClickListener passes a click to doClick only while no debounced click is
    // pending, and allows clicks again after the main thread handles this one; the block is shared
    // by every such listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call onclick with the tapped view, which is the only thing
        // telling the calls apart.
        target.onclick(p0);
      }
    });
    // Bound as a field only; it gets no listener.
    target.imageNewContactsNum = Utils.findRequiredViewAsType(source, R.id.image_new_contacts_num, "field 'imageNewContactsNum'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.message_team, "field 'messageTeam' and method 'onclick'");
    target.messageTeam = Utils.castView(view, R.id.message_team, "field 'messageTeam'", ImageView.class);
    view7f0d0ccf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onclick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view7f0d09fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.rightIconRl = Utils.findRequiredViewAsType(source, R.id.right_icon_rl, "field 'rightIconRl'", RelativeLayout.class);
    target.layoutAppBar = Utils.findRequiredViewAsType(source, R.id.layout_app_bar, "field 'layoutAppBar'", RelativeLayout.class);
    // This id comes from the com.uuch.adlibrary package, yet it is still looked up under source,
    // so the layout must contain it.
    target.frameLayout = Utils.findRequiredViewAsType(source, com.uuch.adlibrary.R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonMesseageFragment target = this.target;
    // Clearing target first makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.messageContacts = null;
    target.imageNewContactsNum = null;
    target.messageTeam = null;
    target.tvSearch = null;
    target.rightIconRl = null;
    target.layoutAppBar = null;
    target.frameLayout = null;

    // Each listener captures target; removing them stops the three views from keeping the fragment
    // reachable.
    view7f0d0cd0.setOnClickListener(null);
    view7f0d0cd0 = null;
    view7f0d0ccf.setOnClickListener(null);
    view7f0d0ccf = null;
    view7f0d09fa.setOnClickListener(null);
    view7f0d09fa = null;
  }
}
