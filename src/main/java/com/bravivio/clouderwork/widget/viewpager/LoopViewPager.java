/*
 * A ViewPager with a main-thread Handler that reposts one Runnable every three seconds to advance
 * the page. start and stop set running and post or remove that Runnable. While running, a touch
 * removes the pending post on down and posts a fresh full interval on up or cancel. Detaching
 * removes the post.
 */
package com.bravivio.clouderwork.widget.viewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Banner pager that, once started, moves to the next page every three seconds and back to the
 * first after the last; touching it pauses the turning until the finger is lifted.
 */
public class LoopViewPager extends ViewPager {
    private static final long INTERVAL = 3000;
    /**
     * The main looper ensures the runnable runs on the UI thread, where setCurrentItem is allowed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                // With three pages, from page 0 it moves smoothly to 1; from page 2 it jumps to 0
                // with no animation, because 2 + 1 < 3 is false.
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount(), getCurrentItem() + 1 < getAdapter().getCount());
            }
            // The runnable reposts itself even with zero or one page, so the loop picks up pages
            // added later without another start.
            handler.postDelayed(this, INTERVAL);
        }
    };

    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        running = true;
        // Removing first keeps a single chain of posts when start is called repeatedly.
        handler.removeCallbacks(next);
        handler.postDelayed(next, INTERVAL);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(next);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checking running keeps a touch from restarting the turning after stop.
        if (running) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                handler.removeCallbacks(next);
            } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                handler.removeCallbacks(next);
                // The countdown starts over from release, so the next turn comes a full three
                // seconds after the finger lifts.
                handler.postDelayed(next, INTERVAL);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending post so the runnable does not keep firing while the view is
        // detached. running is left as it is.
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
