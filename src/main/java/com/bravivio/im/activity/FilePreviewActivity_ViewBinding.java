/*
 * Binds FilePreviewActivity's layout views into its fields by resource id, and sends clicks on
 * three views (title close, more, empty-state close) to the activity's single onClick. Every
 * lookup is required, so the constructor fails with the given description if the active layout
 * lacks any of these ids. The three clickable views are also kept in this object so that unbind
 * can detach their listeners. unbind clears everything once; a second call throws.
 */
package com.bravivio.im.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class FilePreviewActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only while bound; unbind sets it to null, and that null is what marks the bindings as
   * cleared.
   */
  private FilePreviewActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View titleCloseView;

  private View fileMoreView;

  private View titleCloseEmptyView;

  public FilePreviewActivity_ViewBinding(FilePreviewActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public FilePreviewActivity_ViewBinding(final FilePreviewActivity target, View source) {
    // The base binding binds the fields declared in BaseActivity before this class binds its own.
    super(target, source);

    this.target = target;

    target.titleFileName = Utils.findRequiredViewAsType(source, R.id.title_file_name, "field 'titleFileName'", TextView.class);
    View view;
    // The description names both the field and the method, so a missing view reports both in its
    // error.
    view = Utils.findRequiredView(source, R.id.title_close, "field 'titleClose' and method 'onClick'");
    target.titleClose = Utils.castView(view, R.id.title_close, "field 'titleClose'", ImageView.class);
    titleCloseView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fileTitle = Utils.findRequiredViewAsType(source, R.id.file_title, "field 'fileTitle'", RelativeLayout.class);
    target.frameEmpty = Utils.findRequiredViewAsType(source, R.id.frame_empty, "field 'frameEmpty'", FrameLayout.class);
    target.fileDeleteIcon = Utils.findRequiredViewAsType(source, R.id.file_delete_icon, "field 'fileDeleteIcon'", ImageView.class);
    target.fileDeleteName = Utils.findRequiredViewAsType(source, R.id.file_delete_name, "field 'fileDeleteName'", TextView.class);
    target.fileDeleteTime = Utils.findRequiredViewAsType(source, R.id.file_delete_time, "field 'fileDeleteTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.file_more, "field 'fileMore' and method 'onClick'");
    target.fileMore = Utils.castView(view, R.id.file_more, "field 'fileMore'", ImageView.class);
    fileMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id comes from the imsdk library's R class, not the app's, so the layout must use that
    // library id for the list.
    target.recyclerView = Utils.findRequiredViewAsType(source, bravivio.imsdk.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mBgShow = Utils.findRequiredViewAsType(source, R.id.bg_show, "field 'mBgShow'", FrameLayout.class);
    target.frameNomal = Utils.findRequiredViewAsType(source, R.id.frame_nomal, "field 'frameNomal'", FrameLayout.class);
    target.lin_title = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'lin_title'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_close_empty, "field 'title_close_empty' and method 'onClick'");
    target.title_close_empty = Utils.castView(view, R.id.title_close_empty, "field 'title_close_empty'", ImageView.class);
    titleCloseEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FilePreviewActivity target = this.target;
    // Reading the field into a local and nulling it first makes a repeated unbind throw instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleFileName = null;
    target.titleClose = null;
    target.fileTitle = null;
    target.frameEmpty = null;
    target.fileDeleteIcon = null;
    target.fileDeleteName = null;
    target.fileDeleteTime = null;
    target.fileMore = null;
    target.recyclerView = null;
    target.mBgShow = null;
    target.frameNomal = null;
    target.lin_title = null;
    target.title_close_empty = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which
    // reference the activity.
    titleCloseView.setOnClickListener(null);
    titleCloseView = null;
    fileMoreView.setOnClickListener(null);
    fileMoreView = null;
    titleCloseEmptyView.setOnClickListener(null);
    titleCloseEmptyView = null;

    // The base-class bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
