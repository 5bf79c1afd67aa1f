// Generated code from Butter Knife. Do not modify!
package com.bravivio.im.activity;

import android.view.View;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import bravivio.imsdk.R;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the recyclerView field of ChoicePhotoActivity and clears it on unbind. Its id comes from
 * the imsdk module's R class.
 */
public class ChoicePhotoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChoicePhotoActivity target;

  @UiThread
  public ChoicePhotoActivity_ViewBinding(ChoicePhotoActivity target) {
    // The root of the search is the window decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoicePhotoActivity_ViewBinding(ChoicePhotoActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view found is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChoicePhotoActivity target = this.target;
    // Calling unbind a second time throws rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
