/*
 * Connects the fragment's ButterKnife fields to views in an inflated layout and later disconnects
 * them. The constructor looks up each resource id in the source view and stores the cast view in
 * the matching field of the target. unbind nulls the same fields. Both methods must list the same
 * fields as the @BindView declarations, and unbind may run only once per binding.
 */
package com.bravivio.hotel.ui.data_center.banquet.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

/**
 * Implements ButterKnife's Unbinder, so whoever creates the binding can keep it and call unbind
 * when the fragment's view goes away.
 */
public class BanquetDetailItemFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind checks for null here to detect a second
     * call.
     */
    private BanquetDetailItemFragment target;

    public BanquetDetailItemFragment_ViewBinding(BanquetDetailItemFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent from source or the view is not of
        // the given class, and the quoted field name goes into that error. A layout missing any of
        // these ids therefore fails at bind time instead of leaving a null field.
        target.mTvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'mTvCustomerName'", TextView.class);
        target.mTvActivityName = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'mTvActivityName'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        target.mTvTableNumber = Utils.findRequiredViewAsType(source, R.id.tv_table_number, "field 'mTvTableNumber'", TextView.class);
        target.mTvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'mTvRoomName'", TextView.class);
        target.mTvWelcomeNumber = Utils.findRequiredViewAsType(source, R.id.tv_welcome_number, "field 'mTvWelcomeNumber'", TextView.class);
        target.mTvPrepareNumber = Utils.findRequiredViewAsType(source, R.id.tv_prepare_number, "field 'mTvPrepareNumber'", TextView.class);
        target.mTvDrinksNumber = Utils.findRequiredViewAsType(source, R.id.tv_drinks_number, "field 'mTvDrinksNumber'", TextView.class);
        target.mTvWaiterNumber = Utils.findRequiredViewAsType(source, R.id.tv_waiter_number, "field 'mTvWaiterNumber'", TextView.class);
        target.mTvTopWaiterNumber = Utils.findRequiredViewAsType(source, R.id.tv_top_waiter_number, "field 'mTvTopWaiterNumber'", TextView.class);
        target.mTvCleanNumber = Utils.findRequiredViewAsType(source, R.id.tv_clean_number, "field 'mTvCleanNumber'", TextView.class);
        target.mTvManagerNumber = Utils.findRequiredViewAsType(source, R.id.tv_manager_number, "field 'mTvManagerNumber'", TextView.class);
        // The fragment's setData does not use the scroll view, the no-permission layout or the
        // activity and workers sections. Each is still required, so removing one of them from the
        // layout breaks binding.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
        target.mLlNoPermission = Utils.findRequiredViewAsType(source, R.id.ll_no_permission, "field 'mLlNoPermission'", LinearLayout.class);
        target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
        target.mLlUseInfo = Utils.findRequiredViewAsType(source, R.id.ll_use_info, "field 'mLlUseInfo'", LinearLayout.class);
        target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoData'", LinearLayout.class);
        target.mLlActivity = Utils.findRequiredViewAsType(source, R.id.ll_activity, "field 'mLlActivity'", LinearLayout.class);
        target.mLlUserWorkers = Utils.findRequiredViewAsType(source, R.id.ll_user_workers, "field 'mLlUserWorkers'", LinearLayout.class);
        target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    }

    @Override
    public void unbind() {
        BanquetDetailItemFragment target = this.target;
        // A second unbind on the same instance throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the binding itself stops holding the
        // fragment.
        this.target = null;

        // Nulling every field drops the fragment's references to the old view tree, so those views
        // are not kept alive after it is torn down. Any code that touches these fields after
        // unbind sees null.
        target.mTvCustomerName = null;
        target.mTvActivityName = null;
        target.mTvTime = null;
        target.mTvStatus = null;
        target.mTvType = null;
        target.mTvCount = null;
        target.mTvTableNumber = null;
        target.mTvRoomName = null;
        target.mTvWelcomeNumber = null;
        target.mTvPrepareNumber = null;
        target.mTvDrinksNumber = null;
        target.mTvWaiterNumber = null;
        target.mTvTopWaiterNumber = null;
        target.mTvCleanNumber = null;
        target.mTvManagerNumber = null;
        target.mScrollView = null;
        target.mLlNoPermission = null;
        target.mTvTotal = null;
        target.mLlUseInfo = null;
        target.mLlNoData = null;
        target.mLlActivity = null;
        target.mLlUserWorkers = null;
        target.mTvNoData = null;
    }
}
