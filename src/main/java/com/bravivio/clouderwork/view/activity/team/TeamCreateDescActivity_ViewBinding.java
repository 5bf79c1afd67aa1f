// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.activity.team;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds two LinearLayouts and a create text view into TeamCreateDescActivity, and sends debounced
 * taps on that text to the activity's onClick, which takes no argument.
 */
public class TeamCreateDescActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TeamCreateDescActivity target;

  /**
   * Kept so that unbind can detach the click listener from the create view.
   */
  private View view7f0d0840;

  @UiThread
  public TeamCreateDescActivity_ViewBinding(TeamCreateDescActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamCreateDescActivity_ViewBinding(final TeamCreateDescActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.middlelayout = Utils.findRequiredViewAsType(source, R.id.team_create_desc_middlelayout, "field 'middlelayout'", LinearLayout.class);
    target.rightlayout = Utils.findRequiredViewAsType(source, R.id.team_create_desc_rightlayout, "field 'rightlayout'", LinearLayout.class);
    // The description string names both the field and the method, so a failed lookup reports
    // everything bound to this id.
    view = Utils.findRequiredView(source, R.id.team_create_desc_create, "field 'createText' and method 'onClick'");
    target.createText = Utils.castView(view, R.id.team_create_desc_create, "field 'createText'", TextView.class);
    view7f0d0840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because onClick takes no parameter; this is the only
        // clickable view here, so nothing needs to tell views apart.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    TeamCreateDescActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.middlelayout = null;
    target.rightlayout = null;
    target.createText = null;

    // Detaching the listener also drops the anonymous handler, which holds a reference to the
    // activity.
    view7f0d0840.setOnClickListener(null);
    view7f0d0840 = null;

    super.unbind();
  }
}
