/*
 * Renders a file message in a bubble: an optional description with tappable mentions and links,
 * then either an image preview, when FileUtils classes the file name as an image, or a file entry.
 * init takes its layout options from the MsgParentViewAttr passed to setLayoutAttr, which must
 * come first, and uses them to choose dividers, stroke background, padding, line limits, and
 * whether the file entry is just a name or an icon with size and name. Clicks, long clicks,
 * mention taps and link taps are forwarded with the bound message to the FileMsgListener when one
 * is set. Views are looked up once in the constructor and reconfigured on each bind.
 */
package com.bravivio.imui.messages.msgview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bravivio.imui.messages.MsgListAdapter;
import com.bravivio.imui.utils.ByteToKB;
import com.bravivio.imui.utils.FileUtils;
import com.bravivio.imui.utils.StringUtils;
import com.bravivio.imui.utils.TextViewUtils;
import com.bravivio.imui.view.RoundedCornerImageView;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;

import java.util.Map;

import bravivio.imui.R;

public class FileMsgView extends LinearLayout implements BaseMsgView{

    private ImageView file_image;
    private TextView file_name;
    private TextView file_size;
    private TextView msg_des;
    /**
     * Container for the description and the file part; it carries the bubble background, the
     * dividers and the click handlers.
     */
    private LinearLayoutCompat msg_linearCompat;
    private RelativeLayout msg_file_rl;
    private RoundedCornerImageView file_content_image;
    /**
     * Optional; each callback checks it for null before use.
     */
    private FileMsgListener fileMsgListener;
    /**
     * Wraps the image preview; its margins are set on each bind.
     */
    private LinearLayout file_image_lin;

    public FileMsgListener getFileMsgListener() {
        return fileMsgListener;
    }

    public void setFileMsgListener(FileMsgListener fileMsgListener) {
        this.fileMsgListener = fileMsgListener;
    }

    private Context mContext;

    /**
     * Name-only entry, shown when the file view type is 1.
     */
    private TextView msg_filename;

    public FileMsgView(Context context) {
        this(context, null);
    }

