/*
 * Holds one education entry: time, name and message texts, plus a line view. The constructor binds
 * all of them from the item view. line is bound as a plain View, with no narrower type.
 */
package com.bravivio.clouderwork.view.holder.person;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivio.hotel.R;

public class EduView extends RecyclerView.ViewHolder {

    @BindView(R.id.user_profile_education_time)
    public TextView time;

    @BindView(R.id.user_profile_education_name)
    public TextView name;

    @BindView(R.id.user_profile_education_message)
    public TextView message;

    @BindView(R.id.user_profile_education_line)
    public View line;

    public EduView(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
