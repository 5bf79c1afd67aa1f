package com.bravivio.hotel.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.bravivio.hotel.host.AppDriver.records;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.hotel.host.AppDriver;
import com.bravivio.hotel.host.HotelTestRunner;
import com.bravivio.hotel.ui.activity.CompanyMainActivity;
import com.bravivio.hotel.utils.SharedPreferencesUtil;
import com.bravivio.im.activity.company.LoadingSwitchActivity;
import com.bravivio.im.activity.company.PersonDetailActivity;
import com.bravivio.im.activity.company.constant.AppVersionType;
import com.bravivio.im.activity.exmail.ExmailEngine;
import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imsdk.db.manager.DBManagerFactory;
import com.google.gson.JsonObject;
import com.bravivio.tt.retrofit.model.clouderwork.LoginBean;
import com.bravivio.tt.retrofit.model.clouderwork.NoticeBean;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * The "other trades" console (function template 3) of CompanyMainActivity: its IM tabs, the
 * message tab's conversation list, read from the app's local IM database; the workline's
 * notice strip, company name and applications, and the contacts tab (company, departments,
 * members, search, informal organisation, member detail), read from the backend's company data.
 * No hotel screen leads there (the log-in always opens console type 2, and the company switches
 * that set template 3 go through the company module's select request, which the code leaves
 * empty), so each test enters it the way the company module's select screen does for a
 * template-3 company:
 * LoadingSwitchActivity.open(context, 3, company, workspaceId).
 */
