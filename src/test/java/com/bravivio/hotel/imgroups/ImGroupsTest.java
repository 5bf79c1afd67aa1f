package com.bravivio.hotel.imgroups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.bravivio.hotel.host.AppDriver.records;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.bravivio.hotel.host.AppDriver;
import com.bravivio.hotel.host.HotelTestRunner;
import com.bravivio.hotel.imchat.ImChatStart;
import com.bravivio.hotel.ui.activity.CompanyMainActivity;
import com.bravivio.im.activity.ChatActivity;
import com.bravivio.im.activity.ComplaintActivity;
import com.bravivio.im.activity.ContactsActivity;
import com.bravivio.im.activity.ComplaintSuccActivity;
import com.bravivio.im.activity.FilePreviewActivity;
import com.bravivio.im.activity.GroupNoticeActivity;
import com.bravivio.im.activity.GroupNoticeEditActivity;
import com.bravivio.im.activity.HistoryFileActivity;
import com.bravivio.im.activity.ManualAddContactsActivity;
import com.bravivio.im.activity.ModifyPersonInfoActivity;
import com.bravivio.im.activity.PersonConversationDetailActivity;
import com.bravivio.im.activity.SearchAllActivity;
import com.bravivio.im.activity.SearchMessageActivity;
import com.bravivio.im.activity.company.CompanyModifyCommonActivity;
import com.bravivio.im.activity.company.CompanyShareActivity;
import com.bravivio.im.activity.company.PersonDetailActivity;
import com.bravivio.im.presenter.FilePresenter;
import com.bravivio.im.widget.FileOperatePopWindow;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.im.activity.TeamAddListActivity;
import com.bravivio.im.activity.TeamDeleteMembersActivity;
import com.bravivio.im.activity.TeamEditInfoActivity;
import com.bravivio.im.activity.TeamGroupMemberListActivity;
import com.bravivio.im.activity.TeamInfoActivity;
import com.bravivio.im.activity.TeamBookActivity;
import com.bravivio.im.activity.TeamCreatActivity;
import com.bravivio.im.activity.company.LoadingSwitchActivity;
import com.bravivio.im.activity.company.constant.AppVersionType;
import com.bravivio.im.activity.company.utils.CpySharedPreferencesUtil;
import com.bravivio.im.enumtype.MemberType;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The IM groups, notices, people, files and search screens of the type-3 console, against the
 * backend stand-in's IM tables (imGroups, imFiles, imProfiles, ...): each test logs in as 林晓,
 * enters the console as the company module's select screen does (LoadingSwitchActivity.open)
 * and opens the screen with the extras it reads; what the screens show is compared with the
 * stand-in's records.
 */
