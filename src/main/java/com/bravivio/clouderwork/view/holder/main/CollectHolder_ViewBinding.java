/*
 * Binds the seventeen views of a favorites row to CollectHolder's fields by id, and releases them
 * again in unbind. Ten of the fields belong to the job layout and seven to the person/team layout.
 * Both layouts must therefore exist in the same row view, because every lookup is required and
 * fails with the quoted field name when an id is missing or has the wrong view class. A binding
 * object serves a single holder and may be unbound only once.
 */
package com.bravivio.clouderwork.view.holder.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.widget.taglistview.TagListView;
import com.bravivio.hotel.R;

/**
 * ButterKnife's Unbinder contract: the constructor fills the fields and unbind clears them.
 */
public class CollectHolder_ViewBinding implements Unbinder {
  /**
   * A non-null value means the fields are bound; unbind sets it to null.
   */
  private CollectHolder target;

  public CollectHolder_ViewBinding(CollectHolder target, View source) {
    this.target = target;

    // Required typed lookup: if adapter_taskhall_project_type is not in source or is not a
    // TextView, an error naming adapterProjectType is raised.
    target.adapterProjectType = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_type, "field 'adapterProjectType'", TextView.class);
    target.adapterFavoriteProjectPrice = Utils.findRequiredViewAsType(source, R.id.adapter_favorite_project_price, "field 'adapterFavoriteProjectPrice'", TextView.class);
    target.adapterProjectTime = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_project_time, "field 'adapterProjectTime'", TextView.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_taskhall_project_type, "field 'imgType'", ImageView.class);
    target.recommentTv = Utils.findRequiredViewAsType(source, R.id.project_recomment, "field 'recommentTv'", TextView.class);
    target.adapterFavoriteProjectTitle = Utils.findRequiredViewAsType(source, R.id.adapter_favorite_project_title, "field 'adapterFavoriteProjectTitle'", TextView.class);
    target.adapterFavoriteProjectDesc = Utils.findRequiredViewAsType(source, R.id.adapter_favorite_project_desc, "field 'adapterFavoriteProjectDesc'", TextView.class);
    target.adapterFavoriteProjectSmallImg = Utils.findRequiredViewAsType(source, R.id.adapter_favorite_project_smallImg, "field 'adapterFavoriteProjectSmallImg'", ImageView.class);
    target.adapterFavoriteProjectStatus = Utils.findRequiredViewAsType(source, R.id.adapter_favorite_project_status, "field 'adapterFavoriteProjectStatus'", TextView.class);
    target.llLayoutFavoriteTask = Utils.findRequiredViewAsType(source, R.id.ll_layout_favorite_task, "field 'llLayoutFavoriteTask'", LinearLayout.class);
    // From here the fields belong to the person/team layout, ll_layout_user, which CollectHolder
    // toggles against the job layout.
    target.imgUserHead = Utils.findRequiredViewAsType(source, R.id.img_user_head, "field 'imgUserHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPosition = Utils.findRequiredViewAsType(source, R.id.tv_user_position, "field 'tvUserPosition'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvUserIntro = Utils.findRequiredViewAsType(source, R.id.tv_user_intro, "field 'tvUserIntro'", TextView.class);
    // The view must be the project's TagListView widget, since CollectHolder calls setTags on it.
    target.tagUserSkill = Utils.findRequiredViewAsType(source, R.id.tag_user_skill, "field 'tagUserSkill'", TagListView.class);
    target.llLayoutUser = Utils.findRequiredViewAsType(source, R.id.ll_layout_user, "field 'llLayoutUser'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the check and the clearing of the field happen before any view is
    // released, so a repeated unbind always throws.
    CollectHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null, so the holder must not be used to show data after unbind.
    target.adapterProjectType = null;
    target.adapterFavoriteProjectPrice = null;
    target.adapterProjectTime = null;
    target.imgType = null;
    target.recommentTv = null;
    target.adapterFavoriteProjectTitle = null;
    target.adapterFavoriteProjectDesc = null;
    target.adapterFavoriteProjectSmallImg = null;
    target.adapterFavoriteProjectStatus = null;
    target.llLayoutFavoriteTask = null;
    target.imgUserHead = null;
    target.tvUserName = null;
    target.tvUserPosition = null;
    target.tvTime = null;
    target.tvUserIntro = null;
    target.tagUserSkill = null;
    target.llLayoutUser = null;
  }
}
