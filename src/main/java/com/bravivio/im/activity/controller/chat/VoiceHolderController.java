/*
 * Plays voice messages one after another in continuous mode. An AUDIO_CONTINUE_PLAY event with
 * isStartContinuePlay true resets state, turns the mode on, passes the starting msgId to IMManager
 * and reposts the parameters as AUDIO_CONTINUE_PLAY_DATA. The queue is filled through
 * setNoPlayVoiceData and addVoiceData. Each AUDIO_FINISH of type 1 advances currentPosition and
 * plays the next queued message; types 2 and 3, or reaching the end of the queue, call reset. A
 * withdrawn message stops playback if it is the one playing, and otherwise is removed from the
 * queue.
 */
package com.bravivio.im.activity.controller.chat;

import android.content.Context;
import android.util.Log;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.im.activity.controller.AudioSensorController;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.imsdk.manager.IMManager;
import com.bravivio.imui.view.AudioPlayer;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;
import com.bravivio.tt.retrofit.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class VoiceHolderController extends BaseChatController {
    private Context mContext;
    private List<Message> voiceDataList = new ArrayList<>();
    /**
     * Index of the queued message now playing. At -1, the next completed playback moves it to 0
     * and plays the first queued entry.
     */
    private int currentPosition = -1;
    /**
     * Public and also exposed by a getter. addVoiceData only queues while it is true.
     */
    public boolean isContinuePalyMode = false;

    public VoiceHolderController(Context mContext) {
        this.mContext = mContext;
        currentPosition = -1;
        voiceDataList.clear();
        RxBus.get().register(this);
    }

    public boolean isContinuePalyMode() {
        return isContinuePalyMode;
    }

    /**
     * Replaces the queue without changing currentPosition or the mode.
     */
    public void setNoPlayVoiceData(List<Message> list) {
        voiceDataList.clear();
        voiceDataList.addAll(list);
    }

    public void addVoiceData(Message message) {
        if (isContinuePalyMode) {
            voiceDataList.add(message);
        }
    }

    @Subscribe(tags = {@Tag("AUDIO_FINISH")})
    public void audioFinish(HashMap<String, Object> params) {
        // 0: playback completed, 1: error, 2: stopped
        int state = -1;
        String type = (String) params.get("type");
        // Maps the type string to a state: "1" to completed, "2" to error, "3" to stopped. Any
        // other string leaves -1, so nothing happens.
        switch (type) {
            case "1":
                state = 0;
                break;
            case "2":
                state = 1;
                break;
            case "3":
                state = 2;
                break;
        }
        switch (state) {
            case 0:
                Log.e("VoiceHolderController", "语音播放结束");
                currentPosition++;
                // After the increment, an index past the end means the queue is finished, so the
                // screen goes back on and state is reset. For example, with three queued messages,
                // finishes move the index to 0, 1 and 2, and the fourth finish gives 3, which ends
                // playback.
                if (voiceDataList.isEmpty() || currentPosition > voiceDataList.size() - 1) {
                    AudioSensorController.getInstance().setScreenOn();
                    reset();
                    return;
                }
                Log.e("VoiceHolderController", "下一条语音位置:" + currentPosition);
                IMessage message = voiceDataList.get(currentPosition);
                Log.e("VoiceHolderController", "消息数据" + GsonUtils.toJson(message));
                // IMManager is given the message id before AudioPlayer starts it.
                IMManager.playVoiceMsg(message.getMsgId() + "", true);
                AudioPlayer.getInstance().playVoice(message);
                break;
            case 1:
                reset();
                break;
            case 2:
                reset();
                break;
        }
    }

    @Subscribe(tags = {@Tag("AUDIO_CONTINUE_PLAY")})
    public void audioContinue(HashMap<String, Object> params) {
        boolean isStartContinuePlay = (boolean) params.get("isStartContinuePlay");
        // Starting clears any earlier queue and index before turning the mode on.
        if (isStartContinuePlay) {
            reset();
            Log.e("VoiceHolderController", "开启连续播放");
            this.isContinuePalyMode = true;
            // The msgId parameter goes straight to IMManager, and the same map is reposted for
            // other subscribers.
            IMManager.playVoiceMsg((String) params.get("msgId"), true);
            RxBus.get().post("AUDIO_CONTINUE_PLAY_DATA", params);
        } else {
            Log.e("VoiceHolderController", "无连续播放或结束连续播放");
            reset();
        }
    }

    @Subscribe(tags = {@Tag("WITHDRAW_UPDATE_MESSAGE_LIST_TAG")})
    public void messeageChehui(Message message) {
        try {
            // If the withdrawn message is the one playing, stop is called with "2"; otherwise it
            // is looked up in the queue.
            if (message.getMsgId().equals(AudioPlayer.getInstance().getCurrentPlayAudioMsgId())) {
                AudioPlayer.getInstance().stop("2");
            } else {
                Iterator<Message> iterator = voiceDataList.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Message voiceMessage = iterator.next();
                    if (message.getMsgId().equals(voiceMessage.getMsgId())) {
                        iterator.remove();
                        // index counts only kept entries, so it is the position in the shrinking
                        // list. Removing at or before the current index shifts currentPosition
                        // down so the next increment lands on the right message. For example, with
                        // currentPosition 2, removing index 1 gives 1.
                        if (index <= currentPosition) {
                            currentPosition--;
                        }
                    } else {
                        index++;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception is only logged. Removals made before it stay in place.
            Log.e("VoiceHolderController", e.getMessage());
        }
    }

    /**
     * Called when continuous play ends, fails, is stopped, is started or is switched off.
     */
    public void reset() {
        currentPosition = -1;
        voiceDataList.clear();
        this.isContinuePalyMode = false;
    }

    @Override
    public void onDestroy() {
        // Only unregisters; the queue and mode are left unchanged.
        RxBus.get().unregister(this);
    }
}
