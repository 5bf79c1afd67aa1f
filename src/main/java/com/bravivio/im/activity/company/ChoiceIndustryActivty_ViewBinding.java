/*
 * Finds the three views of ChoiceIndustryActivty by id after the base class has done its own
 * binding, and stores them on the activity's fields. A missing or wrongly typed view fails with a
 * message naming the field. unbind nulls the fields and may run only once.
 */
package com.bravivio.im.activity.company;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class ChoiceIndustryActivty_ViewBinding extends BaseActivity_ViewBinding {
  private ChoiceIndustryActivty target;

  public ChoiceIndustryActivty_ViewBinding(ChoiceIndustryActivty target) {
    // Uses the window's decor view as the root in which the ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  public ChoiceIndustryActivty_ViewBinding(ChoiceIndustryActivty target, View source) {
    super(target, source);

    this.target = target;

    target.tvSeek = Utils.findRequiredViewAsType(source, R.id.tv_seek, "field 'tvSeek'", TextView.class);
    target.recyParent = Utils.findRequiredViewAsType(source, R.id.recy_parent, "field 'recyParent'", RecyclerView.class);
    target.recyChild = Utils.findRequiredViewAsType(source, R.id.recy_child, "field 'recyChild'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChoiceIndustryActivty target = this.target;
    // target is nulled below, so a second unbind call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSeek = null;
    target.recyParent = null;
    target.recyChild = null;

    // The base bindings are cleared after this class's own fields, the reverse of the order they
    // were bound.
    super.unbind();
  }
}
