/*
 * Holds the views of one team row. ButterKnife binds these public fields from the row layout in
 * the constructor, and callers fill them directly.
 */
package com.bravivio.clouderwork.view.holder.person;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;

public class TeamView extends RecyclerView.ViewHolder{

    @BindView(R.id.user_profile_team_name)
    public TextView name;
    @BindView(R.id.user_profile_team_avatar)
    public CircleImageView avatar;
    @BindView(R.id.user_profile_team_desc)
    public TextView desc;
    @BindView(R.id.user_profile_team_memuber)
    public TextView memuber;
    @BindView(R.id.user_profile_team_line1)
    public View line1;

    public TeamView(View itemView) {
        super(itemView);
        // Throws if any annotated id is missing from itemView or its view has the wrong type.
        ButterKnife.bind(this,itemView);
    }
}
