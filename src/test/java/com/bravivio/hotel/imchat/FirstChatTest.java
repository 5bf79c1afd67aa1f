package com.bravivio.hotel.imchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.bravivio.hotel.ui.activity.CompanyMainActivity;
import com.bravivio.im.activity.ChatActivity;
import com.bravivio.im.activity.company.PersonDetailActivity;
import com.bravivio.im.activity.company.utils.CpySharedPreferencesUtil;
import com.bravivio.im.enumtype.MemberType;

import org.junit.Test;

public class FirstChatTest extends ImChatCase {
    /**
     * 赵敏 has no chat with me yet: her card opens without an error, 发消息 opens the chat with her, a
     * text typed there is stored in our single conversation (p1_4) and shows; the conversation is
     * then in 消息, and the chat with 王磊 still opens.
     */
    @Test
    public void firstChatWithAColleagueReachesHer() {
        String text = "今晚请帮忙顶班 " + System.nanoTime();
        // The member type the workline's integral card saves (its answer may come after the card opens): in-house.
        CpySharedPreferencesUtil.instance().setCompanyMemberType(MemberType.insideEmployee.value());
        PersonDetailActivity.startPersonDetailActivity(driver.current(), "4");
        driver.idle();
        driver.waitFor(PersonDetailActivity.class, 3000);
        driver.waitMs(1500);
        assertFalse(driver.screenText(), String.valueOf(driver.lastToast()).contains("HTTP"));
        driver.clickText("发消息");
        waitUntil(() -> driver.current() instanceof ChatActivity && "赵敏".contentEquals(((TextView) driver.find("tv_name")).getText()), 8000);
        driver.type("message_clouder_bottomEdit", text);
        driver.click("tv_send");
        waitUntil(() -> stored(text) != null && messagesShown().contains(text), 8000);
        assertEquals("p1_4", stored(text).get("conversation_id").getAsString());

        driver.back();
        driver.back();
        waitUntil(() -> driver.current() instanceof CompanyMainActivity, 5000);
        driver.clickText("消息");
        waitUntil(() -> text(row("赵敏"), "tv_content").equals(text), 8000);
        driver.clickText("王磊");
        waitUntil(() -> driver.current() instanceof ChatActivity && !messagesShown().isEmpty(), 8000);
    }
}
