// Generated code from Butter Knife. Do not modify!
package com.bravivio.im.fragment.onlineshop;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class AccountInfoListFragment_ViewBinding implements Unbinder {
  private AccountInfoListFragment target;

  @UiThread
  public AccountInfoListFragment_ViewBinding(AccountInfoListFragment target, View source) {
    this.target = target;

    // Binds mRecyclerView to recycler_view; a missing view, or one that is not a RecyclerView,
    // throws IllegalStateException naming field 'mRecyclerView'.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountInfoListFragment target = this.target;
    // unbind may run only once per binding; afterwards mRecyclerView is null, so fragment code
    // that reads it after unbind gets null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
