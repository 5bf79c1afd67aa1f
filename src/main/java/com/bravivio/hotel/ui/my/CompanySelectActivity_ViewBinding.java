/*
 * ButterKnife view binding that puts the company RecyclerView into CompanySelectActivity, with the
 * base binding handled first on bind and last on unbind.
 */
package com.bravivio.hotel.ui.my;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;

public class CompanySelectActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CompanySelectActivity target;

    @UiThread
    public CompanySelectActivity_ViewBinding(CompanySelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanySelectActivity_ViewBinding(CompanySelectActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws, naming the field, if ry_select_company is missing under the root or is not a
        // RecyclerView.
        target.rySelectCompany = Utils.findRequiredViewAsType(source, R.id.ry_select_company, "field 'rySelectCompany'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CompanySelectActivity target = this.target;
        // A second unbind call throws, as target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rySelectCompany = null;

        super.unbind();
    }
}
