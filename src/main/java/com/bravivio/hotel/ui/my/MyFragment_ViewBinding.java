// Generated code from Butter Knife. Do not modify!
package com.bravivio.hotel.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  private View view7f0d0b89;

  private View view7f0d0b8d;

  private View view7f0d0b8e;

  private View view7f0d0b8f;

  private View view7f0d0b90;

  private View view7f0d0b91;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    target.ivCompanyLogo = Utils.findRequiredViewAsType(source, R.id.iv_company_logo, "field 'ivCompanyLogo'", ImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.company_setting, "field 'companySetting' and method 'click'");
    target.companySetting = Utils.castView(view, R.id.company_setting, "field 'companySetting'", RelativeLayout.class);
    view7f0d0b89 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    target.tvLoginAccount = Utils.findRequiredViewAsType(source, R.id.tv_login_account, "field 'tvLoginAccount'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.company_info_rl, "field 'companyInfoRl' and method 'click'");
    target.companyInfoRl = Utils.castView(view, R.id.company_info_rl, "field 'companyInfoRl'", RelativeLayout.class);
    view7f0d0b8d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.current_company, "method 'click'");
    view7f0d0b8e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_account, "method 'click'");
    view7f0d0b8f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlReport, "method 'click'");
    view7f0d0b90 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_modify_pwd, "method 'click'");
    view7f0d0b91 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCompanyLogo = null;
    target.tvCompanyName = null;
    target.companySetting = null;
    target.statusBarView = null;
    target.tvLoginAccount = null;
    target.tvName = null;
    target.tvVersion = null;
    target.companyInfoRl = null;

    view7f0d0b89.setOnClickListener(null);
    view7f0d0b89 = null;
    view7f0d0b8d.setOnClickListener(null);
    view7f0d0b8d = null;
    view7f0d0b8e.setOnClickListener(null);
    view7f0d0b8e = null;
    view7f0d0b8f.setOnClickListener(null);
    view7f0d0b8f = null;
    view7f0d0b90.setOnClickListener(null);
    view7f0d0b90 = null;
    view7f0d0b91.setOnClickListener(null);
    view7f0d0b91 = null;
  }
}
