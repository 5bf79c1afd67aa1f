/*
 * Tracks sent messages by sequence id and marks a message failed if no reply cancels its 10-second
 * timer. putReqMsg and removeReqMsg run on the shared IMThreadCrator handler; they keep a static
 * map from sequence id to request and a bounded queue of requests waiting for a timer. A separate
 * TakeMsgThread takes one request from the queue, starts its timer, and re-arms itself after one
 * second. exit tears down the thread and drops the singleton, so the next getInstance builds a
 * fresh one.
 */
package com.bravivio.imsdk.manager;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;

import com.orhanobut.logger.Logger;
import com.bravivio.imsdk.enumdef.MsgSendStatus;
import com.bravivio.imsdk.manager.hold.MsgReqBean;
import com.bravivio.imsdk.manager.thread.IMThreadCrator;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;

public class IMOverTimerService implements IIMService{

    private static IMOverTimerService mInstance;
    private Handler mOperateWorkHandler;

    private IMOverTimerService() {
        create();
    }

    public static void init() {
        getInstance();
    }

    public static void exit() {
        getInstance().destroy();
        // Clearing the instance lets a later getInstance build a new thread and queue.
        mInstance = null;
    }

    public static IMOverTimerService getInstance() {
        if (mInstance == null) {
            synchronized (IMOverTimerService.class) {
                if (mInstance == null) {
                    mInstance = new IMOverTimerService();
                }
            }
        }
        return mInstance;
    }

    private Handler mTakeWorkHandler;
    private HandlerThread mTakeWorkThread;

    private void initHandler() {
        if (mTakeWorkHandler == null) {
            mTakeWorkThread = new HandlerThread("TakeMsgThread");
            mTakeWorkThread.start();
            mTakeWorkHandler = new Handler(mTakeWorkThread.getLooper());
        }
        checkTimeout();
    }

    private BlockingQueue<MsgReqBean> queue;
    /**
     * Timeout length in milliseconds: a started timer fires onFinish 10 seconds later, ticking
     * once a second.
     */
    private static long OVER_TIME = 10 * 1000;
    /**
     * Static, and destroy does not clear it, so entries outlive exit.
     */
    private static ConcurrentHashMap<Integer, MsgReqBean> REQ_MESSAGE_QUEEN = new ConcurrentHashMap<>();

    public void putReqMsg(final int seqId, final Msg message) {
        // removeReqMsg posts to this same handler. Posts on one handler run in order, so a remove
        // runs after an earlier put.
        mOperateWorkHandler = IMThreadCrator.getThreadHandler();
        mOperateWorkHandler.post(new Runnable() {
            @Override
            public void run() {

                // The timer is created here but not started. It starts only when the take thread
                // pulls this request from the queue, or at once when the queue is full.
                MsgReqBean reqBean = new MsgReqBean((String.valueOf(seqId)), new CountDownTimer(OVER_TIME, 1000) {//初始值和时间间隔

                    //计时过程
                    @Override
                    public void onTick(long l) {
                        Logger.d("OverCountDownTimer onTick......" + seqId);
                    }

                    @Override
                    public void onFinish() {
                        Logger.d("OverCountDownTimer onFinish......" + seqId);
                        // Timeout path: for example, if seq 7 is put and no reply removes it
                        // within 10 seconds of its timer starting, message 7 is saved as failed.
                        IMDBService.getInstance().sendMsgReplySave(seqId, MsgSendStatus.failded, message);
                    }
                });

                REQ_MESSAGE_QUEEN.put(seqId, reqBean);
                // The queue holds at most 10 requests. When it is full, offer returns false and
                // that timer is started here at once.
                if (!queue.offer(reqBean) && reqBean.getTimer() != null) {
                    reqBean.getTimer().start();
                }
                Logger.d("put block queue......" + seqId);
            }
        });
    }

    public void removeReqMsg(final int seqId) {
        mOperateWorkHandler = IMThreadCrator.getThreadHandler();
        mOperateWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                // An unknown or already removed id does nothing. Removing the bean from the queue
                // keeps an unstarted timer from being started later.
                if (REQ_MESSAGE_QUEEN.containsKey(seqId)) {
                    MsgReqBean reqBean = REQ_MESSAGE_QUEEN.get(seqId);
                    if (reqBean != null && reqBean.getTimer() != null) {
                        queue.remove(reqBean);
                        reqBean.getTimer().cancel();
                    }
                    REQ_MESSAGE_QUEEN.remove(seqId);
                    Logger.d("remove block queue......" + seqId);
                }
            }
        });
    }

    /**
     * Removing before posting keeps at most one pending check on the take handler.
     */
    private void checkTimeout() {
        if (mTakeWorkHandler == null) {
            return;
        }
        //确保同一时间只能存在一个
        mTakeWorkHandler.removeCallbacks(checkRunnable);
        mTakeWorkHandler.postDelayed(checkRunnable, 1000);
    }

    /**
     * queue.take blocks the take thread until a request arrives. After each take it waits one
     * second before the next, so queued timers start at most about once a second.
     */
    private Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                MsgReqBean bean = queue.take();
                Logger.d("queue.take()......");
                if (bean != null && bean.getTimer() != null) {
                    bean.getTimer().start();
                }
            } catch (InterruptedException e) {
            }
            checkTimeout();
        }
    };

    @Override
    public void create() {
        // The first check runs a second after it is posted, by which time the queue below has been
        // assigned.
        initHandler();
        // 指定大小10的阻塞队列
        queue = new ArrayBlockingQueue<>(10);
    }

    @Override
    public void destroy() {
        // Queued requests that were never started are dropped without timers; timers already
        // running are not cancelled here.
        if (queue != null) {
            queue.clear();
        }
        if (mTakeWorkHandler != null) {
            mTakeWorkHandler.removeCallbacks(checkRunnable);
            // The handler is nulled before the thread is interrupted. A take blocked on the queue
            // then throws InterruptedException, and the following checkTimeout sees a null handler
            // and stops.
            mTakeWorkHandler.getLooper().quit();
            mTakeWorkHandler = null;
        }
        if (mTakeWorkThread != null) {
            mTakeWorkThread.interrupt();
            mTakeWorkThread = null;
        }
    }
}
