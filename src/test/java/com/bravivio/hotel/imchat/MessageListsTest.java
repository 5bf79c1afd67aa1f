/*
 * Fills four server-side lists for one conversation and checks that each list screen shows its own
 * entries. The second client sends three texts, marks one as an @ of user 1 and replies in a
 * thread under another, while the app's own HTTP calls pin one message and mark another for later.
 * A poke is then sent through the API, and the other member's poke lists are read with his token.
 * msgId and message turn socket replies into the ids and minimal Message objects the HTTP calls
 * take, and pokes does the raw GET.
 */
package com.bravivio.hotel.imchat;

import static org.junit.Assert.assertTrue;

import com.bravivio.backend.ImServer;
import com.bravivio.hotel.host.HotelTestRunner;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.imsdk.network.http.IMHttpClient;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class MessageListsTest extends ImChatCase {
    /** Pin and later marks (the message menu's calls), an @ and a thread reply from the other member and a poke show in their lists. */
    @Test
    public void pinnedLaterAtMeAndPokeListsShowWhatWasStored() throws Exception {
        openChat("王磊");
        ImServer.Client wang = ImServer.Client.logIn(HotelTestRunner.backend().store(), "13900003333", "Wang@2024", "10001");
        try {
            String pinned = msgId(wang.sendText("p1_3", "房价表已更新"));
            String later = msgId(wang.sendText("p1_3", "周五前交报表"));
            String at = msgId(wang.sendText("p1_3", "@林晓 请看监控"));
            // The @ is a separate special frame naming the third message and user id "1"; the @ in
            // the text is not relied on.
            wang.send(4, "{\"type\":\"special\",\"action\":\"at\",\"conversation_id\":\"p1_3\",\"msg_id\":\"" + at + "\",\"user_ids\":[\"1\"]}");
            // A thread_id equal to the pinned message's id makes this text a reply in that thread,
            // which the thread list then shows.
            wang.send(4, "{\"type\":\"message\",\"subtype\":\"txt\",\"conversation_id\":\"p1_3\",\"thread_id\":\"" + pinned + "\",\"data\":{\"text\":\"已改好双床房价\"}}");
            wang.await(5);
            // Pin and later are called directly with minimal Message objects instead of through
            // the bubble menu.
            IMHttpClient.messagePin(driver.current(), message(pinned));
            IMHttpClient.messageHandle(driver.current(), message(later));
            // Each of the three record sets must hold exactly one entry before any list is opened.
            waitUntil(() -> records("imPins").size() == 1 && records("imHandles").size() == 1 && records("imAts").size() == 1, 8000);

            driver.open("com.bravivio.im.activity.PinListActivity", Map.of("conversationId", "p1_3"));
            waitUntil(() -> driver.screenText().contains("房价表已更新"), 8000);
            // The message marked for later must not show in the pin list.
            assertTrue(!driver.screenText().contains("周五前交报表"));
            driver.open("com.bravivio.im.activity.LaterProcessingActivity", Map.of());
            waitUntil(() -> driver.screenText().contains("周五前交报表"), 8000);
            driver.open("com.bravivio.im.activity.AtMeListActivity", Map.of());
            waitUntil(() -> driver.screenText().contains("请看监控"), 8000);
            driver.open("com.bravivio.im.activity.AllThreadsActivity", Map.of());
            waitUntil(() -> driver.screenText().contains("已改好双床房价"), 8000);

            // A poke as the receiver list sends it reaches 王磊's list (rtype 1), not the sender's.
            IMApiBase.newPoke(driver.current(), "p1_3", "", pinned, "[3]", "", 1, new DefaultObserver<BaseBean>() {
                @Override
                public void onSuccess(BaseBean data) {
                }

                @Override
                public void onFail(int code, String msg) {
                }
            });
            waitUntil(() -> records("imPokes").size() == 1, 8000);
            String remind = wang.await(17);
            assertTrue(remind, remind.contains("\"remind\""));
            String theirs = pokes(wang, 1), sent = pokes(wang, 3);
            assertTrue(theirs, theirs.contains("房价表已更新") && theirs.contains("\"creator_name\":\"林晓\"") && theirs.contains("\"me_unread_num\":1"));
            // The sent list (rtype 3) is fetched too and must carry no remind_id.
            assertTrue(sent, !sent.contains("remind_id"));
        } finally {
            wang.close();
        }
    }

    private static String msgId(String reply) {
        // Follows data.msg.msg_id in the send reply; a reply without that path throws.
        return JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("msg").get("msg_id").getAsString();
    }

    private static Message message(String msgId) {
        // Only the message id and conversation are set, which is all these tests give the pin and
        // handle calls.
        Message m = new Message();
        m.setMsgId(msgId);
        m.setChatId("p1_3");
        return m;
    }

    /** 王磊's poke list of a kind, as the IM host answers it to his token. */
    private static String pokes(ImServer.Client wang, int rtype) throws Exception {
        // The client keeps its session token in a private field, read here by reflection to
        // authenticate the raw request.
        java.lang.reflect.Field token = ImServer.Client.class.getDeclaredField("token");
        token.setAccessible(true);
        HttpURLConnection c = (HttpURLConnection) new URL("https://im.app.example/api/getAllPoke?offset=&limit=20&rtype=" + rtype).openConnection();
        c.setRequestProperty("Authorization", (String) token.get(wang));
        // The body is returned whole as UTF-8 text for substring checks.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
