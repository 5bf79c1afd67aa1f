/*
 * Lists the picker's albums, each row with its first picture loaded by Glide, its name, its image
 * count and a check mark taken from the folder's checked flag. A tap clears every folder's flag
 * except the tapped one, redraws all rows and passes the data position to the listener, so after a
 * tap exactly that album is marked.
 */
package com.bravivio.im.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.im.utils.localmedia.LocalMediaFolder;

import java.util.ArrayList;

/**
 * The albums of the photo picker: first picture, name, count and a mark on the album shown.
 * A tap marks that album and reports its position.
 */
public class PictureAlbumDirectoryAdapter extends BaseQuickAdapter<LocalMediaFolder, BaseViewHolder> {
    private OnItemClickListener onItemClickListener;

    public PictureAlbumDirectoryAdapter() {
        // Starts empty; rows arrive later when data is set through the base adapter.
        super(R.layout.adapter_picture_album_directory, new ArrayList<LocalMediaFolder>());
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, LocalMediaFolder item) {
        helper.setText(R.id.tv_folder_name, item.getName());
        helper.setText(R.id.tv_image_num, "(" + item.getImages().size() + ")");
        helper.getView(R.id.iv_checked).setVisibility(item.isChecked() ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        ImageView first = helper.getView(R.id.iv_first_image);
        if (!item.getImages().isEmpty()) {
            Glide.with(first).load(item.getImages().get(0).getPath()).into(first);
        } else {
            // Clears the image so a recycled row does not keep another album's picture.
            first.setImageDrawable(null);
        }
        helper.itemView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Header rows are subtracted so the index matches mData.
                int position = helper.getLayoutPosition() - getHeaderLayoutCount();
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).setChecked(i == position);
                }
                // Refreshes the whole list because the old mark can sit on any row.
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
