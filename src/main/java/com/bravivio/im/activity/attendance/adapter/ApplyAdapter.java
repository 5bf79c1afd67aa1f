/*
 * Binds template entries to list rows, each showing the template name and an icon. The constructor
 * fills resourcemap with icon codes "a-1".."a-8", "b-1".."d-8", "e-1" and "e-2", each mapped to
 * the drawable of the same name. convert looks up each item's icon code in that map. Row taps on
 * lin_parent are passed on as child clicks, so the owner of the adapter handles the selection.
 */
package com.bravivio.im.activity.attendance.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.clouderwoek.TemPlateNameBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApplyAdapter extends BaseQuickAdapter<TemPlateNameBean.ContentBean, BaseViewHolder> {
    public ApplyAdapter(List<TemPlateNameBean.ContentBean> data) {

        super(R.layout.adapter_layout_apply, data);

        // The field initializer below runs right after super() returns and before these puts, so
        // resourcemap is already a non-null empty map here.
        resourcemap.put("a-1", R.drawable.a_1);
        resourcemap.put("a-2", R.drawable.a_2);
        resourcemap.put("a-3", R.drawable.a_3);
        resourcemap.put("a-4", R.drawable.a_4);
        resourcemap.put("a-5", R.drawable.a_5);
        resourcemap.put("a-6", R.drawable.a_6);
        resourcemap.put("a-7", R.drawable.a_7);
        resourcemap.put("a-8", R.drawable.a_8);
        resourcemap.put("b-1", R.drawable.b_1);
        resourcemap.put("b-2", R.drawable.b_2);
        resourcemap.put("b-3", R.drawable.b_3);
        resourcemap.put("b-4", R.drawable.b_4);
        resourcemap.put("b-5", R.drawable.b_5);
        resourcemap.put("b-6", R.drawable.b_6);
        resourcemap.put("b-7", R.drawable.b_7);
        resourcemap.put("b-8", R.drawable.b_8);
        resourcemap.put("c-1", R.drawable.c_1);
        resourcemap.put("c-2", R.drawable.c_2);
        resourcemap.put("c-3", R.drawable.c_3);
        resourcemap.put("c-4", R.drawable.c_4);
        resourcemap.put("c-5", R.drawable.c_5);
        resourcemap.put("c-6", R.drawable.c_6);
        resourcemap.put("c-7", R.drawable.c_7);
        resourcemap.put("c-8", R.drawable.c_8);
        resourcemap.put("d-1", R.drawable.d_1);
        resourcemap.put("d-2", R.drawable.d_2);
        resourcemap.put("d-3", R.drawable.d_3);
        resourcemap.put("d-4", R.drawable.d_4);
        resourcemap.put("d-5", R.drawable.d_5);
        resourcemap.put("d-6", R.drawable.d_6);
        resourcemap.put("d-7", R.drawable.d_7);
        resourcemap.put("d-8", R.drawable.d_8);
        resourcemap.put("e-1", R.drawable.e_1);
        resourcemap.put("e-2", R.drawable.e_2);
    }

    /**
     * Public and mutable: entries added or replaced later take effect the next time a row is
     * bound.
     */
    public Map<String, Integer> resourcemap = new HashMap<>();

    @Override
    protected void convert(BaseViewHolder helper, TemPlateNameBean.ContentBean item) {

        TextView txt = helper.getView(bravivio.imsdk.R.id.txt);
        ImageView img = helper.getView(R.id.img);

        txt.setText(item.getTemplateName());
        // The icon code should be a key above. An unknown code yields null, so the row shows no
        // icon.
        Integer iconRes = resourcemap.get(item.getTemplateIconCode());
        // Resource id 0 clears the image, so a recycled row does not keep the previous item's
        // icon.
        img.setImageResource(iconRes != null ? iconRes : 0);

        // Registers lin_parent so its taps reach the adapter's item-child click listener rather
        // than the plain item click listener.
        helper.addOnClickListener(R.id.lin_parent);
    }


}
