/*
 * Connects BidntSendTeamActivity's annotated fields and its click handler to views in the
 * activity's layout. The constructor looks up each view by id and routes clicks on both layouts to
 * the activity's onClick. unbind reverses this and may run only once.
 */
package com.bravivio.clouderwork.view.activity.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class BidntSendTeamActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null while bound; unbind nulls it to detect a second call.
     */
    private BidntSendTeamActivity target;

    /**
     * These hold the clickable views so that unbind can remove their listeners.
     */
    private View jjiaruLayoutView;
    private View daiJiaRuLayoutView;

    public BidntSendTeamActivity_ViewBinding(BidntSendTeamActivity target) {
        // Searches the window's decor view, which covers the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public BidntSendTeamActivity_ViewBinding(BidntSendTeamActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type, so
        // layout mismatches surface at bind time.
        target.jiaruText = Utils.findRequiredViewAsType(source, R.id.bidnt_team_daijiaruText, "field 'jiaruText'", TextView.class);
        // One lookup both fills the field and registers the click listener; the message names both
        // uses for the error text.
        View view = Utils.findRequiredView(source, R.id.bidnt_team_daijiaruLayout, "field 'jjiaruLayout' and method 'onClick'");
        target.jjiaruLayout = Utils.castView(view, R.id.bidnt_team_daijiaruLayout, "field 'jjiaruLayout'", LinearLayout.class);
        jjiaruLayoutView = view;
        // The debouncing listener drops repeat clicks that arrive before the previous one has been
        // handled, so a rapid double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.bidnt_recyclerview, "field 'recyclerview'", RecyclerView.class);
        // The view variable is reused for the second clickable layout, whose id differs from the
        // first only in letter case.
        view = Utils.findRequiredView(source, R.id.bidnt_team_daijiarulayout, "field 'daiJiaRuLayout' and method 'onClick'");
        target.daiJiaRuLayout = Utils.castView(view, R.id.bidnt_team_daijiarulayout, "field 'daiJiaRuLayout'", LinearLayout.class);
        daiJiaRuLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        BidntSendTeamActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // target is cleared first, so the guard above trips even if a later step fails.
        this.target = null;

        target.jiaruText = null;
        target.jjiaruLayout = null;
        target.recyclerview = null;
        target.daiJiaRuLayout = null;

        // Listeners are removed so the views no longer call into the activity after unbinding.
        jjiaruLayoutView.setOnClickListener(null);
        jjiaruLayoutView = null;
        daiJiaRuLayoutView.setOnClickListener(null);
        daiJiaRuLayoutView = null;

        // The base binding releases its own views last.
        super.unbind();
    }
}
