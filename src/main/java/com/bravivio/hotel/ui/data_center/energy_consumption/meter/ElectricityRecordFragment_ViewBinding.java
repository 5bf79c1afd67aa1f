/*
 * Connects the fragment's four view fields to views in the inflated layout and releases them
 * again. The constructor looks up each id in source and casts it, and ButterKnife's
 * findRequiredViewAsType throws if an id is missing or has another type. unbind nulls the same
 * fields and throws on a second call, because target is cleared the first time.
 */
package com.bravivio.hotel.ui.data_center.energy_consumption.meter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;
import com.bravivio.hotel.weight.common.CommonListLayout;

public class ElectricityRecordFragment_ViewBinding implements Unbinder {
  private ElectricityRecordFragment target;

  public ElectricityRecordFragment_ViewBinding(ElectricityRecordFragment target, View source) {
    this.target = target;

    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
    target.ryRecord = Utils.findRequiredViewAsType(source, R.id.ry_record, "field 'ryRecord'", CommonListLayout.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    target.readingPeople = Utils.findRequiredViewAsType(source, R.id.reading_people, "field 'readingPeople'", TextView.class);
  }

  @Override
  public void unbind() {
    ElectricityRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTotal = null;
    target.ryRecord = null;
    target.tvTotalCount = null;
    target.readingPeople = null;
  }
}
