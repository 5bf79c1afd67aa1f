package com.bravivio.im.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.media.SoundPool;
import android.net.Uri;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Named sounds on a SoundPool: load by name (a raw resource, or the system default ringtone of the
 * chosen type), then play once or in a loop and stop by name. The listener hears when a load is
 * done, with how many of the requested sounds are loaded.
 */
public class SoundPoolHelper {
    private static final String DEFAULT = "default";

    private final SoundPool mSoundPool;
    private final Map<String, Integer> mSoundIds = new HashMap<>();
    private final Map<String, Integer> mStreamIds = new HashMap<>();
    private int mRingtoneType = RingtoneManager.TYPE_NOTIFICATION;
    private int mLoaded;
    private OnSoundLoadCompleted mListener;

    public SoundPoolHelper(int maxStreams, int streamType) {
        mSoundPool = new SoundPool.Builder()
                .setMaxStreams(maxStreams)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setLegacyStreamType(streamType)
                        .build())
                .build();
        mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                mLoaded++;
                if (mListener != null) {
                    mListener.onSoundLoadCompleted(soundPool, mLoaded, mSoundIds.size());
                }
            }
        });
    }

    public SoundPoolHelper setRingtoneType(int ringtoneType) {
        mRingtoneType = ringtoneType;
        return this;
    }

    public SoundPoolHelper setOnSoundLoadCompleted(OnSoundLoadCompleted listener) {
        mListener = listener;
        return this;
    }

    public SoundPoolHelper load(Context context, String name, int resId) {
        mSoundIds.put(name, mSoundPool.load(context, resId, 1));
        return this;
    }

    /**
     * Loads the device's default ringtone of the chosen type.
     */
    public SoundPoolHelper loadDefault(Context context) {
        Uri uri = RingtoneManager.getActualDefaultRingtoneUri(context, mRingtoneType);
        if (uri != null) {
            try (AssetFileDescriptor afd = context.getContentResolver().openAssetFileDescriptor(uri, "r")) {
                if (afd != null) {
                    mSoundIds.put(DEFAULT, mSoundPool.load(afd, 1));
                }
            } catch (IOException e) {
                // the default ringtone cannot be opened; no default sound is loaded
            }
        }
        return this;
    }

    public void play(String name, boolean loop) {
        Integer soundId = mSoundIds.get(name);
        if (soundId == null) return;
        int streamId = mSoundPool.play(soundId, 1f, 1f, 1, loop ? -1 : 0, 1f);
        mStreamIds.put(name, streamId);
    }

    public void playDefault(boolean loop) {
        play(DEFAULT, loop);
    }

    public void stop(String name) {
        Integer streamId = mStreamIds.remove(name);
        if (streamId != null) {
            mSoundPool.stop(streamId);
        }
    }

    public void release() {
        mSoundPool.release();
        mSoundIds.clear();
        mStreamIds.clear();
    }

    public interface OnSoundLoadCompleted {
        void onSoundLoadCompleted(SoundPool pool, int current, int sum);
    }
}
