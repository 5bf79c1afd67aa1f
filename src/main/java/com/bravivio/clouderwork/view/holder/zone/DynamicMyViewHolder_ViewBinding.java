/*
 * Wires DynamicMyViewHolder's view fields to the views of an inflated row and clears them again.
 * The constructor looks up each id in source and casts it to the field's type;
 * findRequiredViewAsType fails with the quoted field name when a view is missing or has the wrong
 * type. unbind nulls every field and the stored target, so the holder's views can no longer be
 * reached through it.
 */
package com.bravivio.clouderwork.view.holder.zone;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class DynamicMyViewHolder_ViewBinding implements Unbinder {
  private DynamicMyViewHolder target;

  /**
   * ButterKnife.bind(target, view) builds this with the holder and its row view, and every field
   * is filled before the holder's own constructor returns.
   */
  public DynamicMyViewHolder_ViewBinding(DynamicMyViewHolder target, View source) {
    this.target = target;

    target.timedayText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_my_timedayText, "field 'timedayText'", TextView.class);
    target.timemonthText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_my_timemonthText, "field 'timemonthText'", TextView.class);
    target.moreImg = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_my_moreImg, "field 'moreImg'", ImageView.class);
    target.timehourText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_my_timehourText, "field 'timehourText'", TextView.class);
    target.zonenameText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_my_zonenameText, "field 'zonenameText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_my_contentText, "field 'contentText'", TextView.class);
    target.contentLabelText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_my_contentLabelText, "field 'contentLabelText'", TextView.class);
    target.imgRecyview = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_my_imgRecyview, "field 'imgRecyview'", RecyclerView.class);
    target.locationText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_my_locationText, "field 'locationText'", TextView.class);
    target.followNumText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_my_followNumText, "field 'followNumText'", TextView.class);
    target.reviewNumText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_my_reviewNumText, "field 'reviewNumText'", TextView.class);
    target.zanNumText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_my_zanNumText, "field 'zanNumText'", TextView.class);
  }

  @Override
  public void unbind() {
    DynamicMyViewHolder target = this.target;
    // Clearing target before the fields makes unbind one-shot: a second call finds null and throws
    // instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timedayText = null;
    target.timemonthText = null;
    target.moreImg = null;
    target.timehourText = null;
    target.zonenameText = null;
    target.contentText = null;
    target.contentLabelText = null;
    target.imgRecyview = null;
    target.locationText = null;
    target.followNumText = null;
    target.reviewNumText = null;
    target.zanNumText = null;
  }
}
