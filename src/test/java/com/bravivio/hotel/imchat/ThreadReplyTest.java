package com.bravivio.hotel.imchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.bravivio.backend.ImServer;
import com.bravivio.hotel.host.HotelTestRunner;
import com.bravivio.im.activity.ChatActivity;
import com.bravivio.im.activity.ReplyMessageActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Map;

public class ThreadReplyTest extends ImChatCase {
    /**
     * A message's 回复 entry opens its thread; a reply typed there is kept with the thread id and pushed
     * to 王磊, his reply shows on the screen's refresh; the chat's thread line counts both and opens the
     * thread again, and the thread list shows it.
     */
    @Test
    public void replyIsKeptInTheThreadPushedAndCounted() throws Exception {
        openChat("王磊");
        ImServer.Client wang = ImServer.Client.logIn(HotelTestRunner.backend().store(), "13900003333", "Wang@2024", "10001");
        try {
            String root = JsonParser.parseString(wang.sendText("p1_3", "明早七点布置宴会厅")).getAsJsonObject()
                    .getAsJsonObject("data").getAsJsonObject("msg").get("msg_id").getAsString();
            waitUntil(() -> messagesShown().contains("明早七点布置宴会厅"), 8000);
            bubble("明早七点布置宴会厅").performLongClick();
            driver.idle();
            driver.clickText("回复");
            waitUntil(() -> driver.current() instanceof ReplyMessageActivity && driver.screenText().contains("明早七点布置宴会厅")
                    && listAnswered((ReplyMessageActivity) driver.current()), 8000);

            driver.type("message_clouder_bottomEdit", "好的，我六点半到");
            driver.click("tv_send");
            waitUntil(() -> stored("好的，我六点半到") != null, 8000);
            assertEquals(root, stored("好的，我六点半到").get("thread_id").getAsString());
            String pushed = wang.await(12);
            assertTrue(pushed, pushed.contains("好的，我六点半到") && pushed.contains("\"thread_id\":\"" + root + "\""));
            waitUntil(() -> driver.screenText().contains("好的，我六点半到") && driver.screenText().contains(replies(root) + "条回复"), 8000);

            wang.send(4, "{\"type\":\"message\",\"subtype\":\"txt\",\"conversation_id\":\"p1_3\",\"thread_id\":\"" + root + "\",\"data\":{\"text\":\"收到，宴会厅见\"}}");
            wang.await(5);
            pullToRefresh();
            waitUntil(() -> driver.screenText().contains("收到，宴会厅见") && driver.screenText().contains(replies(root) + "条回复"), 8000);
            assertEquals(2, replies(root));

            driver.back();
            waitUntil(() -> driver.current() instanceof ChatActivity && driver.screenText().contains(replies(root) + "条回复"), 8000);
            driver.clickText(replies(root) + "条回复");
            waitUntil(() -> driver.current() instanceof ReplyMessageActivity && driver.screenText().contains("好的，我六点半到")
                    && driver.screenText().contains("收到，宴会厅见"), 8000);
            driver.back();
            driver.open("com.bravivio.im.activity.AllThreadsActivity", Map.of());
            waitUntil(() -> driver.screenText().contains("收到，宴会厅见") && driver.screenText().contains("明早七点布置宴会厅"), 8000);
        } finally {
            wang.close();
        }
    }

    /** The stored replies of a thread. */
    private static int replies(String root) {
        int n = 0;
        for (JsonObject m : records("imMessages")) {
            if (m.has("thread_id") && root.equals(m.get("thread_id").getAsString())) n++;
        }
        return n;
    }

    /**
     * Whether the thread screen holds its first reply list: a person types a reply long after it has
     * come (its loading dialog closes at the first of the screen's answers, so it tells nothing).
     */
    private static boolean listAnswered(ReplyMessageActivity screen) {
        try {
            Field list = ReplyMessageActivity.class.getDeclaredField("mMsgListBean");
            list.setAccessible(true);
            return list.get(screen) != null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A person's pull down on the reply list. */
    private void pullToRefresh() {
        View layout = driver.find("swipeRefreshLayout");
        float x = layout.getWidth() / 2f, step = 40 * layout.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, 10 + i * step, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, 10 + 10 * step, 0));
        // The gesture starts the spinner's animation, whose end asks for the refresh; Robolectric
        // draws no frames, so the test ends it.
        try {
            Field end = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mRefreshListener");
            end.setAccessible(true);
            ((android.view.animation.Animation.AnimationListener) end.get(layout)).onAnimationEnd(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        driver.idle();
    }
}
