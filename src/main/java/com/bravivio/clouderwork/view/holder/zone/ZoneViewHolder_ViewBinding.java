/*
 * Does the view lookups behind ZoneViewHolder's @BindView fields: the constructor assigns each
 * field from the item view, and unbind sets them back to null.
 */
package com.bravivio.clouderwork.view.holder.zone;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class ZoneViewHolder_ViewBinding implements Unbinder {
    private ZoneViewHolder target;

    public ZoneViewHolder_ViewBinding(ZoneViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if source has no view with this id or the view is not of
        // the given class; the quoted field name goes into that error message.
        target.avatarImg = Utils.findRequiredViewAsType(source, R.id.adapter_zone_item_avatar, "field 'avatarImg'", ImageView.class);
        target.nameText = Utils.findRequiredViewAsType(source, R.id.adapter_zone_item_name, "field 'nameText'", TextView.class);
        target.dynamicText = Utils.findRequiredViewAsType(source, R.id.adapter_zone_item_dynamicText, "field 'dynamicText'", TextView.class);
        target.followText = Utils.findRequiredViewAsType(source, R.id.adapter_zone_item_followText, "field 'followText'", TextView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.adapter_zone_item_layout, "field 'layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ZoneViewHolder target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatarImg = null;
        target.nameText = null;
        target.dynamicText = null;
        target.followText = null;
        target.layout = null;
    }
}
