/*
 * Plays voice messages one at a time through a singleton that owns a single MediaPlayer, and
 * broadcasts AUDIO_START, AUDIO_PAUSE and AUDIO_FINISH over RxBus. playVoice toggles: the same
 * message id plus tag while playing stops it, and another message stops the current one first.
 * Audio comes from the local file if it exists; otherwise it streams the remote URL while a cache
 * copy downloads. currentPlayAudioMsgId, message and listener are the shared state; stop clears
 * the first two, and release drops the player, which initPlayer rebuilds on the next play.
 */
package com.bravivio.imui.view;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.imui.enumdef.AudioSensorEnum;
import com.bravivio.imui.enumdef.SrceenLockType;
import com.bravivio.imui.utils.FileDownloader;
import com.bravivio.imui.utils.IMSPUtil;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;

public class AudioPlayer {

    private static AudioPlayer mAudioPlayer = null;
    private MediaPlayer mMediaPlayer;

    //当前播放的语音消息id
    private String currentPlayAudioMsgId = "";

    public String getCurrentPlayAudioMsgId() {
        return currentPlayAudioMsgId;
    }

    public void setCurrentPlayAudioMsgId(String currentPlayAudioMsgId) {
        this.currentPlayAudioMsgId = currentPlayAudioMsgId;
    }

    /**
     * Needed for the toast and the remote data source in playVoice, so setmContext must be called
     * before playing.
     */
    private Context mContext;
    public void setmContext(Context context){
        this.mContext = context;
    }

    /**
     * The message of the current playback, sent in the AUDIO_START and AUDIO_FINISH payloads.
     */
    private IMessage message;

    private AudioPlayer() {
        // Registration is what lets the @Subscribe methods below receive sensor and screen lock
        // events.
        RxBus.get().register(this);
        initPlayer();
    }

    /**
     * Double-checked locking creates the single instance lazily on first call.
     */
    public static AudioPlayer getInstance(){
        if(mAudioPlayer == null){
            synchronized (AudioPlayer.class){
                if(mAudioPlayer == null){
                    mAudioPlayer = new AudioPlayer();
                }
            }
        }
        return mAudioPlayer;
    }

