// Generated code from Butter Knife. Do not modify!
package com.bravivio.im.activity.company;

import android.view.View;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds only a click handler on CompanyUnAuthActivity's commit button; no field of the activity is
 * assigned.
 */
public class CompanyUnAuthActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CompanyUnAuthActivity target;

  /**
   * The commit button, kept only so unbind can remove its listener.
   */
  private View view7f0d032c;

  @UiThread
  public CompanyUnAuthActivity_ViewBinding(CompanyUnAuthActivity target) {
    // Binding from the activity alone looks up ids in its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyUnAuthActivity_ViewBinding(final CompanyUnAuthActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The message names only the method because nothing is stored on the activity; a missing
    // R.id.commit_btn fails binding.
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onViewClicked'");
    view7f0d032c = view;
    // Rapid repeated clicks are filtered before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // This unbind reads the target field directly; once it is null, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Detaches the listener so the button stops referencing the activity.
    view7f0d032c.setOnClickListener(null);
    view7f0d032c = null;

    super.unbind();
  }
}
