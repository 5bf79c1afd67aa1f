// Generated code from Butter Knife. Do not modify!
package com.bravivio.im.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.widget.sort.SideBar;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the list, side bar, letter alert, bottom bar, selection count and confirm button of
 * ContactsListFragment, and sends confirm taps to target.onClick; unbind clears the fields and the
 * listener.
 */
public class ContactsListFragment_ViewBinding implements Unbinder {
  private ContactsListFragment target;

  /**
   * Kept so that unbind can remove the click listener from the confirm button.
   */
  private View view7f0d0c46;

  @UiThread
  public ContactsListFragment_ViewBinding(final ContactsListFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'mSideBar'", SideBar.class);
    target.mLetterAlert = Utils.findRequiredViewAsType(source, R.id.tv_alert, "field 'mLetterAlert'", TextView.class);
    target.mBottomLoyout = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mBottomLoyout'", RelativeLayout.class);
    target.mSelectNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_select_number, "field 'mSelectNumberTv'", TextView.class);
    // Looked up once as a plain View so the same instance serves both the typed field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirmBtn' and method 'onClick'");
    target.mConfirmBtn = Utils.castView(view, R.id.confirm, "field 'mConfirmBtn'", Button.class);
    view7f0d0c46 = view;
    // The debouncing listener drops repeated fast taps, so a quick double tap on confirm reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsListFragment target = this.target;
    // A null target means unbind already ran; calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSideBar = null;
    target.mLetterAlert = null;
    target.mBottomLoyout = null;
    target.mSelectNumberTv = null;
    target.mConfirmBtn = null;

    // Removing the listener stops the detached button from calling back into the fragment.
    view7f0d0c46.setOnClickListener(null);
    view7f0d0c46 = null;
  }
}
