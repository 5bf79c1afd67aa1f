/*
 * Process-wide singleton that keeps at most one voice bubble animation running. It remembers the
 * current ImageView, its AnimationDrawable and the resource to restore on stop. The playVoice
 * overloads that take a view stop the previous animation and record the new one before playing
 * through AudioPlayer. The prepared callback starts the animation and the player, and the
 * completion callback stops the animation and restores the image. The constructor registers with
 * RxBus, so an AUDIO_FINISH event also stops the animation.
 */
package com.bravivio.imui.messages.msgview;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.imui.view.AudioPlayer;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;

import bravivio.imui.R;

public class VoiceMsgHelperAnima {

    private static VoiceMsgHelperAnima voiceMsgHelperAnima;

    private AnimationDrawable mVoiceAnimation;
    private int mDrawableId;
    private ImageView animaView;

    /**
     * The instance is created lazily, once, on first call.
     */
    public static VoiceMsgHelperAnima getInstance() {
        if (voiceMsgHelperAnima == null) {
            synchronized (MsgSoupportMode.class) {
                if (voiceMsgHelperAnima == null) {
                    voiceMsgHelperAnima = new VoiceMsgHelperAnima();
                }
            }
        }
        return voiceMsgHelperAnima;
    }

    private VoiceMsgHelperAnima(){
        RxBus.get().register(this);
    }


    public  void playVoice(View voiceView, IMessage message, int drawable) {
        //停止之前的动画
        audioFinish("");
        mDrawableId = drawable;
        animaView = (ImageView) voiceView.findViewById(R.id.aurora_iv_msgitem_voice_anim);
        // The view's background must be an AnimationDrawable; any other type throws
        // ClassCastException here.
        mVoiceAnimation = (AnimationDrawable) animaView.getBackground();
        playVoice(message);
    }
    public  void playVoice(ImageView voiceView, IMessage message, int drawable) {
        //停止之前的动画
        audioFinish("");
        mDrawableId = drawable;
        animaView = voiceView;
        mVoiceAnimation = (AnimationDrawable) animaView.getBackground();
        playVoice(message);
    }

    /**
     * Uses whatever view and animation the fields hold when the player is prepared, not when this
     * method is called.
     */
    public void playVoice(IMessage message){
        AudioPlayer.getInstance().playVoice(message, new AudioPlayer.OnAudioPlayListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // When no background animation was recorded, the image drawable of the recorded
                // view is used instead.
                if (mVoiceAnimation == null && animaView != null){
                    mVoiceAnimation = (AnimationDrawable) animaView.getDrawable();
                }
                if (mVoiceAnimation != null){
                    Log.d("VoiceMsgHelperAnima","开始播放动画");
                    mVoiceAnimation.run();
                    mVoiceAnimation.start();
                }
                // The player starts after the animation, so sound and motion begin together.
                mp.start();
            }

            @Override
            public void onCompletion(MediaPlayer mp) {
                if(mVoiceAnimation != null){
                    mVoiceAnimation.stop();
                }
                if (animaView != null){
                    // The icon is set back to the resource recorded at play time and the player is
                    // reset.
                    animaView.setImageResource(mDrawableId);
                }
                mp.reset();
            }

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {

                return false;
            }
        });

    }

    public void playAnim(ImageView voiceView, int drawable) {
        // Another bubble's animation stops; this view keeps the drawable that is read below.
        if (animaView != voiceView) {
            audioFinish("");
        }
        mDrawableId = drawable;
        animaView=voiceView;
        mVoiceAnimation = (AnimationDrawable) voiceView.getDrawable();
        mVoiceAnimation.start();
    }

    @Subscribe(tags = {@Tag("AUDIO_FINISH")})
    public void audioFinish(String mode) {
        // The view and animation are always recorded together in the shown code, so animaView is
        // set whenever mVoiceAnimation is. Nulling both makes a repeated call a no-op.
        if(mVoiceAnimation!=null) {
            mVoiceAnimation.stop();
            animaView.setImageResource(mDrawableId);
            mVoiceAnimation=null;
            animaView=null;
        }

    }

}
