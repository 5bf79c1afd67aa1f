// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.activity.zone;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills five view fields of the activity from its layout and routes taps on the text view and both
 * buttons to the activity's onClick; unbind undoes both.
 */
public class SelectPhotosActivity_ViewBinding implements Unbinder {
  private SelectPhotosActivity target;

  /**
   * Kept only so unbind can detach the listener from this view after the activity's fields are
   * nulled.
   */
  private View view7f0d076b;

  private View view7f0d076c;

  private View view7f0d076d;

  @UiThread
  public SelectPhotosActivity_ViewBinding(SelectPhotosActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPhotosActivity_ViewBinding(final SelectPhotosActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and castView then checks the type before the
    // field is assigned.
    view = Utils.findRequiredView(source, R.id.textView, "field 'textView' and method 'onClick'");
    target.textView = Utils.castView(view, R.id.textView, "field 'textView'", TextView.class);
    view7f0d076b = view;
    // All three listeners forward to the same onClick, which has to tell the views apart by their
    // ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_cancel_bt, "field 'selectCancelBt' and method 'onClick'");
    target.selectCancelBt = Utils.castView(view, R.id.select_cancel_bt, "field 'selectCancelBt'", ImageView.class);
    view7f0d076c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_ok_bt, "field 'selectOkBt' and method 'onClick'");
    target.selectOkBt = Utils.castView(view, R.id.select_ok_bt, "field 'selectOkBt'", Button.class);
    view7f0d076d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views get no listener, so unbind only nulls their fields.
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", RelativeLayout.class);
    target.selectPhotoGv = Utils.findRequiredViewAsType(source, R.id.select_photo_gv, "field 'selectPhotoGv'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPhotosActivity target = this.target;
    // Calling unbind twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.selectCancelBt = null;
    target.selectOkBt = null;
    target.activityMain = null;
    target.selectPhotoGv = null;

    // Removing the listeners drops their references to the activity, which each anonymous listener
    // holds through target.
    view7f0d076b.setOnClickListener(null);
    view7f0d076b = null;
    view7f0d076c.setOnClickListener(null);
    view7f0d076c = null;
    view7f0d076d.setOnClickListener(null);
    view7f0d076d = null;
  }
}
