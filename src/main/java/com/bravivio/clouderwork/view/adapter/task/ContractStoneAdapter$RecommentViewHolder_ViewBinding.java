/*
 * Connects a ContractStoneAdapter.RecommentViewHolder to the views of its row. The constructor
 * finds twelve views inside the source view and stores each one in the matching holder field, and
 * unbind clears them again. ButterKnife.bind, called from the holder's constructor, looks this
 * class up by the holder's binary name plus "_ViewBinding" and calls its (target, View)
 * constructor.
 */
package com.bravivio.clouderwork.view.adapter.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bravivio.imsdk.R;

public class ContractStoneAdapter$RecommentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder while it is bound. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private ContractStoneAdapter.RecommentViewHolder target;

  /**
   * Each lookup throws IllegalStateException if the id is absent from source, or, for the AsType
   * calls, if the view is not of the given class. The quoted field name goes into that message, so
   * a layout missing one of these ids fails when the holder is created rather than later during
   * binding.
   */
  public ContractStoneAdapter$RecommentViewHolder_ViewBinding(
      ContractStoneAdapter.RecommentViewHolder target, View source) {
    this.target = target;

    // tv_title and tv_content resolve against the imported bravivio.imsdk.R. The others are
    // qualified with com.bravivio.hotel.R.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMulber = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.tv_mulber, "field 'tvMulber'", TextView.class);
    // Fields typed as plain View use findRequiredView, which does no cast.
    target.viewLineTop = Utils.findRequiredView(source, com.bravivio.hotel.R.id.view_line_top, "field 'viewLineTop'");
    target.viewLineBottom = Utils.findRequiredView(source, com.bravivio.hotel.R.id.view_line_bottom, "field 'viewLineBottom'");
    target.tvMonye = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.tv_monye, "field 'tvMonye'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.butSwitch = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.but_switch, "field 'butSwitch'", ImageView.class);
    target.stonesTopLayout = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.stones_top_layout, "field 'stonesTopLayout'", RelativeLayout.class);
    target.tvOver = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.tv_over, "field 'tvOver'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.tv_payment, "field 'tvPayment'", TextView.class);
    target.llLayoutBut = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.ll_layout_but, "field 'llLayoutBut'", LinearLayout.class);
    target.viewCharacteristic = Utils.findRequiredView(source, com.bravivio.hotel.R.id.view_characteristic, "field 'viewCharacteristic'");
  }

  @Override
  public void unbind() {
    ContractStoneAdapter.RecommentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw above. The fields are then nulled so the
    // holder no longer references the row's views.
    this.target = null;

    target.tvTitle = null;
    target.tvMulber = null;
    target.viewLineTop = null;
    target.viewLineBottom = null;
    target.tvMonye = null;
    target.tvContent = null;
    target.butSwitch = null;
    target.stonesTopLayout = null;
    target.tvOver = null;
    target.tvPayment = null;
    target.llLayoutBut = null;
    target.viewCharacteristic = null;
  }
}
