/*
 * Plays in-app tones through a SoundPoolHelper. The constructor picks a sound to load from the
 * ringtone name. When the load completes, the callback starts playback: it loops for the
 * outgoing-call tone, plays once for the hang-up tone, and loops the helper's default sound when
 * no name is given. ringName is the state shared by loading and the completion callback, so it
 * must name the wanted tone before a load starts. Static helpers report the device ringer mode.
 */
package com.bravivio.im.activity.controller;

import android.content.Context;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.media.SoundPool;
import android.text.TextUtils;

import com.bravivio.hotel.R;
import com.bravivio.im.utils.SoundPoolHelper;

/**
 * 声音播放的声控类
 * 默认：IM命令 --< soundPoolHelper:loadDefault()
 * 开始拨打：电话拨出音 --> soundPoolHelper:addRing()
 * 挂断：电话挂断音 --> soundPoolHelper:addRing()
 */
public class AudioPlayController implements SoundPoolHelper.OnSoundLoadCompleted {
    private Context context;
    public static final String INIT = "init";
    private String ringName  = null;
    private SoundPoolHelper soundPoolHelper;

    public static final String call_OUT = "call_OUT";
    public static final String HANGUP = "hangup";


    public AudioPlayController(Context context){
        this.context = context;
        initAudioPlay(context);

    }
    public AudioPlayController(Context context,String ringtone){
        this.context = context;
        ringName = ringtone;
        initAudioPlay(context);

    }

    public void addRing(String name,int resId ){
        soundPoolHelper.load(context,name,resId);
    }

    /**
     * Stops the tone ringName currently names, then sets ringName to HANGUP before loading. The
     * completion callback then plays the hang-up tone once instead of looping the previous one.
     */
    public void playHangupAudio(){
        stop();
        ringName = HANGUP;
        addRing(HANGUP, R.raw.hangup);

    }



    /**
     * stop tone
     */
    public void stop() {
        // Only the INIT name is skipped. A null ringName, used for the default sound, is passed
        // straight to the helper.
        if(!INIT.equals(ringName)) {
            soundPoolHelper.stop(ringName);
        }
    }

    private void initAudioPlay(Context context){
        soundPoolHelper = new SoundPoolHelper(2, 3)
                .setRingtoneType(RingtoneManager.TYPE_ALARM);
        // An empty name loads the default sound. A name other than call_OUT or HANGUP loads
        // nothing, so no completion callback plays.
        if(TextUtils.isEmpty(ringName))
            soundPoolHelper.loadDefault(context);
        else{
            if(ringName.equals(call_OUT))
                addRing(ringName, R.raw.call);
            else if(ringName.equals(HANGUP))
                addRing(ringName, R.raw.hangup);
        }

        soundPoolHelper.setOnSoundLoadCompleted(this);
    }
    @Override
    public void onSoundLoadCompleted(SoundPool pool, int current, int sum) {
        // The choice uses ringName at the moment the load completes. If call_OUT was loaded and
        // playHangupAudio has since run, the callback plays HANGUP without looping.
        if(TextUtils.isEmpty(ringName))
            soundPoolHelper.playDefault(true);
        else{
            if(call_OUT.equals(ringName))
                soundPoolHelper.play(ringName, true);
            else if(HANGUP.equals(ringName))
                soundPoolHelper.play(ringName, false);
        }

    }
    public void release(){
        soundPoolHelper.release();
    }

    /**
     * Reads the current ringer mode from the system AudioManager. isVibrateMode and isSilentMode
     * each compare it against a single constant.
     */
    public static int getRingerMode(Context context) {
        AudioManager mgr = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        return mgr.getRingerMode();
    }

    /**
     * 返回是否为震动模式
     *
     */
    public static boolean isVibrateMode(Context context) {
        int mode = getRingerMode(context);
        return AudioManager.RINGER_MODE_VIBRATE == mode;
    }

    public static boolean isSilentMode(Context context) {
        int mode = getRingerMode(context);
        return mode == AudioManager.RINGER_MODE_SILENT;
    }
}
