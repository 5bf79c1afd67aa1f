// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.activity.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class PublishDescribeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity. unbind nulls it, and the next unbind call detects this.
   */
  private PublishDescribeActivity target;

  /**
   * The three view fields keep the clickable views so their listeners can be removed in unbind.
   */
  private View view7f0d06e2;

  private View view7f0d04d1;

  private View view7f0d06a0;

  @UiThread
  public PublishDescribeActivity_ViewBinding(PublishDescribeActivity target) {
    // Searches the whole window from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishDescribeActivity_ViewBinding(final PublishDescribeActivity target, View source) {
    // The superclass binds its views before the fields below are set.
    super(target, source);

    this.target = target;

    View view;
    // tv_close, tv_next and img_back follow the same pattern: find the view or throw, cast it,
    // store it, remember it and attach a listener.
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onClick'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    view7f0d06e2 = view;
    // All three clickable views share target.onClick, which must branch on the view's id. Fast
    // repeat taps are debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view7f0d04d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    // imgBack must be an ImageView, or castView throws.
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f0d06a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // editTitle is typed as TextView, so an EditText in the layout is accepted too, since it is a
    // TextView subclass.
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_describe_title, "field 'editTitle'", TextView.class);
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
    // mViewIndicator is kept as a plain View, so no type check is made.
    target.mViewIndicator = Utils.findRequiredView(source, R.id.view_indicator, "field 'mViewIndicator'");
  }

  @Override
  public void unbind() {
    PublishDescribeActivity target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared.
    target.tvClose = null;
    target.tvNext = null;
    target.imgBack = null;
    target.editTitle = null;
    target.etDescribe = null;
    target.mViewIndicator = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners.
    view7f0d06e2.setOnClickListener(null);
    view7f0d06e2 = null;
    view7f0d04d1.setOnClickListener(null);
    view7f0d04d1 = null;
    view7f0d06a0.setOnClickListener(null);
    view7f0d06a0 = null;

    // Parent bindings are released last.
    super.unbind();
  }
}
