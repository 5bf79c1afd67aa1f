// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.activity.job;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class JobFilterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private JobFilterActivity target;

  /**
   * Kept only so unbind can detach the reset view's click listener.
   */
  private View view7f0d0588;

  /**
   * Same role for the confirm view.
   */
  private View view7f0d0589;

  @UiThread
  public JobFilterActivity_ViewBinding(JobFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobFilterActivity_ViewBinding(final JobFilterActivity target, View source) {
    super(target, source);

    // Stored before any lookup, so unbind can clear every field set below even though the activity
    // is also captured by the listeners.
    this.target = target;

    View view;
    target.mSearchItemView = Utils.findRequiredViewAsType(source, R.id.search_item_ll, "field 'mSearchItemView'", LinearLayout.class);
    // The view is fetched once as a plain View and then cast. One reference serves both the field
    // and the listener, and the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.reset_tv, "field 'mResetTv' and method 'onClick'");
    target.mResetTv = Utils.castView(view, R.id.reset_tv, "field 'mResetTv'", TextView.class);
    view7f0d0588 = view;
    // Taps are forwarded to the activity's single onClick, which must tell reset from confirm by
    // the view's id. The debouncing listener drops a repeat tap that arrives before the first has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confrim_tv, "field 'mConfirmTv' and method 'onClick'");
    target.mConfirmTv = Utils.castView(view, R.id.confrim_tv, "field 'mConfirmTv'", TextView.class);
    view7f0d0589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JobFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchItemView = null;
    target.mResetTv = null;
    target.mConfirmTv = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, so the released
    // activity is no longer reachable through these views.
    view7f0d0588.setOnClickListener(null);
    view7f0d0588 = null;
    view7f0d0589.setOnClickListener(null);
    view7f0d0589 = null;

    super.unbind();
  }
}
