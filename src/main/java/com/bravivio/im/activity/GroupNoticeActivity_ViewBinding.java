/*
 * Binds GroupNoticeActivity's four view fields to views under the given root, by default the
 * window's decor view, and clears them in unbind. Each lookup uses Utils.findRequiredViewAsType,
 * so a view that is absent or of another type stops binding with an exception. unbind throws if
 * called twice, since the first call nulls the stored target.
 */
package com.bravivio.im.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;

public class GroupNoticeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GroupNoticeActivity target;

  public GroupNoticeActivity_ViewBinding(GroupNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupNoticeActivity_ViewBinding(GroupNoticeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.nameTextview = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTextview'", TextView.class);
    // Uses com.necer.R for the time view, matching the id in the activity's @BindView annotation.
    target.timeTextview = Utils.findRequiredViewAsType(source, com.necer.R.id.time, "field 'timeTextview'", TextView.class);
    target.noticeContentTextview = Utils.findRequiredViewAsType(source, R.id.notice_content, "field 'noticeContentTextview'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.nameTextview = null;
    target.timeTextview = null;
    target.noticeContentTextview = null;

    // The base binding's own fields are released after this class's fields are nulled.
    super.unbind();
  }
}
