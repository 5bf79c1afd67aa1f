/*
 * Draws one dot per page, using the selected image for the row whose position equals
 * selectPosition and the unselected image for every other row; the string contents are never read.
 */
package com.bravivio.im.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;

import java.util.List;

public class WorkIndicatorAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;
    private int selectPosition = 0;

    public WorkIndicatorAdapter(Context mContext, List<String> data) {
        super(R.layout.item_worklin_indicator_adapter, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView imageView = helper.getView(R.id.img);
        if(helper.getAdapterPosition() == selectPosition){
            imageView.setImageResource(R.drawable.indicator_select);
        }else{
            imageView.setImageResource(R.drawable.indicator_unselect);
        }
    }

    /**
     * Redraws every row, so the old dot reverts as the new one lights. A position outside the list
     * leaves every dot unselected.
     */
    public void setSelectPosition(int position){
        selectPosition = position;
        notifyDataSetChanged();
    }
}
