/*
 * Shows a row of category chips and draws the chip at choosePosition as selected. A tap first
 * notifies the optional listener with the tapped position and label, then moves the selection and
 * redraws the whole list.
 */
package com.bravivio.hotel.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;

import java.util.List;

public class EnergyCategorySwitchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts at 0, so the first chip is selected before any tap; the field is public and can also
     * be set through setChoosePosition, which redraws.
     */
    public int choosePosition = 0;

    private OnItemChooseListener onItemChooseListener;

    public EnergyCategorySwitchAdapter(List<String> list) {
        super(R.layout.adapter_energy_category_switch, list);
    }

    public void setOnItemChooseListener(OnItemChooseListener onItemChooseListener) {
        this.onItemChooseListener = onItemChooseListener;
    }

    public void setChoosePosition(int choosePosition) {
        this.choosePosition = choosePosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        TextView textView = helper.getView(R.id.title);
        textView.setText(item);
        // Both branches set the background and the text color because recycled holders keep the
        // previous chip's style.
        if(helper.getAbsoluteAdapterPosition() == choosePosition){
            textView.setBackgroundResource(R.drawable.bg_ff948047_20);
            textView.setTextColor(Color.parseColor("#FFFFFFFF"));
        }else{
            textView.setBackgroundResource(R.drawable.bg_fff2f2f2_20);
            textView.setTextColor(Color.parseColor("#A6000000"));
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemChooseListener != null) {
                    // The listener runs before the selection moves, so during onChoose the field
                    // still holds the previous position.
                    onItemChooseListener.onChoose(helper.getAbsoluteAdapterPosition(), item);
                }
                setChoosePosition(helper.getAbsoluteAdapterPosition());
            }
        });
    }

    public interface OnItemChooseListener {
        void onChoose(int position, String item);
    }
}
