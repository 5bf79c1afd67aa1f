// Generated code from Butter Knife. Do not modify!
package com.bravivio.hotel.ui.flexible_work.salary_settlement;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import com.bravivio.hotel.weight.ToolbarView;
import com.bravivio.hotel.weight.common.CommonListLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

public class SalarySettlementDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SalarySettlementDetailActivity target;

  @UiThread
  public SalarySettlementDetailActivity_ViewBinding(SalarySettlementDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalarySettlementDetailActivity_ViewBinding(SalarySettlementDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar_view, "field 'toolbarView'", ToolbarView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ryDetail = Utils.findRequiredViewAsType(source, R.id.ry_detail, "field 'ryDetail'", CommonListLayout.class);
  }

  @Override
  public void unbind() {
    SalarySettlementDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarView = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvMoney = null;
    target.ryDetail = null;

    super.unbind();
  }
}
