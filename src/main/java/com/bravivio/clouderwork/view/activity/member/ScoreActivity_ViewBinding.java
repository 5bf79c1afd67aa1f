/*
 * Binds ScoreActivity's four view fields by id and type from a root view and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as that root. The base class
 * binds its own views first and clears them last.
 */
package com.bravivio.clouderwork.view.activity.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class ScoreActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ScoreActivity target;

  public ScoreActivity_ViewBinding(ScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScoreActivity_ViewBinding(ScoreActivity target, View source) {
    super(target, source);

    this.target = target;

    // The description string names the field in the error raised when the view is missing or has
    // the wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.nodataImgs = Utils.findRequiredViewAsType(source, R.id.nodata_imgs, "field 'nodataImgs'", ImageView.class);
    target.nodataTexts = Utils.findRequiredViewAsType(source, R.id.nodata_texts, "field 'nodataTexts'", TextView.class);
    target.nodataLayouts = Utils.findRequiredViewAsType(source, R.id.nodata_layouts, "field 'nodataLayouts'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ScoreActivity target = this.target;
    // A second unbind fails at once instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.nodataImgs = null;
    target.nodataTexts = null;
    target.nodataLayouts = null;

    super.unbind();
  }
}
