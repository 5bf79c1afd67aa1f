/*
 * Binds the six view fields of a FriendsFragment to views found by id in a given root view, and
 * clears them again. The constructor looks up each required view and casts it to the field's type.
 * unbind may run once; after it the fields are null and a second call throws.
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

public class FriendsFragment_ViewBinding implements Unbinder {
  private FriendsFragment target;

  public FriendsFragment_ViewBinding(FriendsFragment target, View source) {
    this.target = target;

    // Each lookup throws, quoting the given field text, if the id is absent from source or its
    // view has another type, so the layout must contain all six ids.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'mSideBar'", SideBar.class);
    target.mLetterAlert = Utils.findRequiredViewAsType(source, R.id.tv_alert, "field 'mLetterAlert'", TextView.class);
    target.mBottomLoyout = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mBottomLoyout'", RelativeLayout.class);
    target.mSelectNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_select_number, "field 'mSelectNumberTv'", TextView.class);
    target.mConfirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'mConfirmBtn'", Button.class);
  }

  @Override
  public void unbind() {
    FriendsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields is what makes any later call reach the throw
    // above.
    this.target = null;

    target.mRecyclerView = null;
    target.mSideBar = null;
    target.mLetterAlert = null;
    target.mBottomLoyout = null;
    target.mSelectNumberTv = null;
    target.mConfirmBtn = null;
  }
}
