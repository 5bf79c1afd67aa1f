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

public class TeamDetitleActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity. It is set to null by unbind, and that null is the guard against unbinding
   * twice.
   */
  private TeamDetitleActivity target;

  /**
   * These five view fields hold every view given a listener, so unbind can detach each listener.
   */
  private View view7f090a81;

  private View view7f090a84;

  private View view7f090a82;

  private View view7f090a85;

  private View view7f09020a;

  @UiThread
  public TeamDetitleActivity_ViewBinding(TeamDetitleActivity target) {
    // Searches from the decor view, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamDetitleActivity_ViewBinding(final TeamDetitleActivity target, View source) {
    // Base bindings are made first, then the fields declared by this activity.
    super(target, source);

    this.target = target;

    View view;
    // The list is only assigned. It receives no listener and needs no view field.
    target.recyclelistview = Utils.findRequiredViewAsType(source, R.id.person_detile_rectclelistview, "field 'recyclelistview'", RecyclerView.class);
    // bottomLayout is a plain View, so it is stored without a cast.
    view = Utils.findRequiredView(source, R.id.person_detile_bottomlayout, "field 'bottomLayout' and method 'onClick'");
    target.bottomLayout = view;
    view7f090a81 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // castView throws when person_detile_shoucang is not a TextView, rather than failing later.
    view = Utils.findRequiredView(source, R.id.person_detile_shoucang, "field 'shoucangText' and method 'onClick'");
    target.shoucangText = Utils.castView(view, R.id.person_detile_shoucang, "field 'shoucangText'", TextView.class);
    view7f090a84 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // person_detile_fenxiang is both stored as fengxiangText and routed to onClick.
    view = Utils.findRequiredView(source, R.id.person_detile_fenxiang, "field 'fengxiangText' and method 'onClick'");
    target.fengxiangText = Utils.castView(view, R.id.person_detile_fenxiang, "field 'fengxiangText'", TextView.class);
    view7f090a82 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // person_detile_yaoqing and back_img are wired to onClick only, with no activity field.
    view = Utils.findRequiredView(source, R.id.person_detile_yaoqing, "method 'onClick'");
    view7f090a85 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back image goes to the same onClick as every other view here, so onClick must branch on
    // the view it gets.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view7f09020a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamDetitleActivity target = this.target;
    // Throws if unbind already ran, since the target field is then null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the four fields assigned in the constructor are cleared.
    target.recyclelistview = null;
    target.bottomLayout = null;
    target.shoucangText = null;
    target.fengxiangText = null;

    // Removing each listener breaks the link from the view back to the activity held by the
    // anonymous listeners.
    view7f090a81.setOnClickListener(null);
    view7f090a81 = null;
    view7f090a84.setOnClickListener(null);
    view7f090a84 = null;
    view7f090a82.setOnClickListener(null);
    view7f090a82 = null;
    view7f090a85.setOnClickListener(null);
    view7f090a85 = null;
    view7f09020a.setOnClickListener(null);
    view7f09020a = null;

    // The parent binding clears its own fields after this class is done.
    super.unbind();
  }
}
