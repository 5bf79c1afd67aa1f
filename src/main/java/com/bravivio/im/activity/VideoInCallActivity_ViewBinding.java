/*
 * Links the activity's annotated view fields to views found in its layout and sends clicks on the
 * hang-up and answer views to onViewClicked. unbind reverses all of this. The one-argument
 * constructor searches from the window's decor view, so it must run after the content view is set.
 */
package com.bravivio.im.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;
import com.bravivio.imui.view.CircleImageView;

public class VideoInCallActivity_ViewBinding implements Unbinder {
  private VideoInCallActivity target;

  /**
   * Both clickable views are kept so unbind can detach their listeners.
   */
  private View view2131298014;

  private View view2131298119;

  public VideoInCallActivity_ViewBinding(VideoInCallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoInCallActivity_ViewBinding(final VideoInCallActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is absent. The description string names the field and method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.iv_hangup, "field 'ivHangup' and method 'onViewClicked'");
    target.ivHangup = Utils.castView(view, R.id.iv_hangup, "field 'ivHangup'", ImageView.class);
    view2131298014 = view;
    // The debouncing listener suppresses a click that comes right after another one, so fast
    // double taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_up, "field 'ivNormalVideo' and method 'onViewClicked'");
    target.ivNormalVideo = Utils.castView(view, R.id.iv_up, "field 'ivNormalVideo'", ImageView.class);
    view2131298119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup both finds the view and checks its type against the declared field type.
    target.headView = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'headView'", CircleImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleView'", TextView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameView'", TextView.class);
    target.typeView = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'typeView'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoInCallActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared so it no longer holds the views.
    target.ivHangup = null;
    target.ivNormalVideo = null;
    target.headView = null;
    target.titleView = null;
    target.nameView = null;
    target.typeView = null;

    // The listeners are detached so the views no longer reference the activity.
    view2131298014.setOnClickListener(null);
    view2131298014 = null;
    view2131298119.setOnClickListener(null);
    view2131298119 = null;
  }
}
