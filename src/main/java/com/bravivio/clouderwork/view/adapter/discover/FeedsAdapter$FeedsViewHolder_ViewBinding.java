/*
 * Binds the eight views of a FeedsAdapter.FeedsViewHolder from a swipeable feed row and releases
 * them again. The constructor looks up each field by resource id and checks its class, and unbind
 * sets every field to null once.
 */
package com.bravivio.clouderwork.view.adapter.discover;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.clouderwork.widget.SwipeItemLayout;
import com.bravivio.hotel.R;

public class FeedsAdapter$FeedsViewHolder_ViewBinding implements Unbinder {
  private FeedsAdapter.FeedsViewHolder target;

  public FeedsAdapter$FeedsViewHolder_ViewBinding(FeedsAdapter.FeedsViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws with the field's name if the layout lacks the id or the view
    // has a different class.
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.adapter_finder_feed_avatarImg, "field 'avatarImg'", CircleImageView.class);
    target.messageImg = Utils.findRequiredViewAsType(source, R.id.adapter_finder_feed_messageImg, "field 'messageImg'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.adapter_finder_feed_nameText, "field 'nameText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.adapter_finder_feed_timeText, "field 'timeText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.adapter_finder_feed_contentText, "field 'contentText'", TextView.class);
    target.zanImg = Utils.findRequiredViewAsType(source, R.id.adapter_finder_feed_zanImg, "field 'zanImg'", ImageView.class);
    // The field named deleteText is bound as an ImageView, which matches its declared type in the
    // holder.
    target.deleteText = Utils.findRequiredViewAsType(source, R.id.item_contact_delete, "field 'deleteText'", ImageView.class);
    // The swipe root is a SwipeItemLayout, and FeedsAdapter attaches both its delegate and the row
    // click to it.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.item_contact_swipe_root, "field 'swipeLayout'", SwipeItemLayout.class);
  }

  @Override
  public void unbind() {
    FeedsAdapter.FeedsViewHolder target = this.target;
    // Guards against unbinding twice: target is set to null just below, so a repeat call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarImg = null;
    target.messageImg = null;
    target.nameText = null;
    target.timeText = null;
    target.contentText = null;
    target.zanImg = null;
    target.deleteText = null;
    target.swipeLayout = null;
  }
}
