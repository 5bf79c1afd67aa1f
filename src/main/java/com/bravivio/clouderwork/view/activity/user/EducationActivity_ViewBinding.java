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
 * Binds the school, major and title-bar views of the activity and routes clicks on the degree,
 * start time, end time and delete views to its onClick(View), which must tell them apart by the
 * view it receives.
 */
public class EducationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EducationActivity target;

  /**
   * The four views with listeners are held here so unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View view7f0d0457;

  private View view7f0d038a;

  private View view7f0d038b;

  private View view7f0d0459;

  @UiThread
  public EducationActivity_ViewBinding(EducationActivity target) {
    // Searches the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EducationActivity_ViewBinding(final EducationActivity target, View source) {
    super(target, source);

    this.target = target;

    // One local is reused for each clickable id: found, cast into the field, stored for unbind,
    // then given a listener.
    View view;
    target.etSchoolName = Utils.findRequiredViewAsType(source, R.id.et_school_name, "field 'etSchoolName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_degree, "field 'tvDegree' and method 'onClick'");
    // Degree is bound as an EditText yet handled by click, like the two time fields below. A view
    // of another type in the layout makes the cast throw.
    target.tvDegree = Utils.castView(view, R.id.tv_degree, "field 'tvDegree'", EditText.class);
    view7f0d0457 = view;
    // Butter Knife's debouncing listener ignores further clicks until its posted re-enable runs,
    // so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClick'");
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
    target.etMajor = Utils.findRequiredViewAsType(source, R.id.et_major, "field 'etMajor'", EditText.class);
    // The title bar's right text is only bound; no listener is attached here.
    target.topBatRightText = Utils.findRequiredViewAsType(source, R.id.top_bat_right_text, "field 'topBatRightText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view7f0d0459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EducationActivity target = this.target;
    // Calling unbind twice throws rather than touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSchoolName = null;
    target.tvDegree = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.etMajor = null;
    target.topBatRightText = null;
    target.tvDelete = null;

    // Nulling the fields above does not detach the listeners, so each stored view has its listener
    // removed here.
    view7f0d0457.setOnClickListener(null);
    view7f0d0457 = null;
    view7f0d038a.setOnClickListener(null);
    view7f0d038a = null;
    view7f0d038b.setOnClickListener(null);
    view7f0d038b = null;
    view7f0d0459.setOnClickListener(null);
    view7f0d0459 = null;

    // The base class's own bindings are cleared last.
    super.unbind();
  }
}
