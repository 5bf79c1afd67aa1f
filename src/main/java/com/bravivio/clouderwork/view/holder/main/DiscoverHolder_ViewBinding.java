// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.holder.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.widget.circularavatar.CircularImageView;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a DiscoverHolder's avatar, title, content and picture views from source and clears them
 * again in unbind.
 */
public class DiscoverHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds null and throws.
   */
  private DiscoverHolder target;

  @UiThread
  public DiscoverHolder_ViewBinding(DiscoverHolder target, View source) {
    this.target = target;

    // The avatar must be a CircularImageView, or the typed lookup fails naming the field.
    target.imgHeadPortrait = Utils.findRequiredViewAsType(source, R.id.img_head_portrait, "field 'imgHeadPortrait'", CircularImageView.class);
    // Title and content ids come from bravivio.imsdk.R while the other two come from the app's R,
    // so the layout must use those ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, bravivio.imsdk.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, bravivio.imsdk.R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imgPicture = Utils.findRequiredViewAsType(source, R.id.img_picture, "field 'imgPicture'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all four leaves the holder without references to the row views.
    target.imgHeadPortrait = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.imgPicture = null;
  }
}
