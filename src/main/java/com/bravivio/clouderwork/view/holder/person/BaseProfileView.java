/*
 * Holds the header views of a user profile: an avatar plus name, location and overview texts. The
 * constructor binds all four fields from the item view, so they are ready as soon as the holder
 * exists.
 */
package com.bravivio.clouderwork.view.holder.person;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;

public class BaseProfileView extends RecyclerView.ViewHolder {

    @BindView(R.id.user_profile_avatar)
    public CircleImageView avatar;
    @BindView(R.id.user_profile_name)
    public TextView name;
    @BindView(R.id.user_profile_location)
    public TextView location;
    @BindView(R.id.user_profile_overview)
    public TextView overview;

    public BaseProfileView(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
