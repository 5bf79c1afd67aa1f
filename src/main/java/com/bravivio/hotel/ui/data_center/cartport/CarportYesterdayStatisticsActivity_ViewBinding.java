/*
 * Butter Knife binding for CarportYesterdayStatisticsActivity: it finds six views by id, assigns
 * them to the activity's fields, and wires the time_select view to the activity's onClick. unbind
 * undoes both: it clears the fields and detaches the click listener before releasing the base
 * binding.
 */
package com.bravivio.hotel.ui.data_center.cartport;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import com.bravivio.hotel.weight.CardLayout;
import com.bravivio.hotel.weight.ValueTitleLayout;

public class CarportYesterdayStatisticsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CarportYesterdayStatisticsActivity target;

    /**
     * Kept so that unbind can remove the listener set on the time_select view.
     */
    private View view7f0906dd;

    /**
     * Searches from the window's decor view, which covers the whole activity layout.
     */
    public CarportYesterdayStatisticsActivity_ViewBinding(CarportYesterdayStatisticsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CarportYesterdayStatisticsActivity_ViewBinding(CarportYesterdayStatisticsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTvTime'", TextView.class);
        target.vtlCurrentMealStatistics = Utils.findRequiredViewAsType(source, R.id.vtl_current_meal_statistics, "field 'vtlCurrentMealStatistics'", ValueTitleLayout.class);
        target.ryProvinceTop = Utils.findRequiredViewAsType(source, R.id.ry_province_top, "field 'ryProvinceTop'", RecyclerView.class);
        target.ryCityTop = Utils.findRequiredViewAsType(source, R.id.ry_city_top, "field 'ryCityTop'", RecyclerView.class);
        target.clProvince = Utils.findRequiredViewAsType(source, R.id.cl_province, "field 'clProvince'", CardLayout.class);
        target.clCity = Utils.findRequiredViewAsType(source, R.id.cl_city, "field 'clCity'", CardLayout.class);
        View view;
        // The description names the method, so a missing time_select view is reported against
        // onClick rather than a field.
        view = Utils.findRequiredView(source, R.id.time_select, "method 'onClick'");
        view7f0906dd = view;
        // DebouncingOnClickListener drops a click that arrives right after another one, so a fast
        // double tap opens one picker, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CarportYesterdayStatisticsActivity target = this.target;
        // A second call to unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTime = null;
        target.vtlCurrentMealStatistics = null;
        target.ryProvinceTop = null;
        target.ryCityTop = null;
        target.clProvince = null;
        target.clCity = null;

        // Clearing the listener removes the click handler's captured reference to target.
        view7f0906dd.setOnClickListener(null);
        view7f0906dd = null;

        super.unbind();
    }
}
