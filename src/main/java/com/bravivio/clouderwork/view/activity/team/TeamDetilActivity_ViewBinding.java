/*
 * Wires TeamDetilActivity's view fields and click handling to an inflated view tree. The
 * constructor looks up each id under the source root, casts it to the field's type and stores it
 * on the target. Five clickable views also get a debouncing listener that passes the clicked view
 * to the same target.onClick, and this binding keeps those views in its own fields. unbind may run
 * at most once after construction: it nulls the target's fields, detaches the five listeners and
 * then calls the superclass.
 */
package com.bravivio.clouderwork.view.activity.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;

public class TeamDetilActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private TeamDetilActivity target;

  /**
   * Kept only so unbind can detach this view's listener; the four View fields below serve the same
   * purpose.
   */
  private View teamEditTextView;

  private View teamInviteUserView;

  private View teamEvelayoutView;

  private View memberAllLayoutView;

  private View renzhengLayoutView;

  /**
   * Uses the window's decor view as the lookup root, so every required id must exist somewhere in
   * the activity's view tree.
   */
  public TeamDetilActivity_ViewBinding(TeamDetilActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeamDetilActivity_ViewBinding(final TeamDetilActivity target, View source) {
    // The superclass binds first, with the same target and root.
    super(target, source);

    this.target = target;

    target.teamAvatarImg = Utils.findRequiredViewAsType(source, R.id.team_detil_avatar, "field 'teamAvatarImg'", CircleImageView.class);
    target.teamNameText = Utils.findRequiredViewAsType(source, R.id.team_detil_nameText, "field 'teamNameText'", TextView.class);
    target.teamOverviewText = Utils.findRequiredViewAsType(source, R.id.team_detil_overviewText, "field 'teamOverviewText'", TextView.class);
    // The view is looked up as a plain View so the same reference can be cast for the field and
    // also kept for listener removal; the quoted text only appears in the error raised when the id
    // is missing.
    View view = Utils.findRequiredView(source, R.id.team_detil_editText, "field 'teamEditText' and method 'onClick'");
    target.teamEditText = Utils.castView(view, R.id.team_detil_editText, "field 'teamEditText'", TextView.class);
    teamEditTextView = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession before calling
    // doClick, so a fast double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.teamMemberNumText = Utils.findRequiredViewAsType(source, R.id.team_detil_memberNumText, "field 'teamMemberNumText'", TextView.class);
    target.teamOwnerAvatar = Utils.findRequiredViewAsType(source, R.id.team_detil_ownerAvatar, "field 'teamOwnerAvatar'", CircleImageView.class);
    target.teamMemberLayout = Utils.findRequiredViewAsType(source, R.id.team_detil_memberLayout, "field 'teamMemberLayout'", RelativeLayout.class);
    target.teamEveText = Utils.findRequiredViewAsType(source, R.id.team_detil_eveText, "field 'teamEveText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.team_detil_inviteUser, "field 'teaminviteText' and method 'onClick'");
    target.teaminviteText = Utils.castView(view, R.id.team_detil_inviteUser, "field 'teaminviteText'", ImageView.class);
    teamInviteUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_detil_evelayout, "field 'teamEvelayout' and method 'onClick'");
    target.teamEvelayout = Utils.castView(view, R.id.team_detil_evelayout, "field 'teamEvelayout'", RelativeLayout.class);
    teamEvelayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.evaluateLayout = Utils.findRequiredViewAsType(source, R.id.user_profile_evaluate_layout, "field 'evaluateLayout'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_team_detillayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.renzhengText = Utils.findRequiredViewAsType(source, R.id.team_detil_renzhengText, "field 'renzhengText'", TextView.class);
    target.renzhengLabelImg = Utils.findRequiredViewAsType(source, R.id.team_detil_renzhengLabelImg, "field 'renzhengLabelImg'", ImageView.class);
    // This layout and the next have no target field; only a click listener is bound for each.
    view = Utils.findRequiredView(source, R.id.team_detil_memberAllLayout, "method 'onClick'");
    memberAllLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_detil_renzhenglayout, "method 'onClick'");
    renzhengLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamDetilActivity target = this.target;
    // A second call fails here instead of dereferencing the listener views that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references into the view tree.
    target.teamAvatarImg = null;
    target.teamNameText = null;
    target.teamOverviewText = null;
    target.teamEditText = null;
    target.teamMemberNumText = null;
    target.teamOwnerAvatar = null;
    target.teamMemberLayout = null;
    target.teamEveText = null;
    target.teaminviteText = null;
    target.teamEvelayout = null;
    target.evaluateLayout = null;
    target.swipeRefreshLayout = null;
    target.renzhengText = null;
    target.renzhengLabelImg = null;

    // Removing each listener breaks the link from the view back to the anonymous listener, which
    // holds the target.
    teamEditTextView.setOnClickListener(null);
    teamEditTextView = null;
    teamInviteUserView.setOnClickListener(null);
    teamInviteUserView = null;
    teamEvelayoutView.setOnClickListener(null);
    teamEvelayoutView = null;
    memberAllLayoutView.setOnClickListener(null);
    memberAllLayoutView = null;
    renzhengLayoutView.setOnClickListener(null);
    renzhengLayoutView = null;

    // Called last, after this class has cleared its own state.
    super.unbind();
  }
}
