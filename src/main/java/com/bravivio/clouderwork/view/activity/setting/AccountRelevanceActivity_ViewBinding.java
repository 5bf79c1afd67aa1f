// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.activity.setting;

import android.view.View;
import android.widget.EditText;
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

public class AccountRelevanceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccountRelevanceActivity target;

  private View view7f0d01e7;

  private View view7f0d01e8;

  private View view7f0d01e9;

  @UiThread
  public AccountRelevanceActivity_ViewBinding(AccountRelevanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountRelevanceActivity_ViewBinding(final AccountRelevanceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.tvAtAccount = Utils.findRequiredViewAsType(source, R.id.tv_at_account, "field 'tvAtAccount'", TextView.class);
    target.tvEms = Utils.findRequiredViewAsType(source, R.id.tv_ems, "field 'tvEms'", TextView.class);
    target.etEsm = Utils.findRequiredViewAsType(source, R.id.et_esm, "field 'etEsm'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_relevance, "field 'tvRelevance' and method 'onClick'");
    target.tvRelevance = Utils.castView(view, R.id.tv_relevance, "field 'tvRelevance'", TextView.class);
    view7f0d01e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onClick'");
    target.tvGetcode = Utils.castView(view, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
    view7f0d01e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onClick'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    view7f0d01e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountRelevanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLayout = null;
    target.tvAtAccount = null;
    target.tvEms = null;
    target.etEsm = null;
    target.etCode = null;
    target.llCode = null;
    target.tvRelevance = null;
    target.tvGetcode = null;
    target.imgDelete = null;

    view7f0d01e7.setOnClickListener(null);
    view7f0d01e7 = null;
    view7f0d01e8.setOnClickListener(null);
    view7f0d01e8 = null;
    view7f0d01e9.setOnClickListener(null);
    view7f0d01e9 = null;

    super.unbind();
  }
}
