// Generated code from Butter Knife. Do not modify!
package com.bravivio.hotel.ui.data_center.energy_consumption.meter;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import java.lang.IllegalStateException;
import java.lang.Override;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class MeterReadingRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MeterReadingRecordActivity target;

  private View view7f0d0603;

  @UiThread
  public MeterReadingRecordActivity_ViewBinding(MeterReadingRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeterReadingRecordActivity_ViewBinding(final MeterReadingRecordActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.tvSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sl_select_time, "method 'onClick'");
    view7f0d0603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeterReadingRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.magicIndicator = null;
    target.tvSelectTime = null;

    view7f0d0603.setOnClickListener(null);
    view7f0d0603 = null;

    super.unbind();
  }
}
