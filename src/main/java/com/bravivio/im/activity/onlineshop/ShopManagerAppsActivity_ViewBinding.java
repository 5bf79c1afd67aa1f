/*
 * Binds the activity's annotated view fields to views in a given root and sends clicks on five of
 * them to the activity's click method. Click handlers are debounced, and each clicked view is kept
 * so unbind can clear its listener. Unbind nulls every bound field and fails if called a second
 * time.
 */
package com.bravivio.im.activity.onlineshop;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class ShopManagerAppsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Cleared to null by unbind; a null value marks the bindings as already released.
     */
    private ShopManagerAppsActivity target;

    /**
     * Views with click listeners, kept only so unbind can detach those listeners.
     */
    private View viewTxtCancel;
    private View viewTxtEnsure;
    private View viewRlBottom;
    private View viewIvSetting;
    private View viewImgReturn;

    public ShopManagerAppsActivity_ViewBinding(ShopManagerAppsActivity target) {
        // The window's decor view is the search root, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public ShopManagerAppsActivity_ViewBinding(final ShopManagerAppsActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails with the description text when the id is missing, so a layout
        // without one of these views breaks at bind time.
        view = Utils.findRequiredView(source, R.id.txt_cancel, "field 'txtCancel' and method 'click'");
        target.txtCancel = Utils.castView(view, R.id.txt_cancel, "field 'txtCancel'", TextView.class);
        viewTxtCancel = view;
        // The debouncing listener drops a click that quickly follows another, so fast taps do not
        // run click twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_ensure, "field 'txtEnsure' and method 'click'");
        target.txtEnsure = Utils.castView(view, R.id.txt_ensure, "field 'txtEnsure'", TextView.class);
        viewTxtEnsure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Views without click handlers are found and cast in one step and are not kept for unbind.
        target.recyclerHasadd = Utils.findRequiredViewAsType(source, R.id.recycler_hasadd, "field 'recyclerHasadd'", RecyclerView.class);
        target.recyclerAll = Utils.findRequiredViewAsType(source, R.id.recycler_all, "field 'recyclerAll'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.img_return, "field 'imgReturn' and method 'click'");
        target.imgReturn = Utils.castView(view, R.id.img_return, "field 'imgReturn'", ImageView.class);
        viewImgReturn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.txtFlag = Utils.findRequiredViewAsType(source, R.id.txt_flag, "field 'txtFlag'", TextView.class);
        target.txtTip = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'txtTip'", TextView.class);
        target.txtMyApps = Utils.findRequiredViewAsType(source, R.id.txt_my_apps, "field 'txtMyApps'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom' and method 'click'");
        target.rlBottom = Utils.castView(view, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        viewRlBottom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_setting, "field 'iv_setting' and method 'click'");
        target.iv_setting = Utils.castView(view, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
        viewIvSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

    }

    @Override
    public void unbind() {
        ShopManagerAppsActivity target = this.target;
        // A second unbind throws instead of clearing fields that are already null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtCancel = null;
        target.txtEnsure = null;
        target.recyclerHasadd = null;
        target.recyclerAll = null;
        target.imgReturn = null;
        target.txtTitle = null;
        target.txtFlag = null;
        target.txtTip = null;
        target.txtMyApps = null;
        target.rlBottom = null;
        target.iv_setting = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // call back into the activity.
        viewTxtCancel.setOnClickListener(null);
        viewTxtCancel = null;
        viewTxtEnsure.setOnClickListener(null);
        viewTxtEnsure = null;
        viewRlBottom.setOnClickListener(null);
        viewRlBottom = null;
        viewIvSetting.setOnClickListener(null);
        viewIvSetting = null;
        viewImgReturn.setOnClickListener(null);
        viewImgReturn = null;

        // The parent releases its own bindings last, after this class has cleared the activity's
        // fields.
        super.unbind();
    }
}
