/*
 * Binds every view of a bid row to the matching field of a BidHolder when the binding is built,
 * and sets those fields back to null in unbind. Each lookup goes through ButterKnife's Utils
 * helpers, which stop with an error naming the field if the id is missing from the source view.
 * The typed lookups also fail if the found view cannot be cast to the requested class. One binding
 * object serves exactly one holder, and unbind may run only once.
 */
package com.bravivio.clouderwork.view.holder.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;

public class BidHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled in; it is set to null in unbind, and that null is how a
   * second unbind call is detected.
   */
  private BidHolder target;

  public BidHolder_ViewBinding(BidHolder target, View source) {
    this.target = target;

    // The quoted text only appears in the error that is raised when this id is absent from source
    // or the view is not an ImageView; it never affects a successful lookup.
    target.imgHeadPortrait = Utils.findRequiredViewAsType(source, R.id.img_head_portrait, "field 'imgHeadPortrait'", ImageView.class);
    target.imgDown = Utils.findRequiredViewAsType(source, R.id.img_down, "field 'imgDown'", ImageView.class);
    target.imgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMoneyLabelText = Utils.findRequiredViewAsType(source, R.id.tv_money_labelText, "field 'tvMoneyLabelText'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    // This id comes from the bravivio.imsdk R class rather than the app's own, so the row layout
    // must declare that module's tv_content view.
    target.tvContent = Utils.findRequiredViewAsType(source, bravivio.imsdk.R.id.tv_content, "field 'tvContent'", TextView.class);
    target.btHire = Utils.findRequiredViewAsType(source, R.id.bt_hire, "field 'btHire'", Button.class);
    target.btLink = Utils.findRequiredViewAsType(source, R.id.bt_link, "field 'btLink'", Button.class);
    // Typed only as ViewGroup, so any layout container with this id satisfies the cast.
    target.day_layout = Utils.findRequiredViewAsType(source, R.id.day_layout, "field 'day_layout'", ViewGroup.class);
    // Untyped lookup, so any View with this id is accepted and no cast is made.
    target.day_layout_line = Utils.findRequiredView(source, R.id.day_layout_line, "field 'day_layout_line'");
    target.teamnameText = Utils.findRequiredViewAsType(source, R.id.adapter_bid_item_teamnameText, "field 'teamnameText'", TextView.class);
    target.teamowneravatarImg = Utils.findRequiredViewAsType(source, R.id.adapter_bid_item_teamowneravatarImg, "field 'teamowneravatarImg'", CircleImageView.class);
    target.teamownerNameText = Utils.findRequiredViewAsType(source, R.id.adapter_bid_item_teamownerNameText, "field 'teamownerNameText'", TextView.class);
    target.teamLayout = Utils.findRequiredViewAsType(source, R.id.adapter_bid_item_teamLayout, "field 'teamLayout'", RelativeLayout.class);
    target.mBidState = Utils.findRequiredViewAsType(source, R.id.adapter_bid_item_state, "field 'mBidState'", TextView.class);
    target.rlLyaoutAll = Utils.findRequiredViewAsType(source, R.id.rllyaout_all, "field 'rlLyaoutAll'", RelativeLayout.class);
    target.rlLayoutBottomAll = Utils.findRequiredViewAsType(source, R.id.rllayout_bottom_all, "field 'rlLayoutBottomAll'", RelativeLayout.class);
    // The view behind llayout__more_all is cast to RelativeLayout, so the row layout must declare
    // it as a RelativeLayout or a subclass of it.
    target.llayoutMoreAll = Utils.findRequiredViewAsType(source, R.id.llayout__more_all, "field 'llayoutMoreAll'", RelativeLayout.class);
    target.tvBidTimeMore = Utils.findRequiredViewAsType(source, R.id.tv_bid_time_more, "field 'tvBidTimeMore'", TextView.class);
    target.viewBottomLine = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'viewBottomLine'");
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local, checked, and then the field is cleared before the views are
    // released, so a repeated unbind always reaches the exception.
    BidHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the holder keeps no references to its row views, and any later access to
    // these fields gives null.
    target.imgHeadPortrait = null;
    target.imgDown = null;
    target.imgCollect = null;
    target.tvUserName = null;
    target.tvMoney = null;
    target.tvMoneyLabelText = null;
    target.tvDay = null;
    target.tvContent = null;
    target.btHire = null;
    target.btLink = null;
    target.day_layout = null;
    target.day_layout_line = null;
    target.teamnameText = null;
    target.teamowneravatarImg = null;
    target.teamownerNameText = null;
    target.teamLayout = null;
    target.mBidState = null;
    target.rlLyaoutAll = null;
    target.rlLayoutBottomAll = null;
    target.llayoutMoreAll = null;
    target.tvBidTimeMore = null;
    target.viewBottomLine = null;
    target.linearLayout = null;
  }
}
