/*
 * Binds a WatchFileActivity's views to its fields and routes three of its views' clicks to its
 * click method, using ButterKnife's Utils and DebouncingOnClickListener. The constructor fills the
 * target's fields from a source view tree after the base binding runs. It keeps the clickable
 * views so unbind can detach their listeners later. unbind nulls every bound field, clears the
 * listeners, then hands off to the base binding, and may run only once.
 */
package com.bravivio.im.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;

import bravivio.imsdk.R;

public class WatchFileActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect a second call.
   */
  private WatchFileActivity target;

  /**
   * The title-close view, kept only so unbind can remove its click listener.
   */
  private View view7f090f15;

  /**
   * The file-open view, kept only so unbind can remove its click listener.
   */
  private View view7f0904eb;

  /**
   * The file-more view, kept only so unbind can remove its click listener.
   */
  private View view7f0904e6;

  public WatchFileActivity_ViewBinding(WatchFileActivity target) {
    // Searches the whole window by using the activity's decor view as the source root.
    this(target, target.getWindow().getDecorView());
  }

  public WatchFileActivity_ViewBinding(final WatchFileActivity target, View source) {
    // The base binding runs first, before this class fills its own fields.
    super(target, source);

    this.target = target;

    target.fileName = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'fileName'", TextView.class);
    target.fileImage = Utils.findRequiredViewAsType(source, R.id.file_image, "field 'fileImage'", ImageView.class);
    target.titleFileName = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.title_file_name, "field 'titleFileName'", TextView.class);
    // The view is looked up once and then cast, because the same instance is both stored in a
    // field and given a listener.
    View view = Utils.findRequiredView(source, com.bravivio.hotel.R.id.title_close, "field 'titleClose' and method 'click'");
    target.titleClose = Utils.castView(view, com.bravivio.hotel.R.id.title_close, "field 'titleClose'", ImageView.class);
    view7f090f15 = view;
    // The debouncing listener drops rapid repeat clicks; each of the three listeners calls the
    // same click method, which must tell the views apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.fileSize = Utils.findRequiredViewAsType(source, R.id.file_size, "field 'fileSize'", TextView.class);
    view = Utils.findRequiredView(source, com.bravivio.hotel.R.id.file_open, "field 'fileOpen' and method 'click'");
    target.fileOpen = Utils.castView(view, com.bravivio.hotel.R.id.file_open, "field 'fileOpen'", TextView.class);
    view7f0904eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.fileNormal = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.file_normal, "field 'fileNormal'", RelativeLayout.class);
    target.fileEmpty = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.file_empty, "field 'fileEmpty'", RelativeLayout.class);
    target.titleRl = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.fileDeleteIcon = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.file_delete_icon, "field 'fileDeleteIcon'", ImageView.class);
    target.fileDeleteName = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.file_delete_name, "field 'fileDeleteName'", TextView.class);
    target.fileDeleteTime = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.file_delete_time, "field 'fileDeleteTime'", TextView.class);
    view = Utils.findRequiredView(source, com.bravivio.hotel.R.id.file_more, "field 'fileMore' and method 'click'");
    target.fileMore = Utils.castView(view, com.bravivio.hotel.R.id.file_more, "field 'fileMore'", ImageView.class);
    view7f0904e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // This id comes from the XPopup library's R class, not the app's.
    target.parent = Utils.findRequiredViewAsType(source, com.lxj.xpopup.R.id.parent, "field 'parent'", RelativeLayout.class);
    // Stored as a plain View, so no type cast or check is done.
    target.view_divider = Utils.findRequiredView(source, com.bravivio.hotel.R.id.view_divider, "field 'view_divider'");
  }

  @Override
  public void unbind() {
    WatchFileActivity target = this.target;
    // A second unbind call fails here instead of calling methods on already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileName = null;
    target.fileImage = null;
    target.titleFileName = null;
    target.titleClose = null;
    target.fileSize = null;
    target.fileOpen = null;
    target.fileNormal = null;
    target.fileEmpty = null;
    target.titleRl = null;
    target.fileDeleteIcon = null;
    target.fileDeleteName = null;
    target.fileDeleteTime = null;
    target.fileMore = null;
    target.parent = null;
    target.view_divider = null;

    // Each listener is removed before its reference is dropped, so the view no longer points back
    // at the activity.
    view7f090f15.setOnClickListener(null);
    view7f090f15 = null;
    view7f0904eb.setOnClickListener(null);
    view7f0904eb = null;
    view7f0904e6.setOnClickListener(null);
    view7f0904e6 = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
