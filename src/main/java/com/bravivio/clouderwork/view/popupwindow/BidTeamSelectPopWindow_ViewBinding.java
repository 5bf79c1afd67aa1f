// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.popupwindow;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a BidTeamSelectPopWindow's list, selection image and count text, and routes clicks on four
 * views to its onClick. The clickable views are kept in fields of their own so unbind can take
 * their listeners off before dropping them.
 */
public class BidTeamSelectPopWindow_ViewBinding implements Unbinder {
  private BidTeamSelectPopWindow target;

  /**
   * The top view, which is also stored in target.topView.
   */
  private View view7f0d1165;

  /**
   * This and the next two fields hold views that have a click handler but no target field.
   */
  private View view7f0d0ad7;

  private View view7f0d0ad8;

  private View view7f0d0ad6;

  @UiThread
  public BidTeamSelectPopWindow_ViewBinding(final BidTeamSelectPopWindow target, View source) {
    this.target = target;

    View view;
    // The list must be a RecyclerView and the image a CircleImageView, or the typed lookup fails
    // naming the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_bid_send_team_select_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.selectImg = Utils.findRequiredViewAsType(source, R.id.popupwindwon_bid_send_team_selectImg, "field 'selectImg'", CircleImageView.class);
    target.selectNumText = Utils.findRequiredViewAsType(source, R.id.popupwindwon_bid_send_team_selectNumText, "field 'selectNumText'", TextView.class);
    // One lookup serves both the topView field and its click, so the view stays untyped.
    view = Utils.findRequiredView(source, R.id.popupwindow_bid_send_team_select_topview, "field 'topView' and method 'onClick'");
    target.topView = view;
    view7f0d1165 = view;
    // The debouncing listener ignores a click that comes right after another; each handler passes
    // the clicked view on, so one onClick serves all four.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The clear, bottom text and bottom layout views only get a click handler.
    view = Utils.findRequiredView(source, R.id.activity_bid_send_team_select_clear, "method 'onClick'");
    view7f0d0ad7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.popupwindow_bid_send_team_select_bottomtext, "method 'onClick'");
    view7f0d0ad8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.popupwindow_bid_send_team_select_bottomlayout, "method 'onClick'");
    view7f0d0ad6 = view;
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
    BidTeamSelectPopWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.selectImg = null;
    target.selectNumText = null;
    target.topView = null;

    // Listeners are removed so the views no longer call into the unbound popup.
    view7f0d1165.setOnClickListener(null);
    view7f0d1165 = null;
    view7f0d0ad7.setOnClickListener(null);
    view7f0d0ad7 = null;
    view7f0d0ad8.setOnClickListener(null);
    view7f0d0ad8 = null;
    view7f0d0ad6.setOnClickListener(null);
    view7f0d0ad6 = null;
  }
}
