/*
 * Wires the six views of DiscoverTypeHolder from the inflated item and clears them on unbind.
 * Every lookup is required, so a layout that lacks one of these ids, or uses a different widget
 * type, fails at bind time and names the field in the error.
 */
package com.bravivio.clouderwork.view.holder.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.widget.taglistview.TagListView;
import com.bravivio.hotel.R;

public class DiscoverTypeHolder_ViewBinding implements Unbinder {
  private DiscoverTypeHolder target;

  public DiscoverTypeHolder_ViewBinding(DiscoverTypeHolder target, View source) {
    this.target = target;

    target.imgHeadPortrait = Utils.findRequiredViewAsType(source, R.id.img_head_portrait, "field 'imgHeadPortrait'", ImageView.class);
    target.imgUserVip = Utils.findRequiredViewAsType(source, R.id.img_user_vip, "field 'imgUserVip'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // This id must come from the same bravivio.imsdk.R as the @BindView in the holder.
    target.tvContent = Utils.findRequiredViewAsType(source, bravivio.imsdk.R.id.tv_content, "field 'tvContent'", TextView.class);
    target.btHire = Utils.findRequiredViewAsType(source, R.id.bt_hire, "field 'btHire'", TextView.class);
    // TagListView is a custom widget, so the layout's tag_skill element must be that class or a
    // subclass for the cast to pass.
    target.tagSkill = Utils.findRequiredViewAsType(source, R.id.tag_skill, "field 'tagSkill'", TagListView.class);
  }

  @Override
  public void unbind() {
    DiscoverTypeHolder target = this.target;
    // Repeat unbinds throw, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHeadPortrait = null;
    target.imgUserVip = null;
    target.tvUserName = null;
    target.tvContent = null;
    target.btHire = null;
    target.tagSkill = null;
  }
}
