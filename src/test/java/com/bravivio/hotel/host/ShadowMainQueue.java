package com.bravivio.hotel.host;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowPausedMessageQueue;

import java.util.ArrayList;
import java.util.List;

/**
 * Host (robolectric.properties): on a phone a network answer reaches the main thread many
 * milliseconds after its request, when a new screen has long had its first layout (a frame comes
 * within 16 ms) and the main thread has run what it posted itself. Here the paused clock stands
 * still while the main thread works and the stand-in answers at once, so an answer posted during
 * a screen's start ran before that screen's first layout, while its pager pages and list rows did
 * not exist yet. So a message that another thread posts to the main queue for now is let in once
 * the main thread has nothing due, in the order the messages came.
 */
@Implements(value = MessageQueue.class, isInAndroidSdk = false)
public class ShadowMainQueue extends ShadowPausedMessageQueue {
    @RealObject
    private MessageQueue queue;
    private final List<Message> held = new ArrayList<>();
    private final List<Long> heldWhen = new ArrayList<>();
    private Handler main;

    /** Runs on the main thread: after whatever else is due, lets the held messages in. */
    private final Runnable letIn = new Runnable() {
        @Override
        public void run() {
            if (!queue.isIdle()) {
                queueNow(Message.obtain(main, this), SystemClock.uptimeMillis());
                return;
            }
            synchronized (held) {
                for (int i = 0; i < held.size(); i++) {
                    queueNow(held.get(i), heldWhen.get(i));
                }
                held.clear();
                heldWhen.clear();
            }
        }
    };

    @Implementation
    @Override
    protected boolean enqueueMessage(Message msg, long when) {
        Looper mainLooper = Looper.getMainLooper();
        if (queue != mainLooper.getQueue() || Thread.currentThread() == mainLooper.getThread()
                || when > SystemClock.uptimeMillis()) {
            return super.enqueueMessage(msg, when);
        }
        synchronized (held) {
            held.add(msg);
            heldWhen.add(when);
            if (held.size() > 1) {
                return true; // the first held message queued the let-in
            }
            if (main == null) {
                main = new Handler(mainLooper);
            }
        }
        return queueNow(Message.obtain(main, letIn), SystemClock.uptimeMillis());
    }

    private boolean queueNow(Message msg, long when) {
        return super.enqueueMessage(msg, when);
    }

    @Override
    public void reset() {
        synchronized (held) {
            held.clear();
            heldWhen.clear();
        }
        super.reset();
    }
}
