/*
 * Binds the views of the add-stock-in layout into AddInStockActivity's fields and routes taps on
 * six of them to the activity's single click(View) method. The constructor runs the base binding
 * first, then looks up each required view, and keeps every view that gets a click listener in its
 * own field. unbind() reverses this: it clears the activity's view fields, detaches the six
 * listeners, and only then calls the base unbind. The binding holds the activity only until
 * unbind(), which may run once per instance.
 */
package com.bravivio.im.activity.onlineshop;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;

import bravivio.imsdk.R;

public class AddInStockActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held only between construction and unbind(). A null value marks the bindings as cleared, and
     * unbind() checks for that.
     */
    private AddInStockActivity target;

    /**
     * Each of these six fields keeps one view that was given a click listener, so unbind() can
     * detach exactly those listeners later.
     */
    private View view7f090be5;
    private View view7f09125f;
    private View view7f090bca;
    private View view7f090be8;
    private View view7f090623;
    private View view7f090615;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set, or every required lookup below throws.
     */
    public AddInStockActivity_ViewBinding(AddInStockActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddInStockActivity_ViewBinding(final AddInStockActivity target, View source) {
        // The base class binds its own fields before this subclass binds the activity-specific
        // views.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has a different type,
        // naming the quoted field in the message. recyclerView comes from bravivio.imsdk.R and
        // the rest from com.bravivio.hotel.R, so both must resolve in this layout.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.linStockTypeBuy = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.lin_stock_type_buy, "field 'linStockTypeBuy'", LinearLayoutCompat.class);
        target.linStockTypeOther = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.lin_stock_type_other, "field 'linStockTypeOther'", RelativeLayout.class);
        target.txtAccountName = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.txt_account_name, "field 'txtAccountName'", TextView.class);
        target.edtDesc = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.edt_desc, "field 'edtDesc'", EditText.class);
        target.txtDescCount = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.txt_desc_count, "field 'txtDescCount'", TextView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        // txt_commit is both a field and a click target, so it is looked up once as a plain View.
        // castView then checks its type, and the description names both uses so a failure message
        // points at each.
        view = Utils.findRequiredView(source, com.bravivio.hotel.R.id.txt_commit, "field 'txtCommit' and method 'click'");
        target.txtCommit = Utils.castView(view, com.bravivio.hotel.R.id.txt_commit, "field 'txtCommit'", TextView.class);
        view7f09125f = view;
        // ButterKnife's debouncing listener drops a second tap that arrives before its posted
        // reset runs, so a quick double tap on submit reaches click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.rlEmpty = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
        target.txt_goods_count = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.txt_goods_count, "field 'txt_goods_count'", TextView.class);
        target.txt_count_price = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.txt_count_price, "field 'txt_count_price'", TextView.class);
        target.txt_remaining_pay = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.txt_remaining_pay, "field 'txt_remaining_pay'", TextView.class);
        target.edt_has_pay = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.edt_has_pay, "field 'edt_has_pay'", EditText.class);
        target.txt_supplier_name = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.txt_supplier_name, "field 'txt_supplier_name'", TextView.class);
        target.txt_stock_type = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.txt_stock_type, "field 'txt_stock_type'", TextView.class);
        target.txt_other_stock_in_price = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.txt_other_stock_in_price, "field 'txt_other_stock_in_price'", TextView.class);
        // The remaining click targets have no activity field, only a listener. Every listener
        // calls the same target.click, which must tell the taps apart by view id.
        view = Utils.findRequiredView(source, com.bravivio.hotel.R.id.rl_stock_type, "method 'click'");
        view7f090be5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, com.bravivio.hotel.R.id.rl_pay_type, "method 'click'");
        view7f090bca = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, com.bravivio.hotel.R.id.rl_supplier, "method 'click'");
        view7f090be8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, com.bravivio.hotel.R.id.img_scan, "method 'click'");
        view7f090623 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, com.bravivio.hotel.R.id.img_plus, "method 'click'");
        view7f090615 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddInStockActivity target = this.target;
        // A second unbind() on the same instance fails here instead of touching views that are
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.linStockTypeBuy = null;
        target.linStockTypeOther = null;
        target.txtAccountName = null;
        target.edtDesc = null;
        target.txtDescCount = null;
        target.nestedScrollView = null;
        target.txtCommit = null;
        target.rlEmpty = null;
        target.txt_goods_count = null;
        target.txt_count_price = null;
        target.txt_remaining_pay = null;
        target.edt_has_pay = null;
        target.txt_supplier_name = null;
        target.txt_stock_type = null;
        target.txt_other_stock_in_price = null;

        // Each anonymous listener captures the final target, so it is removed here; otherwise the
        // views would keep calling into and referencing the activity after unbind.
        view7f09125f.setOnClickListener(null);
        view7f09125f = null;
        view7f090be5.setOnClickListener(null);
        view7f090be5 = null;
        view7f090bca.setOnClickListener(null);
        view7f090bca = null;
        view7f090be8.setOnClickListener(null);
        view7f090be8 = null;
        view7f090623.setOnClickListener(null);
        view7f090623 = null;
        view7f090615.setOnClickListener(null);
        view7f090615 = null;

        // The base unbind runs last, after the subclass has released everything it set up.
        super.unbind();
    }
}
