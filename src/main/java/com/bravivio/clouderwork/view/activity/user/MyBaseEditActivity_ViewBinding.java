/*
 * Connects MyBaseEditActivity's fields to views found by id under a root view, and routes clicks
 * on the avatar, name, sex, city and overview views to its onClick. The constructor assigns fields
 * and listeners, and unbind clears them and may run only once. The click views are kept here so
 * that unbind can remove their listeners.
 */
package com.bravivio.clouderwork.view.activity.user;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;

public class MyBaseEditActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MyBaseEditActivity target;

  private View avatarlayoutView;
  private View nameEditView;
  private View sexlayoutView;
  private View citylayoutView;
  private View overviewlayoutView;

  public MyBaseEditActivity_ViewBinding(MyBaseEditActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MyBaseEditActivity_ViewBinding(final MyBaseEditActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup: a missing id or a wrong view type fails here, with the quoted field name
    // in the message.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.my_base_avatar, "field 'avatar'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.my_base_avatarlayout, "field 'avatarlayout' and method 'onClick'");
    target.avatarlayout = Utils.castView(view, R.id.my_base_avatarlayout, "field 'avatarlayout'", RelativeLayout.class);
    avatarlayoutView = view;
    // The debouncing listener ignores further clicks until the earlier one is handled and reset on
    // the main thread, so one quick double tap does not open two screens or pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_base_nameEdit, "field 'nameEdit' and method 'onClick'");
    target.nameEdit = Utils.castView(view, R.id.my_base_nameEdit, "field 'nameEdit'", TextView.class);
    nameEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sexText = Utils.findRequiredViewAsType(source, R.id.my_base_sex, "field 'sexText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_base_sexlayout, "field 'sexlayout' and method 'onClick'");
    target.sexlayout = Utils.castView(view, R.id.my_base_sexlayout, "field 'sexlayout'", RelativeLayout.class);
    sexlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cityText = Utils.findRequiredViewAsType(source, R.id.my_base_city, "field 'cityText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_base_citylayout, "field 'citylayout' and method 'onClick'");
    target.citylayout = Utils.castView(view, R.id.my_base_citylayout, "field 'citylayout'", RelativeLayout.class);
    citylayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.overviewText = Utils.findRequiredViewAsType(source, R.id.my_base_overview, "field 'overviewText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_base_overviewlayout, "field 'overviewlayout' and method 'onClick'");
    target.overviewlayout = Utils.castView(view, R.id.my_base_overviewlayout, "field 'overviewlayout'", RelativeLayout.class);
    overviewlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyBaseEditActivity target = this.target;
    // Calling unbind twice throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.avatarlayout = null;
    target.nameEdit = null;
    target.sexText = null;
    target.sexlayout = null;
    target.cityText = null;
    target.citylayout = null;
    target.overviewText = null;
    target.overviewlayout = null;

    // Listeners are removed so the views no longer refer back to the activity through target.
    avatarlayoutView.setOnClickListener(null);
    avatarlayoutView = null;
    nameEditView.setOnClickListener(null);
    nameEditView = null;
    sexlayoutView.setOnClickListener(null);
    sexlayoutView = null;
    citylayoutView.setOnClickListener(null);
    citylayoutView = null;
    overviewlayoutView.setOnClickListener(null);
    overviewlayoutView = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
