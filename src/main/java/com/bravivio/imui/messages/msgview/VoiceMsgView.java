/*
 * Renders one voice message bubble: a clickable area whose width grows with the clip's duration, a
 * length label, an animated speaker icon and an unread dot. init(message, tag) sizes the bubble
 * and starts the icon animation only if AudioPlayer reports this message id plus tag as currently
 * playing. A click notifies the optional VoiceMsgListener, posts AUDIO_CONTINUE_PLAY on RxBus,
 * then asks AudioPlayer to play the message. setLayoutAttr must come before init, because the
 * click handler and the unread-dot logic read MsgParentViewAttr.
 */
package com.bravivio.imui.messages.msgview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.hwangjr.rxbus.RxBus;
import com.bravivio.imui.view.AudioPlayer;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;

import java.util.HashMap;
import java.util.Map;

import bravivio.imui.R;

public class VoiceMsgView extends LinearLayout implements BaseMsgView {

    private TextView aurora_tv_msgitem_message,aurora_tv_voice_length;
    private ImageView mVoiceIv,aurora_iv_msgitem_read_status;
    private Context mContext;
    private int drawableId;
    private String tag;
    private AnimationDrawable mVoiceAnimation;
    private MsgParentViewAttr msgParentViewAttr;
    private VoiceMsgListener voiceMsgListener;

    public AnimationDrawable getmVoiceAnimation() {
        return mVoiceAnimation;
    }

    public VoiceMsgView(Context context) {
        this(context,null);
    }

    public VoiceMsgView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public VoiceMsgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_voicemsg_view, this);

        aurora_tv_msgitem_message=view.findViewById(R.id.aurora_tv_msgitem_message);
        aurora_tv_voice_length=view.findViewById(R.id.aurora_tv_voice_length);
        aurora_iv_msgitem_read_status=view.findViewById(R.id.aurora_iv_msgitem_read_status);

        // init sets the icon back to this animation on each call before checking the playing
        // state.
        drawableId=R.drawable.aurora_anim_receive_voice;
        mVoiceIv =  view.findViewById(R.id.aurora_iv_msgitem_voice_anim);


    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void create() {

    }

    @Override
    public void init(IMessage message) {
        init(message,"");
    }
    public void init(final IMessage message, String tag) {
        long duration = message.getDuration();
        // The label is the duration in seconds followed by the seconds symbol string, for example
        // 10 followed by that symbol.
        String lengthStr=duration+mContext.getString(R.string.aurora_symbol_second);
        double x = Double.parseDouble(duration+"");
        // Width in dp from a quadratic in seconds, cast down to int. For 10 s: -4 + 45.26 + 75.214
        // = 116.474, giving 116. For 0 s it gives 75.
        int width=(int)(-0.04*x*x+4.526*x+75.214);
        // Converts dp to pixels by density, so 116 dp at density 3 gives 348 px.
        aurora_tv_msgitem_message.setWidth((int) (width*mContext.getResources().getDisplayMetrics().density));
        aurora_tv_voice_length.setText(lengthStr);

        mVoiceIv.setImageResource(drawableId);
        mVoiceAnimation = (AnimationDrawable) mVoiceIv.getDrawable();
        // The playing key is the message id with the tag appended. The one-argument init passes an
        // empty tag, so the key is then the id alone.
        if ((message.getMsgId()+tag).equals(AudioPlayer.getInstance().getCurrentPlayAudioMsgId())){
            mVoiceAnimation.start();
        }else{
            if(mVoiceAnimation.isRunning())
            mVoiceAnimation.stop();
        }




        aurora_tv_msgitem_message.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(voiceMsgListener!=null){
                    voiceMsgListener.voiceMsgSingleClick(message);
                }

                Map<String,Object> params=new HashMap<>();
                // Only an unplayed voice with red dots enabled sends msgId, sid and
                // isStartContinuePlay true. Every other click sends just isStartContinuePlay
                // false.
                if(message.isUnPlayVoice()&&msgParentViewAttr.isShowVoiceRedPoint()){
                    params.put("msgId", message.getMsgId());
                    params.put("sid", message.getMsgSid());
                    params.put("isStartContinuePlay", true);
                    RxBus.get().post("AUDIO_CONTINUE_PLAY",params);
                }else{
                    params.put("isStartContinuePlay", false);
                    RxBus.get().post("AUDIO_CONTINUE_PLAY",params);
                }

                 // Playback is requested after the event is posted, with the same tag that init
                 // used for the playing check.
                 AudioPlayer.getInstance().playVoice(message, tag);

            }
        });
        aurora_tv_msgitem_message.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(voiceMsgListener!=null){
                    voiceMsgListener.voiceMsgLongClick(message);
                }
                return true;
            }
        });

        // The unread dot shows only when red dots are enabled and the message is still unplayed.
        if(msgParentViewAttr.isShowVoiceRedPoint()){
            if(message.isUnPlayVoice()){
                aurora_iv_msgitem_read_status.setVisibility(VISIBLE);
            }else{
                aurora_iv_msgitem_read_status.setVisibility(GONE);
            }
        }else{
            aurora_iv_msgitem_read_status.setVisibility(GONE);
        }

    }

    public void setLayoutAttr(MsgParentViewAttr msgParentViewAttr) {
        this.msgParentViewAttr = msgParentViewAttr;
    }

    @Override
    public void destroy() {

    }

    public interface VoiceMsgListener{
        void voiceMsgSingleClick(IMessage message);
        void voiceMsgLongClick(IMessage message);
    }

    public VoiceMsgListener getVoiceMsgListener() {
        return voiceMsgListener;
    }

    public void setVoiceMsgListener(VoiceMsgListener voiceMsgListener) {
        this.voiceMsgListener = voiceMsgListener;
    }


}
