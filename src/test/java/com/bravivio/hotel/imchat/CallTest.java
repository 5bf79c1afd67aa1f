package com.bravivio.hotel.imchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.bravivio.im.activity.PersonConversationDetailActivity;
import com.google.gson.JsonObject;

import com.bravivio.hotel.host.HotelTestRunner;

import org.junit.Test;

import java.util.List;
import java.util.Map;

public class CallTest extends ImChatCase {
    /**
     * A group chat asks for its running conference without an error; 语音通话 in a 1:1 chat's settings
     * (microphone allowed) starts a conference that the server keeps and reaches the call screen,
     * which says calls are not available (the meeting service is not rebuilt).
     */
    @Test
    public void voiceCallIsStartedAndSaysItIsNotAvailable() {
        openChat(group().get("name").getAsString());
        driver.waitMs(1500);
        assertFalse(driver.lastToast(), String.valueOf(driver.lastToast()).contains("404"));

        shadowOf(driver.app()).grantPermissions("android.permission.RECORD_AUDIO");
        driver.open(PersonConversationDetailActivity.class.getName(), Map.of("userId", "\"3\"", "conversationId", "p1_3"));
        waitUntil(() -> driver.screenText().contains("[per_name] 王磊"), 8000);
        driver.click("per_tonghua");
        waitUntil(() -> "语音/视频通话暂不可用".equals(driver.lastToast()), 8000);
        JsonObject call = records("imConferences").get(0);
        assertEquals("p1_3", call.get("conversation_id").getAsString());
        assertEquals(1, call.get("audio_only").getAsInt());
        assertEquals("[\"3\"]", call.get("invitees").toString());
    }

    /**
     * A group call whose group is dissolved while its members are being picked: 开始 shows the
     * server's refusal, and no conference is kept.
     */
    @Test
    public void groupCallRefusedByTheServerSaysWhy() {
        shadowOf(driver.app()).grantPermissions("android.permission.RECORD_AUDIO");
        driver.open("com.bravivio.im.activity.TeamInviteChatListActivity", Map.of("conversation_id", "\"g10001\"", "chat_type", "1"));
        waitUntil(() -> driver.screenText().contains("王磊"), 8000);
        android.view.View row = driver.shownText(driver.current().getWindow().getDecorView(), "王磊");
        while (row.findViewById(id("btn_check")) == null) row = (android.view.View) row.getParent();
        row.findViewById(id("btn_check")).performClick();
        driver.idle();
        @SuppressWarnings("unchecked")
        List<Object> groups = (List<Object>) (List<?>) HotelTestRunner.backend().store().table("imGroups");
        Object group = groups.remove(0);
        try {
            driver.clickText("开始");
            waitUntil(() -> "你不是群成员".equals(driver.lastToast()), 8000);
            assertEquals(0, records("imConferences").size());
        } finally {
            groups.add(0, group);
        }
    }
}
