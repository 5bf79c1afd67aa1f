// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.popupwindow;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a ScoreStatePopWindow's three state text views and routes clicks on each to its onClick
 * with the clicked view. Each view is kept in a field of its own so unbind can detach its
 * listener.
 */
public class ScoreStatePopWindow_ViewBinding implements Unbinder {
  private ScoreStatePopWindow target;

  private View view7f0d108d;

  private View view7f0d108e;

  private View view7f0d108f;

  @UiThread
  public ScoreStatePopWindow_ViewBinding(final ScoreStatePopWindow target, View source) {
    this.target = target;

    View view;
    // One lookup feeds both the field and the click: findRequiredView checks the view exists,
    // castView then checks it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_score_state_all, "field 'tvScoreStateAll' and method 'onClick'");
    target.tvScoreStateAll = Utils.castView(view, R.id.tv_score_state_all, "field 'tvScoreStateAll'", TextView.class);
    view7f0d108d = view;
    // Repeated clicks in close succession are ignored by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern for the second state; all three call the same onClick, which receives the view
    // that was clicked.
    view = Utils.findRequiredView(source, R.id.tv_score_state_set, "field 'tvScoreStateSet' and method 'onClick'");
    target.tvScoreStateSet = Utils.castView(view, R.id.tv_score_state_set, "field 'tvScoreStateSet'", TextView.class);
    view7f0d108e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_score_state_get, "field 'tvScoreStateGet' and method 'onClick'");
    target.tvScoreStateGet = Utils.castView(view, R.id.tv_score_state_get, "field 'tvScoreStateGet'", TextView.class);
    view7f0d108f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreStatePopWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws instead of running again.
    this.target = null;

    target.tvScoreStateAll = null;
    target.tvScoreStateSet = null;
    target.tvScoreStateGet = null;

    // Each listener is removed before its view reference is dropped; dropping it first would leave
    // no way to reach the view.
    view7f0d108d.setOnClickListener(null);
    view7f0d108d = null;
    view7f0d108e.setOnClickListener(null);
    view7f0d108e = null;
    view7f0d108f.setOnClickListener(null);
    view7f0d108f = null;
  }
}
