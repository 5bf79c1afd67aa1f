/*
 * Switches voice-message playback between loudspeaker and earpiece using the proximity sensor, and
 * blanks the screen while the phone is held close. A lazily created singleton listens on RxBus.
 * "AUDIO_START" registers the proximity listener, and "AUDIO_FINISH" unregisters it and releases
 * the screen wake lock. Unless wired headphones are plugged in, each reading does one of two
 * things. At maximum range, it turns the screen on and applies the stored voice play type. Closer
 * than that, it turns the screen off and moves to the earpiece. Route changes are announced as
 * "AUDIO_SENSOR_CHANGE" events, and onDestroy undoes the sensor, wake lock and bus registrations.
 */
package com.bravivio.im.activity.controller;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;
import android.widget.Toast;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.clouderwork.AndroidApplication;
import com.bravivio.imui.enumdef.AudioSensorEnum;
import com.bravivio.imui.utils.IMSPUtil;
import com.bravivio.imui.view.AudioPlayer;

import java.util.HashMap;

public class AudioSensorController implements SensorEventListener {
    private final android.media.AudioManager audioManager; //播放管理类（是否打开扬声器）
    private static AudioSensorController audioSensorController;
    private final PowerManager mPowerManager;
    private static final String TAG = ":AudioSensorBinder";
    private PowerManager.WakeLock wakeLock;
    private SensorManager sensorManager;
    private Sensor sensor;
    /**
     * Created on first call. The lock is taken on AudioPlayer.class, so it only excludes other
     * code that synchronizes on that same class.
     */
    public static AudioSensorController getInstance(){
        if(audioSensorController == null){
            synchronized (AudioPlayer.class) {
                if(audioSensorController == null){
                    audioSensorController =  new AudioSensorController();
                }
            }
        }
        return audioSensorController;
    }
    private AudioSensorController() {
        audioManager = (AudioManager) AndroidApplication.getContext().getSystemService(Context.AUDIO_SERVICE);
        mPowerManager = (PowerManager) AndroidApplication.getContext().getSystemService(Context.POWER_SERVICE);//获取系统服务POWER_SERVICE
        // Registering here lets the @Subscribe methods receive bus events from first use.
        // onDestroy must run to unregister.
        RxBus.get().register(this);
    }

    public void onDestroy(){
        // Clearing the static reference makes the next getInstance build a new instance, which
        // registers with RxBus again.
        if(audioSensorController!= null)
            audioSensorController = null;
        if (sensorManager!=null){
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }
        if (wakeLock!=null){
            setScreenOn();
        }
        RxBus.get().unregister(this);
    }


    @Subscribe(tags={@Tag("AUDIO_FINISH")})
    public void audioStop(HashMap<String,Object> hashMap){

        // The sensorManager reference is kept. Each AUDIO_START fetches the service and sensor
        // again before registering.
        if(sensorManager!=null){
            sensorManager.unregisterListener(this);
        }
        setScreenOn();
    }

    @Subscribe(tags={@Tag("AUDIO_START")})
    public void audioStart(HashMap<String,Object> hashMap){
        registerProximitySensorListener();
    }

    private void registerProximitySensorListener() {//注册距离传感器监听
        sensorManager = (SensorManager) AndroidApplication.getContext().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager==null)
            return;
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (audioManager == null) {
            return;
        }

        if (isHeadphonesPlugged()) {
            return;
        }

        // For proximity sensors values[0] is a distance, and many devices report only 0 or the
        // maximum range. With a maximum range of 5.0, a reading of 5.0 counts as far and 0.0 as
        // near.
        float distance = event.values[0];
        if (distance >= sensor.getMaximumRange()) {
            setScreenOn();
            // Stored type 0 selects the speaker and 2 selects the earpiece. Any other value leaves
            // the route unchanged.
            if (IMSPUtil.instance().getVoicePlayType() == 0) {
                changeToSpeaker();
            }else if(IMSPUtil.instance().getVoicePlayType() == 2) {
                changeToReceiver();
            }
        } else {
            setScreenOff();
            // Switching only while the speaker is on keeps repeated near readings from reposting
            // the receiver event.
            if (audioManager.isSpeakerphoneOn()) {
                Log.i(TAG, "onSensorChanged: 听筒");
                changeToReceiver();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    private boolean isHeadphonesPlugged() {
        if (audioManager==null)
            return false;
        // API 23 and newer scan all devices for wired headphones or a headset. Older versions fall
        // back to isWiredHeadsetOn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AudioDeviceInfo[] audioDevices = audioManager.getDevices(AudioManager.GET_DEVICES_ALL);
            for (AudioDeviceInfo deviceInfo : audioDevices) {
                if (deviceInfo.getType() == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                        || deviceInfo.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET) {
                    return true;
                }
            }
            return false;
        } else {
            return audioManager.isWiredHeadsetOn();
        }
    }

    public void changeToSpeaker() {
        // Returning when the speaker is already on means the toast and event fire only on an
        // actual change.
        if (audioManager.isSpeakerphoneOn())
            return;
        if (audioManager==null)
            return;
        Toast.makeText(AndroidApplication.getContext(), "已从听筒切换回扬声器播放", Toast.LENGTH_SHORT).show();
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(true);
        RxBus.get().post("AUDIO_SENSOR_CHANGE", AudioSensorEnum.speakerMode);
    }

    public void changeToHeadset() {
        // Only turns the speaker off. It leaves the audio mode as it is and posts no event.
        if (audioManager==null)
            return;
        audioManager.setSpeakerphoneOn(false);
    }

    public void changeToReceiver() {
        // Turning the speaker off together with MODE_IN_COMMUNICATION routes sound to the
        // earpiece. The receiver event is posted on every call, even if already routed there.
        if (audioManager==null)
            return;
        audioManager.setSpeakerphoneOn(false); // 关闭扬声器
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        RxBus.get().post("AUDIO_SENSOR_CHANGE", AudioSensorEnum.receiverMode);
        // 把声音设定成Earpiece（听筒）模式
    }



    //设置屏幕为暗且禁用触摸功能
    @SuppressWarnings("deprecation")
    private void setScreenOff() {
        // Below API 21 nothing happens and the screen stays on. The lock is created once and
        // reused until setScreenOn clears it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//设备API是否不低于21
            Log.i(TAG, "setScreenOff: 熄灭屏幕");
            if (wakeLock == null) {
                String packageName = getClass().getName();
                wakeLock = mPowerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, packageName);//获得PowerManager.WakeLock对象

            }
            // The 600000 ms (ten minute) timeout lets the lock release itself if setScreenOn is
            // never called.
            wakeLock.acquire(600000);
        }
    }

    //设置屏幕正常并重新设置是否能触摸屏幕功能
    public void setScreenOn() {
        if (wakeLock != null) {
            //这里之所以要先设置重新计数这个属性，就是因为：如果一开始创建wakeLock的时候使用了setReferenceCounted(true)；那么每次acquire后都会令内部的计数加一，再次release无效，依然处于wakelock状态。
            //而如果设置setReferenceCounted(false)；则无论acquire多少次，一次release，就可以解锁了。
            wakeLock.setReferenceCounted(false);
            wakeLock.release();
            // Dropping the released lock makes the next setScreenOff create a fresh one.
            wakeLock = null;
        }
    }
}
