// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.activity.team;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds an avatar image and three text views into TeamBaseProfileActivity, and attaches debounced
 * click handlers to those texts and to the avatar container; every handler calls the activity's
 * single onClick(View).
 */
public class TeamBaseProfileActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TeamBaseProfileActivity target;

  /**
   * Each holds one clickable view so that unbind can remove its listener later.
   */
  private View view7f0d083a;

  private View view7f0d083b;

  private View view7f0d083c;

  private View view7f0d083d;

  @UiThread
  public TeamBaseProfileActivity_ViewBinding(TeamBaseProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamBaseProfileActivity_ViewBinding(final TeamBaseProfileActivity target, View source) {
    super(target, source);

    this.target = target;

    // A shared temporary, reused for every clickable lookup before the view is cast and stored.
    View view;
    target.teamAvatarImg = Utils.findRequiredViewAsType(source, R.id.team_create_avatar, "field 'teamAvatarImg'", CircleImageView.class);
    // Uses findRequiredView plus castView instead of one typed lookup, because the listener needs
    // the view untyped and the field needs it typed.
    view = Utils.findRequiredView(source, R.id.team_create_name, "field 'teamNameText' and method 'onClick'");
    target.teamNameText = Utils.castView(view, R.id.team_create_name, "field 'teamNameText'", TextView.class);
    view7f0d083a = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click's
    // re-enable has run on the main thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler passes the tapped view, so onClick must tell the four sources apart by
        // that view or its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_create_overview, "field 'teamOverviewText' and method 'onClick'");
    target.teamOverviewText = Utils.castView(view, R.id.team_create_overview, "field 'teamOverviewText'", TextView.class);
    view7f0d083b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_create_next, "field 'teamNextText' and method 'onClick'");
    target.teamNextText = Utils.castView(view, R.id.team_create_next, "field 'teamNextText'", TextView.class);
    view7f0d083c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The avatar container has no matching field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.team_create_avatarlayout, "method 'onClick'");
    view7f0d083d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamBaseProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamAvatarImg = null;
    target.teamNameText = null;
    target.teamOverviewText = null;
    target.teamNextText = null;

    // Listeners are removed after the fields are set to null, through the references this binding
    // keeps, which outlive the target's fields.
    view7f0d083a.setOnClickListener(null);
    view7f0d083a = null;
    view7f0d083b.setOnClickListener(null);
    view7f0d083b = null;
    view7f0d083c.setOnClickListener(null);
    view7f0d083c = null;
    view7f0d083d.setOnClickListener(null);
    view7f0d083d = null;

    super.unbind();
  }
}
