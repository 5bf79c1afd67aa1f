// Generated code from Butter Knife. Do not modify!
package com.bravivio.hotel.ui.data_center.energy_consumption.meter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import com.bravivio.hotel.weight.common.CommonListLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds MeterReadingActivity's title bar, inputs and meter list, and routes clicks from five views
 * to the single target.onClick. Each clickable view is also kept in a field of this class, so
 * unbind can remove its listener.
 */
public class MeterReadingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MeterReadingActivity target;

  /**
   * These five fields hold the clickable views themselves, and are needed because three of those
   * views have no field in the activity at all.
   */
  private View view7f0d02da;

  private View view7f0d05fc;

  private View view7f0d03c3;

  private View view7f0d0600;

  private View view7f0d0601;

  @UiThread
  public MeterReadingActivity_ViewBinding(MeterReadingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  @UiThread
  public MeterReadingActivity_ViewBinding(final MeterReadingActivity target, View source) {
    super(target, source);

    this.target = target;

    // view is reused for every clickable lookup: it is found, cast into the activity field where
    // one exists, stored here, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0d02da = view;
    // Butter Knife's debouncing listener passes clicks on through doClick. All five listeners call
    // the same target.onClick, which has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tv_title_right' and method 'onClick'");
    target.tv_title_right = Utils.castView(view, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
    view7f0d05fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.edtMeterNum = Utils.findRequiredViewAsType(source, R.id.edt_meter_num, "field 'edtMeterNum'", EditText.class);
    target.edtLeft = Utils.findRequiredViewAsType(source, R.id.edt_left, "field 'edtLeft'", EditText.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.ryMeter = Utils.findRequiredViewAsType(source, R.id.ry_meter, "field 'ryMeter'", CommonListLayout.class);
    // The save, save-and-continue and time picker views are found with findRequiredView only,
    // since the activity keeps no field for them, just the click handler.
    view = Utils.findRequiredView(source, R.id.st_save, "method 'onClick'");
    view7f0d03c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_save_and_continue, "method 'onClick'");
    view7f0d0600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_time, "method 'onClick'");
    view7f0d0601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is taken into a local before this.target is nulled, so the fields below can still
    // be cleared.
    MeterReadingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.mTitleTv = null;
    target.tv_title_right = null;
    target.tvDate = null;
    target.tvUnit = null;
    target.edtMeterNum = null;
    target.edtLeft = null;
    target.edtSearch = null;
    target.ryMeter = null;

    // Listeners are removed through the views stored in this class, because the activity's own
    // fields are already null and the last three views never had any.
    view7f0d02da.setOnClickListener(null);
    view7f0d02da = null;
    view7f0d05fc.setOnClickListener(null);
    view7f0d05fc = null;
    view7f0d03c3.setOnClickListener(null);
    view7f0d03c3 = null;
    view7f0d0600.setOnClickListener(null);
    view7f0d0600 = null;
    view7f0d0601.setOnClickListener(null);
    view7f0d0601 = null;

    // The base binding is cleared last.
    super.unbind();
  }
}