@RunWith(HotelTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class OtherTradesConsoleTest {
    private static final String PHONE = "13900001111";
    private AppDriver driver;
    private String companyId;

    @Before
    public void enterConsole() {
        driver = new AppDriver();
        for (JsonObject a : records("accounts")) {
            if (PHONE.equals(a.get("userPhone").getAsString())) {
                companyId = a.get("companyId").getAsString();
            }
        }
        driver.enterCompanyConsole(3, companyId, () -> imUserIdOf(PHONE));
    }

    /**
     * The company module keeps the user's id and phone in its own settings, which only its own
     * sign-in writes (SharedPreferencesUtil.saveLoginInfo); the hotel log-in leaves them empty, and
     * the module's requests would name no user. The test saves the logged-in account there as that
     * sign-in does.
     */
    private void imUserIdOf(String phone) {
        for (JsonObject a : records("accounts")) {
            if (phone.equals(a.get("userPhone").getAsString())) {
                LoginBean bean = new LoginBean();
                bean.setUuid(a.get("id").getAsString());
                com.bravivio.clouderwork.utils.SharedPreferencesUtil.instance().saveLoginInfo(phone, bean);
            }
        }
    }

    @Test
    public void consoleShowsTheImTabsInsteadOfTheHotelOnes() {
        assertEquals(3, CompanyMainActivity.funcType);
        List<String> tabs = texts(driver.current().getWindow().getDecorView(), "tab_btn_title");
        assertEquals(Arrays.asList("消息", "工作台", "通讯录", "我的"), tabs);
        driver.clickText("通讯录");
        driver.waitMs(500);
        assertEquals(Arrays.asList("通讯录"), texts(driver.current().getWindow().getDecorView(), "top_bat_title"));
    }

    /**
     * Root conversations only (a sub-conversation stays under its parent), pinned ones first, then
     * the newest; each row shows its unread count, none when all is read.
     */
    @Test
    public void messageTabListsLocalConversationsPinnedFirstThenNewest() {
        long now = System.currentTimeMillis();
        List<Conversation> saved = Arrays.asList(
                conversation("c1", "前台值班群", 0, now - 3_600_000L, 3, null),
                conversation("c2", "管理层", 1, now - 2 * 86_400_000L, 0, null),
                conversation("c3", "王经理", 0, now - 60_000L, 12, null),
                conversation("c4", "早班小组", 0, now, 5, "c1"));
        DBManagerFactory.getInstance().getConversationManager().saveOrUpdate(new ArrayList<>(saved));

        driver.clickText("消息");
        driver.waitMs(1500);

        List<Conversation> expected = new ArrayList<>();
        for (Conversation c : saved) {
            if (c.getParentChatId() == null) {
                expected.add(c);
            }
        }
        expected.sort(Comparator.comparingInt(Conversation::getTopLevel).thenComparingLong(Conversation::getTime).reversed());
        List<View> rows = driver.conversationRows();
        assertEquals(driver.screenText(), expected.size(), rows.size());
        for (int i = 0; i < rows.size(); i++) {
            Conversation c = expected.get(i);
            assertEquals(c.getName(), text(rows.get(i), "tv_name"));
            assertEquals(c.getContent(), text(rows.get(i), "tv_content"));
            TextView unread = rows.get(i).findViewById(id("tv_unread"));
            if (c.getUnreadCount() > 0) {
                assertEquals(View.VISIBLE, unread.getVisibility());
                assertEquals(String.valueOf(c.getUnreadCount()), unread.getText().toString());
            } else {
                assertEquals(View.GONE, unread.getVisibility());
            }
        }
    }

    @Test
    public void messageTabWithNoLocalConversationsShowsNoRows() {
        driver.clickText("消息");
        driver.waitMs(1500);
        assertTrue(driver.screenText(), driver.conversationRows().isEmpty());
    }

    /** The workline's notice strip: the first page (5) of the company's notices shown on the workline. */
    @Test
    public void worklineShowsTheCompanysNotices() {
        List<String> expected = new ArrayList<>();
        for (JsonObject n : records("notices")) {
            if (n.get("companyId").getAsString().equals(companyId) && n.get("pubDisplay").getAsInt() == 1 && expected.size() < 5) {
                expected.add(n.get("noticeName").getAsString());
            }
        }
        assertTrue(expected.size() > 1);
        driver.clickText("工作台");
        driver.waitMs(1500);
        assertEquals(expected, noticesShown());
        assertEquals("更多", ((TextView) driver.find("txt_gonggao_more")).getText().toString());
    }

    /** The workline's notification strip: the member's service cards (two mailbox bindings), newest first. */
    @Test
    public void worklineShowsTheMembersServiceCardsNewestFirst() {
        for (String box : new String[]{"a@yunqi-hotel.example", "b@yunqi-hotel.example"}) {
            int before = records("imServiceMessages").size();
            ExmailEngine.getInstance().bindExmail(driver.current(), box);
            for (int i = 0; i < 40 && records("imServiceMessages").size() == before; i++) driver.waitMs(100);
        }
        android.app.Activity console = driver.current();
        LoadingSwitchActivity.open(console, 3, AppVersionType.company, companyId);
        for (int i = 0; i < 50 && (driver.current() == console || !(driver.current() instanceof CompanyMainActivity)); i++) driver.waitMs(100);
        driver.clickText("工作台");
        for (int i = 0; i < 80 && !driver.screenText().contains("[txt_desc2] 企业邮箱"); i++) driver.waitMs(100);
        View strip = driver.find("workline_notify");
        assertEquals(Arrays.asList("企业邮箱 b@yunqi-hotel.example 已绑定", "企业邮箱 a@yunqi-hotel.example 已绑定"),
                Arrays.asList(texts(strip, "txt_desc1").get(0), texts(strip, "txt_desc2").get(0)));
    }

    /** A company without notices gets the strip's own hint instead of an empty banner. */
    @Test
    public void worklineWithoutNoticesShowsTheHint() {
        @SuppressWarnings("unchecked")
        List<Object> notices = (List<Object>) (List<?>) HotelTestRunner.backend().store().table("notices");
        List<Object> kept = new ArrayList<>(notices);
        notices.clear();
        try {
            driver.clickText("工作台");
            driver.waitMs(1500);
            assertEquals(Arrays.asList("重要消息传达不到位？试试用公告"), noticesShown());
        } finally {
            notices.addAll(kept);
        }
    }

    /**
     * The contacts tab: the company, its top departments with the members in each (sub-departments
     * included), then the company's members, each once (the tab's two loads on opening don't repeat them).
     */
    @Test
    public void contactsTabListsTheCompanyItsDepartmentsAndMembers() {
        driver.clickText("通讯录");
        driver.waitMs(2000);
        List<JsonObject> members = companyRows("members");
        List<String> expected = new ArrayList<>();
        expected.add(companyName());
        for (JsonObject d : companyRows("departments")) {
            if (d.get("parentId").getAsInt() == 0) {
                expected.add(d.get("name").getAsString() + "（" + membersUnder(d.get("id").getAsInt(), members) + "）");
            }
        }
        for (JsonObject m : members) {
            expected.add(m.get("name").getAsString());
        }
        assertEquals(driver.screenText(), expected, contactRows());
    }

    /** A department's count holds the members of its sub-departments too; it opens on its own sub-departments. */
    @Test
    public void departmentOpensOnItsSubDepartments() {
        driver.clickText("通讯录");
        driver.waitMs(2000);
        List<JsonObject> members = companyRows("members");
        JsonObject top = null;
        for (JsonObject d : companyRows("departments")) {
            if (d.get("parentId").getAsInt() == 0) {
                top = d;
            }
        }
        driver.clickText(top.get("name").getAsString());
        driver.waitMs(2000);
        List<String> subs = new ArrayList<>();
        for (JsonObject d : companyRows("departments")) {
            if (d.get("parentId").getAsInt() == top.get("id").getAsInt()) {
                subs.add(d.get("name").getAsString() + "（" + membersUnder(d.get("id").getAsInt(), members) + "）");
            }
        }
        assertTrue(driver.screenText(), contactRows().containsAll(subs));
    }

    /** Tapping a member opens their detail: department and position from their record. */
    @Test
    public void tappingAMemberOpensTheirDetail() {
        driver.clickText("通讯录");
        driver.waitMs(2000);
        JsonObject m = companyRows("members").get(0);
        driver.clickText(m.get("name").getAsString());
        driver.waitMs(2000);
        String screen = driver.screenText();
        assertTrue(screen, driver.current() instanceof PersonDetailActivity);
        assertTrue(screen, screen.contains(departmentName(m.get("departmentId").getAsInt())));
        for (JsonObject r : records("roles")) {
            if (r.get("id").getAsInt() == m.get("roleId").getAsInt()) {
                assertTrue(screen, screen.contains(r.get("name").getAsString()));
            }
        }
    }

    /** The workline names the company and shows the company's applications and those the member holds a seat of, then 全部. */
    @Test
    public void worklineShowsTheCompanyNameAndTheMembersApps() {
        driver.clickText("工作台");
        driver.waitMs(2000);
        assertEquals(companyName(), ((TextView) driver.find("txt_company_name")).getText().toString());
        List<String> expected = new ArrayList<>();
        JsonObject me = companyRows("members").get(0);
        for (JsonObject a : records("applications")) {
            if (a.has("companyId") ? a.get("companyId").getAsString().equals(companyId) : me.getAsJsonArray("seats").contains(a.get("id"))) {
                expected.add(a.get("name").getAsString());
            }
        }
        expected.add("全部");
        assertEquals(driver.screenText(), expected, texts(driver.find("workline_app_store"), "txt_item"));
    }

    /** The contacts search finds the company's members by part of their name, and none for a name no member has. */
    @Test
    public void contactsSearchFindsMembersByName() {
        driver.clickText("通讯录");
        driver.waitMs(2000);
        driver.clickText("搜索");
        driver.waitMs(1000);
        String part = companyRows("members").get(0).get("name").getAsString().substring(1);
        driver.type("et_searh", part);
        driver.waitMs(2000);
        List<String> expected = new ArrayList<>();
        for (JsonObject m : companyRows("members")) {
            if (m.get("name").getAsString().contains(part)) {
                expected.add(m.get("name").getAsString());
            }
        }
        assertEquals(driver.screenText(), expected, texts(shownPage(), "tv_name"));
        driver.type("et_searh", "无此人");
        driver.waitMs(2000);
        assertTrue(driver.screenText(), texts(shownPage(), "tv_name").isEmpty());
    }

    /**
     * 非正式组织 lists the company's outside members (MemberType 3 hired, 4 labour, 5 counsellor), not
     * its in-house ones (a member without a type is in-house).
     */
    @Test
    public void informalOrganisationListsOnlyOutsideMembers() {
        driver.clickText("通讯录");
        driver.waitMs(2000);
        driver.clickText("非正式组织");
        driver.waitMs(2000);
        List<String> expected = new ArrayList<>();
        for (JsonObject m : companyRows("members")) {
            int type = m.has("memberType") ? m.get("memberType").getAsInt() : 1;
            if (type >= 3 && type <= 5) {
                expected.add(m.get("name").getAsString());
            }
        }
        assertEquals(driver.screenText(), "OtherMemberActivity", driver.current().getClass().getSimpleName());
        assertEquals(driver.screenText(), expected, texts(driver.current().getWindow().getDecorView(), "tv_name"));
    }

    /** With no applications the workline's grid holds only its own 全部 entry. */
    @Test
    public void worklineWithoutApplicationsShowsOnlyAll() {
        @SuppressWarnings("unchecked")
        List<Object> apps = (List<Object>) (List<?>) HotelTestRunner.backend().store().table("applications");
        List<Object> kept = new ArrayList<>(apps);
        apps.clear();
        try {
            driver.clickText("工作台");
            driver.waitMs(2000);
            assertEquals(driver.screenText(), Arrays.asList("全部"), texts(driver.find("workline_app_store"), "txt_item"));
        } finally {
            apps.addAll(kept);
        }
    }

    /**
     * After a later plate of the workline is picked, switching to a company with fewer plates
     * shows that company's plates (its first one picked) instead of failing on the old pick.
     */
    @Test
    public void switchingToACompanyWithFewerPlatesShowsItsPlates() {
        driver.clickText("工作台");
        driver.waitMs(2000);
        View plates = driver.find("worklin_manager");
        List<String> mine = texts(plates, "txt");
        View last = driver.shownText(plates, mine.get(mine.size() - 1));
        int[] at = new int[2];
        int[] origin = new int[2];
        last.getLocationInWindow(at);
        plates.getLocationInWindow(origin);
        driver.touch("worklin_manager", at[0] - origin[0] + last.getWidth() / 2f, at[1] - origin[1] + last.getHeight() / 2f);
        driver.waitMs(1000);
        String other = null;
        List<String> theirs = new ArrayList<>();
        for (JsonObject c : records("companies")) {
            List<String> names = new ArrayList<>();
            for (JsonObject a : records("applications")) {
                if (a.has("showTab") && a.get("showTab").getAsInt() == 1 && a.get("companyId").getAsString().equals(c.get("companyId").getAsString())) {
                    names.add(a.get("name").getAsString());
                }
            }
            if (other == null && !names.isEmpty() && names.size() < mine.size()) {
                other = c.get("companyName").getAsString();
                theirs = names;
            }
        }
        driver.click("txt_company_name");
        driver.waitMs(1500);
        driver.clickText(other);
        driver.waitMs(4000);
        try {
            assertEquals(driver.screenText(), other, ((TextView) driver.find("txt_company_name")).getText().toString());
            assertEquals(driver.screenText(), theirs, texts(driver.find("worklin_manager"), "txt"));
        } finally {
            driver.click("txt_company_name");
            driver.waitMs(1500);
            driver.clickText(companyName());
            driver.waitMs(3000);
        }
    }

    private List<JsonObject> companyRows(String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : records(table)) {
            if (r.get("companyId").getAsString().equals(companyId)) {
                out.add(r);
            }
        }
        return out;
    }

    private String companyName() {
        for (JsonObject c : records("companies")) {
            if (c.get("companyId").getAsString().equals(companyId)) {
                return c.get("companyName").getAsString();
            }
        }
        return null;
    }

    private String departmentName(int id) {
        for (JsonObject d : companyRows("departments")) {
            if (d.get("id").getAsInt() == id) {
                return d.get("name").getAsString();
            }
        }
        return null;
    }

    /** Members in the department or any department below it. */
    private int membersUnder(int departmentId, List<JsonObject> members) {
        int n = 0;
        for (JsonObject m : members) {
            for (int d = m.get("departmentId").getAsInt(); d != 0; d = parentOf(d)) {
                if (d == departmentId) {
                    n++;
                    break;
                }
            }
        }
        return n;
    }

    private int parentOf(int departmentId) {
        for (JsonObject d : companyRows("departments")) {
            if (d.get("id").getAsInt() == departmentId) {
                return d.get("parentId").getAsInt();
            }
        }
        return 0;
    }

    /** The visible contacts rows: company and department names with their counts, member names. */
    private List<String> contactRows() {
        List<String> out = new ArrayList<>();
        collectContacts(driver.current().getWindow().getDecorView(), out);
        return out;
    }

    private void collectContacts(View v, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) v;
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                TextView company = row.findViewById(id("tv_company"));
                TextView num = row.findViewById(id("tv_num"));
                TextView name = row.findViewById(id("tv_name"));
                if (company != null) {
                    out.add(company.getText().toString() + (num != null && num.isShown() ? num.getText().toString() : ""));
                } else if (name != null && row.findViewById(id("tv_duty")) != null) {
                    out.add(name.getText().toString());
                }
            }
            return;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collectContacts(g.getChildAt(i), out);
            }
        }
    }

    /**
     * The notices the strip turns through (its banner plays them one by one): the banner's data,
     * with the page on show among them.
     */
    private List<String> noticesShown() {
        Banner banner = driver.find("workline_notice").findViewById(id("banner"));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < banner.getRealCount(); i++) {
            names.add(((NoticeBean.ContentBean.ListBean) banner.getAdapter().getData(i)).getNoticeName());
        }
        List<String> onShow = texts(banner, "txt_desc");
        assertFalse(onShow.isEmpty());
        assertTrue(onShow + " in " + names, names.containsAll(onShow));
        return names;
    }

    private static Conversation conversation(String chatId, String name, int topLevel, long time, int unread, String parent) {
        Conversation c = new Conversation();
        c.setChatId(chatId);
        c.setName(name);
        c.setContent(name + "：收到");
        c.setTopLevel(topLevel);
        c.setTime(time);
        c.setUnreadCount(unread);
        c.setBelong(1);
        c.setParentChatId(parent);
        return c;
    }

    private int id(String name) {
        return driver.app().getResources().getIdentifier(name, "id", driver.app().getPackageName());
    }

    private String text(View row, String idName) {
        return ((TextView) row.findViewById(id(idName))).getText().toString();
    }

    /** The search pager's page in view (the pager keeps its other tabs laid out beside it). */
    private View shownPage() {
        ViewGroup pager = (ViewGroup) driver.find("view_pager");
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page in view");
    }

    private List<String> texts(View v, String idName) {
        List<String> out = new ArrayList<>();
        if (!v.isShown()) {
            return out;
        }
        if (v.getId() == id(idName) && v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                out.addAll(texts(g.getChildAt(i), idName));
            }
        }
        return out;
    }
}
