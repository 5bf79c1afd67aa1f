/*
 * Connects a TaskhallHotAdapter.RecommentViewHolder to its item view. The constructor finds by id
 * the cover ImageView, the title, summary, price and view-count TextViews, the CardView and the
 * tag TextView, and stores each in the holder, failing if any is missing or of the wrong type.
 * unbind nulls all seven fields and may run only once; a second call throws IllegalStateException
 * because the target has already been cleared.
 */
package com.bravivio.clouderwork.view.adapter.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class TaskhallHotAdapter$RecommentViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here marks the bindings as already
   * released.
   */
  private TaskhallHotAdapter.RecommentViewHolder target;

  public TaskhallHotAdapter$RecommentViewHolder_ViewBinding(
      TaskhallHotAdapter.RecommentViewHolder target, View source) {
    this.target = target;

    target.recImage = Utils.findRequiredViewAsType(source, R.id.adapter_recomment_image, "field 'recImage'", ImageView.class);
    target.recTitle = Utils.findRequiredViewAsType(source, R.id.adapter_recomment_title, "field 'recTitle'", TextView.class);
    target.recContent = Utils.findRequiredViewAsType(source, R.id.adapter_recomment_content, "field 'recContent'", TextView.class);
    target.recPrice = Utils.findRequiredViewAsType(source, R.id.adapter_recomment_price, "field 'recPrice'", TextView.class);
    target.recScope = Utils.findRequiredViewAsType(source, R.id.adapter_recomment_scope, "field 'recScope'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.adapter_recomment_cardView, "field 'cardView'", CardView.class);
    target.recommentTv = Utils.findRequiredViewAsType(source, R.id.iv_recomment, "field 'recommentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskhallHotAdapter.RecommentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recImage = null;
    target.recTitle = null;
    target.recContent = null;
    target.recPrice = null;
    target.recScope = null;
    target.cardView = null;
    target.recommentTv = null;
  }
}
