// Generated code from Butter Knife. Do not modify!
package com.bravivio.im.activity.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.sort.ClearEditText;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds CompanyShareActivity's search box, list, search row and back button, and routes
 * back-button clicks to target.click.
 */
public class CompanyShareActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CompanyShareActivity target;

  /**
   * Keeps the back button view so unbind can remove the click listener set on it.
   */
  private View view7f0d02da;

  @UiThread
  public CompanyShareActivity_ViewBinding(CompanyShareActivity target) {
    // Without a source view, the activity's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyShareActivity_ViewBinding(final CompanyShareActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The lookup message names both the field and the method, so a missing R.id.iv_back reports
    // both at once.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'click'");
    // castView checks the type separately, failing if the view found is not an ImageView.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0d02da = view;
    // DebouncingOnClickListener drops further clicks arriving in quick succession before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter, so the listener calls the activity directly.
        target.click(p0);
      }
    });
    target.etSearh = Utils.findRequiredViewAsType(source, R.id.et_searh, "field 'etSearh'", ClearEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.searchRl = Utils.findRequiredViewAsType(source, R.id.search_rl, "field 'searchRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CompanyShareActivity target = this.target;
    // A second unbind throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSearh = null;
    target.mRecyclerView = null;
    target.searchRl = null;

    // Removing the listener stops the back button from holding the anonymous listener, and through
    // it the activity, after unbinding.
    view7f0d02da.setOnClickListener(null);
    view7f0d02da = null;

    super.unbind();
  }
}
