// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds MyWalletActivity's wallet views to its fields and sends clicks on five of them (balance
 * number, deposit, withdraw, bank and Alipay) to its onClicks; imgEyes and the other views get no
 * listener here.
 */
public class MyWalletActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyWalletActivity target;

  /**
   * The five view fields keep the clickable views so unbind can detach their listeners; each is
   * set right after its view is found.
   */
  private View view7f0d067e;

  private View view7f0d067f;

  private View view7f0d0680;

  private View view7f0d0683;

  private View view7f0d0685;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Uses the decor view as the root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.imgEyes = Utils.findRequiredViewAsType(source, R.id.img_eyes, "field 'imgEyes'", ImageView.class);
    // findRequiredView throws, naming the field and method, if the layout lacks this id; castView
    // then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_balance_number, "field 'tvBalanceNumber' and method 'onClicks'");
    target.tvBalanceNumber = Utils.castView(view, R.id.tv_balance_number, "field 'tvBalanceNumber'", TextView.class);
    view7f0d067e = view;
    // The debouncing listener ignores repeat clicks in quick succession, so a double tap runs
    // onClicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onClicks, which has to branch on the clicked view's id.
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deposit, "field 'tvDeposit' and method 'onClicks'");
    target.tvDeposit = Utils.castView(view, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    view7f0d067f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onClicks'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    view7f0d0680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    // Bound as a plain View, so a view of any type with id view_line fits.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvCollocationNumber = Utils.findRequiredViewAsType(source, R.id.tv_collocation_number, "field 'tvCollocationNumber'", TextView.class);
    target.llCollocation = Utils.findRequiredViewAsType(source, R.id.ll_collocation, "field 'llCollocation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tvBank' and method 'onClicks'");
    target.tvBank = Utils.castView(view, R.id.tv_bank, "field 'tvBank'", TextView.class);
    view7f0d0683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.llBank = Utils.findRequiredViewAsType(source, R.id.ll_bank, "field 'llBank'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_alipay, "field 'tvAlipay' and method 'onClicks'");
    target.tvAlipay = Utils.castView(view, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
    view7f0d0685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // Guards against a second unbind: target is null once cleared, so the call throws instead of
    // touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgEyes = null;
    target.tvBalanceNumber = null;
    target.tvDeposit = null;
    target.tvWithdraw = null;
    target.viewLine = null;
    target.tvCollocationNumber = null;
    target.llCollocation = null;
    target.tvBank = null;
    target.llBank = null;
    target.tvAlipay = null;
    target.llBottom = null;

    // Each listener holds the activity, so it is removed before the saved view is dropped;
    // otherwise the views would keep the activity reachable.
    view7f0d067e.setOnClickListener(null);
    view7f0d067e = null;
    view7f0d067f.setOnClickListener(null);
    view7f0d067f = null;
    view7f0d0680.setOnClickListener(null);
    view7f0d0680 = null;
    view7f0d0683.setOnClickListener(null);
    view7f0d0683 = null;
    view7f0d0685.setOnClickListener(null);
    view7f0d0685 = null;

    // The base class unbinds last, after every field of this class is cleared.
    super.unbind();
  }
}
