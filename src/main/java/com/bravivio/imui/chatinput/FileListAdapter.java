/*
 * Shows the files picked for an outgoing message as a preview strip, one RecyclerView row per
 * Msg.MultiFileBean. setData keeps the caller's list, and onBindViewHolder shows either a picture
 * or a name, size and icon card depending on the type derived from the file name. Either close
 * button removes that entry from the same list, redraws, and reports the shortened list and the
 * removed index through ItemLisenter. setItemLisenter must be called before any close button is
 * tapped, because the click handlers call onDeleted directly.
 */
package com.bravivio.imui.chatinput;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bravivio.imui.utils.ByteToKB;
import com.bravivio.imui.utils.FileUtils;
import com.bravivio.imui.view.RoundedCornerImageView;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;

import java.util.ArrayList;
import java.util.List;

import bravivio.imui.R;

/**
 * 文件列表
 */
public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.FileListHolder> {
    private Context mContext;
    /**
     * Starts empty, so getItemCount returns 0 before setData. After setData it is the caller's own
     * list, so deletions made here also shrink that list.
     */
    private List<Msg.MultiFileBean> fileListBeanList = new ArrayList<>();
    private ItemLisenter itemLisenter;

    public ItemLisenter getItemLisenter() {
        return itemLisenter;
    }

    public void setItemLisenter(ItemLisenter itemLisenter) {
        this.itemLisenter = itemLisenter;
    }

    public FileListAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<Msg.MultiFileBean> list) {
        // Keeps the list instance rather than a copy, then redraws every row.
        this.fileListBeanList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FileListHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        FileListHolder fileListHolder = new FileListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_input_filepreview, viewGroup, false));
        return fileListHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull FileListHolder viewHolder, int i) {
        int position = i;
        Msg.MultiFileBean bean = fileListBeanList.get(position);
        // The row type comes only from the file name, not from the path or the file contents.
        FileUtils.FileEnumType fileEnumType = FileUtils.getFileEnumType(bean.getFile_name());
        if (fileEnumType == FileUtils.FileEnumType.image) {
            viewHolder.file_info_rl.setVisibility(View.GONE);
            viewHolder.rl_image.setVisibility(View.VISIBLE);
            // A non-empty thumbnail takes precedence. Otherwise the local file path is handed to
            // Glide.
            if (TextUtils.isEmpty(bean.getThumbnail())) {
                Glide.with(mContext).load(bean.getFilePath()).into(viewHolder.img_file);
            } else {
                Glide.with(mContext).load(bean.getThumbnail()).into(viewHolder.img_file);
            }
        } else {
            viewHolder.file_info_rl.setVisibility(View.VISIBLE);
            viewHolder.rl_image.setVisibility(View.GONE);
            viewHolder.file_name.setText(bean.getFile_name());
            // ByteToKB formats the byte count, and the empty-string concatenation turns the result
            // into text for setText.
            viewHolder.file_size.setText("" + ByteToKB.getPrintSize(bean.getFile_size()));
            // Non-image rows load an icon URL chosen by file name. file_default is shown while
            // loading and on failure, and ALL keeps both the source and the transformed image in
            // the disk cache.
            RequestOptions options = new RequestOptions()
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .placeholder(R.drawable.file_default)
                    .centerCrop()
                    .error(R.drawable.file_default);
            Glide.with(mContext).load(FileUtils.getFileIconUrl(bean.getFile_name())).apply(options).into(viewHolder.file_image);
        }
        //删除已选择的文件，并通知调用方
        viewHolder.file_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind, because earlier
                // deletions shift indexes. NO_POSITION means the holder is detached or awaiting
                // layout, so the tap is ignored.
                int position = viewHolder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                fileListBeanList.remove(position);
                notifyDataSetChanged();
                // Called after the removal, so the listener receives the already-shortened list.
                // For example, deleting index 1 of three files passes a two-item list and 1.
                itemLisenter.onDeleted(fileListBeanList, position);
            }
        });
        // Same delete path as file_close, wired to the second close view in the row layout.
        viewHolder.file_close1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = viewHolder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                fileListBeanList.remove(position);
                notifyDataSetChanged();
                itemLisenter.onDeleted(fileListBeanList, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return fileListBeanList.size();
    }

    public class FileListHolder extends RecyclerView.ViewHolder {
        RelativeLayout file_info_rl;
        ImageView file_image;
        ImageView file_close;
        TextView file_name;
        TextView file_size;
        RelativeLayout rl_image;
        RelativeLayout rl_file;
        RoundedCornerImageView img_file;
        ImageView file_close1;

        public FileListHolder(@NonNull View itemView) {
            super(itemView);
            file_info_rl = itemView.findViewById(R.id.file_info_rl);
            file_image = itemView.findViewById(R.id.file_image);
            file_close = itemView.findViewById(R.id.file_close);
            file_name = itemView.findViewById(R.id.file_name);
            file_size = itemView.findViewById(R.id.file_size);
            rl_file = itemView.findViewById(R.id.rl_file);
            img_file = itemView.findViewById(R.id.img_file);
            rl_image = itemView.findViewById(R.id.rl_image);
            file_close1 = itemView.findViewById(R.id.file_close1);
        }
    }

    /**
     * Receives the list after an entry was removed, together with the index that entry had.
     */
    public interface ItemLisenter {
        void onDeleted(List<Msg.MultiFileBean> list, int position);
    }
}
