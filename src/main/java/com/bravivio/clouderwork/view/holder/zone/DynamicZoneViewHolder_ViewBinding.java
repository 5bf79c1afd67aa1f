/*
 * Finds the ten views a DynamicZoneViewHolder binds, writes each into its holder field and nulls
 * them again on unbind. The constructor must run first. unbind works only once, because it drops
 * the holder reference and a second call throws IllegalStateException. Lookups go through
 * ButterKnife's Utils.findRequiredViewAsType, which throws, naming the field, when an id is absent
 * or the view there has another type.
 */
package com.bravivio.clouderwork.view.holder.zone;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;

/**
 * DynamicZoneViewHolder_ViewBinding
 */

public class DynamicZoneViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. Its null state is what the guard in unbind
     * checks.
     */
    private DynamicZoneViewHolder target;

    /**
     * source must be the inflated row containing all ten zone ids. The fields are ready as soon as
     * this returns, whereas the item, context and adapter fields stay unset until
     * DynamicZoneViewHolder.setData runs.
     */
    public DynamicZoneViewHolder_ViewBinding(DynamicZoneViewHolder target, View source) {
        this.target = target;


        target.owneravatarImg = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_zone_owneravatarImg, "field 'owneravatarImg'", CircleImageView.class);

        target.ownernameText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_zone_ownernameText, "field 'ownernameText'", TextView.class);

        target.timeText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_zone_timeText, "field 'timeText'", TextView.class);

        target.contentText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_zone_contentText, "field 'contentText'", TextView.class);

        target.contentLabelText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_zone_contentLabelText, "field 'contentLabelText'", TextView.class);

        target.imgRecyview = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_zone_imgRecyview, "field 'imgRecyview'", RecyclerView.class);

        target.locationText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_zone_locationText, "field 'locationText'", TextView.class);

        target.followNumText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_zone_followNumText, "field 'followNumText'", TextView.class);

        target.reviewNumText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_zone_reviewNumText, "field 'reviewNumText'", TextView.class);

        target.zanNumText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_zone_zanNumText, "field 'zanNumText'", TextView.class);


    }

    @Override
    public void unbind() {
        DynamicZoneViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference before nulling the fields means any later unbind stops at the
        // check above.
        this.target = null;

        target.owneravatarImg = null;

        target.ownernameText = null;

        target.timeText = null;
        target.contentText = null;
        target.contentLabelText = null;
        target.imgRecyview = null;
        target.locationText = null;

        target.followNumText = null;
        target.reviewNumText = null;
        target.zanNumText = null;


    }
}
