/*
 * Lists restaurant name entries by their outDesc text and shows a selection marker on the one row
 * whose id equals the stored selected id.
 */
package com.bravivio.hotel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.hotel.RestName;

import java.util.List;

public class RestNameAdapter extends BaseQuickAdapter<RestName.Content, BaseViewHolder> {
    private String selectedId;

    public RestNameAdapter(List<RestName.Content> data, String selectedId) {
        super(R.layout.adapter_search_rest, data);
        this.selectedId = selectedId;
    }

    @Override
    protected void convert(BaseViewHolder helper, RestName.Content item) {
        // The item id is the receiver of equals, so each item id must be non-null; a null
        // selectedId marks no row.
        helper.setText(R.id.tv_name, item.getOutDesc())
                .setVisible(R.id.search_selected, item.getId().equals(selectedId));
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
        // Rebinds every visible row, so the old row's marker hides and the new row's marker shows.
        notifyDataSetChanged();
    }
}
