/*
 * Performs the ScoreView binding. It finds the five rating views by id, casts each one and stores
 * it on the holder, and unbind nulls them exactly once.
 */
package com.bravivio.clouderwork.view.holder.person;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class ScoreView_ViewBinding implements Unbinder {
  private ScoreView target;

  public ScoreView_ViewBinding(ScoreView target, View source) {
    this.target = target;

    // Every lookup throws if its id is missing from source or the view has another class. avaBar
    // must therefore be a RatingBar in the layout.
    target.name = Utils.findRequiredViewAsType(source, R.id.user_profile_evaluate_name, "field 'name'", TextView.class);
    target.avaBar = Utils.findRequiredViewAsType(source, R.id.user_profile_evaluate_avaRatingBar, "field 'avaBar'", RatingBar.class);
    target.avaScore = Utils.findRequiredViewAsType(source, R.id.user_profile_evaluate_avaScore, "field 'avaScore'", TextView.class);
    target.df_evl_layout = Utils.findRequiredViewAsType(source, R.id.user_profile_df_evl_layout, "field 'df_evl_layout'", ViewGroup.class);
    target.df_evl_Text = Utils.findRequiredViewAsType(source, R.id.user_profile_df_evl_num, "field 'df_evl_Text'", TextView.class);
  }

  @Override
  public void unbind() {
    ScoreView target = this.target;
    // A null target means unbind already ran. A repeated call throws rather than clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.avaBar = null;
    target.avaScore = null;
    target.df_evl_layout = null;
    target.df_evl_Text = null;
  }
}
