/*
 * Binds a SearchTeamMemberActivity to its layout by looking up views by id and storing them in the
 * activity's fields. It also sends clicks on three of those views to the activity's single onClick
 * method through a debounced listener. The constructor must run before the activity touches these
 * fields. unbind clears fields and listeners exactly once, and a second call throws.
 */
package com.bravivio.im.activity.company;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.sort.ClearEditText;

import bravivio.imsdk.R;

public class SearchTeamMemberActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind can clear the activity's fields; it is set to null there, which lets a repeated
   * unbind be detected.
   */
  private SearchTeamMemberActivity target;

  /**
   * The clickable views are held separately so unbind can still detach their listeners after the
   * target's fields have been nulled.
   */
  private View sureView;
  private View rlSureView;
  private View ivBackView;

  public SearchTeamMemberActivity_ViewBinding(SearchTeamMemberActivity target) {
    // Uses the window's decor view as the lookup root, so the whole activity view hierarchy is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  public SearchTeamMemberActivity_ViewBinding(final SearchTeamMemberActivity target, View source) {
    // The base class binds its own views from the same source first.
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.txtSelected = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.txt_selected, "field 'txtSelected'", TextView.class);
    View view;
    // findRequiredView throws if the id is absent, putting this description in the error message.
    view = Utils.findRequiredView(source, com.bravivio.hotel.R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = Utils.castView(view, com.bravivio.hotel.R.id.sure, "field 'sure'", Button.class);
    sureView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.bravivio.hotel.R.id.rl_sure, "field 'rlSure' and method 'onClick'");
    target.rlSure = Utils.castView(view, com.bravivio.hotel.R.id.rl_sure, "field 'rlSure'", RelativeLayout.class);
    rlSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.linSearch = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.lin_search, "field 'linSearch'", RelativeLayout.class);
    target.et_searh = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.et_searh, "field 'et_searh'", ClearEditText.class);
    view = Utils.findRequiredView(source, com.bravivio.hotel.R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, com.bravivio.hotel.R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchTeamMemberActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.txtSelected = null;
    target.sure = null;
    target.rlSure = null;
    target.linSearch = null;
    target.et_searh = null;
    target.iv_back = null;

    // Listeners are removed so the views no longer reference the activity through these anonymous
    // classes.
    sureView.setOnClickListener(null);
    sureView = null;
    rlSureView.setOnClickListener(null);
    rlSureView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // Base bindings are released last, mirroring the constructor order.
    super.unbind();
  }
}
