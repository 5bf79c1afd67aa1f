// Generated code from Butter Knife. Do not modify!
package com.bravivio.im.activity;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.sort.ClearEditText;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds three required views of SearchContactsActivity: the results list, the ClearEditText search
 * box and the back ImageView. All three are set to null on unbind.
 */
public class SearchContactsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchContactsActivity target;

  @UiThread
  public SearchContactsActivity_ViewBinding(SearchContactsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchContactsActivity_ViewBinding(SearchContactsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if rv is missing or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    // The search box must be the ClearEditText from the clouderwork sort package, or the cast
    // check throws.
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.et_searh, "field 'mSearchEt'", ClearEditText.class);
    // iv_back is only stored as a field here; no click is bound for it.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchContactsActivity target = this.target;
    // A repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSearchEt = null;
    target.mBackIv = null;

    // Runs after this class's three fields are cleared.
    super.unbind();
  }
}
