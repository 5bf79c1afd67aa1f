/*
 * Connects ContractActivity's annotated fields to views in its layout and wires three clickable
 * views to the activity's shared onClick handler. The constructor looks up each view by id in the
 * given source view. unbind nulls the twelve fields, removes the three listeners and may run only
 * once.
 */
package com.bravivio.clouderwork.view.activity.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class ContractActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null while bound; unbind uses it to reject a second call.
     */
    private ContractActivity target;

    /**
     * These three views are kept so that unbind can remove their click listeners.
     */
    private View freenlancerAcceptView;
    private View freenlancerRefuseView;
    private View butContractPayView;

    public ContractActivity_ViewBinding(ContractActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public ContractActivity_ViewBinding(ContractActivity target, View source) {
        super(target, source);

        this.target = target;

        // The two head views are bound as plain View with no type check, unlike most fields below.
        target.viewPagerHeadLeft = Utils.findRequiredView(source, R.id.view_pager_head_left, "field 'viewPagerHeadLeft'");
        target.viewPagerHeadRightt = Utils.findRequiredView(source, R.id.view_pager_head_right, "field 'viewPagerHeadRightt'");
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class.
        target.viewPagerHeadLayout = Utils.findRequiredViewAsType(source, R.id.view_pager_layout, "field 'viewPagerHeadLayout'", RelativeLayout.class);
        target.viewPagerHead = Utils.findRequiredViewAsType(source, R.id.view_pager_head, "field 'viewPagerHead'", ViewPager.class);
        target.viewPagerInformation = Utils.findRequiredViewAsType(source, R.id.view_pager_information, "field 'viewPagerInformation'", ViewPager.class);
        // The error message names both the field and the handler, because this one lookup serves
        // both.
        View view = Utils.findRequiredView(source, R.id.activity_contract_accept, "field 'freenlancerAccept' and method 'onClick'");
        target.freenlancerAccept = Utils.castView(view, R.id.activity_contract_accept, "field 'freenlancerAccept'", TextView.class);
        freenlancerAcceptView = view;
        // The clicked view is passed to onClick, so one handler can serve all three views. The
        // debouncing listener suppresses rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The local variable is reused for each clickable view after the first.
        view = Utils.findRequiredView(source, R.id.activity_contract_refuse, "field 'freenlancerRefuse' and method 'onClick'");
        target.freenlancerRefuse = Utils.castView(view, R.id.activity_contract_refuse, "field 'freenlancerRefuse'", TextView.class);
        freenlancerRefuseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These two fields are looked up only; they get no listener.
        target.bottomlayout = Utils.findRequiredViewAsType(source, R.id.activity_contract_bottomlayout, "field 'bottomlayout'", LinearLayout.class);
        target.textPayTime = Utils.findRequiredViewAsType(source, R.id.text_contract_pay_time, "field 'textPayTime'", TextView.class);
        // The third clickable view, routed to the same onClick as accept and refuse.
        view = Utils.findRequiredView(source, R.id.but_contract_pay, "field 'butContractPay' and method 'onClick'");
        target.butContractPay = Utils.castView(view, R.id.but_contract_pay, "field 'butContractPay'", TextView.class);
        butContractPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The last two fields are typed lookups with no click handling.
        target.contractPayLayout = Utils.findRequiredViewAsType(source, R.id.contract_pay_layout, "field 'contractPayLayout'", LinearLayout.class);
        target.mRelativeBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mRelativeBottomLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ContractActivity target = this.target;
        // Calling unbind twice throws here, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // target is cleared before the fields, so any later call is rejected even if this one
        // fails partway.
        this.target = null;

        // All twelve bound fields are nulled so that the activity stops referring to its views.
        target.viewPagerHeadLeft = null;
        target.viewPagerHeadRightt = null;
        target.viewPagerHeadLayout = null;
        target.viewPagerHead = null;
        target.viewPagerInformation = null;
        target.freenlancerAccept = null;
        target.freenlancerRefuse = null;
        target.bottomlayout = null;
        target.textPayTime = null;
        target.butContractPay = null;
        target.contractPayLayout = null;
        target.mRelativeBottomLayout = null;

        // Listeners are detached so the views no longer call the activity after unbinding.
        freenlancerAcceptView.setOnClickListener(null);
        freenlancerAcceptView = null;
        freenlancerRefuseView.setOnClickListener(null);
        freenlancerRefuseView = null;
        butContractPayView.setOnClickListener(null);
        butContractPayView = null;

        // The base binding is released after this class's own bindings.
        super.unbind();
    }
}
