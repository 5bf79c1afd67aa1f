// Generated code from Butter Knife. Do not modify!
package com.bravivio.hotel.ui.data_center.banquet.detail;

import android.view.View;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.internal.Utils;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds RoomScheduledDetailActivity's pager and tab strip to their views after the base binding
 * has done its own fields. unbind hands both back as null.
 */
public class RoomScheduledDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RoomScheduledDetailActivity target;

  @UiThread
  public RoomScheduledDetailActivity_ViewBinding(RoomScheduledDetailActivity target) {
    // The one-argument form searches the window's decor view, so the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomScheduledDetailActivity_ViewBinding(RoomScheduledDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class, so the
    // layout and field types must agree.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.stl_tab, "field 'slidingTabLayout'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    RoomScheduledDetailActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.slidingTabLayout = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
