/*
 * Connects a CompanyMesseageFragment to the views in its inflated layout. The constructor looks up
 * each required view by id, casts it into the matching fragment field and gives four of them click
 * listeners that forward to the fragment's onclick. unbind reverses this: it clears the fields and
 * detaches those listeners. It may be called only once per binding, and the views must not be used
 * through the fragment afterwards.
 */
package com.bravivio.im.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class CompanyMesseageFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and set to null by unbind; a null here is how a second unbind call is
     * detected.
     */
    private CompanyMesseageFragment target;

    /**
     * Each of these four fields holds a view that received a click listener, so that unbind can
     * remove the listener from it.
     */
    private View view7f091260;
    private View view7f090943;
    private View view7f090947;
    private View view7f09117d;

    /**
     * findRequiredView fails when source has no view with the given id, and castView fails when
     * the view is of another type. The string argument names the field and method, and it is used
     * in the error message.
     */
    public CompanyMesseageFragment_ViewBinding(final CompanyMesseageFragment target, View source) {
        this.target = target;

        target.worklineAppStore = Utils.findRequiredViewAsType(source, R.id.workline_app_store, "field 'worklineAppStore'", RecyclerView.class);
        target.worklineNotify = Utils.findRequiredViewAsType(source, R.id.workline_notify, "field 'worklineNotify'", ImageView.class);
        target.worklineNotice = Utils.findRequiredViewAsType(source, R.id.workline_notice, "field 'worklineNotice'", ImageView.class);
        // This view is found as a plain View first, so the same reference can be cast into the
        // field and also kept for unbind.
        View view = Utils.findRequiredView(source, R.id.txt_company_name, "field 'txtCompanyName' and method 'onclick'");
        target.txtCompanyName = Utils.castView(view, R.id.txt_company_name, "field 'txtCompanyName'", TextView.class);
        view7f091260 = view;
        // The debouncing listener ignores a click that comes while an earlier one is still being
        // handled. It passes the clicked view on to the shared target.onclick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.message_contacts, "field 'messageContacts' and method 'onclick'");
        target.messageContacts = Utils.castView(view, R.id.message_contacts, "field 'messageContacts'", ImageView.class);
        view7f090943 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.message_team, "field 'messageTeam' and method 'onclick'");
        target.messageTeam = Utils.castView(view, R.id.message_team, "field 'messageTeam'", ImageView.class);
        view7f090947 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.rightIconRl = Utils.findRequiredViewAsType(source, R.id.right_icon_rl, "field 'rightIconRl'", RelativeLayout.class);
        target.imageNewContactsNum = Utils.findRequiredViewAsType(source, R.id.image_new_contacts_num, "field 'imageNewContactsNum'", ImageView.class);
        target.layoutAppBar = Utils.findRequiredViewAsType(source, R.id.layout_app_bar, "field 'layoutAppBar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onclick'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        view7f09117d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // This id comes from the com.uuch.adlibrary R class rather than the app's R, so the
        // inflated layout must contain a view with that id.
        target.frameLayout = Utils.findRequiredViewAsType(source, com.uuch.adlibrary.R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.ll_all_company_switch = Utils.findRequiredViewAsType(source, R.id.ll_all_company_switch, "field 'll_all_company_switch'", LinearLayout.class);
        target.tv_all_company_msg_num = Utils.findRequiredViewAsType(source, R.id.tv_all_company_msg_num, "field 'tv_all_company_msg_num'", TextView.class);
        target.mIvcompanyLogo = Utils.findRequiredViewAsType(source, R.id.ic_company_icon, "field 'mIvcompanyLogo'", ImageView.class);
        target.bg_workLine = Utils.findRequiredViewAsType(source, R.id.bg_workLine, "field 'bg_workLine'", ImageView.class);
    }

    @Override
    public void unbind() {
        // target is copied to a local before the field is set to null, so the rest of unbind can
        // still clear the fragment's fields.
        CompanyMesseageFragment target = this.target;
        if (target == null) {
            // A second unbind call ends here, because the first call already set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.worklineAppStore = null;
        target.worklineNotify = null;
        target.worklineNotice = null;
        target.txtCompanyName = null;
        target.messageContacts = null;
        target.messageTeam = null;
        target.rightIconRl = null;
        target.imageNewContactsNum = null;
        target.layoutAppBar = null;
        target.tvSearch = null;
        target.frameLayout = null;
        target.swipeRefreshLayout = null;
        target.ll_all_company_switch = null;
        target.tv_all_company_msg_num = null;
        target.mIvcompanyLogo = null;
        target.bg_workLine = null;

        // Each anonymous listener holds the fragment, so it is removed to drop the view's
        // reference back to the fragment.
        view7f091260.setOnClickListener(null);
        view7f091260 = null;
        view7f090943.setOnClickListener(null);
        view7f090943 = null;
        view7f090947.setOnClickListener(null);
        view7f090947 = null;
        view7f09117d.setOnClickListener(null);
        view7f09117d = null;
    }
}
