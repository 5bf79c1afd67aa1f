/*
 * Looks up the twelve views a DynamicViewHolder shows in one root view and writes each one into
 * the matching holder field. unbind clears all of them again. The constructor must run before
 * unbind, and unbind works only once: it drops its reference to the holder, so a second call
 * throws IllegalStateException. Each lookup uses ButterKnife's Utils.findRequiredViewAsType, which
 * throws when an id is absent from the root view or the view there has another type, and names the
 * field from the description string.
 */
package com.bravivio.clouderwork.view.holder.zone;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;

/**
 * DynamicViewHolder_ViewBinding
 */

public class DynamicViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private DynamicViewHolder target;

  /**
   * Assigns the fields directly onto the holder, so they are usable as soon as this returns.
   * source must be the inflated row that contains every listed id.
   */
  public DynamicViewHolder_ViewBinding(DynamicViewHolder target, View source) {
    this.target = target;

    target.owneravatarImg = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_owneravatarImg, "field 'owneravatarImg'", CircleImageView.class);
    target.moreImg = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_moreImg, "field 'moreImg'", ImageView.class);
    target.ownernameText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_ownernameText, "field 'ownernameText'", TextView.class);
    target.zonenameText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_zonenameText, "field 'zonenameText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_contentText, "field 'contentText'", TextView.class);
    target.contentLabelText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_contentLabelText, "field 'contentLabelText'", TextView.class);
    target.imgRecyview = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_imgRecyview, "field 'imgRecyview'", RecyclerView.class);
    target.locationText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_locationText, "field 'locationText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_timeText, "field 'timeText'", TextView.class);
    target.followNumText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_followNumText, "field 'followNumText'", TextView.class);
    target.reviewNumText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_reviewNumText, "field 'reviewNumText'", TextView.class);
    target.zanNumText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_zanNumText, "field 'zanNumText'", TextView.class);
  }

  @Override
  public void unbind() {
    DynamicViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Forgetting the target before nulling the fields means any later unbind stops at the check
    // above and never touches the holder again.
    this.target = null;

    target.owneravatarImg = null;
    target.moreImg = null;
    target.ownernameText = null;
    target.zonenameText = null;
    target.contentText = null;
    target.contentLabelText = null;
    target.imgRecyview = null;
    target.locationText = null;
    target.timeText = null;
    target.followNumText = null;
    target.reviewNumText = null;
    target.zanNumText = null;
  }
}
