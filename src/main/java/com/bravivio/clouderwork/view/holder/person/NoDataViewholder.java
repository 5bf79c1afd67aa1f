/*
 * Holds the image and text of a no-data row, both bound in the constructor. After binding, the
 * constructor also stores the item view in the class's own public itemView field.
 */
package com.bravivio.clouderwork.view.holder.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivio.hotel.R;

public class NoDataViewholder extends RecyclerView.ViewHolder {
    @BindView(R.id.nodata_img)
    public ImageView nodataImg;
    @BindView(R.id.nodata_text)
    public TextView nodataText;

    public View itemView;

    public NoDataViewholder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.itemView = itemView;

    }
}
