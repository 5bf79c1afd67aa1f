/*
 * Finds TeamAddListActivity's views inside a root view and stores them in its fields, then clears
 * them again on unbind. The base binding handles the inherited fields, binding them before these
 * and clearing them after.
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

public class TeamAddListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TeamAddListActivity target;

  public TeamAddListActivity_ViewBinding(TeamAddListActivity target) {
    // When no root is given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public TeamAddListActivity_ViewBinding(TeamAddListActivity target, View source) {
    super(target, source);

    this.target = target;

    // recyclerView's id comes from the imported imsdk R class and the rest from the hotel R class.
    // Each lookup throws if the id is missing from the layout or the view has a different type.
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
    TeamAddListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as used up before the fields are cleared.
    this.target = null;

    target.recyclerView = null;
    target.iv_search = null;
    target.reLayoutMenu = null;
    target.reLayoutMenu1 = null;
    target.grid_list = null;
    target.etSearch = null;
    target.imgAllcosle = null;

    super.unbind();
  }
}
