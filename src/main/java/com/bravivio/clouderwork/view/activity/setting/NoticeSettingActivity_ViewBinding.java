// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.activity.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds NoticeSettingActivity's views with Butter Knife. Two check boxes are stored on the
 * activity and report clicks to onClick. A text view and a layout are stored without listeners,
 * and one more view only reports clicks. Every lookup is under the root given to the constructor
 * and throws if the id is missing or the type is wrong. unbind clears all of it once and then
 * calls the base binding's unbind.
 */
public class NoticeSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NoticeSettingActivity target;

  private View view7f0d0690;

  private View view7f0d0691;

  private View view7f0d0693;

  @UiThread
  public NoticeSettingActivity_ViewBinding(NoticeSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeSettingActivity_ViewBinding(final NoticeSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A CheckBox toggles itself before its click listener runs, so onClick sees the new checked
    // state.
    view = Utils.findRequiredView(source, R.id.cb_notice, "field 'noticeCb' and method 'onClick'");
    target.noticeCb = Utils.castView(view, R.id.cb_notice, "field 'noticeCb'", CheckBox.class);
    view7f0d0690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_content, "field 'noticeContentCb' and method 'onClick'");
    target.noticeContentCb = Utils.castView(view, R.id.cb_content, "field 'noticeContentCb'", CheckBox.class);
    view7f0d0691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.promptTv = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'promptTv'", TextView.class);
    target.contentRl = Utils.findRequiredViewAsType(source, R.id.content_rl, "field 'contentRl'", RelativeLayout.class);
    // This view gets a listener but no activity field, and only view7f0d0693 keeps it, for unbind.
    view = Utils.findRequiredView(source, R.id.content_os, "method 'onClick'");
    view7f0d0693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoticeSettingActivity target = this.target;
    // A second call throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noticeCb = null;
    target.noticeContentCb = null;
    target.promptTv = null;
    target.contentRl = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // reach the activity.
    view7f0d0690.setOnClickListener(null);
    view7f0d0690 = null;
    view7f0d0691.setOnClickListener(null);
    view7f0d0691 = null;
    view7f0d0693.setOnClickListener(null);
    view7f0d0693 = null;

    super.unbind();
  }
}
