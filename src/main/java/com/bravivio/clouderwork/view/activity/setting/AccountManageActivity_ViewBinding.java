// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.activity.setting;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class AccountManageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccountManageActivity target;

  private View view7f0d01de;

  private View view7f0d01df;

  private View view7f0d01e0;

  private View view7f0d01e1;

  @UiThread
  public AccountManageActivity_ViewBinding(AccountManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountManageActivity_ViewBinding(final AccountManageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.gerenstatusText = Utils.findRequiredViewAsType(source, R.id.account_manage_gerenstatus, "field 'gerenstatusText'", TextView.class);
    target.qiyestatusText = Utils.findRequiredViewAsType(source, R.id.account_manage_qiyestatus, "field 'qiyestatusText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.account_manage_gerenlayout, "method 'onClick'");
    view7f0d01de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_manage_qiyelayout, "method 'onClick'");
    view7f0d01df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_manage_safe, "method 'onClick'");
    view7f0d01e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "method 'onClick'");
    view7f0d01e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gerenstatusText = null;
    target.qiyestatusText = null;

    view7f0d01de.setOnClickListener(null);
    view7f0d01de = null;
    view7f0d01df.setOnClickListener(null);
    view7f0d01df = null;
    view7f0d01e0.setOnClickListener(null);
    view7f0d01e0 = null;
    view7f0d01e1.setOnClickListener(null);
    view7f0d01e1 = null;

    super.unbind();
  }
}
