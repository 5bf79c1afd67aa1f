// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.activity.publish;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class SelectSkillActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity. unbind sets it to null, which the guard uses to reject a second call.
   */
  private SelectSkillActivity target;

  /**
   * The four view fields keep the views that get listeners so unbind can detach them.
   */
  private View view7f0d04d1;

  private View view7f0d06e2;

  private View view7f0d06a0;

  private View view7f0d076f;

  @UiThread
  public SelectSkillActivity_ViewBinding(SelectSkillActivity target) {
    // Searches from the decor view, the window's root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSkillActivity_ViewBinding(final SelectSkillActivity target, View source) {
    // Base bindings come first, then this activity's fields.
    super(target, source);

    this.target = target;

    View view;
    // These display fields are only assigned and get no listeners.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    // tv_name and tv_title come from bravivio.imsdk.R, while the other ids come from
    // com.bravivio.hotel.R.
    target.tvName = Utils.findRequiredViewAsType(source, bravivio.imsdk.R.id.tv_name, "field 'tvName'", TextView.class);
    target.llLayoutSkill = Utils.findRequiredViewAsType(source, R.id.ll_layout_skill, "field 'llLayoutSkill'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, bravivio.imsdk.R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_next and tv_close are stored as fields and also sent to onClick.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view7f0d04d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onClick'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    view7f0d06e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mViewIndicator is a plain View, stored without a cast.
    target.mViewIndicator = Utils.findRequiredView(source, R.id.view_indicator, "field 'mViewIndicator'");
    // img_back and ll_more_skill only route to onClick and are not kept on the activity.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view7f0d06a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_skill, "method 'onClick'");
    view7f0d076f = view;
    // All four listeners call the same target.onClick, so it must switch on the clicked view.
    // Rapid repeat taps are debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectSkillActivity target = this.target;
    // A repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all seven fields assigned in the constructor.
    target.imgIcon = null;
    target.tvName = null;
    target.llLayoutSkill = null;
    target.tvTitle = null;
    target.tvNext = null;
    target.tvClose = null;
    target.mViewIndicator = null;

    // Detaching each listener breaks the view's reference to the activity.
    view7f0d04d1.setOnClickListener(null);
    view7f0d04d1 = null;
    view7f0d06e2.setOnClickListener(null);
    view7f0d06e2 = null;
    view7f0d06a0.setOnClickListener(null);
    view7f0d06a0 = null;
    view7f0d076f.setOnClickListener(null);
    view7f0d076f = null;

    // The superclass clears its own bindings last.
    super.unbind();
  }
}
