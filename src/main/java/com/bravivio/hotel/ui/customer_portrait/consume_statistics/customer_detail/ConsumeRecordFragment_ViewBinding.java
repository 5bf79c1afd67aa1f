/*
 * Fills the four view fields of ConsumeRecordFragment from the inflated layout and clears them
 * again in unbind. Each lookup throws if the id is missing or the view has another type. A second
 * unbind throws because the target has already been cleared.
 */
package com.bravivio.hotel.ui.customer_portrait.consume_statistics.customer_detail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravivio.hotel.R;

public class ConsumeRecordFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it is set to null once unbind has run.
   */
  private ConsumeRecordFragment target;

  @UiThread
  public ConsumeRecordFragment_ViewBinding(ConsumeRecordFragment target, View source) {
    this.target = target;

    target.ryConsumeRecord = Utils.findRequiredViewAsType(source, R.id.ry_consume_record, "field 'ryConsumeRecord'", RecyclerView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.recordEmptyData = Utils.findRequiredViewAsType(source, R.id.record_empty_data, "field 'recordEmptyData'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumeRecordFragment target = this.target;
    // A repeated unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ryConsumeRecord = null;
    target.llLoading = null;
    target.recordEmptyData = null;
    target.refresh = null;
  }
}
