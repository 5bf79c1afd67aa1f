/*
 * Binds the views of a HintPopupWindown to its fields from a source view, and sends clicks on the
 * hint layout to the target's onClick through a debouncing listener. The constructor does every
 * lookup at once and fails if a required view is missing or of the wrong type. unbind reverses
 * this by clearing the fields and the listener.
 */
package com.bravivio.clouderwork.view.popupwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class HintPopupWindown_ViewBinding implements Unbinder {
  private HintPopupWindown target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View hintLayoutView;

  public HintPopupWindown_ViewBinding(final HintPopupWindown target, View source) {
    this.target = target;

    target.hintImg = Utils.findRequiredViewAsType(source, R.id.layout_hint_img, "field 'hintImg'", ImageView.class);
    target.hintText = Utils.findRequiredViewAsType(source, R.id.layout_hint_text, "field 'hintText'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.layout_hint_layout, "field 'hintLayout' and method 'onClick'");
    target.hintLayout = Utils.castView(view, R.id.layout_hint_layout, "field 'hintLayout'", RelativeLayout.class);
    hintLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    HintPopupWindown target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hintImg = null;
    target.hintText = null;
    target.hintLayout = null;

    hintLayoutView.setOnClickListener(null);
    hintLayoutView = null;
  }
}
