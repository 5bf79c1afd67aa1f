// Generated code from Butter Knife. Do not modify!
package com.bravivio.im.activity;

import android.view.View;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.TabLayout;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the viewPager and tabLayout fields of PokeAllActivity, and sets both to null on unbind.
 */
public class PokeAllActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PokeAllActivity target;

  @UiThread
  public PokeAllActivity_ViewBinding(PokeAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PokeAllActivity_ViewBinding(PokeAllActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups throw if the id is missing or the view has another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // The tab layout must be the com.bravivio.clouderwork.widget TabLayout named in the imports.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    PokeAllActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Guards against a second unbind.
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;

    super.unbind();
  }
}
