// Generated code from Butter Knife. Do not modify!
package com.bravivio.hotel.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Sets LoadingSwitchActivity's five view fields from a root view and clears them again on unbind.
 * No listeners are attached, so unbind only nulls fields.
 */
public class LoadingSwitchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoadingSwitchActivity target;

  @UiThread
  public LoadingSwitchActivity_ViewBinding(LoadingSwitchActivity target) {
    // With no root given, the window's decor view is used, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadingSwitchActivity_ViewBinding(LoadingSwitchActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an error naming the field if the view is missing or of another type.
    // A layout change therefore shows up at bind time.
    target.buttomTextVersion = Utils.findRequiredViewAsType(source, R.id.buttom_text_version, "field 'buttomTextVersion'", TextView.class);
    target.buttomTextDesc = Utils.findRequiredViewAsType(source, R.id.buttom_text_desc, "field 'buttomTextDesc'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", TextView.class);
    target.txtSwitch = Utils.findRequiredViewAsType(source, R.id.txt_switch, "field 'txtSwitch'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoadingSwitchActivity target = this.target;
    // target is cleared on the first unbind, so calling unbind twice throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds the views once unbound.
    target.buttomTextVersion = null;
    target.buttomTextDesc = null;
    target.progressBar = null;
    target.progress = null;
    target.txtSwitch = null;

    super.unbind();
  }
}
