/*
 * Connects the natural-gas fragment's four annotated view fields to the views in its inflated
 * layout, and releases them again when the view is torn down.
 */
package com.bravivio.hotel.ui.data_center.energy_consumption.meter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;
import com.bravivio.hotel.weight.common.CommonListLayout;

public class NaturalGasFragment_ViewBinding implements Unbinder {
  private NaturalGasFragment target;

  /**
   * Each lookup finds the view by id in source and casts it to the field's type. The quoted field
   * description is used in the error raised when a view is missing or has the wrong type.
   */
  public NaturalGasFragment_ViewBinding(NaturalGasFragment target, View source) {
    this.target = target;

    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
    target.ryRecord = Utils.findRequiredViewAsType(source, R.id.ry_record, "field 'ryRecord'", CommonListLayout.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    target.readingPeople = Utils.findRequiredViewAsType(source, R.id.reading_people, "field 'readingPeople'", TextView.class);
  }

  /**
   * Can run only once: the target reference is cleared first, and a second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    NaturalGasFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTotal = null;
    target.ryRecord = null;
    target.tvTotalCount = null;
    target.readingPeople = null;
  }
}
