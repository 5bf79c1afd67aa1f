/*
 * Holds the look_more text view, bound by id, and the whole item view as layout, which the
 * constructor assigns directly.
 */
package com.bravivio.clouderwork.view.holder.person;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivio.hotel.R;

public class MoreView extends RecyclerView.ViewHolder {

    @BindView(R.id.look_more)
    public TextView moreText;
    public View layout;

    public MoreView(View itemView) {
        super(itemView);
        layout = itemView;
        ButterKnife.bind(this, itemView);
    }
}
