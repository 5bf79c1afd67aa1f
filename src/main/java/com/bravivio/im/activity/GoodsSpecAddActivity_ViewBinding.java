/*
 * Binds the four views that GoodsSpecAddActivity reads by id onto its fields, and clears them
 * again on unbind.
 */
package com.bravivio.im.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;

import bravivio.imsdk.R;

public class GoodsSpecAddActivity_ViewBinding extends BaseActivity_ViewBinding {
    private GoodsSpecAddActivity target;

    /**
     * Binds against the window's decor view, so it must run after the activity's content view is
     * set.
     */
    public GoodsSpecAddActivity_ViewBinding(GoodsSpecAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GoodsSpecAddActivity_ViewBinding(GoodsSpecAddActivity target, View source) {
        super(target, source);
        this.target = target;

        // recyclerView resolves through bravivio.imsdk.R, while the others use
        // com.bravivio.hotel.R, matching the ids in the activity's annotations. A view missing
        // from the layout throws at bind time.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.rlAddSpu = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.rl_add_spu, "field 'rlAddSpu'", RelativeLayout.class);
        target.imgReturn = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.img_return, "field 'imgReturn'", ImageView.class);
        target.txtNext = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.txt_next, "field 'txtNext'", TextView.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws, because the first call nulls target before it clears the fields.
        GoodsSpecAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.rlAddSpu = null;
        target.imgReturn = null;
        target.txtNext = null;

        // The base class unbinds after this class has cleared its own fields.
        super.unbind();
    }
}
