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

public class SaleDatasFragment_ViewBinding implements Unbinder {
  private SaleDatasFragment target;

  @UiThread
  public SaleDatasFragment_ViewBinding(SaleDatasFragment target, View source) {
    this.target = target;

    // Looks up recycler by id within source and checks its type; a missing or non-RecyclerView
    // view throws IllegalStateException.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleDatasFragment target = this.target;
    // Guards against unbinding twice; the order, target cleared and then the field nulled, leaves
    // the fragment without its view reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