@RunWith(HotelTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class ImGroupsTest {
    private static final String ME = "1";
    /** The stand-in's seeded group 前厅值班群: owner 林晓, members 林晓, 王磊, 赵敏. */
    private static final String GROUP = "g10001";
    private AppDriver driver;

    /** The IM tables the tests change, kept as they were and put back after each test (one stand-in serves the class). */
    private static final String[] TABLES = {"imGroups", "imFiles", "imProfiles", "imContacts", "imConversationSettings", "imMessages"};
    private final Map<String, List<Object>> saved = new HashMap<>();

    @Before
    public void enterConsole() throws Exception {
        for (String table : TABLES) {
            List<Object> copy = new ArrayList<>();
            for (Object rec : HotelTestRunner.backend().store().table(table)) {
                copy.add(rec.getClass().getMethod("deepCopy").invoke(rec));
            }
            saved.put(table, copy);
        }
        driver = new AppDriver();
        // The type-3 console is another CompanyMainActivity on top of the hotel one.
        driver.enterCompanyConsole(3, "10001", () -> assertEquals(ME, IMToken.init().getUUID()));
        // The member type the workline's integral card saves (its answer may come after a screen opens here): in-house.
        CpySharedPreferencesUtil.instance().setCompanyMemberType(MemberType.insideEmployee.value());
    }

    @After
    @SuppressWarnings("unchecked")
    public void restoreTables() {
        for (String table : TABLES) {
            List<Object> rows = (List<Object>) (List<?>) HotelTestRunner.backend().store().table(table);
            rows.clear();
            rows.addAll(saved.get(table));
        }
    }

    /** Create a group with two picked members: it is in my groups and in the IM groups table (the group conversations). */
    @Test
    public void createGroupWithTwoMembersShowsInMyGroups() {
        open(TeamBookActivity.class);
        driver.click("team_creat");
        driver.waitFor(TeamCreatActivity.class, 3000);
        driver.type("et_groupname", "夜班交接群");
        driver.click("tv_group_members");
        driver.waitFor(TeamAddListActivity.class, 3000);
        driver.waitMs(1000);
        clickInRow("王磊", "btn_check");
        clickInRow("赵敏", "btn_check");
        driver.clickText("确定");
        assertEquals("王磊、赵敏", ((TextView) driver.find("tv_group_members")).getText().toString());
        driver.clickText("创建");
        driver.waitMs(1500);
        assertEquals("创建成功", driver.lastToast());

        JsonObject made = group("夜班交接群");
        assertNotNull(made);
        assertEquals("[1,3,4]", made.getAsJsonArray("members").toString());
        assertTrue(driver.current() instanceof TeamBookActivity);
        assertTrue(driver.screenText(), driver.screenText().contains("夜班交接群"));
    }

    /** An empty name is refused before any request, with the code's own message, when creating and when renaming. */
    @Test
    public void emptyGroupNameIsRefused() {
        int before = records("imGroups").size();
        open(TeamCreatActivity.class);
        driver.clickText("创建");
        driver.waitMs(500);
        assertEquals("群名不能为空", driver.lastToast());
        assertEquals(before, records("imGroups").size());

        open(TeamEditInfoActivity.class, "conversation_id", GROUP);
        driver.type("et_groupname", "");
        driver.clickText("保存");
        driver.waitMs(500);
        assertEquals("群名不能为空", driver.lastToast());
        assertEquals("前厅值班群", groupById(GROUP).get("name").getAsString());
    }

    /** The owner renames the group and makes a member an admin; the settings screen and member list show both. */
    @Test
    public void renameTheGroupAndSetAnAdmin() {
        open(TeamInfoActivity.class, "conversation_id", GROUP);
        driver.click("edit_group");
        driver.waitFor(TeamEditInfoActivity.class, 3000);
        driver.waitMs(1000);
        driver.type("et_groupname", "前厅夜班群");
        driver.clickText("保存");
        driver.waitMs(1000);
        assertEquals("前厅夜班群", groupById(GROUP).get("name").getAsString());
        assertTrue(driver.current() instanceof TeamInfoActivity);
        assertEquals("前厅夜班群", text("team_nickname"));

        driver.click("group_list");
        driver.waitFor(TeamGroupMemberListActivity.class, 3000);
        driver.waitMs(1000);
        driver.clickText("管理");
        clickInRow("赵敏", "manager_set");
        driver.waitMs(1000);
        assertEquals("[1,4]", groupById(GROUP).getAsJsonArray("admins").toString());
        View row = withText(driver.current().getWindow().getDecorView(), "赵敏");
        while (row.findViewById(id("group_manager")) == null) {
            row = (View) row.getParent();
        }
        assertEquals(View.VISIBLE, row.findViewById(id("group_manager")).getVisibility());
    }

    /** A member (not the owner) leaves a group from its settings: the group no longer lists them. */
    @Test
    public void aMemberLeavesAGroup() throws Exception {
        insert("imGroups", "{\"id\": \"g19001\", \"companyId\": \"10001\", \"name\": \"工程维修群\", \"owner\": 3,"
                + " \"admins\": [3], \"members\": [3, 1], \"createTime\": " + System.currentTimeMillis() + "}");
        open(TeamInfoActivity.class, "conversation_id", "g19001");
        driver.click("group_exit");
        driver.clickText("离开");
        driver.waitMs(1000);
        assertEquals("[3]", groupById("g19001").getAsJsonArray("members").toString());
        assertFalse(driver.current() instanceof TeamInfoActivity);
    }

    /** Leaving my only group from 我已加入的群组 empties that list. */
    @Test
    public void leavingTheOnlyJoinedGroupEmptiesTheList() throws Exception {
        HotelTestRunner.backend().store().table("imGroups").clear();
        insert("imGroups", "{\"id\": \"g19001\", \"companyId\": \"10001\", \"name\": \"工程维修群\", \"owner\": 3,"
                + " \"admins\": [3], \"members\": [3, 1], \"createTime\": " + System.currentTimeMillis() + "}");
        open(TeamBookActivity.class);
        clickInRow("工程维修群", "user_leave");
        driver.click("shuoming_ok");
        driver.waitMs(1500);
        assertEquals("[3]", groupById("g19001").getAsJsonArray("members").toString());
        List<String> names = new ArrayList<>();
        for (androidx.fragment.app.Fragment f : ((TeamBookActivity) driver.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.bravivio.im.fragment.HaveJoinGroupFragment) {
                AppDriver.collectTexts(f.getView(), id("user_name1"), names);
            }
        }
        assertEquals(driver.screenText(), new ArrayList<String>(), names);
    }

    /** 我创建的群组 (the personal edition's tab): once my only created group is gone, a refetch (a cleared search) empties the list. */
    @Test
    public void createdGroupsEmptyOnceTheLastIsGone() throws Exception {
        int version = CpySharedPreferencesUtil.instance().getDefalutVersionType();
        CpySharedPreferencesUtil.instance().setDefalutVersionType(AppVersionType.person.value());
        try {
            open(TeamBookActivity.class);
            driver.clickText("我创建的群组");
            driver.waitMs(500);
            assertNotNull(driver.screenText(), withText(driver.current().getWindow().getDecorView(), "前厅值班群"));
            HotelTestRunner.backend().store().table("imGroups").clear();
            driver.type("activity_login_nomal_phone", "前厅");
            driver.type("activity_login_nomal_phone", "");
            driver.waitMs(1000);
            List<String> names = new ArrayList<>();
            for (androidx.fragment.app.Fragment f : ((TeamBookActivity) driver.current()).getSupportFragmentManager().getFragments()) {
                if (f instanceof com.bravivio.im.fragment.HaveMyCreateFragment) {
                    AppDriver.collectTexts(f.getView(), id("user_name1"), names);
                }
            }
            assertEquals(driver.screenText(), new ArrayList<String>(), names);
        } finally {
            CpySharedPreferencesUtil.instance().setDefalutVersionType(version);
        }
    }

    /** Archiving my private group drops it from 联系人; the public group's row that takes its place (by pinyin, Q then S) shows no private or archived icon. */
    @Test
    public void publicGroupRowShowsNoIconAfterAPrivateOneIsArchived() throws Exception {
        insert("imGroups", "{\"id\": \"g19002\", \"companyId\": \"10001\", \"name\": \"市场活动群\", \"type\": 3, \"owner\": 3,"
                + " \"admins\": [3], \"members\": [3, 1], \"createTime\": " + System.currentTimeMillis() + "}");
        open(ContactsActivity.class);
        assertNotNull(driver.screenText(), withText(driver.current().getWindow().getDecorView(), "前厅值班群"));
        open(TeamInfoActivity.class, "conversation_id", GROUP);
        driver.click("group_file");
        driver.click("shuoming_ok");
        driver.waitMs(1500);
        assertEquals(2, groupById(GROUP).get("status").getAsInt());
        assertTrue(driver.current() instanceof ContactsActivity);
        TextView row = (TextView) withText(driver.current().getWindow().getDecorView(), "#市场活动群");
        assertNotNull(driver.screenText(), row);
        assertEquals(Arrays.asList(null, null, null, null), Arrays.asList(row.getCompoundDrawables()));
    }

    /** 手动添加 with a number that has no account: the server's refusal is shown, not 添加好友成功. */
    @Test
    public void manualAddOfAnUnknownNumberIsNotShownAsAdded() {
        open(ManualAddContactsActivity.class);
        driver.type("et_phone", "13900009999");
        driver.click("submit");
        driver.waitMs(1000);
        assertEquals("该手机号未注册", driver.lastToast());
    }

    /** A notice published on the edit screen shows on the group's settings screen. */
    @Test
    public void addedNoticeShowsOnTheGroupScreen() {
        open(GroupNoticeEditActivity.class, "conversation_id", GROUP);
        driver.type("et_notice", "今晚十点消防检查");
        driver.clickText("发布");
        driver.waitMs(1000);
        assertEquals("发布成功", driver.lastToast());
        assertEquals("今晚十点消防检查", groupById(GROUP).getAsJsonObject("notice").get("notice_content").getAsString());

        open(TeamInfoActivity.class, "conversation_id", GROUP);
        assertEquals("今晚十点消防检查", text("notice_content"));
        assertEquals("", text("tv_notice_des"));
        // With a notice, its row opens the notice screen: content and publisher.
        driver.click("notice");
        driver.waitFor(GroupNoticeActivity.class, 3000);
        driver.waitMs(1000);
        assertEquals("今晚十点消防检查", text("notice_content"));
        assertEquals("林晓", text("name"));
    }

    /** An empty notice is never sent: the publish button does nothing and the group keeps no notice. */
    @Test
    public void emptyNoticeIsNotPublished() {
        open(GroupNoticeEditActivity.class, "conversation_id", GROUP);
        driver.clickText("发布");
        driver.waitMs(500);
        assertTrue(driver.current() instanceof GroupNoticeEditActivity);
        assertFalse(groupById(GROUP).has("notice"));
        open(TeamInfoActivity.class, "conversation_id", GROUP);
        assertEquals("未设置", text("tv_notice_des"));
    }

    /** The owner removes a member from the member list: the group keeps the others. */
    @Test
    public void removeAMemberFromTheGroup() {
        open(TeamInfoActivity.class, "conversation_id", GROUP);
        assertEquals("群成员(3)", text("group_listcount"));
        driver.click("group_list");
        driver.waitFor(TeamGroupMemberListActivity.class, 3000);
        driver.waitMs(1000);
        driver.click("top_bat_del");
        driver.waitFor(TeamDeleteMembersActivity.class, 3000);
        driver.waitMs(1000);
        clickInRow("王磊", "btn_check");
        driver.clickText("删除");
        driver.clickText("删除");
        driver.waitMs(1000);
        assertEquals("删除成功", driver.lastToast());
        assertEquals("[1,4]", groupById(GROUP).getAsJsonArray("members").toString());
        driver.back();
        driver.waitMs(1000);
        assertEquals("群成员(2)", text("group_listcount"));
    }

    /** The global search finds a colleague by name; the message search finds a message and a file of my group. */
    @Test
    public void searchesFindAMemberAMessageAndAFile() throws Exception {
        open(SearchAllActivity.class);
        driver.type("et_searh", "王磊");
        ((TextView) driver.find("et_searh")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        driver.waitMs(1500);
        String shown = driver.screenText();
        assertTrue(shown, shown.contains("王磊"));
        assertFalse(shown, shown.contains("赵敏"));

        // The message search offers my latest group and person, and finds a message the chat keeps (赵敏's in the seeded group).
        open(SearchMessageActivity.class);
        shown = driver.screenText();
        assertTrue(shown, shown.contains("in:#前厅值班群") && shown.contains("from:@王磊"));
        driver.type("et_searh", "欢迎卡");
        ((TextView) driver.find("et_searh")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        driver.waitMs(1500);
        shown = driver.screenText();
        assertTrue(shown, shown.contains("收到，VIP 客人的欢迎卡已经备好"));
        assertTrue(shown, shown.contains("赵敏"));
        assertTrue(shown, shown.contains("[tv_date] 今天") || shown.contains("[tv_date] 昨天")); // sent 170 minutes before the stand-in started
    }

    /** A group found by the global search (the conversation's id comes as a plain string) opens that group's chat on a tap. */
    @Test
    public void searchOpensAFoundGroupsChat() {
        open(SearchAllActivity.class);
        driver.type("et_searh", "前厅");
        ((TextView) driver.find("et_searh")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        driver.waitMs(1500);
        String shown = driver.screenText();
        assertTrue(shown, shown.contains("[tv_name] 前厅值班群") && shown.contains("包含(林晓)"));
        ImChatStart.step(driver, ""); // the IM service the app started, whose start readies what the chat's avatars read
        driver.clickText("前厅值班群");
        Activity chat = driver.waitFor(ChatActivity.class, 3000);
        assertTrue(String.valueOf(chat), chat instanceof ChatActivity);
        assertEquals(GROUP, chat.getIntent().getStringExtra("conversationId"));
        driver.waitMs(1500);
        shown = driver.screenText();
        assertTrue(shown, shown.contains("[tv_name] 前厅值班群") && shown.contains("今晚的前厅交接请各位提前十分钟到岗"));
    }

    /** Rename a file from the preview's menu; a deleted file then shows as deleted by me. */
    @Test
    public void renameAndDeleteAFile() throws Exception {
        Message msg = new Message();
        msg.setMsgId("m9001");
        msg.setChatId(GROUP);
        Intent intent = new Intent(driver.current(), FilePreviewActivity.class);
        intent.putExtra("fileId", "9001");
        intent.putExtra("msg", msg);
        driver.current().startActivity(intent);
        driver.idle();
        Activity preview = driver.waitFor(FilePreviewActivity.class, 3000);
        driver.waitMs(1000);
        assertEquals("前厅交接班记录.docx", text("title_file_name"));
        driver.click("file_more");
        ((FileOperatePopWindow) field(preview, "fileOperatePopWindow")).getContentView().findViewById(id("file_modify_name")).performClick();
        driver.idle();
        driver.type("et_content", "夜班交接记录");
        driver.clickText("保存");
        driver.waitMs(1000);
        assertEquals("修改成功", driver.lastToast());
        assertEquals("夜班交接记录.docx", fileById("9001").get("name").getAsString());
        assertEquals("夜班交接记录.docx", text("title_file_name"));

        // No screen of the first commit offers the delete: the preview's presenter deletes for it.
        ((FilePresenter) field(preview, "filePresenter")).deleteFile(preview, Arrays.asList("9001"));
        driver.waitMs(1000);
        assertEquals("文件删除成功", driver.lastToast());
        assertTrue(driver.screenText().contains("林晓于"));
        assertTrue(driver.screenText().contains("删除此文件"));
        driver.click("file_more"); // the deleted file offers no menu for the file shown before
        assertEquals("当前文件已被删除或不存在", driver.lastToast());
        open(HistoryFileActivity.class);
        assertFalse(driver.screenText().contains("夜班交接记录.docx"));
        assertTrue(driver.screenText(), driver.screenText().contains("客房清洁排班表.xlsx"));
    }

    /** A new name set on my profile screen shows on my card (a company card shows the name, not the nickname). */
    @Test
    public void editedNameShowsOnMyCard() {
        open(ModifyPersonInfoActivity.class);
        driver.click("modify_name_rl");
        driver.waitFor(CompanyModifyCommonActivity.class, 3000);
        driver.type("et_input", "晓晓店长");
        driver.clickText("完成");
        driver.waitMs(1000);
        assertEquals("晓晓店长", profileOf(ME).get("name").getAsString());

        PersonDetailActivity.startPersonDetailActivity(driver.current(), ME);
        driver.idle();
        driver.waitFor(PersonDetailActivity.class, 3000);
        driver.waitMs(1500);
        assertEquals("晓晓店长", text("per_name"));
    }

    /** A report with a reason and a picture (picked once the storage permission is allowed) reaches the success screen; without a reason it is refused. */
    @Test
    public void reportReachesTheSuccessScreen() {
        Activity complaint = open(ComplaintActivity.class);
        assertEquals("投诉原因*", text("tv_reason"));
        driver.clickText("提交");
        assertEquals("请输入投诉原因", driver.lastToast());
        driver.type("et_content", "群内发布广告");
        driver.click("fl_add");
        // The storage permission is asked for; allowing it opens the picker.
        ShadowActivity.PermissionsRequest request = shadowOf(complaint).getLastRequestedPermission();
        shadowOf(driver.app()).grantPermissions(request.requestedPermissions);
        complaint.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        driver.idle();
        ShadowActivity.IntentForResult asked = shadowOf(complaint).getNextStartedActivityForResult();
        assertNotNull(asked);
        // The photo picker is the device's gallery: it answers with the picked file's uri.
        driver.current().finish();
        driver.idle();
        shadowOf(complaint).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra("uri", "file:///sdcard/evidence.png"));
        driver.idle();
        driver.clickText("提交");
        driver.waitMs(2500);
        assertTrue(String.valueOf(driver.current()), driver.waitFor(ComplaintSuccActivity.class, 2000) instanceof ComplaintSuccActivity);
    }

    /** A one-to-one chat's settings: the other person's name; mute and 关注 (a star, no pin) are kept for me. */
    @Test
    public void personChatSettingsMuteAndStar() {
        open(PersonConversationDetailActivity.class, "userId", "3", "conversationId", "p1_3");
        assertEquals("王磊", text("per_name"));
        driver.click("jingyin_control");
        driver.waitMs(800);
        driver.click("top_bat_right");
        driver.waitMs(800);
        JsonObject set = null;
        for (JsonObject r : records("imConversationSettings")) {
            if ("p1_3".equals(r.get("conversationId").getAsString()) && ME.equals(r.get("accountId").getAsString())) {
                set = r;
            }
        }
        assertNotNull(set);
        assertTrue(set.get("mute").getAsBoolean());
        assertTrue(set.get("star").getAsBoolean());
        assertFalse(set.has("top"));
    }

    /** After 关注 on 王磊 (his 1:1 chat starred), 联系人 lists him once, with 赵敏, my group and me. */
    @Test
    public void contactsListAStarredColleagueOnce() throws Exception {
        insert("imConversationSettings", "{\"conversationId\": \"p1_3\", \"accountId\": 1, \"star\": true}");
        open(ContactsActivity.class);
        List<String> names = new ArrayList<>();
        AppDriver.collectTexts(driver.find("rv"), id("tv_member_name"), names);
        assertEquals(driver.screenText(), Arrays.asList("林晓", "前厅值班群", "王磊", "赵敏"), names);
    }

    /** 手动添加: a tap on 邀请 before a number is typed invites nobody; with 赵敏's number she becomes my contact. */
    @Test
    public void manualAddInvitesOnlyATypedNumber() {
        open(ManualAddContactsActivity.class);
        View submit = driver.find("submit");
        driver.touch("submit", submit.getWidth() / 2f, submit.getHeight() / 2f);
        driver.waitMs(1000);
        assertFalse("添加好友成功".equals(driver.lastToast()));
        driver.type("et_phone", "13900004444");
        driver.touch("submit", submit.getWidth() / 2f, submit.getHeight() / 2f);
        driver.waitMs(1000);
        assertEquals("添加好友成功", driver.lastToast());
        assertTrue(records("imContacts").toString(), records("imContacts").toString().contains("\"accountId\":1,\"userId\":4"));
    }

    /** After 关注 on 王磊, the 通讯录 tab shows him under 常用联系人. */
    @Test
    public void starredColleagueIsAFrequentContact() throws Exception {
        insert("imConversationSettings", "{\"conversationId\": \"p1_3\", \"accountId\": 1, \"star\": true}");
        driver.clickText("工作台");
        driver.clickText("通讯录");
        driver.waitMs(2000);
        List<String> names = new ArrayList<>();
        AppDriver.collectTexts(driver.find("attention_root_view"), id("tv_name"), names);
        assertEquals(driver.screenText(), Arrays.asList("王磊"), names);
    }

    /** The share picker lists the company's members and my groups, and its search box filters them. */
    @Test
    public void sharePickerListsMembersAndGroupsAndFilters() {
        open(CompanyShareActivity.class);
        driver.waitMs(1000);
        String shown = driver.screenText();
        for (String expected : new String[]{"联系人", "林晓", "王磊", "赵敏", "群组", "前厅值班群"}) {
            assertTrue(shown, shown.contains(expected));
        }
        driver.type("et_searh", "赵");
        driver.waitMs(600);
        shown = driver.screenText();
        assertTrue(shown, shown.contains("赵敏"));
        assertFalse(shown, shown.contains("王磊"));
        assertFalse(shown, shown.contains("前厅值班群"));
    }

    /** A public group I'm not in is listed under all groups with 加入; joining adds me to it. */
    @Test
    public void joinAPublicGroupFromAllGroups() throws Exception {
        insert("imGroups", "{\"id\": \"g19002\", \"companyId\": \"10001\", \"name\": \"员工活动群\", \"type\": 3, \"owner\": 3,"
                + " \"admins\": [3], \"members\": [3, 4], \"createTime\": " + System.currentTimeMillis() + "}");
        open(TeamBookActivity.class);
        driver.clickText("所有的群组");
        driver.waitMs(500);
        View label = withText(driver.current().getWindow().getDecorView(), "# 员工活动群");
        assertNotNull(driver.screenText(), label);
        clickInRow("# 员工活动群", "user_leave");
        driver.waitMs(1000);
        assertEquals("[3,4,1]", groupById("g19002").getAsJsonArray("members").toString());
    }

    // ---------------------------------------------------------------- helpers

    private int id(String idName) {
        return driver.app().getResources().getIdentifier(idName, "id", driver.app().getPackageName());
    }

    private static Object field(Object target, String name) throws Exception {
        java.lang.reflect.Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    private static JsonObject fileById(String id) {
        for (JsonObject f : records("imFiles")) {
            if (id.equals(f.get("id").getAsString())) {
                return f;
            }
        }
        return null;
    }

    private static JsonObject profileOf(String accountId) {
        for (JsonObject f : records("imProfiles")) {
            if (accountId.equals(f.get("accountId").getAsString())) {
                return f;
            }
        }
        return new JsonObject();
    }

    private String text(String idName) {
        return ((TextView) driver.find(idName)).getText().toString();
    }

    private static JsonObject groupById(String id) {
        for (JsonObject g : records("imGroups")) {
            if (id.equals(g.get("id").getAsString())) {
                return g;
            }
        }
        return null;
    }

    private Activity open(Class<? extends Activity> cls, String... extras) {
        Intent intent = new Intent(driver.current(), cls);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        driver.current().startActivity(intent);
        driver.idle();
        driver.waitMs(1000);
        return driver.waitFor(cls, 3000);
    }

    /** Clicks the view with the given id in the list row that shows the text. */
    private void clickInRow(String text, String idName) {
        int id = driver.app().getResources().getIdentifier(idName, "id", driver.app().getPackageName());
        View label = withText(driver.current().getWindow().getDecorView(), text);
        assertNotNull(driver.screenText(), label);
        View row = label;
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(id).performClick();
        driver.idle();
    }

    private static View withText(View v, String text) {
        if (v.isShown() && v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Adds a record to a stand-in table, as the area that owns the table would. */
    @SuppressWarnings("unchecked")
    private static void insert(String table, String json) throws Exception {
        Object store = HotelTestRunner.backend().store();
        Object rec = store.getClass().getClassLoader().loadClass("com.google.gson.JsonParser")
                .getMethod("parseString", String.class).invoke(null, json);
        ((List<Object>) (List<?>) HotelTestRunner.backend().store().table(table)).add(rec.getClass().getMethod("getAsJsonObject").invoke(rec));
    }

    private static JsonObject group(String name) {
        for (JsonObject g : records("imGroups")) {
            if (name.equals(g.get("name").getAsString())) {
                return g;
            }
        }
        return null;
    }
}
