// Generated code from Butter Knife. Do not modify!
package com.bravivio.im.fragment;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class PokeForAllFragment_ViewBinding implements Unbinder {
  private PokeForAllFragment target;

  @UiThread
  public PokeForAllFragment_ViewBinding(PokeForAllFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException naming field 'rv' if source has no view with this id or that
    // view is not a RecyclerView.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PokeForAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field, so any later unbind call fails at the check above
    // instead of running twice.
    this.target = null;

    target.rv = null;
  }
}
