// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.holder.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a PublishSortHolder's icon, name, content and right-hand image from source; unbind nulls
 * them.
 */
public class PublishSortHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so unbinding twice throws.
   */
  private PublishSortHolder target;

  @UiThread
  public PublishSortHolder_ViewBinding(PublishSortHolder target, View source) {
    this.target = target;

    // Each required lookup fails with its field name if the id is missing or the view class
    // differs.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    // Name and content ids come from bravivio.imsdk.R, the two images from the app's R.
    target.tvName = Utils.findRequiredViewAsType(source, bravivio.imsdk.R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, bravivio.imsdk.R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishSortHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops all four references the constructor set.
    target.imgIcon = null;
    target.tvName = null;
    target.tvContent = null;
    target.imgRight = null;
  }
}
