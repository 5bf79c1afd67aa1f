package com.bravivio.hotel.imchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.bravivio.backend.ImServer;
import com.bravivio.hotel.host.HotelTestRunner;
import com.bravivio.hotel.ui.activity.CompanyMainActivity;
import com.bravivio.im.activity.TeamAddListActivity;
import com.bravivio.im.activity.TeamBookActivity;
import com.bravivio.im.activity.TeamCreatActivity;
import com.bravivio.im.activity.TeamEditInfoActivity;
import com.bravivio.im.activity.TeamInfoActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Map;

public class NewGroupConversationTest extends ImChatCase {
    /**
     * 我的群组 offers 创建 to an in-house member (the type the workline's integral card saves); a group
     * made there with 王磊 and 赵敏 is listed with its member count, and is a conversation of its
     * members at once: the server tells them (group_create) and it shows in 消息 before anyone writes.
     */
    @Test
    public void createdGroupIsAConversationOfItsMembersAtOnce() throws Exception {
        ImServer.Client wang = ImServer.Client.logIn(HotelTestRunner.backend().store(), "13900003333", "Wang@2024", "10001");
        try {
            driver.clickText("通讯录");
            driver.waitMs(1000);
            driver.clickText("群组");
            driver.waitFor(TeamBookActivity.class, 3000);
            assertEquals(View.VISIBLE, driver.find("team_creat").getVisibility());
            driver.click("team_creat");
            driver.waitFor(TeamCreatActivity.class, 3000);
            driver.type("et_groupname", "夜班交接群");
            driver.click("tv_group_members");
            driver.waitFor(TeamAddListActivity.class, 3000);
            waitUntil(() -> driver.screenText().contains("赵敏"), 5000);
            check("王磊");
            check("赵敏");
            driver.clickText("确定");
            driver.clickText("创建");
            waitUntil(() -> "创建成功".equals(driver.lastToast()) && driver.current() instanceof TeamBookActivity, 8000);
            waitUntil(() -> driver.screenText().contains("夜班交接群"), 5000);
            assertEquals("3人", ((TextView) row("夜班交接群", "user_count")).getText().toString());
            String pushed = wang.await(17); // pushCmd
            assertTrue(pushed, pushed.contains("group_create") && pushed.contains(group("夜班交接群")));

            driver.back();
            waitUntil(() -> driver.current() instanceof CompanyMainActivity, 5000);
            driver.clickText("消息");
            waitUntil(() -> conversationRows().stream().anyMatch(r -> "夜班交接群".equals(text(r, "tv_name"))), 8000);
        } finally {
            wang.close();
        }
    }

    /**
     * A new group has no topic yet, and its name may hold a space (创建 keeps it); 编辑群资料 with only
     * the purpose typed saves that purpose and leaves the stored name as it was.
     */
    @Test
    public void editingTheNewGroupsPurposeSavesItAndKeepsItsName() throws Exception {
        driver.clickText("通讯录");
        driver.waitMs(1000);
        driver.clickText("群组");
        driver.waitFor(TeamBookActivity.class, 3000);
        driver.click("team_creat");
        driver.waitFor(TeamCreatActivity.class, 3000);
        driver.type("et_groupname", "夜班 交接群");
        driver.click("tv_group_members");
        driver.waitFor(TeamAddListActivity.class, 3000);
        waitUntil(() -> driver.screenText().contains("王磊"), 5000);
        check("王磊");
        driver.clickText("确定");
        driver.clickText("创建");
        waitUntil(() -> "创建成功".equals(driver.lastToast()) && driver.current() instanceof TeamBookActivity, 8000);

        String id = group("夜班 交接群");
        driver.open("com.bravivio.im.activity.TeamInfoActivity", Map.of("conversation_id", id));
        waitUntil(() -> driver.screenText().contains("夜班 交接群"), 5000);
        driver.click("edit_group");
        driver.waitFor(TeamEditInfoActivity.class, 3000);
        waitUntil(() -> driver.screenText().contains("[et_groupname] 夜班"), 5000);
        driver.type("et_group_purpose", "夜审交接");
        driver.click("top_bat_rightText");
        waitUntil(() -> driver.current() instanceof TeamInfoActivity, 8000);
        JsonObject saved = records("imGroups").stream().filter(g -> id.equals(g.get("id").getAsString())).findFirst().get();
        assertEquals("夜审交接", saved.get("purpose").getAsString());
        assertEquals("夜班 交接群", saved.get("name").getAsString());
    }

    /** The id of the group named so, from the stand-in's records. */
    private static String group(String name) {
        return records("imGroups").stream().filter(g -> name.equals(g.get("name").getAsString())).findFirst().get().get("id").getAsString();
    }

    /** The view of the given id in the list row that shows the text. */
    private View row(String text, String idName) {
        View v = driver.shownText(driver.current().getWindow().getDecorView(), text);
        while (v.findViewById(id(idName)) == null) v = (View) v.getParent();
        return v.findViewById(id(idName));
    }

    private void check(String name) {
        row(name, "btn_check").performClick();
        driver.idle();
    }
}
