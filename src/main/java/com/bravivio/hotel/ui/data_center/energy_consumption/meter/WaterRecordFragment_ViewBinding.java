/*
 * Connects the four views used by WaterRecordFragment by looking each one up by id in the given
 * root view as its declared type, and sets those fields back to null on unbind. A required lookup
 * fails at bind time if a view is missing, rather than leaving a field null.
 */
package com.bravivio.hotel.ui.data_center.energy_consumption.meter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;
import com.bravivio.hotel.weight.common.CommonListLayout;

public class WaterRecordFragment_ViewBinding implements Unbinder {
    private WaterRecordFragment target;

    public WaterRecordFragment_ViewBinding(WaterRecordFragment target, View source) {
        this.target = target;

        target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
        target.ryRecord = Utils.findRequiredViewAsType(source, R.id.ry_record, "field 'ryRecord'", CommonListLayout.class);
        target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
        target.readingPeople = Utils.findRequiredViewAsType(source, R.id.reading_people, "field 'readingPeople'", TextView.class);
    }

    @Override
    public void unbind() {
        WaterRecordFragment target = this.target;
        // Clearing target makes a second unbind throw, so each binding can be released once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llTotal = null;
        target.ryRecord = null;
        target.tvTotalCount = null;
        target.readingPeople = null;
    }
}
