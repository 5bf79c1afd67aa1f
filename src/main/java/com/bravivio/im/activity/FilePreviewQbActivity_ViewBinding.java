/*
 * Binds the ll_root LinearLayout of FilePreviewQbActivity into mRootView, the container that the
 * activity adds its reader view to, and clears it on unbind. The lookup is required, so a layout
 * without ll_root fails at bind time, and a second unbind throws.
 */
package com.bravivio.im.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class FilePreviewQbActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FilePreviewQbActivity target;

  public FilePreviewQbActivity_ViewBinding(FilePreviewQbActivity target) {
    // Uses the decor view as the root, so the lookup covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public FilePreviewQbActivity_ViewBinding(FilePreviewQbActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRootView = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mRootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FilePreviewQbActivity target = this.target;
    // A null target means unbind has already run, so repeating it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;

    super.unbind();
  }
}
