// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.popupwindow;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a ScoreMonthPopWindow's horizontal scroll view and radio group and sends clicks on the
 * body layout to its onClick.
 */
public class ScoreMonthPopWindow_ViewBinding implements Unbinder {
  private ScoreMonthPopWindow target;

  /**
   * The body view, kept so unbind can remove its listener.
   */
  private View view7f0d108c;

  @UiThread
  public ScoreMonthPopWindow_ViewBinding(final ScoreMonthPopWindow target, View source) {
    this.target = target;

    View view;
    target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontal_scroll_view, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    // Untyped lookup, since only the click is bound and no field receives this view.
    view = Utils.findRequiredView(source, R.id.rl_popwindow_body, "method 'onClick'");
    view7f0d108c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no argument here; the clicked view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreMonthPopWindow target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHorizontalScrollView = null;
    target.mRadioGroup = null;

    // Removes the listener so clicks stop reaching the unbound popup.
    view7f0d108c.setOnClickListener(null);
    view7f0d108c = null;
  }
}
