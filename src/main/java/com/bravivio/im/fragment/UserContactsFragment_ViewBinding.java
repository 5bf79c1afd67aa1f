/*
 * Links the fragment's annotated view fields to views in its inflated layout, and clears them
 * again later. The constructor looks up each id in source and casts it; ButterKnife's required
 * lookup fails on a missing id or a view of the wrong type. unbind sets every field and the stored
 * target to null so the views can be released.
 */
package com.bravivio.im.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.widget.sort.SideBar;
import com.bravivio.hotel.R;

public class UserContactsFragment_ViewBinding implements Unbinder {
  private UserContactsFragment target;

  public UserContactsFragment_ViewBinding(UserContactsFragment target, View source) {
    // Kept so that unbind can clear the same fragment's fields later.
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'mSideBar'", SideBar.class);
    target.mLetterAlert = Utils.findRequiredViewAsType(source, R.id.tv_alert, "field 'mLetterAlert'", TextView.class);
    target.mBottomLoyout = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mBottomLoyout'", RelativeLayout.class);
    target.mSelectNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_select_number, "field 'mSelectNumberTv'", TextView.class);
    target.mConfirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'mConfirmBtn'", Button.class);
  }

  @Override
  public void unbind() {
    UserContactsFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSideBar = null;
    target.mLetterAlert = null;
    target.mBottomLoyout = null;
    target.mSelectNumberTv = null;
    target.mConfirmBtn = null;
  }
}
