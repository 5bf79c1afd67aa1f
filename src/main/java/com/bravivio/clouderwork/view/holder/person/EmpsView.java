/*
 * Holds one employment entry: message, name and description texts, two divider views (line and
 * line_top), and a LinearLayout container. The constructor binds every field from the item view,
 * so a row layout without any one of these ids fails when the holder is built.
 */
package com.bravivio.clouderwork.view.holder.person;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivio.hotel.R;

public class EmpsView extends RecyclerView.ViewHolder {

    @BindView(R.id.user_profile_employment_line)
    public View line;

    @BindView(R.id.user_profile_employment_linetop)
    public View line_top;

    @BindView(R.id.user_profile_employment_message)
    public TextView message;

    @BindView(R.id.user_profile_employment_name)
    public TextView name;

    @BindView(R.id.user_profile_employment_desc)
    public TextView desc;

    @BindView(R.id.user_profile_employment_layout)
    public LinearLayout linearLayout;

    public EmpsView(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
