// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the name, position, description, word-count and title-bar views of the activity and routes
 * clicks on the delete, start time and end time views to its onClick(View).
 */
public class WorkUndergoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WorkUndergoActivity target;

  /**
   * The three views given listeners are kept so unbind can detach them.
   */
  private View view7f0d0459;

  private View view7f0d038a;

  private View view7f0d038b;

  @UiThread
  public WorkUndergoActivity_ViewBinding(WorkUndergoActivity target) {
    // The search root is the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkUndergoActivity_ViewBinding(final WorkUndergoActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused per clickable id: found, cast into the field, kept for unbind, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view7f0d0459 = view;
    // Debouncing drops repeat clicks until the listener's posted re-enable runs, so a double tap
    // on delete calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // Position is an EditText with no click handling, unlike the two time fields bound next.
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClick'");
    // Both time fields are EditTexts but are driven by clicks; a view of another type makes the
    // cast throw.
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", EditText.class);
    view7f0d038a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", EditText.class);
    view7f0d038b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
    target.tvNumberWords = Utils.findRequiredViewAsType(source, R.id.tv_number_words, "field 'tvNumberWords'", TextView.class);
    // Bound without a listener here.
    target.topBatRightText = Utils.findRequiredViewAsType(source, R.id.top_bat_right_text, "field 'topBatRightText'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkUndergoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second unbind throws at the check above.
    this.target = null;

    target.tvDelete = null;
    target.etName = null;
    target.tvPosition = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.etDescribe = null;
    target.tvNumberWords = null;
    target.topBatRightText = null;

    // The listeners are detached from the stored views, since nulling the activity's fields leaves
    // the views untouched.
    view7f0d0459.setOnClickListener(null);
    view7f0d0459 = null;
    view7f0d038a.setOnClickListener(null);
    view7f0d038a = null;
    view7f0d038b.setOnClickListener(null);
    view7f0d038b = null;

    // The base class releases its bindings after this class's.
    super.unbind();
  }
}
