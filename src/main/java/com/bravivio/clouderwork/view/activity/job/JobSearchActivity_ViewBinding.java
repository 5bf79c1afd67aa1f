// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.activity.job;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.sort.ClearEditText;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class JobSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private JobSearchActivity target;

  /**
   * Each held view exists only so unbind can take its click listener off again.
   */
  private View view7f09065e;

  private View view7f0902c5;

  private View view7f0908e9;

  @UiThread
  public JobSearchActivity_ViewBinding(JobSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobSearchActivity_ViewBinding(final JobSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The input field is bound for clicks as well as for its field, so a tap on it reaches the
    // same onClick as the cancel and location views.
    view = Utils.findRequiredView(source, R.id.input_et, "field 'mClearEditText' and method 'onClick'");
    target.mClearEditText = Utils.castView(view, R.id.input_et, "field 'mClearEditText'", ClearEditText.class);
    view7f09065e = view;
    // All three listeners call one onClick on the activity, which has to branch on the tapped
    // view's id. A quick repeat tap is dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'mCancelTv' and method 'onClick'");
    target.mCancelTv = Utils.castView(view, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    view7f0902c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id comes from the bravivio.imsdk R class rather than the app's own, so the location
    // view in the layout must carry that package's id for the lookup to succeed.
    view = Utils.findRequiredView(source, bravivio.imsdk.R.id.location_tv, "field 'mLocationTv' and method 'onClick'");
    target.mLocationTv = Utils.castView(view, bravivio.imsdk.R.id.location_tv, "field 'mLocationTv'", TextView.class);
    view7f0908e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JobSearchActivity target = this.target;
    // Calling unbind twice fails here with IllegalStateException instead of touching the released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClearEditText = null;
    target.mCancelTv = null;
    target.mLocationTv = null;

    // Each listener is detached before its reference is dropped, because the listener holds the
    // activity through its captured target.
    view7f09065e.setOnClickListener(null);
    view7f09065e = null;
    view7f0902c5.setOnClickListener(null);
    view7f0902c5 = null;
    view7f0908e9.setOnClickListener(null);
    view7f0908e9 = null;

    // Base bindings are cleared only after this class's own fields and listeners.
    super.unbind();
  }
}
