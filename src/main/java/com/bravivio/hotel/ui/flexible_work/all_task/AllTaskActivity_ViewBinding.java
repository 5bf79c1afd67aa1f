/*
 * Binds an AllTaskActivity to its layout's views after the base activity binding has set up its
 * own, and sends clicks on the clear icon and the type selector to the activity's onClick. The
 * one-argument constructor uses the window's decor view as the root, so it can only run once the
 * activity's content is set. unbind clears this class's fields and listeners first and then calls
 * the base unbind, which reverses the order of construction.
 */
package com.bravivio.hotel.ui.flexible_work.all_task;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.enlogy.statusview.StatusLinearLayout;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AllTaskActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AllTaskActivity target;

  private View ivClearView;

  private View selectTypeView;

  public AllTaskActivity_ViewBinding(AllTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllTaskActivity_ViewBinding(final AllTaskActivity target, View source) {
    // The base binding runs first, so its views are bound before the ones below are looked up.
    super(target, source);

    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvSelectType = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'tvSelectType'", TextView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.statusAllTask = Utils.findRequiredViewAsType(source, R.id.status_all_task, "field 'statusAllTask'", StatusLinearLayout.class);
    View view;
    // The clear icon is both a field and a click source, so the raw view is kept to remove its
    // listener later.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_type, "method 'onClick'");
    selectTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AllTaskActivity target = this.target;
    // Throws on a second call, which also keeps the base unbind from running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewpager = null;
    target.tvSelectType = null;
    target.edtSearch = null;
    target.statusAllTask = null;
    target.ivClear = null;

    ivClearView.setOnClickListener(null);
    ivClearView = null;
    selectTypeView.setOnClickListener(null);
    selectTypeView = null;

    // Runs last, after this class has released its own views.
    super.unbind();
  }
}
