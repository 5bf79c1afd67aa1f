/*
 * Shows an image message as a single rounded image sized from the message's own width and height.
 * init picks the local file path, asks the shared image loader to draw it at the scaled size, and
 * rebinds the click and long-click handlers to that message. Both handlers forward to an optional
 * PhotoMsgListener.
 */
package com.bravivio.imui.messages.msgview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bravivio.imui.utils.FileUtils;
import com.bravivio.imui.view.RoundedCornerImageView;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;

import java.util.Map;

import bravivio.imui.R;

public class PhotoMsgView extends LinearLayout implements BaseMsgView {
    private RoundedCornerImageView photo;
    private Context mContext;
    private PhotoMsgListener photoMsgListener;
    public interface PhotoMsgListener {
        void photoMsgSingleClick(IMessage message, View v);
        void photoMsgLongClick(IMessage message);
    }
    public PhotoMsgView(Context context) {
        this(context, null);
    }
    public PhotoMsgView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }
    public PhotoMsgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater mLayoutInflaterCompat= LayoutInflater.from(mContext);
        View view = mLayoutInflaterCompat.inflate(R.layout.item_photomsg_view, this);
        photo= (RoundedCornerImageView) view.findViewById(R.id.photo);
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void init(IMessage message) {
        //图片处理
        //根据宽和高计算图片应该显示的宽高
        Map<String,Integer> map = FileUtils.getScaleWAndH(message.getHeight(),message.getWidth());
        // The sent-file path wins whenever it is non-empty; otherwise the received path is used.
        // The target size comes from the "w" and "h" entries of the scaled map, which is computed
        // with height passed before width.
        MsgSoupportMode.getInstance().getImageLoader().loadImage1(photo,TextUtils.isEmpty(message.getSendFilePath())?message.getReceiveFilePath():message.getSendFilePath(),map.get("w"),map.get("h"));
        // Each init replaces both handlers, so clicks always report the message bound most
        // recently; with no listener set, taps are ignored.
        photo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photoMsgListener!=null)
                    photoMsgListener.photoMsgSingleClick(message,photo);

            }
        });
        photo.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (photoMsgListener!=null)
                    photoMsgListener.photoMsgLongClick(message);

                // Returning true consumes the long press so the click handler does not also fire.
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

    public PhotoMsgListener getPhotoMsgListener() {
        return photoMsgListener;
    }

    /**
     * The handlers read this field at click time, so the listener can be set before or after init.
     */
    public void setPhotoMsgListener(PhotoMsgListener photoMsgListener) {
        this.photoMsgListener = photoMsgListener;
    }

}
