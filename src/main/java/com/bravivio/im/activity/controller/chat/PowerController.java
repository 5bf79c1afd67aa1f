/*
 * Switches voice playback between speaker and earpiece using the proximity sensor, and keeps the
 * screen off while the phone is close. registerProximitySensorListener must run first: it gets the
 * power manager, creates the proximity wake lock and registers this object for sensor events. On
 * each event, if no Bluetooth A2DP or wired headset is active and the adapter's player is playing,
 * onSensorChanged picks an earpiece mode. The mode comes from the saved voice play type or the
 * measured distance, and the wake lock is acquired or released through setScreenOff and
 * setScreenOn. onDestroy releases the lock and unregisters the sensor and screen listeners.
 */
package com.bravivio.im.activity.controller.chat;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.PowerManager;

import com.bravivio.clouderwork.utils.ScreenListener;
import com.bravivio.im.activity.ChatActivity;
import com.bravivio.imui.utils.IMSPUtil;

public class PowerController extends BaseChatController implements SensorEventListener {
    private static final String LOG_TAG = "ChatActivity:lock";
    private Sensor mSensor;
    private SensorManager mSensorManager;
    private PowerManager mPowerManager;
    /**
     * Held while the screen should be off. It is set to null after release, so setScreenOff
     * creates a new one.
     */
    private PowerManager.WakeLock mWakeLock;
    private ScreenListener screenListener;

    public PowerController(ChatActivity context) {
        this.context = context;
    }

    public void setScreenOn() {
        if (mWakeLock != null) {
            // With reference counting off, a single release drops the lock however many times
            // acquire was called.
            mWakeLock.setReferenceCounted(false);
            mWakeLock.release();
            mWakeLock = null;
        }
    }

    public void setScreenOff() {
        // mPowerManager must already be set by registerProximitySensorListener.
        if (mWakeLock == null) {
            mWakeLock = mPowerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, LOG_TAG);
        }
        mWakeLock.acquire();
    }

    public void registerProximitySensorListener() {
        // Any exception is only printed. Fields assigned before the failure stay set, and later
        // ones stay null.
        try {
            mPowerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            mWakeLock = mPowerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, LOG_TAG);
            mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        try {
            // While headphones or Bluetooth audio are in use, sensor events change nothing.
            boolean audioState = audioManager.isBluetoothA2dpOn() || audioManager.isWiredHeadsetOn();
            if (audioState) {
                return;
            }
            boolean isAudioPlaying = context.getAdapter().getMediaPlayer().isPlaying();
            if (isAudioPlaying) {
                // A voice play type of 1 forces earpiece mode 1 and screen off, whatever the
                // distance.
                int iAudioType = IMSPUtil.instance().getVoicePlayType();
                if (iAudioType == 1) {
                    context.getAdapter().setAudioPlayByEarPhone(1);
                    setScreenOff();
                } else {
                    float distance = event.values[0];
                    // The distance is compared with the sensor's maximum range cast to int. At or
                    // beyond it, mode 0 is set and the screen goes on; nearer, mode 2 is set and
                    // the screen goes off. For example, with a maximum range of 5.0, a reading of
                    // 5.0 turns the screen on and 0.0 turns it off.
                    if (distance >= (int) mSensor.getMaximumRange()) {
                        context.getAdapter().setAudioPlayByEarPhone(0);
                        setScreenOn();
                    } else {
                        context.getAdapter().setAudioPlayByEarPhone(2);
                        setScreenOff();
                    }
                }
            } else {
                // When nothing is playing, a held lock is released so the screen comes back on.
                if (mWakeLock != null && mWakeLock.isHeld()) {
                    mWakeLock.setReferenceCounted(false);
                    mWakeLock.release();
                    mWakeLock = null;
                }
            }
        } catch (Exception e) {
            // Exceptions from any of these calls are only printed, so later events are still
            // handled.
            e.printStackTrace();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Starts a ScreenListener whose callbacks do nothing. It is kept in a field so onDestroy can
     * release it.
     */
    public void registerScreen() {
        screenListener = new ScreenListener(context);
        screenListener.begin(new ScreenListener.ScreenStateListener() {
            @Override
            public void onScreenOn() {

            }

            @Override
            public void onScreenOff() {

            }

            @Override
            public void onUserPresent() {

            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases the wake lock first so the screen is not left off.
        setScreenOn();
        mSensorManager.unregisterListener(this);
        screenListener.release();
    }
}
