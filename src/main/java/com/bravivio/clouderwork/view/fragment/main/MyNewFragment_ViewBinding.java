/*
 * Connects MyNewFragment's @BindView fields and @OnClick handler to its inflated layout. The
 * constructor looks up each view by id in source, casts it to the field's type and assigns it. For
 * the twelve clickable ids it also keeps the view in a field of its own and installs a
 * DebouncingOnClickListener that forwards to target.onClick. Utils.findRequiredView throws if an
 * id is missing, so the layout must contain every listed view. unbind reverses this once: it nulls
 * the fragment's fields, detaches each listener and drops the kept views, and a second call
 * throws.
 */
package com.bravivio.clouderwork.view.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.clouderwork.widget.InviteGiftView;
import com.bravivio.hotel.R;

public class MyNewFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private MyNewFragment target;

  /**
   * The view7f fields hold the twelve clickable views so unbind can detach their listeners; this
   * one holds top_bat_right.
   */
  private View view7f090f35;

  private View view7f0909b8;

  private View view7f0909aa;

  private View view7f0909a8;

  private View view7f0909a9;

  private View view7f0909b0;

  private View view7f0909d6;

  private View view7f0909de;

  private View view7f0909db;

  private View view7f0909dd;

  private View view7f090acf;

  private View view7f0909a7;

  /**
   * source is the root view passed to ButterKnife.bind, and every lookup searches under it; no
   * lookup depends on the order of the others.
   */
  public MyNewFragment_ViewBinding(final MyNewFragment target, View source) {
    this.target = target;

    // Reused for each clickable view between its lookup, its cast and its listener setup.
    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.my_bottom_refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.topbarLine = Utils.findRequiredView(source, R.id.top_bar_line, "field 'topbarLine'");
    target.mImageType = Utils.findRequiredViewAsType(source, R.id.my_image_type, "field 'mImageType'", ImageView.class);
    // The description string goes into the exception message if the id is missing; it names both
    // the field and the handler method.
    view = Utils.findRequiredView(source, R.id.top_bat_right, "field 'setting' and method 'onClick'");
    // castView checks the view against ImageView and throws with the same description if the type
    // differs.
    target.setting = Utils.castView(view, R.id.top_bat_right, "field 'setting'", ImageView.class);
    view7f090f35 = view;
    // The debouncing listener blocks further clicks on every debounced view until a posted
    // re-enable runs on the main thread, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, whose id drives the switch in MyNewFragment.onClick.
        target.onClick(p0);
      }
    });
    target.top_bat_left_text = Utils.findRequiredViewAsType(source, R.id.top_bat_left_text, "field 'top_bat_left_text'", TextView.class);
    target.top_bar_left = Utils.findRequiredViewAsType(source, R.id.top_bar_left, "field 'top_bar_left'", ImageView.class);
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.my_avatar, "field 'avatarImg'", CircleImageView.class);
    // my_name is bound both as a TextView field and as a click source; its handler opens the
    // profile editor only once a profile has loaded.
    view = Utils.findRequiredView(source, R.id.my_name, "field 'my_name' and method 'onClick'");
    target.my_name = Utils.castView(view, R.id.my_name, "field 'my_name'", TextView.class);
    view7f0909b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.top_bat_title = Utils.findRequiredViewAsType(source, R.id.top_bat_title, "field 'top_bat_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_bottom_mytoudi, "field 'myBottomMytoudi' and method 'onClick'");
    target.myBottomMytoudi = Utils.castView(view, R.id.my_bottom_mytoudi, "field 'myBottomMytoudi'", TextView.class);
    view7f0909aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myBottomWanshandu = Utils.findRequiredViewAsType(source, R.id.my_bottom_wanshandu, "field 'myBottomWanshandu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_bottom_jianli, "field 'myBottomJianli' and method 'onClick'");
    target.myBottomJianli = Utils.castView(view, R.id.my_bottom_jianli, "field 'myBottomJianli'", RelativeLayout.class);
    view7f0909a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xiangmujingyan_txt = Utils.findRequiredViewAsType(source, R.id.xiangmujingyan_txt, "field 'xiangmujingyan_txt'", TextView.class);
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.my_bottom_liezhiwei, "field 'my_bottom_liezhiwei' and method 'onClick'");
    target.my_bottom_liezhiwei = Utils.castView(view, R.id.my_bottom_liezhiwei, "field 'my_bottom_liezhiwei'", TextView.class);
    view7f0909a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inviteGiftView = Utils.findRequiredViewAsType(source, R.id.iv_invite, "field 'inviteGiftView'", InviteGiftView.class);
    // This and the following six ids are bound only for clicks, so no field on the fragment
    // receives them.
    view = Utils.findRequiredView(source, R.id.my_mingpian, "method 'onClick'");
    view7f0909b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_project, "method 'onClick'");
    view7f0909d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_wallet, "method 'onClick'");
    view7f0909de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_shoucang, "method 'onClick'");
    view7f0909db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_tuandui, "method 'onClick'");
    view7f0909dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_jinyan_rl, "method 'onClick'");
    view7f090acf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last of the twelve click bindings; its id matches the attachment-resume case in
    // MyNewFragment.onClick.
    view = Utils.findRequiredView(source, R.id.my_bottom_atta_jianli, "method 'onClick'");
    view7f0909a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the bindings; after this the fragment's view fields are null and any access to them
   * throws NullPointerException.
   */
  @Override
  public void unbind() {
    MyNewFragment target = this.target;
    // A null target means unbind already ran, so a second call fails rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the fragment reachable while its fields are cleared below.
    this.target = null;

    // Nulling the fields drops the fragment's references to the views, so they can be collected
    // while the fragment itself lives on.
    target.refreshLayout = null;
    target.topbarLine = null;
    target.mImageType = null;
    target.setting = null;
    target.top_bat_left_text = null;
    target.top_bar_left = null;
    target.avatarImg = null;
    target.my_name = null;
    target.top_bat_title = null;
    target.myBottomMytoudi = null;
    target.myBottomWanshandu = null;
    target.myBottomJianli = null;
    target.xiangmujingyan_txt = null;
    target.title_layout = null;
    target.my_bottom_liezhiwei = null;
    target.inviteGiftView = null;

    // Removing each listener drops the view's reference back to the fragment through the anonymous
    // listener, and nulling the field releases the view.
    view7f090f35.setOnClickListener(null);
    view7f090f35 = null;
    view7f0909b8.setOnClickListener(null);
    view7f0909b8 = null;
    view7f0909aa.setOnClickListener(null);
    view7f0909aa = null;
    view7f0909a8.setOnClickListener(null);
    view7f0909a8 = null;
    view7f0909a9.setOnClickListener(null);
    view7f0909a9 = null;
    view7f0909b0.setOnClickListener(null);
    view7f0909b0 = null;
    view7f0909d6.setOnClickListener(null);
    view7f0909d6 = null;
    view7f0909de.setOnClickListener(null);
    view7f0909de = null;
    view7f0909db.setOnClickListener(null);
    view7f0909db = null;
    view7f0909dd.setOnClickListener(null);
    view7f0909dd = null;
    view7f090acf.setOnClickListener(null);
    view7f090acf = null;
    view7f0909a7.setOnClickListener(null);
    view7f0909a7 = null;
  }
}
