/*
 * Shows a video message as a VideoInfoView thumbnail, either alone or inside a container with a
 * description line when the message has a non-empty desc. The constructor hides every optional
 * part. init picks the variant, styles it from the MsgParentViewAttr given through setLayoutAttr,
 * and calls initVideoInfo, which fills the chosen thumbnail from the message's first file.
 * Thumbnail and root clicks go to an optional VideoMsgListener.
 */
package com.bravivio.imui.messages.msgview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bravivio.imui.messages.view.VideoInfoView;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;

import java.util.List;

import bravivio.imui.R;

public class VideoMsgView extends LinearLayout implements BaseMsgView {


    private LinearLayout root_view,root_video_with_desc;
    private Context mContext;
    private MsgParentViewAttr msgParentViewAttr;
    private VideoInfoView videoInfoViewWithDesc,videoInfoViewSingle;
    private TextView tv_desc;
    private TextView tv_desc_line;
    private VideoMsgListener videoMsgListener;


    public VideoMsgView(Context context) {
        this(context,null);
    }

    public VideoMsgView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public VideoMsgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_videomsg_view, this);

        root_view = view.findViewById(R.id.root_view);
        root_video_with_desc = view.findViewById(R.id.root_video_with_desc);
        tv_desc=view.findViewById(R.id.tv_desc);
        tv_desc_line=view.findViewById(R.id.tv_desc_line);
        videoInfoViewWithDesc=view.findViewById(R.id.videoInfoView);
        videoInfoViewSingle=view.findViewById(R.id.videoInfoView2);
        //初始 view 样式，init 中再根据 msgParentViewAttr 动态设置
        root_video_with_desc.setBackground(null);
        root_video_with_desc.setVisibility(GONE);
        tv_desc.setVisibility(GONE);
        tv_desc_line.setVisibility(GONE);
        videoInfoViewSingle.setVisibility(GONE);


    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void create() {

    }

    @Override
    public void init(final IMessage message) {
        String displayText=message.getDesc();
        // A non-empty description uses the container variant and hides the single thumbnail. An
        // empty or null one does the reverse.
        if(!TextUtils.isEmpty(displayText)) {
            root_video_with_desc.setVisibility(VISIBLE);
            videoInfoViewSingle.setVisibility(GONE);
            tv_desc.setVisibility(VISIBLE);
            tv_desc.setText(displayText);
            // As in the text view, the product is truncated: a density of 2.625 gives 21 px.
            int padding8 = (int) (mContext.getResources().getDisplayMetrics().density * 8);
            // Pin and file-collect styles drop the top padding, so the description sits flush
            // above the thumbnail.
            if (msgParentViewAttr.isPinStyle() || msgParentViewAttr.isFileCollectStyle()) {
                tv_desc.setPadding(0, 0, 0, padding8);
            } else {
                tv_desc.setPadding(0, padding8, 0, padding8);
            }
            tv_desc_line.setVisibility(VISIBLE);
        // The stroke flag controls both the divider line under the description and the container's
        // background.
        if(msgParentViewAttr!=null) {
            if(msgParentViewAttr.isShowVideoStroke()) {
                tv_desc_line.setVisibility(View.VISIBLE);
            }else{
                tv_desc_line.setVisibility(View.GONE);
            }
            if(msgParentViewAttr.isShowVideoStroke()) { root_video_with_desc.setBackgroundResource(R.drawable.im_bg_file_messeage);
            }else { root_video_with_desc.setBackground(null);
            }
        }

            initVideoInfo(videoInfoViewWithDesc,message);
        }else{
            root_video_with_desc.setVisibility(GONE);
            videoInfoViewSingle.setVisibility(VISIBLE);

            initVideoInfo(videoInfoViewSingle,message);

        }

        // This is applied again after either branch, so the container background follows the
        // stroke flag in both variants.
        if(msgParentViewAttr.isShowVideoStroke()) { root_video_with_desc.setBackgroundResource(R.drawable.im_bg_file_messeage);
        }else { root_video_with_desc.setBackground(null);
        }
        // This runs last because it overrides earlier settings: it hides the description and
        // divider, clears the background and zeroes the thumbnail margins.
        if(msgParentViewAttr.isShowfilesForChuo()){
            tv_desc.setVisibility(GONE);
            tv_desc_line.setVisibility(GONE);
            root_video_with_desc.setBackground(null);
            setMargins(videoInfoViewWithDesc,0,0,0,0);
        }

        // A plain click on the root area is forwarded through videoMsgLongClick.
        root_view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(videoMsgListener!=null){
                    videoMsgListener.videoMsgLongClick(message);
                }
            }
        });


    }

    /**
     * Fills the given thumbnail from the first file only. A null or empty list, or a null first
     * item, returns early and leaves the thumbnail and its click listener as they were.
     */
    public void initVideoInfo(final VideoInfoView videoInfoView,final IMessage message){
        List<Msg.MultiFileBean> filesList = message.getFilesList();
        if(filesList==null||filesList.size()==0){
            return;
        }
        final Msg.MultiFileBean multiFileBean = filesList.get(0);
        if(multiFileBean==null){
            return;
        }
        String file_url = multiFileBean.getFile_url();
        // A positive width or height is preferred and file_w or file_h is the fallback. For
        // example, width 0 with file_w 720 gives 720.
        int width=multiFileBean.getWidth()>0?multiFileBean.getWidth(): multiFileBean.getFile_w();
        int height=multiFileBean.getHeight()>0?multiFileBean.getHeight(): multiFileBean.getFile_h();
        int duration=multiFileBean.getDuration();

        videoInfoView.init(file_url,width,height,duration);
        // The click passes the thumbnail view and the file bean together with the message.
        videoInfoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(videoMsgListener!=null){
                    videoMsgListener.videoMsgSingleClick(message,videoInfoView,multiFileBean);
                }
            }
        });
    }

    /**
     * Margins change only when the view's layout params are MarginLayoutParams; otherwise nothing
     * happens. requestLayout makes the new margins take effect.
     */
    public static void setMargins (View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    @Override
    public void destroy() {

    }
    public void setLayoutAttr(MsgParentViewAttr msgParentViewAttr) {
        this.msgParentViewAttr = msgParentViewAttr;
    }
    public interface VideoMsgListener{
        void videoMsgSingleClick(IMessage message, View videoInfoView, Msg.MultiFileBean multiFileBean);
        void videoMsgLongClick(IMessage message);

    }

    public VideoMsgListener getVideoMsgListener() {
        return videoMsgListener;
    }

    public void setVideoMsgListener(VideoMsgListener videoMsgListener) {
        this.videoMsgListener = videoMsgListener;
    }
}
