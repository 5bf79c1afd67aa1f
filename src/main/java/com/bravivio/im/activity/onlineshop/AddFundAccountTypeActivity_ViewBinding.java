// Generated code from Butter Knife. Do not modify!
package com.bravivio.im.activity.onlineshop;

import android.view.View;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for AddFundAccountTypeActivity. It fills the activity's recycler view field
 * from the layout and clears it again in unbind, around the base class binding.
 */
public class AddFundAccountTypeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddFundAccountTypeActivity target;

  @UiThread
  public AddFundAccountTypeActivity_ViewBinding(AddFundAccountTypeActivity target) {
    // Uses the decor view as the search root, so this works only after the content view has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFundAccountTypeActivity_ViewBinding(AddFundAccountTypeActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing R.id.recycler_view, or a view of another type, throws; the field name in quotes
    // only labels the error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddFundAccountTypeActivity target = this.target;
    // Calling unbind twice throws, since the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
