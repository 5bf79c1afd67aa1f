// Generated code from Butter Knife. Do not modify!
package com.bravivio.im.fragment.onlineshop;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds five fields of the fragment and routes clicks on six further views, found only for their
 * listeners, to its onClick.
 */
public class AccountInfoMainFragment_ViewBinding implements Unbinder {
  private AccountInfoMainFragment target;

  /**
   * The six view fields exist only so unbind can detach the listeners; the fragment never receives
   * these views.
   */
  private View view7f0d0b56;

  private View view7f0d0b57;

  private View view7f0d0b58;

  private View view7f0d0b59;

  private View view7f0d0b5a;

  private View view7f0d0b5b;

  @UiThread
  public AccountInfoMainFragment_ViewBinding(final AccountInfoMainFragment target, View source) {
    this.target = target;

    View view;
    // The five field bindings come first; a missing or mistyped view throws IllegalStateException
    // before any listener is set.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mMothView = Utils.findRequiredViewAsType(source, R.id.account_month_tv, "field 'mMothView'", TextView.class);
    target.mYearView = Utils.findRequiredViewAsType(source, R.id.account_year_tv, "field 'mYearView'", TextView.class);
    target.mIncomeView = Utils.findRequiredViewAsType(source, R.id.account_income_val_tv, "field 'mIncomeView'", TextView.class);
    target.mExpenditureView = Utils.findRequiredViewAsType(source, R.id.account_expenditure_val_tv, "field 'mExpenditureView'", TextView.class);
    // The description names only the method, so a missing back_home_tv yields an error about
    // method 'onClick' rather than about a field.
    view = Utils.findRequiredView(source, R.id.back_home_tv, "method 'onClick'");
    view7f0d0b56 = view;
    // DebouncingOnClickListener calls doClick only while no debounced click is pending, then
    // allows clicks again once the main thread has handled this one; the flag is shared by all
    // such listeners, so a fast tap on a second view is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on; it is the only thing that tells onClick which of the six
        // views fired.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fund_account_ll, "method 'onClick'");
    view7f0d0b57 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chart_ll, "method 'onClick'");
    view7f0d0b58 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_ll, "method 'onClick'");
    view7f0d0b59 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_in_ll, "method 'onClick'");
    view7f0d0b5a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_out_ll, "method 'onClick'");
    view7f0d0b5b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountInfoMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second unbind throws at the check above.
    this.target = null;

    // Nulls only the five fields bound above; the click views were never stored in the fragment.
    target.mSwipeRefreshLayout = null;
    target.mMothView = null;
    target.mYearView = null;
    target.mIncomeView = null;
    target.mExpenditureView = null;

    // Each listener's anonymous class holds target; removing the listeners stops the six views
    // from keeping the fragment reachable.
    view7f0d0b56.setOnClickListener(null);
    view7f0d0b56 = null;
    view7f0d0b57.setOnClickListener(null);
    view7f0d0b57 = null;
    view7f0d0b58.setOnClickListener(null);
    view7f0d0b58 = null;
    view7f0d0b59.setOnClickListener(null);
    view7f0d0b59 = null;
    view7f0d0b5a.setOnClickListener(null);
    view7f0d0b5a = null;
    view7f0d0b5b.setOnClickListener(null);
    view7f0d0b5b = null;
  }
}
