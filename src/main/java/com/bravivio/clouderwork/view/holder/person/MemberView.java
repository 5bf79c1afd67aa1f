package com.bravivio.clouderwork.view.holder.person;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;

/**
 * Holds one team member row: avatar, name, creator, ttitle and overview views, bound by id. It
 * also keeps layout, which is the item view itself. layout is assigned in the constructor, not
 * looked up by id, so it gives callers the whole row next to its five children.
 */
public class MemberView extends RecyclerView.ViewHolder {

    @BindView(R.id.team_member_avatar)
    public CircleImageView avatar;
    @BindView(R.id.team_member_name)
    public TextView name;
    @BindView(R.id.team_member_creator)
    public TextView creator;
    @BindView(R.id.team_member_title)
    public TextView ttitle;
    @BindView(R.id.team_member_overview)
    public TextView overview;

    public View layout;

    public MemberView(View itemView) {
        super(itemView);
        layout = itemView;
        ButterKnife.bind(this, itemView);
    }
}
