/*
 * Binds one points record row: it shows the date, the description and the score with a leading
 * plus sign. Its item view is tagged false, which sets ordinary rows apart from month header rows,
 * whose holder tags true.
 */
package com.bravivio.clouderwork.view.adapter.integral.viewhodler;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.clouderwork.view.adapter.integral.adapter.IntegralRecordBean;
import com.bravivio.hotel.R;

public class IntegralDetailViewHolder extends RecyclerView.ViewHolder {

    private TextView txt_time,txt_record_desc,txt_record_num;

    public IntegralDetailViewHolder(View itemView) {
        super(itemView);

        txt_time = (TextView) itemView.findViewById(R.id.txt_time);
        txt_record_desc = (TextView) itemView.findViewById(R.id.txt_record_desc);
        txt_record_num = (TextView) itemView.findViewById(R.id.txt_record_num);

        itemView.setTag(false);
    }

    public void convert(IntegralRecordBean recordBean, int i) {

        txt_time.setText(recordBean.getDate());
        txt_record_desc.setText(recordBean.getText());
        // The score always gets a plus prefix, so a score of 20 is shown as +20.
        txt_record_num.setText("+" + recordBean.getScore());
    }
}
