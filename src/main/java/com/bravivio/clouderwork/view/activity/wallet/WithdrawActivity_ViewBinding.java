/*
 * Binds WithdrawActivity's views by resource id and wires their clicks. The constructor looks up
 * each view, and Utils fails when one is missing or of the wrong type; each view is then assigned
 * to the activity field. Clicks on the submit button, the account row, the "all" link and the info
 * icon go to target.onClick through debouncing listeners. unbind reverses this: it nulls the
 * fields, detaches the four listeners and may run only once.
 */
package com.bravivio.clouderwork.view.activity.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;

public class WithdrawActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The bound activity; it is null after unbind, which is how a second unbind is detected.
     */
    private WithdrawActivity target;

    /**
     * Clickable views are kept so unbind can remove their listeners.
     */
    private View submitView;
    private View bankLayoutView;
    private View marginAllView;
    private View changeImgView;

    /**
     * Uses the window's decor view as the root for every lookup.
     */
    public WithdrawActivity_ViewBinding(WithdrawActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawActivity_ViewBinding(WithdrawActivity target, View source) {
        super(target, source);

        this.target = target;

        target.bankInfoImg = Utils.findRequiredViewAsType(source, R.id.withdraw_bank_info_img, "field 'bankInfoImg'", CircleImageView.class);
        target.bankInfo = Utils.findRequiredViewAsType(source, R.id.withdraw_bank_info, "field 'bankInfo'", TextView.class);
        target.card_noText = Utils.findRequiredViewAsType(source, R.id.withdraw_bank_cardno, "field 'card_noText'", TextView.class);
        target.amountEdit = Utils.findRequiredViewAsType(source, R.id.withdraw_amountEdit, "field 'amountEdit'", EditText.class);
        target.withdrawMargin = Utils.findRequiredViewAsType(source, R.id.withdraw_margin, "field 'withdrawMargin'", TextView.class);

        // The submit button is both a field and a click target, so it is looked up once and then
        // cast.
        View view = Utils.findRequiredView(source, R.id.withdraw_submit, "field 'withdrawSubmit' and method 'onClick'");
        target.withdrawSubmit = Utils.castView(view, R.id.withdraw_submit, "field 'withdrawSubmit'", TextView.class);
        submitView = view;
        // DebouncingOnClickListener suppresses rapid repeated taps, so a double tap does not reach
        // onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.marginLayout = Utils.findRequiredView(source, R.id.withdraw_margin_layout, "field 'marginLayout'");
        target.changeLayout = Utils.findRequiredView(source, R.id.withdraw_change_layout, "field 'changeLayout'");

        target.changeText = Utils.findRequiredViewAsType(source, R.id.withdraw_change, "field 'changeText'", TextView.class);

        // The account row, the "all" link and the info icon have no field; only their listeners
        // are bound.
        view = Utils.findRequiredView(source, R.id.withdraw_bank_layout, "method 'onClick'");
        bankLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.withdraw_margin_all, "method 'onClick'");
        marginAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.withdraw_change_img, "method 'onClick'");
        changeImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        WithdrawActivity target = this.target;
        // A second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bankInfoImg = null;
        target.bankInfo = null;
        target.card_noText = null;
        target.amountEdit = null;
        target.withdrawMargin = null;

        target.withdrawSubmit = null;

        target.marginLayout = null;
        target.changeLayout = null;
        target.changeText = null;

        // Removing the listeners drops the views' references to the activity.
        submitView.setOnClickListener(null);
        submitView = null;

        bankLayoutView.setOnClickListener(null);
        bankLayoutView = null;

        marginAllView.setOnClickListener(null);
        marginAllView = null;

        changeImgView.setOnClickListener(null);
        changeImgView = null;

        // The parent unbind runs last, after this class's own bindings are cleared.
        super.unbind();
    }
}
