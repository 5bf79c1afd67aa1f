// Generated code from Butter Knife. Do not modify!
package com.bravivio.im.activity;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewpager.widget.ViewPager;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;
import com.flyco.tablayout.CommonTabLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the group-list screen's tab layout, search box, create button and pager into the activity,
 * and routes create taps to onclick. unbind undoes this exactly once.
 */
public class TeamBookActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind. A second unbind throws.
   */
  private TeamBookActivity target;

  /**
   * Kept so unbind can detach the create button's listener.
   */
  private View view7f0d0834;

  @UiThread
  public TeamBookActivity_ViewBinding(TeamBookActivity target) {
    // Looks views up across the whole window, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamBookActivity_ViewBinding(final TeamBookActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", CommonTabLayout.class);
    // The search field is bound to the view whose id is activity_login_nomal_phone, not one named
    // after the field.
    target.team_editsearch = Utils.findRequiredViewAsType(source, R.id.activity_login_nomal_phone, "field 'team_editsearch'", AppCompatEditText.class);
    // The create button is both a field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.team_creat, "field 'teamcreat' and method 'onclick'");
    target.teamcreat = Utils.castView(view, R.id.team_creat, "field 'teamcreat'", ImageView.class);
    view7f0d0834 = view;
    // Repeat taps are filtered by Butter Knife's debouncing listener before onclick is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TeamBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stl = null;
    target.team_editsearch = null;
    target.teamcreat = null;
    target.viewPager = null;

    // The listener holds the activity, so it is removed along with the saved view.
    view7f0d0834.setOnClickListener(null);
    view7f0d0834 = null;

    // The base bindings are cleared after this class's own.
    super.unbind();
  }
}
