/*
 * Binds CompanyTypeActivity's views and clicks to the activity, and releases them again. The
 * constructor looks up each required view under the source root and assigns the activity's fields.
 * It routes clicks on the three template rows and the commit button to onclick, keeping each
 * clicked view so unbind can detach its listener. unbind clears fields and listeners once; a
 * second call throws.
 */
package com.bravivio.im.activity.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class CompanyTypeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CompanyTypeActivity target;

  private View managerDianshangRlView;
  private View managerItRlView;
  private View managerOtherRlView;
  private View commitView;

  /**
   * Uses the window's decor view as the root, so every id is searched for in the activity's whole
   * view tree.
   */
  public CompanyTypeActivity_ViewBinding(CompanyTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyTypeActivity_ViewBinding(final CompanyTypeActivity target, View source) {
    // The base class binds its own fields first, before this class's lookups.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing, rather than leaving
    // the field null.
    view = Utils.findRequiredView(source, R.id.manager_dianshang_rl, "field 'managerDianshangRl' and method 'onclick'");
    target.managerDianshangRl = Utils.castView(view, R.id.manager_dianshang_rl, "field 'managerDianshangRl'", RelativeLayout.class);
    managerDianshangRlView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onclick. onclick then
    // tells the rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manager_it_rl, "field 'managerItRl' and method 'onclick'");
    target.managerItRl = Utils.castView(view, R.id.manager_it_rl, "field 'managerItRl'", RelativeLayout.class);
    managerItRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manager_other_rl, "field 'managerOtherRl' and method 'onclick'");
    target.managerOtherRl = Utils.castView(view, R.id.manager_other_rl, "field 'managerOtherRl'", RelativeLayout.class);
    managerOtherRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The check images only receive fields; they get no listeners, so they are not kept for
    // unbind.
    target.select1 = Utils.findRequiredViewAsType(source, R.id.select_1, "field 'select1'", ImageView.class);
    target.select2 = Utils.findRequiredViewAsType(source, R.id.select_2, "field 'select2'", ImageView.class);
    target.select3 = Utils.findRequiredViewAsType(source, R.id.select_3, "field 'select3'", ImageView.class);
    // The commit button gets no field; only its view is kept so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.commit, "method 'onclick'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyTypeActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.managerDianshangRl = null;
    target.managerItRl = null;
    target.managerOtherRl = null;
    target.select1 = null;
    target.select2 = null;
    target.select3 = null;

    managerDianshangRlView.setOnClickListener(null);
    managerDianshangRlView = null;
    managerItRlView.setOnClickListener(null);
    managerItRlView = null;
    managerOtherRlView.setOnClickListener(null);
    managerOtherRlView = null;
    commitView.setOnClickListener(null);
    commitView = null;

    // The base bindings are released last, after this class's own.
    super.unbind();
  }
}
