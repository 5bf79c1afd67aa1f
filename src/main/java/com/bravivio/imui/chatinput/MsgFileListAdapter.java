/*
 * Renders the attachments of one chat message as RecyclerView rows built from Msg.MultiFileBean.
 * The host configures sender side, message, bubble layout, preview mode and name width, then calls
 * setData. onBindViewHolder picks one of three presentations: a plain clickable file name when
 * previews are closed, a sized picture when the list holds exactly one image, or a card with icon,
 * size and an optional thumbnail or video cover. Taps and long presses go to ItemLisenter with the
 * row position, and videoImageUrls lets late video covers be dropped once a view has been rebound.
 */
package com.bravivio.imui.chatinput;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bravivio.imui.messages.msgview.MsgSoupportMode;
import com.bravivio.imui.utils.ByteToKB;
import com.bravivio.imui.utils.FileUtils;
import com.bravivio.imui.utils.MediaUtils;
import com.bravivio.imui.view.RoundedCornerImageView;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.utils.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import bravivio.imui.R;

public class MsgFileListAdapter extends RecyclerView.Adapter<MsgFileListAdapter.FileListHolder> {
    private Context mContext;

    private List<Msg.MultiFileBean> fileList = new ArrayList<>();
    /**
     * Maps each ImageView to the video URL it last requested a cover for. Weak keys let discarded
     * views be collected without manual cleanup. onBindViewHolder removes both image views before
     * rebinding, so a pending callback for an earlier row finds no match.
     */
    private final Map<ImageView, String> videoImageUrls = new WeakHashMap<>();
    private ItemLisenter itemLisenter;

    public ItemLisenter getItemLisenter() {
        return itemLisenter;
    }

    public void setItemLisenter(ItemLisenter itemLisenter) {
        this.itemLisenter = itemLisenter;
    }

    public MsgFileListAdapter(Context context) {
        this.mContext = context;
        // The device id is read once. In the single-image branch, a sender's local file path is
        // used only when the bean's deviceId equals this value.
        IMEI = AppUtils.getid(mContext);
    }

    /**
     * When true, every row shows only the clickable file name, whatever its type.
     */
    private boolean isCloseFilesPreview;

    public void setCloseFilesPreview(boolean closeFilesPreview) {
        isCloseFilesPreview = closeFilesPreview;
    }


    //文件名最大宽度
    private int fileNameMaxWidth;

    /**
     * Read only in the FileListHolder constructor, so it must be set before rows are created;
     * holders built earlier keep their layout. Zero or negative leaves the layout untouched.
     */
    public void setFileNameMaxWidth(int fileNameMaxWidth) {
        this.fileNameMaxWidth = fileNameMaxWidth;
    }

    private boolean isSender;
    /**
     * getDesc is called on this in the single-image branch whenever linearLayout is set, so
     * setMessage must accompany setLinearLayout.
     */
    private IMessage message;
    private LinearLayoutCompat linearLayout;//消息父类

    private String IMEI;

    public IMessage getMessage() {
        return message;
    }

    public void setMessage(IMessage message) {
        this.message = message;
    }

    public boolean isSender() {
        return isSender;
    }

    public void setSender(boolean sender) {
        isSender = sender;
    }

    public LinearLayoutCompat getLinearLayout() {
        return linearLayout;
    }

    public void setLinearLayout(LinearLayoutCompat linearLayout) {
        this.linearLayout = linearLayout;
    }

