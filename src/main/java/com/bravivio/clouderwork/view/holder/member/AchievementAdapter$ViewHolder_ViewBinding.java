/*
 * Connects AchievementAdapter.ViewHolder's image and text fields to their views by id, throwing if
 * either is missing or has the wrong type. unbind clears them.
 */
package com.bravivio.clouderwork.view.holder.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class AchievementAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AchievementAdapter.ViewHolder target;

  public AchievementAdapter$ViewHolder_ViewBinding(AchievementAdapter.ViewHolder target, View source) {
    this.target = target;

    target.adapterShareImage = Utils.findRequiredViewAsType(source, R.id.adapter_share_image, "field 'adapterShareImage'", ImageView.class);
    target.adapterShareText = Utils.findRequiredViewAsType(source, R.id.adapter_share_text, "field 'adapterShareText'", TextView.class);
  }

  @Override
  public void unbind() {
    AchievementAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapterShareImage = null;
    target.adapterShareText = null;
  }
}
