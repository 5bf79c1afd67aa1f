/*
 * Holds one portfolio entry: link, name and desc texts, the texts juese, zhouqi and lingyu, a
 * ViewGroup jueseLayout, a divider line and the RelativeLayout rlLayoutLinetag. The constructor
 * binds all nine fields from the item view, so a row layout without any of these ids fails when
 * the holder is built. jueseLayout is typed as ViewGroup, so any layout container under that id
 * will bind.
 */
package com.bravivio.clouderwork.view.holder.person;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivio.hotel.R;

public class PfsView extends RecyclerView.ViewHolder {

    @BindView(R.id.user_profile_portfolio_link)
    public TextView link;

    @BindView(R.id.user_profile_portfolio_jueselayout)
    public ViewGroup jueseLayout;

    @BindView(R.id.user_profile_portfolio_line)
    public View line;

    @BindView(R.id.user_profile_portfolio_juese)
    public TextView juese;

    @BindView(R.id.user_profile_portfolio_name)
    public TextView name;

    @BindView(R.id.user_profile_portfolio_desc)
    public TextView desc;

    @BindView(R.id.user_profile_portfolio_zhouqi)
    public TextView zhouqi;

    @BindView(R.id.rl_layout_linetag)
    public RelativeLayout rlLayoutLinetag;

    @BindView(R.id.user_profile_portfolio_lingyu)
    public TextView lingyu;


    public PfsView(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
