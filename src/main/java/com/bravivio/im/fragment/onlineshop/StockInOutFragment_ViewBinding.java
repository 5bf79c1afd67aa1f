// Generated code from Butter Knife. Do not modify!
package com.bravivio.im.fragment.onlineshop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects the fragment's view fields to the views of its inflated layout, and sends clicks on the
 * category and person rows to its onViewClicked; unbind undoes both and may run only once per
 * binding.
 */
public class StockInOutFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private StockInOutFragment target;

  /**
   * The category row is kept after binding so unbind can still remove its click listener once the
   * fragment's field is cleared; the person row below is kept for the same reason.
   */
  private View view7f0d04dc;

  private View view7f0d0d86;

  @UiThread
  public StockInOutFragment_ViewBinding(final StockInOutFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent from the layout or the view is not of the
    // named class, so a layout edit that drops or retypes a view fails here at bind time.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The list's id comes from the SDK module's R class, while the other ids come from the app's R
    // class.
    target.recyclerView = Utils.findRequiredViewAsType(source, bravivio.imsdk.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_category, "field 'rlCategory' and method 'onViewClicked'");
    target.rlCategory = Utils.castView(view, R.id.rl_category, "field 'rlCategory'", RelativeLayout.class);
    view7f0d04dc = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled. Both rows call the same fragment method and pass the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMenuCategory = Utils.findRequiredViewAsType(source, R.id.tv_menu_category, "field 'tvMenuCategory'", TextView.class);
    target.ivMenuCategory = Utils.findRequiredViewAsType(source, R.id.iv_menu_category, "field 'ivMenuCategory'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_person, "field 'rlPerson' and method 'onViewClicked'");
    target.rlPerson = Utils.castView(view, R.id.rl_person, "field 'rlPerson'", RelativeLayout.class);
    view7f0d0d86 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMenuPerson = Utils.findRequiredViewAsType(source, R.id.tv_menu_person, "field 'tvMenuPerson'", TextView.class);
    target.ivMenuPerson = Utils.findRequiredViewAsType(source, R.id.iv_menu_person, "field 'ivMenuPerson'", ImageView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockInOutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind throws instead of running
    // again.
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.etSearch = null;
    target.rlCategory = null;
    target.tvMenuCategory = null;
    target.ivMenuCategory = null;
    target.rlPerson = null;
    target.tvMenuPerson = null;
    target.ivMenuPerson = null;
    target.llType = null;

    // Listeners are removed from the kept views so the views no longer hold a reference to the
    // fragment.
    view7f0d04dc.setOnClickListener(null);
    view7f0d04dc = null;
    view7f0d0d86.setOnClickListener(null);
    view7f0d0d86 = null;
  }
}
