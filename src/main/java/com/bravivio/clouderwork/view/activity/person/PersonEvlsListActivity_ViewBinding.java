// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.activity.person;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class PersonEvlsListActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity being bound. It is nulled at the start of unbind, which marks the binding
   * as released.
   */
  private PersonEvlsListActivity target;

  /**
   * Each of the four view fields keeps one clickable filter text, so unbind can detach its
   * listener.
   */
  private View view7f0d06be;

  private View view7f0d06bf;

  private View view7f0d06c0;

  private View view7f0d06c1;

  @UiThread
  public PersonEvlsListActivity_ViewBinding(PersonEvlsListActivity target) {
    // Binds against the window's decor view, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonEvlsListActivity_ViewBinding(final PersonEvlsListActivity target, View source) {
    // The superclass binds its views before this class touches the target.
    super(target, source);

    this.target = target;

    View view;
    // Gets no click handling. findRequiredViewAsType throws if the id is missing or the view is
    // not a RecyclerView.
    target.evlsListRecyclerview = Utils.findRequiredViewAsType(source, R.id.evls_list_recyclerview, "field 'evlsListRecyclerview'", RecyclerView.class);
    // Each filter text goes through the same steps: find it or throw, cast it to TextView, store
    // it on the target, keep it locally and attach a listener.
    view = Utils.findRequiredView(source, R.id.evls_allText, "field 'evlsAllText' and method 'onClick'");
    target.evlsAllText = Utils.castView(view, R.id.evls_allText, "field 'evlsAllText'", TextView.class);
    view7f0d06be = view;
    // Every filter calls the same target.onClick, which must branch on the clicked view's id.
    // Debouncing drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // evls_chaText follows the same path as evls_allText.
    view = Utils.findRequiredView(source, R.id.evls_chaText, "field 'evlsChaText' and method 'onClick'");
    target.evlsChaText = Utils.castView(view, R.id.evls_chaText, "field 'evlsChaText'", TextView.class);
    view7f0d06bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.evls_goodText, "field 'evlsGoodText' and method 'onClick'");
    target.evlsGoodText = Utils.castView(view, R.id.evls_goodText, "field 'evlsGoodText'", TextView.class);
    view7f0d06c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // evls_muddowText is the last of the four filter texts bound here.
    view = Utils.findRequiredView(source, R.id.evls_muddowText, "field 'evlsMuddowText' and method 'onClick'");
    target.evlsMuddowText = Utils.castView(view, R.id.evls_muddowText, "field 'evlsMuddowText'", TextView.class);
    view7f0d06c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonEvlsListActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields stops them pointing at views from a destroyed layout.
    target.evlsListRecyclerview = null;
    target.evlsAllText = null;
    target.evlsChaText = null;
    target.evlsGoodText = null;
    target.evlsMuddowText = null;

    // Listeners are detached in the same order they were attached.
    view7f0d06be.setOnClickListener(null);
    view7f0d06be = null;
    view7f0d06bf.setOnClickListener(null);
    view7f0d06bf = null;
    view7f0d06c0.setOnClickListener(null);
    view7f0d06c0 = null;
    view7f0d06c1.setOnClickListener(null);
    view7f0d06c1 = null;

    // The superclass unbind runs last, after this class's fields are cleared.
    super.unbind();
  }
}
