/*
 * Connects TeamBidAcitvity to its layout: the constructor finds the three panels, the three input
 * fields, the team list and the toolbar's right text by id and stores them in the activity's
 * fields. It also makes a tap on the text_team_found view call the activity's onClick. unbind
 * nulls those fields and detaches the click listener; a second unbind throws.
 */
package com.bravivio.clouderwork.view.activity.task;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class TeamBidAcitvity_ViewBinding extends BaseActivity_ViewBinding {
  private TeamBidAcitvity target;

  private View textTeamFoundView;

  public TeamBidAcitvity_ViewBinding(TeamBidAcitvity target) {
    // The activity window's decor view is the search root, so views anywhere in the window, the
    // toolbar included, can be found.
    this(target, target.getWindow().getDecorView());
  }

  public TeamBidAcitvity_ViewBinding(final TeamBidAcitvity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view is not of the given type, so the
    // layout must supply all eight views.
    target.rlayoutTeamBidNot = Utils.findRequiredViewAsType(source, R.id.rlayout_team_bid_not, "field 'rlayoutTeamBidNot'", RelativeLayout.class);
    target.edtTeamBidQuote = Utils.findRequiredViewAsType(source, R.id.edt_team_bid_quote, "field 'edtTeamBidQuote'", EditText.class);
    target.edtTeamBidDay = Utils.findRequiredViewAsType(source, R.id.edt_team_bid_day, "field 'edtTeamBidDay'", EditText.class);
    target.edtTeamBidSendMessage = Utils.findRequiredViewAsType(source, R.id.edt_team_bid_send_message, "field 'edtTeamBidSendMessage'", EditText.class);
    target.llayoutTaemBid = Utils.findRequiredViewAsType(source, R.id.llayout_taem_bid, "field 'llayoutTaemBid'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.topBatRightText = Utils.findRequiredViewAsType(source, R.id.top_bat_right_text, "field 'topBatRightText'", TextView.class);
    target.llayoutTeamNotOneself = Utils.findRequiredViewAsType(source, R.id.llayout_team_not_oneself, "field 'llayoutTeamNotOneself'", LinearLayout.class);
    // Only this view is kept, because its listener must be removed again in unbind; the other
    // views get no listeners here.
    view = Utils.findRequiredView(source, R.id.text_team_found, "method 'onClick'");
    textTeamFoundView = view;
    // Debouncing ignores a tap that comes right after another, so the next screen is not opened
    // twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    TeamBidAcitvity target = this.target;
    // A null target marks a binding that is already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rlayoutTeamBidNot = null;
    target.edtTeamBidQuote = null;
    target.edtTeamBidDay = null;
    target.edtTeamBidSendMessage = null;
    target.llayoutTaemBid = null;
    target.mRecyclerView = null;
    target.topBatRightText = null;
    target.llayoutTeamNotOneself = null;

    // Detaching the listener drops the click handler's reference to the activity.
    textTeamFoundView.setOnClickListener(null);
    textTeamFoundView = null;

    super.unbind();
  }
}
