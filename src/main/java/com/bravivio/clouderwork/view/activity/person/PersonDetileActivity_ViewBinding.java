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

/**
 * Holds the activity whose fields are filled here. unbind sets it to null, so a second unbind call
 * fails at the null check.
 */
public class PersonDetileActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PersonDetileActivity target;

  /**
   * Each of the five view fields keeps a view that was given a click listener, so unbind can
   * remove that listener and drop the reference.
   */
  private View view7f0d06b8;

  private View view7f0d06bc;

  private View view7f0d06b9;

  private View view7f0d06ba;

  private View view7f0d06bb;

  @UiThread
  public PersonDetileActivity_ViewBinding(PersonDetileActivity target) {
    // Searches from the window's decor view, the root of the whole window, so any id in the
    // activity's content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonDetileActivity_ViewBinding(final PersonDetileActivity target, View source) {
    // The base binding runs first and binds the views it handles before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting the description string, when the id
    // is not in the tree. castView throws when the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.person_detile_shoucang, "field 'shoucangText' and method 'onClick'");
    target.shoucangText = Utils.castView(view, R.id.person_detile_shoucang, "field 'shoucangText'", TextView.class);
    view7f0d06b8 = view;
    // All five clickable views call the same target.onClick, which has to tell them apart by the
    // view it is passed. The debouncing listener drops a click that comes right after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_detile_bottomlayout, "field 'bottomLayout' and method 'onClick'");
    target.bottomLayout = view;
    view7f0d06bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list gets no listener, so no view field is kept for it.
    target.recyclelistview = Utils.findRequiredViewAsType(source, R.id.person_detile_rectclelistview, "field 'recyclelistview'", RecyclerView.class);
    // person_detile_fenxiang and person_detile_yaoqing are only wired to onClick and are not
    // stored in any activity field.
    view = Utils.findRequiredView(source, R.id.person_detile_fenxiang, "method 'onClick'");
    view7f0d06b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_detile_yaoqing, "method 'onClick'");
    view7f0d06ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view7f0d06bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local and clears the field before the views are touched, so a
    // repeated call hits the check instead.
    PersonDetileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shoucangText = null;
    target.bottomLayout = null;
    target.recyclelistview = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    view7f0d06b8.setOnClickListener(null);
    view7f0d06b8 = null;
    view7f0d06bc.setOnClickListener(null);
    view7f0d06bc = null;
    view7f0d06b9.setOnClickListener(null);
    view7f0d06b9 = null;
    view7f0d06ba.setOnClickListener(null);
    view7f0d06ba = null;
    view7f0d06bb.setOnClickListener(null);
    view7f0d06bb = null;

    // The base class clears its own bindings last, the reverse of the constructor order.
    super.unbind();
  }
}
