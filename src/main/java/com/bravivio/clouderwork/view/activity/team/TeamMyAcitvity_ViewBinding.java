/*
 * Binds the team screen's views onto fields of TeamMyAcitvity and wires four of them (the
 * team-more text, the header image, the add layout and the "all" text) to its single onClick(View)
 * handler. The base binding runs first. Construction looks up every view under one root and throws
 * if a view is missing or has the wrong type. unbind reverses this: it nulls the fields, detaches
 * the listeners and then hands off to the base class, and it may run only once per instance.
 */
package com.bravivio.clouderwork.view.activity.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.NonScrollGridView;
import com.bravivio.hotel.R;

public class TeamMyAcitvity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound; it is set to null on unbind so that a second unbind can be detected.
   */
  private TeamMyAcitvity target;

  /**
   * These views are kept apart from the activity's fields so unbind can still detach their click
   * listeners after those fields have been nulled.
   */
  private View tvTeamMoreView;
  private View imgTeamHeaderView;
  private View imgTeamAddView;
  private View textTeamAllView;

  @UiThread
  public TeamMyAcitvity_ViewBinding(TeamMyAcitvity target) {
    // Uses the window's decor view as the lookup root, so the ids are searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamMyAcitvity_ViewBinding(final TeamMyAcitvity target, View source) {
    // The base binding runs before any view here is looked up.
    super(target, source);

    this.target = target;

    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.tvTeamInfo = Utils.findRequiredViewAsType(source, R.id.tv_team_info, "field 'tvTeamInfo'", TextView.class);
    target.rlMemberHeader = Utils.findRequiredViewAsType(source, R.id.rl_member_header, "field 'rlMemberHeader'", RelativeLayout.class);
    target.tvMemberNumber = Utils.findRequiredViewAsType(source, R.id.tv_member_number, "field 'tvMemberNumber'", TextView.class);
    View view;
    // The view is fetched untyped first because it serves both as the typed field and as the host
    // of the click listener.
    view = Utils.findRequiredView(source, R.id.tv_team_more, "field 'tvTeamMore' and method 'onClick'");
    target.tvTeamMore = Utils.castView(view, R.id.tv_team_more, "field 'tvTeamMore'", TextView.class);
    tvTeamMoreView = view;
    // The debouncing listener drops a rapid repeated click instead of calling onClick twice; the
    // clicked view is passed through so the handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_team_header, "field 'imgTeamHeader' and method 'onClick'");
    target.imgTeamHeader = Utils.castView(view, R.id.img_team_header, "field 'imgTeamHeader'", ImageView.class);
    imgTeamHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llLayoutTaemJoin = Utils.findRequiredViewAsType(source, R.id.ll_layout_taem_join, "field 'llLayoutTaemJoin'", LinearLayout.class);
    target.layoutTeamInfo = Utils.findRequiredViewAsType(source, R.id.layout_team_info, "field 'layoutTeamInfo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_team_add, "field 'imgTeamAdd' and method 'onClick'");
    // The add button is bound as a RelativeLayout, so the layout must declare this id on a
    // RelativeLayout or a subclass, or castView throws.
    target.imgTeamAdd = Utils.castView(view, R.id.img_team_add, "field 'imgTeamAdd'", RelativeLayout.class);
    imgTeamAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llLayoutJoin = Utils.findRequiredViewAsType(source, R.id.ll_layout_join, "field 'llLayoutJoin'", LinearLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.mGridViewJoin = Utils.findRequiredViewAsType(source, R.id.gridview_taem_join, "field 'mGridViewJoin'", NonScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.text_team_creation_all, "field 'textTeamAll' and method 'onClick'");
    target.textTeamAll = Utils.castView(view, R.id.text_team_creation_all, "field 'textTeamAll'", TextView.class);
    textTeamAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.ScrollView, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    TeamMyAcitvity target = this.target;
    // A second unbind fails fast here instead of reaching the already-nulled listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTeamName = null;
    target.tvTeamInfo = null;
    target.rlMemberHeader = null;
    target.tvMemberNumber = null;
    target.tvTeamMore = null;
    target.imgTeamHeader = null;
    target.llLayoutTaemJoin = null;
    target.layoutTeamInfo = null;
    target.imgTeamAdd = null;
    target.llLayoutJoin = null;
    target.cardView = null;
    target.mGridViewJoin = null;
    target.textTeamAll = null;
    target.mScrollView = null;

    // Clearing each listener drops the view's reference back to the activity held by the anonymous
    // listener.
    tvTeamMoreView.setOnClickListener(null);
    tvTeamMoreView = null;
    imgTeamHeaderView.setOnClickListener(null);
    imgTeamHeaderView = null;
    imgTeamAddView.setOnClickListener(null);
    imgTeamAddView = null;
    textTeamAllView.setOnClickListener(null);
    textTeamAllView = null;

    // The base bindings are released last, the reverse of the constructor, which bound them first.
    super.unbind();
  }
}
