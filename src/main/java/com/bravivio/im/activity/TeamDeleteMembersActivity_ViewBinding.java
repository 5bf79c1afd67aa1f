/*
 * Connects the views of TeamDeleteMembersActivity to its fields by ID and clears them again on
 * unbind. Each lookup fails at once if the view is missing or of another type.
 */
package com.bravivio.im.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;

import bravivio.imsdk.R;

public class TeamDeleteMembersActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TeamDeleteMembersActivity target;

    public TeamDeleteMembersActivity_ViewBinding(TeamDeleteMembersActivity target) {
        // With no root view given, all lookups search the window's decor view, that is, the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public TeamDeleteMembersActivity_ViewBinding(TeamDeleteMembersActivity target, View source) {
        super(target, source);

        this.target = target;

        // recyclerView uses the imsdk R id, the rest com.bravivio.hotel.R; each must match the
        // activity's @BindView id.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.iv_search = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.iv_search, "field 'iv_search'", ImageView.class);
        target.reLayoutMenu = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.reLayoutMenu, "field 'reLayoutMenu'", RelativeLayout.class);
        target.reLayoutMenu1 = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.reLayoutMenu1, "field 'reLayoutMenu1'", RelativeLayout.class);
        target.grid_list = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.grid_list, "field 'grid_list'", GridView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.et_search, "field 'etSearch'", AppCompatEditText.class);
        target.imgAllcosle = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.img_allcosle, "field 'imgAllcosle'", ImageView.class);
    }

    @Override
    public void unbind() {
        TeamDeleteMembersActivity target = this.target;
        // The target is cleared on the first unbind, so a second call throws instead of nulling
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The view fields are nulled before the base class unbinds, so the activity keeps no
        // references to destroyed views.
        target.recyclerView = null;
        target.iv_search = null;
        target.reLayoutMenu = null;
        target.reLayoutMenu1 = null;
        target.grid_list = null;
        target.etSearch = null;
        target.imgAllcosle = null;

        super.unbind();
    }
}
