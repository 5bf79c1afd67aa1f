/*
 * Connects a WriteCommentActivity to its layout. Six required views are looked up under a root
 * view and stored in the activity, and the tv_submit view gets a debounced listener that calls the
 * activity's click method. unbind clears those fields and the listener, and throws if it is called
 * twice.
 */
package com.bravivio.hotel.ui.flexible_work.all_task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import com.bravivio.hotel.weight.common.CommonListLayout;

public class WriteCommentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WriteCommentActivity target;

  /**
   * Kept only so unbind can remove the submit listener, because the activity has no field for this
   * view.
   */
  private View tvSubmitView;

  public WriteCommentActivity_ViewBinding(WriteCommentActivity target) {
    // The window's decor view is the lookup root, so the content view must be in place before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public WriteCommentActivity_ViewBinding(final WriteCommentActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAttendanceStatistics = Utils.findRequiredViewAsType(source, R.id.tv_attendance_statistics, "field 'tvAttendanceStatistics'", TextView.class);
    target.ryWorkType = Utils.findRequiredViewAsType(source, R.id.ry_work_type, "field 'ryWorkType'", CommonListLayout.class);
    target.ryCoreCondition = Utils.findRequiredViewAsType(source, R.id.ry_core_condition, "field 'ryCoreCondition'", CommonListLayout.class);
    target.ryExclusionCondition = Utils.findRequiredViewAsType(source, R.id.ry_exclusion_condition, "field 'ryExclusionCondition'", CommonListLayout.class);
    View view;
    // If tv_submit is missing from the layout, this lookup throws, and the description string
    // names the method that was to be bound.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'click'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    WriteCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvAttendanceStatistics = null;
    target.ryWorkType = null;
    target.ryCoreCondition = null;
    target.ryExclusionCondition = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    // The base binding is cleared after this class's own references.
    super.unbind();
  }
}
