/*
 * Binds the add-stock-out layout into AddOutStockActivity's fields and sends taps on four of them
 * to its click(View) method. After the base binding, each required view is looked up; views that
 * are clickable are also kept in private fields so their listeners can be removed. unbind() clears
 * the activity's sixteen view fields and detaches the four listeners before calling the base
 * unbind, and it can succeed only once per instance.
 */
package com.bravivio.im.activity.onlineshop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class AddOutStockActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set in the constructor and cleared by unbind(); null means the bindings were already
     * released.
     */
    private AddOutStockActivity target;

    /**
     * The four views that received click listeners, kept so unbind() can detach them.
     */
    private View view7f090be5;
    private View view7f090615;
    private View view7f090623;
    private View view7f09125f;

    /**
     * Looks views up under the window's decor view, so the activity's layout must already be set
     * or the required lookups throw.
     */
    public AddOutStockActivity_ViewBinding(AddOutStockActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddOutStockActivity_ViewBinding(final AddOutStockActivity target, View source) {
        // Base-class bindings are made first, then the activity-specific ones.
        super(target, source);

        this.target = target;

        View view;
        target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
        target.txtStockType = Utils.findRequiredViewAsType(source, R.id.txt_stock_type, "field 'txtStockType'", TextView.class);
        // Each clickable view here is also a field. It is found once, type-checked with castView,
        // and then given its listener.
        view = Utils.findRequiredView(source, R.id.rl_stock_type, "field 'rlStockType' and method 'click'");
        target.rlStockType = Utils.castView(view, R.id.rl_stock_type, "field 'rlStockType'", RelativeLayout.class);
        view7f090be5 = view;
        // ButterKnife's debouncing listener ignores a repeat tap arriving before its posted reset
        // runs, so one quick double tap triggers click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_scan, "field 'imgScan' and method 'click'");
        target.imgScan = Utils.castView(view, R.id.img_scan, "field 'imgScan'", ImageView.class);
        view7f090623 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_plus, "field 'imgPlus' and method 'click'");
        target.imgPlus = Utils.castView(view, R.id.img_plus, "field 'imgPlus'", ImageView.class);
        view7f090615 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", LinearLayout.class);
        // recyclerView and txtDesc resolve through bravivio.imsdk.R while the other ids use
        // com.bravivio.hotel.R. Each lookup throws if its id is missing or the view has a
        // different type.
        target.recyclerView = Utils.findRequiredViewAsType(source, bravivio.imsdk.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.txtGoodsCount = Utils.findRequiredViewAsType(source, R.id.txt_goods_count, "field 'txtGoodsCount'", TextView.class);
        target.linStockTypeOther = Utils.findRequiredViewAsType(source, R.id.lin_stock_type_other, "field 'linStockTypeOther'", RelativeLayout.class);
        target.txtDesc = Utils.findRequiredViewAsType(source, bravivio.imsdk.R.id.txt_desc, "field 'txtDesc'", TextView.class);
        target.edtDesc = Utils.findRequiredViewAsType(source, R.id.edt_desc, "field 'edtDesc'", EditText.class);
        target.txtDescCount = Utils.findRequiredViewAsType(source, R.id.txt_desc_count, "field 'txtDescCount'", TextView.class);
        // Submit is bound the same way as the other clickable views, so a double tap cannot send
        // stockOutAdd twice through this path.
        view = Utils.findRequiredView(source, R.id.txt_commit, "field 'txtCommit' and method 'click'");
        target.txtCommit = Utils.castView(view, R.id.txt_commit, "field 'txtCommit'", TextView.class);
        view7f09125f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
        target.txtCost = Utils.findRequiredViewAsType(source, R.id.txt_cost, "field 'txtCost'", TextView.class);
    }

    @Override
    public void unbind() {
        AddOutStockActivity target = this.target;
        // A second unbind() fails here rather than operating on released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgMore = null;
        target.txtStockType = null;
        target.rlStockType = null;
        target.imgScan = null;
        target.imgPlus = null;
        target.linTop = null;
        target.recyclerView = null;
        target.txtGoodsCount = null;
        target.linStockTypeOther = null;
        target.txtDesc = null;
        target.edtDesc = null;
        target.txtDescCount = null;
        target.txtCommit = null;
        target.nestedScrollView = null;
        target.rlEmpty = null;
        target.txtCost = null;

        // The listeners capture the final target, so they are removed to stop the views from
        // calling or holding the activity after unbind.
        view7f090be5.setOnClickListener(null);
        view7f090be5 = null;
        view7f090623.setOnClickListener(null);
        view7f090623 = null;
        view7f090615.setOnClickListener(null);
        view7f090615 = null;
        view7f09125f.setOnClickListener(null);
        view7f09125f = null;

        // The base unbind runs only after this class has released its own fields and listeners.
        super.unbind();
    }
}
