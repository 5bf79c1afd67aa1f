/*
 * Connects SalarySettlementActivity's annotated fields to views found in a root view, and sends
 * taps on the time selector to the activity's onClick. The one-argument constructor uses the
 * window's decor view as that root. unbind undoes this: it clears the fields, detaches the
 * listener and then unbinds the superclass.
 */
package com.bravivio.hotel.ui.flexible_work.salary_settlement;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import com.bravivio.hotel.weight.common.CommonListLayout;

public class SalarySettlementActivity_ViewBinding extends BaseActivity_ViewBinding {

    private SalarySettlementActivity target;
    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View timeSelectView;

    public SalarySettlementActivity_ViewBinding(SalarySettlementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SalarySettlementActivity_ViewBinding(final SalarySettlementActivity target, View view) {
        super(target,view);
        this.target = target;
        target.mTvTime = Utils.findRequiredViewAsType(view, R.id.time_tv, "field 'mTvTime'", TextView.class);
        target.rySalary = Utils.findRequiredViewAsType(view, R.id.ry_salary, "field 'rySalary'", CommonListLayout.class);
        target.tvSalaryPeopleNum = Utils.findRequiredViewAsType(view, R.id.tv_salary_people_num, "field 'tvSalaryPeopleNum'", TextView.class);
        target.tvSalaryTotal = Utils.findRequiredViewAsType(view, R.id.tv_salary_total, "field 'tvSalaryTotal'", TextView.class);

        View view2 = Utils.findRequiredView(view, R.id.time_select, "method 'onClick'");
        timeSelectView = view2;
        // The debouncing listener drops taps that come too close together, so a quick double tap
        // does not open the picker popup twice.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SalarySettlementActivity target = this.target;
        // target is set to null on the first unbind and works as the already-unbound marker, so a
        // second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvTime = null;
        target.rySalary = null;
        target.tvSalaryPeopleNum = null;
        target.tvSalaryTotal = null;

        timeSelectView.setOnClickListener(null);
        timeSelectView = null;
        // The superclass is unbound last, after this class has released its own views.
        super.unbind();
    }
}
