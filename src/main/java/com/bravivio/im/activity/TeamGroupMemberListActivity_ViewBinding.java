/*
 * ButterKnife binding for the group member list screen. The constructor looks up each required
 * view by id and casts it to its field type. For the five clickable views it attaches a debouncing
 * listener that forwards to the activity's onClick, and it keeps each of those views in a private
 * field. unbind nulls the activity's fields and then detaches and drops those five listeners; a
 * second call throws.
 */
package com.bravivio.im.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.widget.sort.SideBar;

import bravivio.imsdk.R;

public class TeamGroupMemberListActivity_ViewBinding implements Unbinder {
  private TeamGroupMemberListActivity target;

  /**
   * These view references exist only so that unbind can remove the click listeners later.
   */
  private View imgAllcosleView;

  private View topBatDelView;

  private View topBatAddView;

  private View topBatRightTextView;

  private View topBarLeftView;

  @UiThread
  public TeamGroupMemberListActivity_ViewBinding(TeamGroupMemberListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamGroupMemberListActivity_ViewBinding(final TeamGroupMemberListActivity target,
      View source) {
    this.target = target;

    View view;
    // recyclerView comes from bravivio.imsdk.R, and the other ids come from
    // com.bravivio.hotel.R.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.iv_search = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.et_search, "field 'etSearch'", AppCompatEditText.class);
    // The description string names both the field and the method; it appears in the error if the
    // view is missing.
    view = Utils.findRequiredView(source, com.bravivio.hotel.R.id.img_allcosle, "field 'imgAllcosle' and method 'onClick'");
    target.imgAllcosle = Utils.castView(view, com.bravivio.hotel.R.id.img_allcosle, "field 'imgAllcosle'", ImageView.class);
    imgAllcosleView = view;
    // The DebouncingOnClickListener ignores a click that comes too soon after the previous one,
    // then hands the view to the activity's shared onClick, which tells the views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.menuLinerLayout = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.linearLayoutMenu, "field 'menuLinerLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.bravivio.hotel.R.id.top_bat_del, "field 'topBatDel' and method 'onClick'");
    target.topBatDel = Utils.castView(view, com.bravivio.hotel.R.id.top_bat_del, "field 'topBatDel'", ImageView.class);
    topBatDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.bravivio.hotel.R.id.top_bat_add, "field 'topBatAdd' and method 'onClick'");
    target.topBatAdd = Utils.castView(view, com.bravivio.hotel.R.id.top_bat_add, "field 'topBatAdd'", ImageView.class);
    topBatAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.bravivio.hotel.R.id.top_bat_right_text, "field 'topBatRightText' and method 'onClick'");
    target.topBatRightText = Utils.castView(view, com.bravivio.hotel.R.id.top_bat_right_text, "field 'topBatRightText'", TextView.class);
    topBatRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.top_bat_title = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.top_bat_title, "field 'top_bat_title'", TextView.class);
    target.sidebar = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.sidebar, "field 'sidebar'", SideBar.class);
    target.tvAlert = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.tv_alert, "field 'tvAlert'", TextView.class);
    // top_bar_left has a click handler but no field, so only its view is kept, for unbind.
    view = Utils.findRequiredView(source, com.bravivio.hotel.R.id.top_bar_left, "method 'onClick'");
    topBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamGroupMemberListActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.iv_search = null;
    target.etSearch = null;
    target.imgAllcosle = null;
    target.menuLinerLayout = null;
    target.topBatDel = null;
    target.topBatAdd = null;
    target.topBatRightText = null;
    target.top_bat_title = null;
    target.sidebar = null;
    target.tvAlert = null;

    // Removing each listener drops its reference to the activity, since every handler captures
    // target.
    imgAllcosleView.setOnClickListener(null);
    imgAllcosleView = null;
    topBatDelView.setOnClickListener(null);
    topBatDelView = null;
    topBatAddView.setOnClickListener(null);
    topBatAddView = null;
    topBatRightTextView.setOnClickListener(null);
    topBatRightTextView = null;
    topBarLeftView.setOnClickListener(null);
    topBarLeftView = null;
  }
}
