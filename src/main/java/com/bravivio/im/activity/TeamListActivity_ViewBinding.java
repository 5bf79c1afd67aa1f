/*
 * Looks up each view that TeamListActivity binds and assigns it to the matching field, then clears
 * those fields on unbind.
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

/**
 * Binds TeamListActivity's views by id. The recycler view id comes from the imsdk resources; the
 * others come from com.bravivio.hotel.R.
 */
public class TeamListActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only so unbind can reach the activity; it is set to null once unbinding is done.
   */
  private TeamListActivity target;

  /**
   * Uses the window's decor view as the source, so the activity's content must already be set.
   */
  public TeamListActivity_ViewBinding(TeamListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeamListActivity_ViewBinding(TeamListActivity target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the message
    // names the field.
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
    TeamListActivity target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.iv_search = null;
    target.reLayoutMenu = null;
    target.reLayoutMenu1 = null;
    target.grid_list = null;
    target.etSearch = null;
    target.imgAllcosle = null;

    // The parent unbind runs after this class's own fields are cleared.
    super.unbind();
  }
}
