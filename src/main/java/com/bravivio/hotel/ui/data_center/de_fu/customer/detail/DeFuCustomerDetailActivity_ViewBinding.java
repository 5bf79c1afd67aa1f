/*
 * Binds DeFuCustomerDetailActivity's fourteen view fields to views looked up by id, and nulls them
 * on unbind, on top of the base activity binding it extends. Construction binds the base fields
 * first through super, then these fields. Unbinding clears these fields and then the base ones, so
 * the two levels are torn down in the opposite order to setup.
 */
package com.bravivio.hotel.ui.data_center.de_fu.customer.detail;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import com.bravivio.hotel.weight.HotelTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DeFuCustomerDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DeFuCustomerDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so every bound id must exist somewhere in the
   * activity's window.
   */
  public DeFuCustomerDetailActivity_ViewBinding(DeFuCustomerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeFuCustomerDetailActivity_ViewBinding(DeFuCustomerDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not the stated class,
    // and the quoted field name is used in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", HotelTitleBar.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.consume_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewpager'", ViewPager.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tvGrade, "field 'tvGrade'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tvBrandName, "field 'tvBrandName'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tvSource, "field 'tvSource'", TextView.class);
    target.tvResponsible = Utils.findRequiredViewAsType(source, R.id.tvResponsible, "field 'tvResponsible'", TextView.class);
    target.tvSalesOrderAmount = Utils.findRequiredViewAsType(source, R.id.tvSalesOrderAmount, "field 'tvSalesOrderAmount'", TextView.class);
    target.tvOpportunityAmount = Utils.findRequiredViewAsType(source, R.id.tvOpportunityAmount, "field 'tvOpportunityAmount'", TextView.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tvOrderCount, "field 'tvOrderCount'", TextView.class);
    target.tvInterestedProduct = Utils.findRequiredViewAsType(source, R.id.tvInterestedProduct, "field 'tvInterestedProduct'", TextView.class);
  }

  @Override
  public void unbind() {
    DeFuCustomerDetailActivity target = this.target;
    // target is cleared before the fields are nulled, so any second unbind throws here instead of
    // touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.mMagicIndicator = null;
    target.mViewpager = null;
    target.tvName = null;
    target.tvStatus = null;
    target.tvGrade = null;
    target.tvNum = null;
    target.tvBrandName = null;
    target.tvSource = null;
    target.tvResponsible = null;
    target.tvSalesOrderAmount = null;
    target.tvOpportunityAmount = null;
    target.tvOrderCount = null;
    target.tvInterestedProduct = null;

    // Base bindings are released last, after this class's own fields.
    super.unbind();
  }
}
