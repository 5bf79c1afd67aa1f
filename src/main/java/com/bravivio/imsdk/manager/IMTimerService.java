/*
 * Times the window in which a withdrawn message can still be edited, and announces when that
 * window closes. countWithdrawTime reserves each message id in a static map to skip duplicates and
 * works out the seconds left from the withdraw time. On the shared thread handler it then builds a
 * CountDownTimer, stores it in the map and offers it to a 10-slot queue. A dedicated HandlerThread
 * loops on that queue, taking entries one at a time and starting their timers; a finishing timer
 * frees its id and posts a new Message on the bus. clearQueen cancels the built timers and stops
 * the worker, while destroy only drops queued entries.
 */
package com.bravivio.imsdk.manager;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;

import com.hwangjr.rxbus.RxBus;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.imsdk.manager.hold.MsgReqBean;
import com.bravivio.imsdk.manager.thread.IMThreadCrator;
import com.bravivio.imui.utils.UIConfigs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

public class IMTimerService implements IIMService {

    private static IMTimerService mInstance;

    private Handler mWorkHandler;
    private Handler mCheckHandler;

    private HandlerThread mWorkerThread;
    private BlockingQueue<MsgReqBean> queue;
    /**
     * Maps a message id to its timer bean; a null value marks an id that is reserved but whose
     * timer is not built yet. It is static and guarded by synchronizing on itself.
     */
    private static HashMap<String, MsgReqBean> countMap = new HashMap<>();


    private IMTimerService() {
        create();
    }

    public static void init() {
        getInstance();
    }

    public static void exit() {
        getInstance().destroy();
    }

    public static IMTimerService getInstance() {
        if (mInstance == null) {
            synchronized (IMTimerService.class) {
                if (mInstance == null) {
                    mInstance = new IMTimerService();
                }
            }
        }
        return mInstance;
    }

    private void initWorkHandler() {
        // Only starts a worker when none exists; stopWorker nulls the handler, so the next call
        // after a stop starts a fresh thread.
        if(mWorkHandler == null){
            mWorkerThread = new HandlerThread("checktimeout");
            mWorkerThread.start();
            mWorkHandler = new Handler(mWorkerThread.getLooper());
            // Starts the take loop on the new thread.
            checkTimeout();
        }
    }

    public void countWithdrawTime(final String msgId, final long withdrawTime) {

        // Reserving the id inside the lock means concurrent calls for one id start at most one
        // timer.
        synchronized (countMap) {
            if (countMap.containsKey(msgId)) {
                return;
            }
            countMap.put(msgId, null);
        }

        // withdrawTime is in seconds, matching now divided by 1000, so countTime is how many
        // seconds ago the withdraw happened.
        long countTime = System.currentTimeMillis() / 1000 - withdrawTime;
        if (countTime >= UIConfigs.COUNT_EDIT_LIMIT_TIME) {
            removeTimeCount(msgId);
            return;
        }
        // Seconds left in the window; if the limit were 120 and the withdraw was 30 seconds ago,
        // the timer runs 90 * 1000 + 300 = 90300 ms.
        final long interval = UIConfigs.COUNT_EDIT_LIMIT_TIME - countTime;
        initWorkHandler();
        mCheckHandler = IMThreadCrator.getThreadHandler();
        mCheckHandler.post(new Runnable() {
            @Override
            public void run() {
                // Built inside the posted runnable, so it is created on the handler's looper
                // thread; onTick is empty, so the 60-second tick does nothing.
                CountDownTimer countDownTimer = new CountDownTimer(interval * 1000 + 300, 1000 * 60) {

                    @Override
                    public void onTick(long l) {

                    }

                    @Override
                    public void onFinish() {
                        removeTimeCount(msgId);
                        Message message = new Message();

                        RxBus.get().post("WITHDRAW_UPDATE_MESSAGE_LIST_TAG", message);
                    }
                };
                MsgReqBean msgReqBean = new MsgReqBean(msgId, countDownTimer);
                synchronized (countMap) {
                    // Replaces the null reservation with the real bean so that clearQueen can
                    // cancel it.
                    countMap.put(msgId, msgReqBean);
                }
                // offer does not block. With 10 entries already waiting, the new entry is not
                // queued and its id is released so a later call can count it again.
                if (!queue.offer(msgReqBean)) {
                    removeTimeCount(msgId);
                }
            }
        });

    }

    /**
     * Frees the id so a later countWithdrawTime for it is not skipped.
     */
    public void removeTimeCount(String msgId) {
        synchronized (countMap) {
            if (countMap.containsKey(msgId)) {
                countMap.remove(msgId);
            }
        }
    }

    public void clearQueen() {
        synchronized (countMap) {
            if (!countMap.isEmpty()) {
                // Cancels each timer already built, whether started or still queued; null
                // reservations are skipped and then cleared with the map.
                for (Map.Entry<String, MsgReqBean> entry : countMap.entrySet()) {
                    MsgReqBean msgReqBean = entry.getValue();
                    if (msgReqBean != null && msgReqBean.getTimer() != null) {
                        CountDownTimer countDownTimer = msgReqBean.getTimer();
                        countDownTimer.cancel();
                        queue.remove(countDownTimer);
                    }
                }
                countMap.clear();
            }
        }
        if (queue != null) {
            queue.clear();
        }

        stopWorker();
    }

    /**
     * Quits the worker's looper and wakes the worker if it waits in take, after clearing the
     * fields, so the next countWithdrawTime starts a new worker.
     */
    private void stopWorker() {
        if (mWorkHandler != null) {
            mWorkHandler.removeCallbacks(checkRunnable);
            mWorkHandler.getLooper().quit();
            mWorkHandler = null;
        }
        if (mWorkerThread != null) {
            HandlerThread workerThread = mWorkerThread;
            mWorkerThread = null;
            // The interrupt makes a blocked take throw; checkRunnable then calls checkTimeout,
            // which sees the null thread field and does not repost, ending the loop.
            workerThread.interrupt();
        }
    }

    private Runnable checkRunnable = new Runnable() {

        @Override
        public void run() {
            try {
                // Blocks the worker until an entry arrives, so timers start one at a time in the
                // order they were offered.
                MsgReqBean msgReqBean = queue.take();
                if (msgReqBean != null && msgReqBean.getTimer() != null) {
                    CountDownTimer countDownTimer = msgReqBean.getTimer();
                    countDownTimer.start();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Reposting after every take, including after an interrupt, is what keeps the loop
            // running.
            checkTimeout();
        }
    };


    private void checkTimeout() {
        if(mWorkerThread == null){
            return;
        }
        // Removing before posting keeps a single pending checkRunnable on the worker.
        mWorkHandler.removeCallbacks(checkRunnable);
        mWorkHandler.post(checkRunnable);
    }

    @Override
    public void create() {
        // Made only in the constructor; destroy drains the queue but keeps it, so the same queue
        // serves after a later init.
        queue = new ArrayBlockingQueue<MsgReqBean>(10); //有界，简单数组实现

    }

    /**
     * Unlike clearQueen, this leaves started timers running and keeps their countMap entries, so
     * those ids are still skipped until their timers finish.
     */
    @Override
    public void destroy() {

        if (queue != null) {
            List<MsgReqBean> pending = new ArrayList<>();
            queue.drainTo(pending);
            synchronized (countMap) {
                // Removes map entries whose value is a drained bean, so those ids can be counted
                // again; started timers and null reservations stay.
                countMap.values().removeAll(pending);
            }
        }

        stopWorker();
    }
}