    public FileMsgView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FileMsgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_filemsg_view, this);
        file_image_lin = view.findViewById(R.id.file_image_rl);
        msg_linearCompat = view.findViewById(R.id.msg_linearCompat);
        msg_des = view.findViewById(R.id.msg_des);
        file_name = view.findViewById(R.id.file_name);
        file_size = view.findViewById(R.id.file_size);
        msg_file_rl = view.findViewById(R.id.msg_file_rl);
        file_image = view.findViewById(R.id.file_image);
        file_content_image = view.findViewById(R.id.file_content_image);
        msg_filename = view.findViewById(R.id.msg_filename);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Set by setLayoutAttr and read throughout init without a null check, so it must be set before
     * binding.
     */
    private MsgParentViewAttr msgParentViewAttr;

    public void setLayoutAttr(MsgParentViewAttr layoutAttr) {
        this.msgParentViewAttr = layoutAttr;
    }

    @Override
    public void init(final IMessage message) {
        // 12dp and 10dp converted to px and truncated; at density 3 these are 36 and 30.
        int magin = (int) (mContext.getResources().getDisplayMetrics().density * 12);
        int padding = (int) (mContext.getResources().getDisplayMetrics().density * 10);
        if(msgParentViewAttr.isShowFileDivider()){
            msg_linearCompat.setDividerDrawable(mContext.getResources().getDrawable(R.drawable.im_divider));
            msg_linearCompat.setShowDividers(SHOW_DIVIDER_MIDDLE);
        }else{
            msg_linearCompat.setDividerDrawable(null);
            msg_linearCompat.setShowDividers(SHOW_DIVIDER_NONE);
        }

        if(msgParentViewAttr.isShowStroke()){
            msg_des.setPadding(padding,padding,padding,padding);
        }else{
            // Without stroke the description keeps only half the padding, at the bottom: 15px at
            // density 3. The non-image branch below sets it to 0.
            msg_des.setPadding(0,0,0, (int) (padding / 2.0));
        }

        if (!TextUtils.isEmpty(message.getDesc())) {
            msg_des.setVisibility(View.VISIBLE);

            //设置消息的描述文本
            final boolean showAtColor = msgParentViewAttr.isShowAtColor();
            String displayText = message.getDesc();
            // Pin style lets the text use the full width, caps it at two lines with an end
            // ellipsis and passes it through StringUtils.replaceLineBreak.
            if (msgParentViewAttr.isPinStyle()) {
                msg_des.setMaxWidth(Integer.MAX_VALUE);
                msg_des.setMaxLines(2);
                msg_des.setEllipsize(TextUtils.TruncateAt.END);
                displayText = StringUtils.replaceLineBreak(displayText, true);
            }
            // Mention taps report the tapped string together with the message; link taps pass the
            // URL and style on unchanged.
            TextViewUtils.setText(mContext, msg_des, displayText, showAtColor, new MsgListAdapter.OnAtInfoClickListener() {
                @Override
                public void onAtInfoClick(String s) {
                    if (fileMsgListener != null) {
                        fileMsgListener.fileMsgAtClick(s, message);
                    }
                }
            }, new MsgListAdapter.OnLinkClickListener() {
                @Override
                public void onLinkClick(String url, int style) {
                    if (fileMsgListener != null) {
                        fileMsgListener.onLinkClick(url, style);
                    }
                }
            });

            // A positive line limit overrides the two-line pin-style limit.
            if (msgParentViewAttr.getTextMaxLines() > 0) {
                msg_des.setMaxLines(msgParentViewAttr.getTextMaxLines());
                msg_des.setEllipsize(TextUtils.TruncateAt.END);
            }

        } else {
            msg_des.setVisibility(View.GONE);
        }

        // Applied outside the description branch too, so the limit is set whether or not the
        // description is shown.
        if (msgParentViewAttr.getTextMaxLines() > 0) {
            msg_des.setMaxLines(msgParentViewAttr.getTextMaxLines());
            msg_des.setEllipsize(TextUtils.TruncateAt.END);
        }

        // Image files drop the outer bubble unless there is a description and stroke is on; in
        // that case the preview gets 12dp margins inside the bubble.
        if (FileUtils.getFileEnumType(message.getFileName()) == FileUtils.FileEnumType.image) {
            if (!TextUtils.isEmpty(message.getDesc())) {
                LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) file_image_lin.getLayoutParams();
                file_image_lin.setLayoutParams(layoutParams);

                if (msgParentViewAttr.isShowStroke()) {
                    msg_linearCompat.setBackgroundResource(R.drawable.aurora_receivetxt_bubble);
                    layoutParams.setMargins(magin,magin,magin,magin);
                } else {
                    msg_linearCompat.setBackground(null);
                    layoutParams.setMargins(0,0,0,0);
                }
            } else {
                msg_linearCompat.setBackground(null);
                LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) file_image_lin.getLayoutParams();
                layoutParams.setMargins(0,0,0,0);
                file_image_lin.setLayoutParams(layoutParams);
            }
        }else{
            if (msgParentViewAttr.isShowStroke()) {
                msg_linearCompat.setBackgroundResource(R.drawable.aurora_receivetxt_bubble);
                msg_file_rl.setPadding(padding,padding,padding,padding);
            } else {
                msg_linearCompat.setBackground(null);
                // Also zeroes the description padding set above, so non-image files without stroke
                // have no description padding at all.
                msg_des.setPadding(0,0,0, 0);
                msg_file_rl.setPadding(0,0,0,0);
            }
        }


        if (FileUtils.getFileEnumType(message.getFileName()) == FileUtils.FileEnumType.image) {
            msg_file_rl.setVisibility(View.GONE);
            msg_filename.setVisibility(View.GONE);
            file_image_lin.setVisibility(View.VISIBLE);
            // Placeholder first, so a reused view does not keep showing the previous picture while
            // the new one loads.
            file_content_image.setImageResource(R.drawable.aurora_picture_not_found);
            // Scales the stored dimensions to a display size; height is passed first, and the
            // result is read with the keys "w" and "h".
            Map<String, Integer> map = FileUtils.getScaleWAndH(message.getHeight(),message.getWidth());

            // Sent messages prefer the local send path and received ones the local receive path;
            // when that path is empty, the thumbnail URL is loaded instead.
            if (msgParentViewAttr.isUsingForSender()) {
                MsgSoupportMode.getInstance().getImageLoader().loadImage1(file_content_image, TextUtils.isEmpty(message.getSendFilePath()) ? message.getFileImageThumbUrl() : message.getSendFilePath(),map.get("w"),map.get("h"));
            } else {
                MsgSoupportMode.getInstance().getImageLoader().loadImage1(file_content_image, TextUtils.isEmpty(message.getReceiveFilePath()) ? message.getFileImageThumbUrl() : message.getReceiveFilePath(),map.get("w"),map.get("h"));
            }
        }else{
            file_image_lin.setVisibility(View.GONE);
            // Type 1 shows only the file name; any other value shows the icon, a readable size and
            // the name.
            if (msgParentViewAttr.getFileViewType() == 1) {
                msg_filename.setVisibility(View.VISIBLE);
                msg_file_rl.setVisibility(View.GONE);
                msg_filename.setText(message.getFileName());
            } else {
                msg_filename.setVisibility(View.GONE);
                msg_file_rl.setVisibility(View.VISIBLE);
                file_size.setText(ByteToKB.getPrintSize(message.getFileSize()));
                // No disk cache, and file_default serves as both the placeholder and the error
                // image.
                RequestOptions options = new RequestOptions()
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .dontAnimate()
                        .placeholder(R.drawable.file_default)
                        .centerCrop()
                        .error(R.drawable.file_default);
                // The icon URL is derived from the file name by FileUtils and loaded through the
                // avatar loader with these options.
                MsgSoupportMode.getInstance().getImageLoader().loadAvatarImage(file_image, FileUtils.getFileIconUrl(message.getFileName()), options);
                file_name.setText(message.getFileName());
            }
        }




        // Listeners are reattached on each bind so that they capture the message currently shown.
        msg_linearCompat.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(fileMsgListener!=null){
                    fileMsgListener.fileMsgClick(message);
                }
            }
        });

        msg_linearCompat .setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if(fileMsgListener!=null){
                    fileMsgListener.fileMsgLongClick(message);
                }
                // Returning true consumes the long press, so it does not also fire the click
                // listener.
                return true;
            }
        });
    }

    @Override
    public void create() {

    }

    @Override
    public void destroy() {

    }

    /**
     * Host callbacks; fileMsgAtClick gets the string from a mention tap, and onLinkClick gets the
     * URL and style reported by TextViewUtils.
     */
    public interface FileMsgListener{
        void fileMsgClick(IMessage message);

        void fileMsgLongClick(IMessage message);

        void fileMsgAtClick(String userId, IMessage message);

        void onLinkClick(String url, int style);
    }
}
