/*
 * Binds TeamNotBidActivity's annotated fields and its onClick method to the views in its layout.
 * The constructor finds each required view by id under source, casts it to the field's type and
 * assigns it to target. For the four clickable views it installs a listener that forwards to
 * target.onClick. Each clickable view is also held in a field here so unbind can detach its
 * listener. unbind nulls every bound field and listener, then calls the superclass, and a second
 * call throws IllegalStateException.
 */
package com.bravivio.clouderwork.view.activity.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class TeamNotBidActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TeamNotBidActivity target;

    /**
     * These keep the four clickable views so unbind can clear their listeners; two of them are not
     * fields of the activity at all.
     */
    private View view7f090e54;
    private View view7f090e56;
    private View view7f090e58;
    private View view7f090e51;

    public TeamNotBidActivity_ViewBinding(TeamNotBidActivity target) {
        // Using the window's decor view as the root lets any id in the activity's window be found.
        this(target, target.getWindow().getDecorView());
    }

    public TeamNotBidActivity_ViewBinding(final TeamNotBidActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.ziliaoduText = Utils.findRequiredViewAsType(source, R.id.team_not_bid_ziliaoduText, "field 'ziliaoduText'", TextView.class);
        target.ziliaoImg = Utils.findRequiredViewAsType(source, R.id.team_not_bid_ziliaoImg, "field 'ziliaoImg'", ImageView.class);
        target.memberText = Utils.findRequiredViewAsType(source, R.id.team_not_bid_memberText, "field 'memberText'", TextView.class);
        target.memberImg = Utils.findRequiredViewAsType(source, R.id.team_not_bid_memberImg, "field 'memberImg'", ImageView.class);
        target.renzhengText = Utils.findRequiredViewAsType(source, R.id.team_not_bid_renzhengText, "field 'renzhengText'", TextView.class);
        target.renzhengImg = Utils.findRequiredViewAsType(source, R.id.team_not_bid_renzhengImg, "field 'renzhengImg'", ImageView.class);
        // The description text names the field and method for the error raised when the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.team_not_bid_renzhengLayout, "field 'renzhengLayout' and method 'onClick'");
        target.renzhengLayout = Utils.castView(view, R.id.team_not_bid_renzhengLayout, "field 'renzhengLayout'", RelativeLayout.class);
        view7f090e54 = view;
        // The debouncing listener drops rapid repeat taps, so a double tap cannot run onClick
        // twice, for example launching the bid screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.team_not_bid_sendText, "field 'sendText' and method 'onClick'");
        target.sendText = Utils.castView(view, R.id.team_not_bid_sendText, "field 'sendText'", TextView.class);
        view7f090e56 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.teamNotBidLayout = Utils.findRequiredViewAsType(source, R.id.activity_team_not_bid, "field 'teamNotBidLayout'", SwipeRefreshLayout.class);
        // This layout is bound only for its click, so no field on target receives it.
        view = Utils.findRequiredView(source, R.id.team_not_bid_ziliaoduLayout, "method 'onClick'");
        view7f090e58 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.team_not_bid_memberLayout, "method 'onClick'");
        view7f090e51 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TeamNotBidActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes a repeated unbind hit the guard above instead
        // of touching nulled views.
        this.target = null;

        target.ziliaoduText = null;
        target.ziliaoImg = null;
        target.memberText = null;
        target.memberImg = null;
        target.renzhengText = null;
        target.renzhengImg = null;
        target.renzhengLayout = null;
        target.sendText = null;
        target.teamNotBidLayout = null;

        // Detaching listeners stops the views from still holding the activity through
        // target.onClick.
        view7f090e54.setOnClickListener(null);
        view7f090e54 = null;
        view7f090e56.setOnClickListener(null);
        view7f090e56 = null;
        view7f090e58.setOnClickListener(null);
        view7f090e58 = null;
        view7f090e51.setOnClickListener(null);
        view7f090e51 = null;

        super.unbind();
    }
}
