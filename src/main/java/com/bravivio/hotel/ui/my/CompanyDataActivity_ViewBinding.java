/*
 * ButterKnife view binding for CompanyDataActivity: the constructor looks up each annotated view
 * by id under a root view and stores it in the activity's fields, and unbind clears those fields
 * again. The base binding handles the views that BaseActivity declares, so it is bound first and
 * unbound last.
 */
package com.bravivio.hotel.ui.my;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.SettingItemView;

public class CompanyDataActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CompanyDataActivity target;

    @UiThread
    public CompanyDataActivity_ViewBinding(CompanyDataActivity target) {
        // With no root given, the window's decor view is searched, which covers the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyDataActivity_ViewBinding(CompanyDataActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup fails with an exception naming the field if the id is absent under the root
        // or the view has a different type, so layout ids and field types must match.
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
        // unbind may run only once; a second call throws because target is already null.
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

        super.unbind();
    }
}
