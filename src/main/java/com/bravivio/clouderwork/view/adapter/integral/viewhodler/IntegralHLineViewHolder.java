/*
 * Holds another divider row with no bound data. Its item view is tagged false like the other
 * non-month rows, and convert changes nothing.
 */
package com.bravivio.clouderwork.view.adapter.integral.viewhodler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.clouderwork.view.adapter.integral.adapter.IntegralRecordBean;

public class IntegralHLineViewHolder extends RecyclerView.ViewHolder {
    public IntegralHLineViewHolder(View itemView) {
        super(itemView);
        itemView.setTag(false);
    }

    public void convert(IntegralRecordBean recordBean, int i) {

    }
}