    public void setData(List<Msg.MultiFileBean> list) {
        // Stores the list by reference and rebinds all rows. This matters because the single-image
        // layout depends on the list size, not just on each item.
        this.fileList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FileListHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        FileListHolder fileListHolder = new FileListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_msg_files, viewGroup, false));
        return fileListHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull FileListHolder viewHolder, final int i) {
        final int position = i;
        Msg.MultiFileBean bean = fileList.get(position);
        // Clears any pending video-cover claim on this holder's two image views. Without this, a
        // cover requested for the row previously bound here could arrive and overwrite this row's
        // content.
        videoImageUrls.remove(viewHolder.file_image);
        videoImageUrls.remove(viewHolder.file_RoundedCornerImageView);

        if (isCloseFilesPreview) { //不开启文件预览,则使用文件名
            viewHolder.rl_file.setVisibility(View.GONE);
            viewHolder.img_file.setVisibility(View.GONE);
            viewHolder.txt_file_name.setVisibility(View.VISIBLE);
            viewHolder.txt_file_name.setText(bean.getFile_name());

            //设置文件名可点击
            viewHolder.txt_file_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemLisenter != null) {
                        itemLisenter.onItemClick(position);
                    }
                }
            });
            //设置文件名长按
            viewHolder.txt_file_name.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemLisenter != null) {
                        itemLisenter.onItemLongClick(position);
                    }
                    return true;
                }
            });

        } else {
            // Picture mode needs both a one-item list and an image type from the file name. For
            // example, two images in one message fall through to file cards.
            if ((fileList.size() == 1) && FileUtils.getFileEnumType(bean.getFile_name()) == FileUtils.FileEnumType.image) {
                viewHolder.rl_file.setVisibility(View.GONE);
                viewHolder.txt_file_name.setVisibility(View.GONE);
                viewHolder.img_file.setVisibility(View.VISIBLE);

                if (linearLayout != null) {
                    // TextUtils.isEmpty also treats a null desc as empty, so any message without
                    // text gets a transparent bubble around the picture.
                    if (TextUtils.isEmpty(message.getDesc())) { //如果只是发了图片,去掉子类消息的背景,不然会一个空圆圈框
                        linearLayout.setBackgroundColor(Color.TRANSPARENT);
                    } else {
                        linearLayout.setBackgroundColor(Color.WHITE);
                    }

                }
                //计算显示的宽高
                if (!TextUtils.isEmpty(bean.getFilePath())) {
                    if (isSender) {// 自己发送的图片
                        String imageUrl = bean.getFilePath();
                        File file = null;
                        String deviceId = bean.getDeviceId();
                        if (!TextUtils.isEmpty(imageUrl)) {
                            file = new File(imageUrl);
                        }
                        // Falls back to remote URLs when the bean has no deviceId, came from
                        // another device, or its local file no longer exists. A deviceId equal to
                        // IMEI with an existing file keeps the local path; a mismatch picks
                        // thumbnail_url, or file_url if the thumbnail is empty.
                        if (deviceId == null || !deviceId.equals(IMEI) || file == null || !file.exists()) {
                            if (!TextUtils.isEmpty(bean.getThumbnail_url())) {
                                imageUrl = bean.getThumbnail_url();
                            } else {
                                imageUrl = bean.getFile_url();
                            }
                        }
                        // getScaleWAndH takes height before width and returns a map whose "w" and
                        // "h" entries give the size passed to loadImage1.
                        Map<String, Integer> scalWAndH = FileUtils.getScaleWAndH(bean.getHeight(), bean.getWidth());
                        MsgSoupportMode.getInstance().getImageLoader().loadImage1(viewHolder.img_file, imageUrl, scalWAndH.get("w"), scalWAndH.get("h"));
                    } else {

                        // Received images never use the local path; the remote thumbnail is
                        // preferred over the full file URL.
                        Map<String, Integer> scalWAndH = FileUtils.getScaleWAndH(bean.getHeight(), bean.getWidth());
                        String url;
                        if (!TextUtils.isEmpty(bean.getThumbnail_url())) {
                            url = bean.getThumbnail_url();
                        } else {
                            url = bean.getFile_url();
                        }
                        MsgSoupportMode.getInstance().getImageLoader().loadImage1(viewHolder.img_file, url, scalWAndH.get("w"), scalWAndH.get("h"));
                    }
                } else {
                    // Without a local path thumbnail_url is tried, then file_url when it is empty.
                    Map<String, Integer> scalWAndH = FileUtils.getScaleWAndH(bean.getHeight(), bean.getWidth());
                    MsgSoupportMode.getInstance().getImageLoader().loadImage1(viewHolder.img_file, !TextUtils.isEmpty(bean
                            .getThumbnail_url()) ? bean.getThumbnail_url() : bean.getFile_url(), scalWAndH.get("w"), scalWAndH.get("h"));
                }



                //设置消息可点击
                viewHolder.img_file.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemLisenter != null) {
                            itemLisenter.onItemClick(position);
                        }
                    }
                });
                //设置消息长按
                viewHolder.img_file.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (itemLisenter != null) {
                            itemLisenter.onItemLongClick(position);
                        }
                        // Returning true consumes the long press, so no click is delivered after
                        // it.
                        return true;
                    }
                });
                // Gravity is set on every bind because a recycled holder may last have shown a
                // message from the other side.
                if (isSender) {
                    //设置图片居右边显示
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.img_file.getLayoutParams();
                    layoutParams.gravity = Gravity.RIGHT;
                    viewHolder.img_file.setLayoutParams(layoutParams);
                } else {
                    //设置图片居左边显示
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.img_file.getLayoutParams();
                    layoutParams.gravity = Gravity.LEFT;
                    viewHolder.img_file.setLayoutParams(layoutParams);
                }


            } else {
                // File cards always get a white bubble, undoing a transparent background that a
                // single-image bind may have left on the shared layout.
                if (null != linearLayout)
                    linearLayout.setBackgroundColor(Color.WHITE);
                viewHolder.rl_file.setVisibility(View.VISIBLE);
                viewHolder.img_file.setVisibility(View.GONE);
                viewHolder.txt_file_name.setVisibility(View.GONE);
                viewHolder.file_name.setText(bean.getFile_name());
                // size takes precedence, and file_size is shown only when size is 0. For example,
                // size 0 with file_size 2048 prints the formatted 2048.
                if (bean.getSize() == 0) {
                    viewHolder.file_size.setText("" + ByteToKB.getPrintSize(bean.getFile_size()));
                } else {
                    viewHolder.file_size.setText("" + ByteToKB.getPrintSize(bean.getSize()));
                }

                // Type "file" uses the square icon view and other types use the rounded view. A
                // file whose name maps to video shows its icon first, and the cover replaces it
                // once extracted.
                if ("file".equals(bean.getType())) {  //普通文件显示图标,视频文件再加载视频封面
                    viewHolder.file_image.setVisibility(View.VISIBLE);
                    viewHolder.file_RoundedCornerImageView.setVisibility(View.GONE);
                    loadImage(viewHolder.file_image, FileUtils.getFileIconUrl(bean.getFile_name()));
                    if ("video".equals(FileUtils.getFileEnumType(bean.getFile_name()).value())) {
                        loadVideoImage(viewHolder.file_image, bean.getFile_url());
                    }
                } else {
                    viewHolder.file_image.setVisibility(View.GONE);
                    viewHolder.file_RoundedCornerImageView.setVisibility(View.VISIBLE);
                    // A bean typed video shows its name-based icon in the rounded view until the
                    // first-frame cover from file_url arrives.
                    if ("video".equals(bean.getType())) {  //判断是否为逻辑视频
                        loadImage(viewHolder.file_RoundedCornerImageView, FileUtils.getFileIconUrl(bean.getFile_name()));
                        loadVideoImage(viewHolder.file_RoundedCornerImageView, bean.getFile_url());
                    } else {
                        // For other types the order is thumbnail_url, then the local path in the
                        // rounded view, then the name-based icon in the square view. The last case
                        // reverses the two visibilities set just above.
                        if (TextUtils.isEmpty(bean.getThumbnail_url())) {
                            String finaPath;
                            if (!TextUtils.isEmpty(bean.getFilePath())) {
                                finaPath = bean.getFilePath();
                                MsgSoupportMode.getInstance().getImageLoader().loadAvatarImage(viewHolder.file_RoundedCornerImageView, finaPath);
                            } else {
                                viewHolder.file_image.setVisibility(View.VISIBLE);
                                viewHolder.file_RoundedCornerImageView.setVisibility(View.GONE);
                                finaPath = FileUtils.getFileIconUrl(bean.getFile_name());
                                MsgSoupportMode.getInstance().getImageLoader().loadAvatarImage(viewHolder.file_image, finaPath);
                            }
                        } else {
                            MsgSoupportMode.getInstance().getImageLoader().loadAvatarImage(viewHolder.file_RoundedCornerImageView, bean.getThumbnail_url());
                        }
                    }
                }

                //设置消息可点击
                viewHolder.rl_file.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemLisenter != null) {
                            itemLisenter.onItemClick(position);
                        }
                    }
                });

                //设置消息长按
                viewHolder.rl_file.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (itemLisenter != null) {
                            itemLisenter.onItemLongClick(position);
                        }
                        return true;
                    }
                });

            }


        }


    }

    /**
     * Records the URL before starting extraction so the callback can compare against it. The cover
     * is applied only if this view is still mapped to the same URL and a bitmap came back;
     * otherwise the icon already set stays.
     */
    private void loadVideoImage(final ImageView imageView, final String url) {
        videoImageUrls.put(imageView, url);
        MediaUtils.getImageForVideo(mContext, url, new MediaUtils.OnLoadVideoImageListener() {
            @Override
            public void onLoadImage(MediaUtils.VideoInfoBean bean) {
                if (!videoImageUrls.containsKey(imageView) || !TextUtils.equals(url, videoImageUrls.get(imageView))) {
                    return;
                }
                if (bean != null && bean.bitmap != null) {
                    imageView.setImageBitmap(bean.bitmap);
                }
            }
        });
    }

    /**
     * Icon loader with no disk caching and file_default as both placeholder and error image. It
     * goes through the shared image loader rather than calling Glide directly.
     */
    private void loadImage(@NonNull ImageView imageView, String iconUrl) {
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .dontAnimate()
                .placeholder(R.drawable.file_default)
                .centerCrop()
                .error(R.drawable.file_default);
        MsgSoupportMode.getInstance().getImageLoader().loadAvatarImage(imageView, iconUrl, options);
    }

    @Override
    public int getItemCount() {
        return fileList.size();
    }

    /**
     * A non-static inner class, so the constructor can read the adapter's fileNameMaxWidth.
     */
    public class FileListHolder extends RecyclerView.ViewHolder {
        LinearLayout fileView;
        ImageView file_image;
        TextView file_name;
        TextView file_size;
        RelativeLayout rl_file;
        RoundedCornerImageView img_file, file_RoundedCornerImageView;
        TextView txt_file_name;

        public FileListHolder(@NonNull View itemView) {
            super(itemView);
            fileView = itemView.findViewById(R.id.ll_file);
            file_image = itemView.findViewById(R.id.file_image);
            file_name = itemView.findViewById(R.id.file_name);
            file_size = itemView.findViewById(R.id.file_size);
            img_file = itemView.findViewById(R.id.img_file);
            rl_file = itemView.findViewById(R.id.rl_file);
            txt_file_name = itemView.findViewById(R.id.txt_file_name);
            file_RoundedCornerImageView = itemView.findViewById(R.id.file_RoundedCornerImageView);

            // With a positive limit the row wraps its content, and long names stop at
            // fileNameMaxWidth pixels instead of keeping the width given in the layout.
            if (fileNameMaxWidth > 0) {
                fileView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                file_name.setMaxWidth(fileNameMaxWidth);
            }
        }
    }

    /**
     * Both callbacks receive the row index captured when the row was bound.
     */
    public interface ItemLisenter {
        void onItemClick(int position);

        void onItemLongClick(int position);

    }
}
