/*
 * Binds ShareAwardActivity's four view fields from a root view and wires clicks on the rules text
 * to the activity's onClick, then undoes both on unbind. The clicked view is kept in
 * regulationClickView so that unbind can remove its listener. The debouncing listener ignores a
 * repeat tap that arrives before the first has been handled, so a double tap calls onClick only
 * once.
 */
package com.bravivio.clouderwork.view.activity.member;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.NonScrollGridView;
import com.bravivio.hotel.R;

public class ShareAwardActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShareAwardActivity target;

  private View regulationClickView;

  public ShareAwardActivity_ViewBinding(ShareAwardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareAwardActivity_ViewBinding(final ShareAwardActivity target, View source) {
    super(target, source);

    this.target = target;

    target.texHint = Utils.findRequiredViewAsType(source, R.id.text_award_hint, "field 'texHint'", TextView.class);
    // One lookup serves both the field and the click binding; castView then checks that the view
    // is a TextView.
    View view = Utils.findRequiredView(source, R.id.text_award_regulation, "field 'textRegulation' and method 'onClick'");
    target.textRegulation = Utils.castView(view, R.id.text_award_regulation, "field 'textRegulation'", TextView.class);
    regulationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.shareGridview = Utils.findRequiredViewAsType(source, R.id.share_award_gridview, "field 'shareGridview'", NonScrollGridView.class);
    target.textAwardOr = Utils.findRequiredViewAsType(source, R.id.text_award_hint_or, "field 'textAwardOr'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareAwardActivity target = this.target;
    // A second unbind throws instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.texHint = null;
    target.textRegulation = null;
    target.shareGridview = null;
    target.textAwardOr = null;

    // The listener captures target, so it is removed here to stop the view from keeping the
    // activity reachable after unbinding.
    regulationClickView.setOnClickListener(null);
    regulationClickView = null;

    super.unbind();
  }
}