    private void initPlayer(){
        if(mMediaPlayer == null){
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    // Returning false makes MediaPlayer call the OnCompletionListener after an
                    // error, so a failed playback also ends in stop("1").
                    return false;
                }
            });
        }
    }

    public boolean isPlaying(){
        if(mMediaPlayer != null) {
            return mMediaPlayer.isPlaying();
        }else{
            return false;
        }
    }

    public void start(){
        if(mMediaPlayer != null){
            mMediaPlayer.start();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("msg", message);
        // Posted even when there is no player.
        RxBus.get().post("AUDIO_START", params);
    }

    public void pause(){
        Log.e("AudioPlayer", "暂停播放");
        currentPlayAudioMsgId = "";
        if(mMediaPlayer != null){
            // Uses stop rather than pause, so playback cannot resume; playVoice resets and
            // prepares again.
            mMediaPlayer.stop();
        }
        if(listener != null){
            listener.onCompletion(mMediaPlayer);
        }
        // Unlike stop, this keeps message and posts an empty payload.
        RxBus.get().post("AUDIO_PAUSE","");
    }

    /**
     * Type values used here: "1" on natural completion or error, "2" on toggle, screen off or
     * contextPause, "3" when another message replaces the current one.
     */
    public void stop(String type){
        Log.e("AudioPlayer", "停止播放");
        currentPlayAudioMsgId = "";
        if(mMediaPlayer != null){
            mMediaPlayer.stop();
        }
        if(listener != null){
            listener.onCompletion(mMediaPlayer);
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("msg", message);
        params.put("type", type);
        RxBus.get().post("AUDIO_FINISH", params);
        // Cleared only after posting, so the payload still carries the finished message.
        message = null;
    }

    public void release() {
        currentPlayAudioMsgId = "";
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
            // The listener is dropped only when a player existed; no event is posted.
            listener = null;
        }
    }

    /**
     * Returns true when the player is null; a failure is only logged and reported as false.
     */
    private boolean prepare() {
        try {
            if(mMediaPlayer != null){
                mMediaPlayer.prepare();
            }
            return true;
        }catch (Exception e){
            Log.d("AudioPlayer", e.getMessage());
            return false;
        }
    }

    public void playVoice(IMessage message, OnAudioPlayListener listener) {
        playVoice(message);
        // The listener is stored after playback starts, so a stop("3") inside playVoice notifies
        // the previous listener, not the new one.
        this.listener = listener;
    }

    public void playVoice(IMessage message) {
        playVoice(message,"");
    }

    /**
     * The tag is appended to the message id, so the same message shown under different tags counts
     * as a separate item; for example, id 42 with tag "" is tracked as "42".
     */
    public void playVoice(IMessage message, String tag) {
        FileInputStream mFIS = null;
        try {
            if (isPlaying()) {
                // Tapping the item that is playing stops it and returns without restarting.
                if (currentPlayAudioMsgId.equals(message.getMsgId()+tag)) {
                    stop("2");
                    return;
                } else {
                    stop("3");
                }
            }
            // Voice play type 1 only shows a toast here; the stream type is set the same way in
            // every mode.
            if(IMSPUtil.instance().getVoicePlayType() == 1){
                Toast.makeText(mContext, "当前为听筒播放模式", Toast.LENGTH_SHORT).show();
            }

            // Rebuilds the player if release() dropped it.
            initPlayer();
            // reset returns the player to the idle state, so setDataSource is allowed after
            // earlier use.
            mMediaPlayer.reset();
            String voicePah  = message.getVoiceLocalPath();
            File file = new File(voicePah);
            if(!TextUtils.isEmpty(voicePah) && file.exists()){
                mFIS = new FileInputStream(voicePah);
                // MediaPlayer lets the caller close the descriptor once setDataSource returns,
                // which the finally block does.
                mMediaPlayer.setDataSource(mFIS.getFD());
            }else{
                String url = message.getVoiceRemotePath();
                // A new random name is chosen on each call, so every remote play starts another
                // download.
                String cacheFileName = UUID.randomUUID().toString().replaceAll("-","")+".mp3";
                FileDownloader.downloadFile(url, cacheFileName, message);
                Uri uri = Uri.parse(url);
                // Streams from the URL at the same time as the separate download.
                mMediaPlayer.setDataSource(mContext,uri);
            }

            currentPlayAudioMsgId = message.getMsgId()+tag;
            this.message = message;
            // Routes output through the voice call stream.
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);

            // prepare() is synchronous and runs before the listeners below are set. A source that
            // cannot be prepared is not started, and no message counts as playing.
            if (!prepare()) {
                currentPlayAudioMsgId = "";
                return;
            }
            start();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    Log.e("AudioPlayer", "准备就绪");
                    if (listener != null) {
                        listener.onPrepared(mediaPlayer);
                    }
                }
            });
            //当监听完成执行stop方法
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    Log.e("AudioPlayer", "播放完成");
                    stop("1");
                }
            });
        } catch (IOException e) {
            // Only IOException is caught; other exceptions leave playVoice.
            e.printStackTrace();
        }finally {
            if (mFIS!=null) {
                try {
                    mFIS.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 监听语音播放完调用
     */
    private OnAudioPlayListener listener;
    /**
     * Receives onCompletion from both pause and stop; onError is never called from the code shown.
     */
    public interface OnAudioPlayListener {
        void onPrepared(MediaPlayer mp);
        void onCompletion(MediaPlayer mp);
        boolean onError(MediaPlayer mp, int what, int extra);
    }

    @Subscribe(tags = {
            @Tag("AUDIO_SENSOR_CHANGE")
    })
    public void audioModeChange(AudioSensorEnum mode){
        // Every sensor mode falls through to default, so this subscription changes nothing.
        switch (mode){
            default:
                break;
        }
    }

    @Subscribe(tags = {
            @Tag("SCREEN_LOCK_STATUS")
    })
    public void screenModeChange(SrceenLockType srceenLockType){
        switch (srceenLockType){
            case ScreenOff:
                if(isPlaying()) {
                    // Turning the screen off stops playback with type "2".
                    stop("2");
                }
                break;
            default:
                break;
        }
    }

    public void contextStop(){
        if(isPlaying()){
            // Releases the player without posting any event; the next playVoice creates a new one.
            release();
        }
    }

    public void contextPause(){
        if(isPlaying()){
            stop("2");
        }
    }

}
