/*
 * Looks up the activity's seven bound views by id in a source view and assigns them to its fields,
 * throwing if any required view is missing; unbind clears them again.
 */
package com.bravivio.im.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;

import bravivio.imsdk.R;

public class TeamInviteChatListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TeamInviteChatListActivity target;

  /**
   * Uses the window's decor view as the source, so every id is looked up across the whole activity
   * layout.
   */
  public TeamInviteChatListActivity_ViewBinding(TeamInviteChatListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The super constructor binds the base class's views first, and target is kept so unbind can
   * clear the same activity.
   */
  public TeamInviteChatListActivity_ViewBinding(TeamInviteChatListActivity target, View source) {
    super(target, source);

    this.target = target;

    // recyclerView uses the bravivio.imsdk R class, matching its @BindView; the rest use
    // com.bravivio.hotel.R.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.iv_search = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.reLayoutMenu = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.reLayoutMenu, "field 'reLayoutMenu'", RelativeLayout.class);
    target.reLayoutMenu1 = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.reLayoutMenu1, "field 'reLayoutMenu1'", RelativeLayout.class);
    target.grid_list = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.grid_list, "field 'grid_list'", GridView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.et_search, "field 'etSearch'", AppCompatEditText.class);
    target.imgAllcosle = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.img_allcosle, "field 'imgAllcosle'", ImageView.class);
  }

  @Override
  public void unbind() {
    TeamInviteChatListActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.iv_search = null;
    target.reLayoutMenu = null;
    target.reLayoutMenu1 = null;
    target.grid_list = null;
    target.etSearch = null;
    target.imgAllcosle = null;

    // This class's fields are cleared before the base class clears its own.
    super.unbind();
  }
}
