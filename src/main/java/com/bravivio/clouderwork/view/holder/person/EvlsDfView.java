/*
 * Holds one evaluation row made of an image and a text, both bound from the item view in the
 * constructor. The row layout must contain both df_evl ids.
 */
package com.bravivio.clouderwork.view.holder.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivio.hotel.R;

public class EvlsDfView extends RecyclerView.ViewHolder {

    @BindView(R.id.df_evl_img)
    public ImageView dfEvlImg;

    @BindView(R.id.df_evl_text)
    public TextView dfEvlText;

    public EvlsDfView(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
