/*
 * Binds AddTeamListActivity's views, each one required under the given root: the recycler view,
 * the selection text, the sure button, the rl_sure layout, the search text and the search
 * container. Clicks on sure, rl_sure and edit_search all go to the activity's single
 * onClick(View), so that method has to branch on the view it is passed. lin_search gets a field
 * but no listener. unbind() clears the fields and listeners once, then releases the base binding.
 */
package com.bravivio.im.activity.company;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;

import bravivio.imsdk.R;

public class AddTeamListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddTeamListActivity target;

  /**
   * Held only so unbind() can remove the listeners set in the constructor.
   */
  private View sureView;
  private View rlSureView;
  private View editSearchView;

  /**
   * Uses the decor view as the root, so this must run after the content view is set.
   */
  public AddTeamListActivity_ViewBinding(AddTeamListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddTeamListActivity_ViewBinding(final AddTeamListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.txtSelected = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.txt_selected, "field 'txtSelected'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, com.bravivio.hotel.R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = Utils.castView(view, com.bravivio.hotel.R.id.sure, "field 'sure'", Button.class);
    sureView = view;
    // The debouncing listener drops rapid repeated taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.bravivio.hotel.R.id.rl_sure, "field 'rlSure' and method 'onClick'");
    target.rlSure = Utils.castView(view, com.bravivio.hotel.R.id.rl_sure, "field 'rlSure'", RelativeLayout.class);
    rlSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search text view is both bound as a field and made clickable, routed to the same onClick
    // as the confirm controls.
    view = Utils.findRequiredView(source, com.bravivio.hotel.R.id.edit_search, "field 'editSearch' and method 'onClick'");
    target.editSearch = Utils.castView(view, com.bravivio.hotel.R.id.edit_search, "field 'editSearch'", TextView.class);
    editSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linSearch = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.lin_search, "field 'linSearch'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddTeamListActivity target = this.target;
    // A repeated unbind() throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.txtSelected = null;
    target.sure = null;
    target.rlSure = null;
    target.editSearch = null;
    target.linSearch = null;

    sureView.setOnClickListener(null);
    sureView = null;
    rlSureView.setOnClickListener(null);
    rlSureView = null;
    editSearchView.setOnClickListener(null);
    editSearchView = null;

    // The base binding is released only after this class has detached its own fields and
    // listeners.
    super.unbind();
  }
}
