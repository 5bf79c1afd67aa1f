/*
 * Holds a single title TextView for a list row, bound by ButterKnife in the constructor.
 */
package com.bravivio.clouderwork.view.holder.person;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivio.hotel.R;

public class TitleView extends RecyclerView.ViewHolder{


    @BindView(R.id.user_profile_title)
    public TextView userProfileTitle;

    public TitleView(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

}
