/*
 * Binds the views of CompanyDataActivity's layout to its fields and releases them again, in the
 * ButterKnife manner the imports show. The constructors look up ten views by resource id and
 * assign them to the activity. unbind clears those same fields before letting the base binding
 * clear its own.
 */
package com.bravivio.im.activity.company;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.SettingItemView;
import com.bravivio.hotel.R;

public class CompanyDataActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only so unbind can reach the activity; unbind sets it to null, which marks the binding as
   * spent.
   */
  private CompanyDataActivity target;

  public CompanyDataActivity_ViewBinding(CompanyDataActivity target) {
    // Uses the window's decor view as the root to search, so every id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyDataActivity_ViewBinding(CompanyDataActivity target, View source) {
    // The base binding runs first, so its fields are bound before the ones below.
    super(target, source);

    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view is not of
    // the given class, rather than leaving a null field.
    target.itemLogo = Utils.findRequiredViewAsType(source, R.id.item_logo, "field 'itemLogo'", SettingItemView.class);
    target.ivLogoIcon = Utils.findRequiredViewAsType(source, R.id.iv_logo_icon, "field 'ivLogoIcon'", ImageView.class);
    target.itemFullName = Utils.findRequiredViewAsType(source, R.id.item_full_name, "field 'itemFullName'", SettingItemView.class);
    target.itemShortName = Utils.findRequiredViewAsType(source, R.id.item_short_name, "field 'itemShortName'", SettingItemView.class);
    target.itemHeadIcon = Utils.findRequiredViewAsType(source, R.id.item_head_icon, "field 'itemHeadIcon'", SettingItemView.class);
    target.ivHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'ivHeadIcon'", ImageView.class);
    target.itemTrade = Utils.findRequiredViewAsType(source, R.id.item_trade, "field 'itemTrade'", SettingItemView.class);
    target.itemFinancingSize = Utils.findRequiredViewAsType(source, R.id.item_financing_size, "field 'itemFinancingSize'", SettingItemView.class);
    target.itemPersonnelSize = Utils.findRequiredViewAsType(source, R.id.item_personnel_size, "field 'itemPersonnelSize'", SettingItemView.class);
    target.itemWebUrl = Utils.findRequiredViewAsType(source, R.id.item_web_url, "field 'itemWebUrl'", SettingItemView.class);
  }

  @Override
  public void unbind() {
    CompanyDataActivity target = this.target;
    // A second call throws, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLogo = null;
    target.ivLogoIcon = null;
    target.itemFullName = null;
    target.itemShortName = null;
    target.itemHeadIcon = null;
    target.ivHeadIcon = null;
    target.itemTrade = null;
    target.itemFinancingSize = null;
    target.itemPersonnelSize = null;
    target.itemWebUrl = null;

    // Called last so these fields are cleared before the base ones, the reverse of the
    // constructor's order.
    super.unbind();
  }
}
