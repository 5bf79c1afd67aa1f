// Generated code from Butter Knife. Do not modify!
package com.bravivio.im.fragment.company;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ConactsFragment_ViewBinding implements Unbinder {
  private ConactsFragment target;

  @UiThread
  public ConactsFragment_ViewBinding(ConactsFragment target, View source) {
    this.target = target;

    // Found without a cast, so a View of any type with this id is accepted; a missing view still
    // throws IllegalStateException.
    target.view_statusbar = Utils.findRequiredView(source, R.id.view_statusbar, "field 'view_statusbar'");
    // Ids here come from three packages; each is still looked up only under source, so the layout
    // must contain all of them.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, bravivio.imsdk.R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.rl_root = Utils.findRequiredViewAsType(source, bravivio.imui.R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    // mTitle is bound to top_bat_title, a name that differs from the field, and that view must be
    // a TextView.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_bat_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConactsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw above.
    this.target = null;

    target.view_statusbar = null;
    target.mRecyclerView = null;
    target.rl_root = null;
    target.mTitle = null;
  }
}
