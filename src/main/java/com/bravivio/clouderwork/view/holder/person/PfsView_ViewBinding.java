/*
 * Fills the view fields of a PfsView from an inflated view tree by resource id, then clears them
 * again on unbind. The constructor must run first. After that, unbind releases the fields once and
 * rejects any later call.
 */
package com.bravivio.clouderwork.view.holder.person;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class PfsView_ViewBinding implements Unbinder {
  private PfsView target;

  /**
   * Each lookup searches source for the id and throws if the view is absent or is not of the
   * requested class. The quoted field name appears in that error message.
   */
  public PfsView_ViewBinding(PfsView target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.user_profile_portfolio_name, "field 'name'", TextView.class);
    target.lingyu = Utils.findRequiredViewAsType(source, R.id.user_profile_portfolio_lingyu, "field 'lingyu'", TextView.class);
    target.juese = Utils.findRequiredViewAsType(source, R.id.user_profile_portfolio_juese, "field 'juese'", TextView.class);
    target.jueseLayout = Utils.findRequiredViewAsType(source, R.id.user_profile_portfolio_jueselayout, "field 'jueseLayout'", ViewGroup.class);
    target.zhouqi = Utils.findRequiredViewAsType(source, R.id.user_profile_portfolio_zhouqi, "field 'zhouqi'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.user_profile_portfolio_desc, "field 'desc'", TextView.class);
    target.link = Utils.findRequiredViewAsType(source, R.id.user_profile_portfolio_link, "field 'link'", TextView.class);
    // line is looked up without a cast, so any View subclass in the layout is accepted.
    target.line = Utils.findRequiredView(source, R.id.user_profile_portfolio_line, "field 'line'");
    target.rlLayoutLinetag = Utils.findRequiredViewAsType(source, R.id.rl_layout_linetag, "field 'rlLayoutLinetag'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PfsView target = this.target;
    // A second unbind finds target already null and throws, so unbind must be called exactly once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.lingyu = null;
    target.juese = null;
    target.jueseLayout = null;
    target.zhouqi = null;
    target.desc = null;
    target.link = null;
    target.line = null;
    target.rlLayoutLinetag = null;
  }
}
