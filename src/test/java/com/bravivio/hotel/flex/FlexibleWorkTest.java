package com.bravivio.hotel.flex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.backend.Store;
import com.bravivio.hotel.R;
import com.bravivio.hotel.host.AppDriver;
import com.bravivio.hotel.host.HotelTestRunner;
import com.bravivio.hotel.ui.flexible_work.FlexibleTodoMoreActivity;
import com.bravivio.hotel.ui.flexible_work.all_task.AllTaskActivity;
import com.bravivio.hotel.ui.flexible_work.all_task.EmployAuditActivity;
import com.bravivio.hotel.ui.flexible_work.all_task.SubmitPointsActivity;
import com.bravivio.hotel.ui.flexible_work.billing_standard.BillingStandardActivity;
import com.bravivio.hotel.ui.flexible_work.creat_task.CreateTaskActivity;
import com.bravivio.hotel.ui.flexible_work.salary_settlement.SalarySettlementActivity;
import com.bravivio.hotel.ui.flexible_work.salary_settlement.SalarySettlementDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * The flexible-work tab (灵活用工) and the screens it opens, against the backend stand-in: to-dos,
 * the task lists, publishing a task, auditing sign-ups, billing standards and salary settlement.
 */
@RunWith(HotelTestRunner.class)
public class FlexibleWorkTest {
    private final Store store = HotelTestRunner.backend().store();
    private final String today = LocalDate.now().toString();
    private AppDriver driver;

    private void openTab() {
        driver = new AppDriver();
        // utilcode keeps the Application it first saw in a static field and starts activities
        // from it (ActivityUtils); each test has a new Application.
        com.blankj.utilcode.util.Utils.init(driver.app());
        // As on a phone, the app may not draw over other apps, so utilcode shows its toasts as
        // system toasts.
        android.app.AppOpsManager ops = driver.app().getSystemService(android.app.AppOpsManager.class);
        org.robolectric.Shadows.shadowOf(ops).setMode(android.app.AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                android.os.Process.myUid(), driver.app().getPackageName(), android.app.AppOpsManager.MODE_ERRORED);
        driver.logIn();
        driver.clickText("灵活用工");
        driver.waitMs(2000);
    }

    @Test
    public void todosShowTheTasksWithSignUpsWaitingForAudit() {
        openTab();
        Map<String, Integer> waiting = waitingSignUps();
        List<String> todos = texts(driver.current().findViewById(R.id.ry_todo), R.id.tv_content);
        // Sign-up to-dos come first, one per task, in the order the tasks were signed up for.
        List<String> expected = new ArrayList<>();
        for (Map.Entry<String, Integer> w : waiting.entrySet()) {
            expected.add("任务" + w.getKey() + "（" + workName(field(task(w.getKey()), "workId")) + "）有" + w.getValue() + "人报名待审核>>");
        }
        assertEquals(expected.subList(0, Math.min(3, expected.size())), todos.subList(0, Math.min(3, expected.size())));
        // The broadcast starts with the latest sign-up.
        JsonObject latest = null;
        for (JsonObject s : records("signups")) {
            if (latest == null || s.get("id").getAsLong() > latest.get("id").getAsLong()) {
                latest = s;
            }
        }
        List<String> broadcast = texts(driver.current().findViewById(R.id.ry_task_broadcast), R.id.tv_content);
        assertTrue(broadcast.get(0), broadcast.get(0).startsWith(helperName(field(latest, "helperId")) + " 报名了任务 " + field(latest, "taskNumber")));
    }

    @Test
    public void moreThanThreeTodosShowThreeAndTheRestUnderMore() {
        Object extra = insert("signups", "{\"companyId\": \"10001\", \"taskNumber\": \"RW202403\", \"helperId\": 105, \"auditStatus\": 0}");
        try {
            openTab();
            List<String> shown = texts(driver.current().findViewById(R.id.ry_todo), R.id.tv_content);
            assertEquals(3, shown.size());
            driver.click("tv_more");
            Activity more = driver.waitFor(FlexibleTodoMoreActivity.class, 5000);
            driver.waitMs(1000);
            List<String> all = rowTexts(list(more, R.id.ry_todo_more), R.id.tv_content);
            assertTrue(all.toString(), all.size() > 3);
            for (int i = 0; i < 3; i++) {
                assertEquals(shown.get(i), all.get(i) + ">>");
            }
            assertTrue(all.toString(), all.stream().anyMatch(t -> t.startsWith("任务RW202403（")));
        } finally {
            synchronized (store) {
                ((List<?>) store.table("signups")).remove(extra);
            }
        }
    }

    @Test
    public void allTasksListsEachTaskUnderItsState() {
        openTab();
        driver.click("tv_all_task");
        Activity all = driver.waitFor(AllTaskActivity.class, 5000);
        driver.waitMs(2000);
        Set<String> notStarted = new TreeSet<>(), serving = new TreeSet<>(), over = new TreeSet<>();
        for (JsonObject t : records("tasks")) {
            if (!"10001".equals(field(t, "companyId"))) {
                continue;
            }
            String id = "任务ID：" + field(t, "taskNumber");
            if (field(t, "serviceBeginDate").compareTo(today) > 0) {
                notStarted.add(id);
            } else if (field(t, "serviceEndDate").compareTo(today) >= 0) {
                serving.add(id);
            } else {
                over.add(id);
            }
        }
        assertEquals(notStarted, new TreeSet<>(rowTexts(list(all, R.id.un_start_list_layout), R.id.tv_task_id)));
        assertEquals(serving, new TreeSet<>(rowTexts(list(all, R.id.serving_list_layout), R.id.tv_task_id)));
        assertEquals(over, new TreeSet<>(rowTexts(list(all, R.id.over_list_layout), R.id.tv_task_id)));
    }

    @Test
    public void searchKeepsTheMatchingTaskAndAnUnknownNumberShowsNoData() {
        openTab();
        driver.click("tv_all_task");
        Activity all = driver.waitFor(AllTaskActivity.class, 5000);
        driver.waitMs(2000);
        String serving = null;
        for (JsonObject t : records("tasks")) {
            if (field(t, "serviceBeginDate").compareTo(today) <= 0 && field(t, "serviceEndDate").compareTo(today) >= 0) {
                serving = field(t, "taskNumber");
            }
        }
        assertNotNull(serving);
        driver.type("edt_search", serving);
        driver.waitMs(2000);
        assertEquals(List.of("任务ID：" + serving), rowTexts(list(all, R.id.serving_list_layout), R.id.tv_task_id));
        assertTrue(showsNoData(all, R.id.un_start_list_layout));
        assertTrue(showsNoData(all, R.id.over_list_layout));

        driver.type("edt_search", "RW999999");
        driver.waitMs(2000);
        assertTrue(showsNoData(all, R.id.serving_list_layout));
    }

    @Test
    public void pointsSubmittedForTodayAreSavedPerHelper() {
        openTab();
        driver.click("tv_all_task");
        Activity all = driver.waitFor(AllTaskActivity.class, 5000);
        driver.waitMs(2000);
        String task = null;
        for (JsonObject t : records("tasks")) {
            if (field(t, "serviceBeginDate").compareTo(today) <= 0 && field(t, "serviceEndDate").compareTo(today) >= 0) {
                task = field(t, "taskNumber");
            }
        }
        String taskId = "任务ID：" + task;
        List<View> found = new ArrayList<>();
        eachRow(list(all, R.id.serving_list_layout), row -> {
            if (found.isEmpty() && taskId.contentEquals(((TextView) row.findViewById(R.id.tv_task_id)).getText())) {
                found.add(row);
                row.findViewById(R.id.st_sub_point).performClick();
            }
        });
        assertFalse(found.isEmpty());
        Activity points = driver.waitFor(SubmitPointsActivity.class, 5000);
        driver.waitMs(1500);

        Map<String, Integer> expected = new LinkedHashMap<>();
        Map<String, String> helperIds = new LinkedHashMap<>();
        for (JsonObject s : signUps(task)) {
            if (s.get("auditStatus").getAsInt() == 1) {
                String name = helperName(field(s, "helperId"));
                helperIds.put(name, field(s, "helperId"));
                expected.put(name, pointOn(task, field(s, "helperId"), today));
            }
        }
        Map<String, Integer> shown = new LinkedHashMap<>();
        eachRow(list(points, R.id.ry_point), row -> shown.put(((TextView) row.findViewById(R.id.tv_name)).getText().toString(),
                Integer.parseInt(((TextView) row.findViewById(R.id.tv_points)).getText().toString())));
        assertEquals(expected, shown);

        driver.click("tv_edit");
        String first = expected.keySet().iterator().next();
        clickInRow(list(points, R.id.ry_point), first, R.id.st_add);
        clickInRow(list(points, R.id.ry_point), first, R.id.st_add);
        driver.click("tv_submit");
        driver.waitMs(1500);
        assertEquals("提交成功", toast());
        for (String name : expected.keySet()) {
            int want = expected.get(name) + (name.equals(first) ? 2 : 0);
            assertEquals(name, want, (int) pointOn(task, helperIds.get(name), today));
        }
    }

    @Test
    public void publishedTaskIsSavedAndListedAsNotStarted() {
        openTab();
        int before = records("tasks").size();
        JsonObject type = records("workTypes").get(0);
        driver.click("tv_release_task");
        driver.waitMs(1000);
        driver.clickText(field(type, "workName"));
        CreateTaskActivity create = (CreateTaskActivity) driver.waitFor(CreateTaskActivity.class, 5000);
        driver.waitMs(1000);
        assertEquals(field(type, "workName"), text(create, R.id.tv_work_type_name));

        chooseDepartment();
        LocalDate begin = LocalDate.now().withDayOfMonth(1).plusMonths(1).plusDays(1);
        chooseServiceDates(begin, begin.plusDays(2));
        driver.click("rl_work_time");
        driver.click("tv_finish");
        String reach = text(create, R.id.tv_work_time);
        driver.click("st_next_step");

        driver.type("edt_input_point", "8");
        driver.type("edt_input_peoples", "3");
        String welfare = field(records("welfare").get(0), "welfareName");
        driver.clickText(welfare);
        driver.click("st_next_step");
        assertEquals(field(type, "workContentTemplate"), text(create, R.id.edt_work_content));
        driver.click("st_next_step");
        driver.waitMs(2000);
        assertEquals("发布成功!", toast());

        assertEquals(before + 1, records("tasks").size());
        JsonObject saved = records("tasks").get(before);
        assertEquals(field(type, "id"), field(saved, "workId"));
        assertEquals(begin.toString(), field(saved, "serviceBeginDate"));
        assertEquals(begin.plusDays(2).toString(), field(saved, "serviceEndDate"));
        assertEquals(reach + ":00", field(saved, "reachPostDate"));
        assertEquals("3", field(saved, "taskPeopleNumber"));
        assertEquals(welfare, saved.getAsJsonArray("welfareCommissionList").get(0).getAsString());

        Activity all = driver.waitFor(AllTaskActivity.class, 5000);
        assertTrue(all instanceof AllTaskActivity);
        driver.waitMs(2000);
        assertTrue(rowTexts(list(all, R.id.un_start_list_layout), R.id.tv_task_id).contains("任务ID：" + field(saved, "taskNumber")));
    }

    @Test
    public void taskFormRefusesEachMissingFieldWithItsMessage() {
        openTab();
        int before = records("tasks").size();
        driver.click("tv_release_task");
        driver.waitMs(1000);
        driver.clickText(field(records("workTypes").get(0), "workName"));
        CreateTaskActivity create = (CreateTaskActivity) driver.waitFor(CreateTaskActivity.class, 5000);
        driver.waitMs(1000);

        driver.click("st_next_step");
        assertEquals("请选择用工部门!", toast());
        chooseDepartment();
        driver.click("st_next_step");
        assertEquals("请选择服务日期!", toast());
        LocalDate begin = LocalDate.now().withDayOfMonth(1).plusMonths(1).plusDays(1);
        chooseServiceDates(begin, begin.plusDays(1));
        driver.click("st_next_step");

        driver.click("st_next_step");
        assertEquals("请输入点数!", toast());
        driver.type("edt_input_point", "8");
        driver.click("st_next_step");
        assertEquals("请输入人数!", toast());
        driver.type("edt_input_peoples", "2");
        driver.click("st_next_step");

        driver.type("edt_work_content", "");
        driver.click("st_next_step");
        assertEquals("请输入工作内容!", toast());
        assertEquals(before, records("tasks").size());
        assertTrue(driver.current() == create);
    }

    @Test
    public void auditHiresTheSelectedHelper() {
        openTab();
        String task = waitingSignUps().keySet().iterator().next();
        clickRowStartingWith(driver.current().findViewById(R.id.ry_todo), R.id.tv_content, "任务" + task + "（");
        Activity audit = driver.waitFor(EmployAuditActivity.class, 5000);
        driver.waitMs(1500);

        Set<String> signedUp = new TreeSet<>();
        String waitingName = null;
        JsonObject waitingSignUp = null;
        for (JsonObject s : signUps(task)) {
            signedUp.add(helperName(field(s, "helperId")));
            if (waitingName == null && s.get("auditStatus").getAsInt() == 0) {
                waitingName = helperName(field(s, "helperId"));
                waitingSignUp = s;
            }
        }
        assertEquals(signedUp, new TreeSet<>(allTexts(audit.getWindow().getDecorView(), R.id.tv_name)));

        View row = rowOf(audit.getWindow().getDecorView(), waitingName);
        row.findViewById(R.id.cb_select).performClick();
        driver.click("tv_pass");
        driver.waitMs(1500);
        assertEquals("审核完成", toast());
        assertEquals(1, record("signups", field(waitingSignUp, "id")).get("auditStatus").getAsInt());
        assertEquals("已录用", ((TextView) rowOf(audit.getWindow().getDecorView(), waitingName).findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void auditNeedsASelectionAndFiltersByStatus() {
        openTab();
        String task = waitingSignUps().keySet().iterator().next();
        clickRowStartingWith(driver.current().findViewById(R.id.ry_todo), R.id.tv_content, "任务" + task + "（");
        Activity audit = driver.waitFor(EmployAuditActivity.class, 5000);
        driver.waitMs(1500);
        int waitingBefore = waitingSignUps().get(task);

        driver.click("tv_pass");
        assertEquals("选择人数不能为0", toast());
        assertEquals(waitingBefore, (int) waitingSignUps().get(task));

        driver.click("select_type");
        driver.clickText("未审核");
        driver.waitMs(1500);
        Set<String> waiting = new TreeSet<>();
        boolean declined = false;
        for (JsonObject s : signUps(task)) {
            if (s.get("auditStatus").getAsInt() == 0) {
                waiting.add(helperName(field(s, "helperId")));
            }
            declined |= s.get("auditStatus").getAsInt() == 2;
        }
        assertEquals(waiting, new TreeSet<>(allTexts(audit.getWindow().getDecorView(), R.id.tv_name)));

        assertFalse(declined);
        driver.click("select_type");
        driver.clickText("未通过");
        driver.waitMs(1500);
        assertTrue(allTexts(audit.getWindow().getDecorView(), R.id.tv_name).isEmpty());
        assertTrue(hasVisibleText(audit.getWindow().getDecorView(), "暂无数据"));
        assertFalse(audit.findViewById(R.id.ll_foot).isShown());
    }

    @Test
    public void billingStandardShowsTheLevelCostsOfEachWorkType() {
        openTab();
        driver.click("tv_billing_standard");
        Activity billing = driver.waitFor(BillingStandardActivity.class, 5000);
        assertTrue(toast() + " on " + billing, billing instanceof BillingStandardActivity);
        driver.waitMs(1500);
        Map<String, String> shown = new LinkedHashMap<>();
        Set<String> categories = new TreeSet<>();
        eachRow(list(billing, R.id.ry_billing), category -> {
            categories.add(((TextView) category.findViewById(R.id.tv_type)).getText().toString());
            eachRow(list(category, R.id.ry_item_billing), work -> {
                StringBuilder grades = new StringBuilder();
                for (int id : new int[] {R.id.tv_grade_one, R.id.tv_grade_two, R.id.tv_grade_three}) {
                    TextView grade = work.findViewById(id);
                    if (grade.getVisibility() == View.VISIBLE) {
                        grades.append(grade.getText()).append(' ');
                    }
                }
                shown.put(((TextView) work.findViewById(R.id.tv_work)).getText().toString(), grades.toString().trim());
            });
        });
        Set<String> expectedCategories = new TreeSet<>();
        Map<String, String> expected = new LinkedHashMap<>();
        for (JsonObject type : records("workTypes")) {
            expectedCategories.add(field(type, "workTypeName"));
            String unit = new String[] {"", "点", "时", "天"}[type.get("salaryType").getAsInt()];
            StringBuilder grades = new StringBuilder();
            for (com.google.gson.JsonElement level : type.getAsJsonArray("levels")) {
                grades.append(field(level.getAsJsonObject(), "levelName")).append('：')
                        .append(field(level.getAsJsonObject(), "unitCost")).append("元/").append(unit).append(' ');
            }
            expected.put(field(type, "workName"), grades.toString().trim());
        }
        assertEquals(expectedCategories, categories);
        assertEquals(expected.keySet(), shown.keySet());
        for (String work : expected.keySet()) {
            assertEquals(work, expected.get(work), shown.get(work));
        }
    }

    @Test
    public void salarySettlementPaysThisMonthsPointsAtTheTaskCost() {
        openTab();
        driver.click("tv_salary_settlement");
        Activity salary = driver.waitFor(SalarySettlementActivity.class, 5000);
        driver.waitMs(1500);
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        Map<String, Double> pay = new LinkedHashMap<>();
        double total = 0;
        for (JsonObject p : records("points")) {
            String day = field(p, "commitDate");
            if (day.compareTo(first.toString()) < 0 || day.compareTo(today) > 0) {
                continue;
            }
            double cost = p.get("helperUserPoint").getAsDouble() * task(field(p, "taskNumber")).get("unitCost").getAsDouble();
            pay.merge(helperName(field(p, "helperUserId")), cost, Double::sum);
            total += cost;
        }
        assertEquals(String.valueOf(pay.size()), text(salary, R.id.tv_salary_people_num));
        assertEquals(total, money(text(salary, R.id.tv_salary_total)), 0.001);
        Map<String, Double> shown = new LinkedHashMap<>();
        eachRow(list(salary, R.id.ry_salary), row -> shown.put(((TextView) row.findViewById(R.id.tv_name)).getText().toString(),
                money(((TextView) row.findViewById(R.id.tv_salary)).getText().toString())));
        assertEquals(pay, shown);

        String name = pay.keySet().iterator().next();
        clickRowStartingWith(list(salary, R.id.ry_salary), R.id.tv_name, name);
        Activity detail = driver.waitFor(SalarySettlementDetailActivity.class, 5000);
        driver.waitMs(1500);
        assertEquals(name, text(detail, R.id.tv_name));
        assertEquals(pay.get(name), money(text(detail, R.id.tv_money)), 0.001);
    }

    // ------------------------------------------------------------------ steps and reading

    /** Opens the department picker and ticks the first department. */
    private void chooseDepartment() {
        driver.click("rl_select_department");
        driver.waitMs(1000);
        driver.click("cb_select");
        driver.click("tv_sure");
        driver.waitMs(500);
    }

    /** Taps the two days in the calendar (months from this one on) and confirms. */
    private void chooseServiceDates(LocalDate from, LocalDate to) {
        driver.click("rl_sever_time");
        driver.waitMs(1000);
        tapDay(from);
        tapDay(to);
        driver.click("st_confirm");
        driver.waitMs(500);
    }

    private void tapDay(LocalDate day) {
        LocalDate month = LocalDate.now().withDayOfMonth(1);
        int index = (int) java.time.temporal.ChronoUnit.MONTHS.between(month, day.withDayOfMonth(1));
        List<View> cells = new ArrayList<>();
        collect(topDialog(), R.id.tv_day, String.valueOf(day.getDayOfMonth()), cells);
        View cell = cells.get(index);
        while (!cell.isClickable()) {
            cell = (View) cell.getParent();
        }
        cell.performClick();
        driver.idle();
    }

    /** The latest dialog that still shows. */
    private View topDialog() {
        View top = null;
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null) {
                top = d.getWindow().getDecorView();
            }
        }
        assertNotNull("no dialog shows", top);
        return top;
    }

    /** The text of the latest toast: utilcode's toasts carry it in their own view. */
    private String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null || org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null) {
            return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        }
        List<String> texts = new ArrayList<>();
        collectTexts(t.getView(), texts);
        return texts.isEmpty() ? null : texts.get(0);
    }

    private void collectTexts(View v, List<String> out) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectTexts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private void collect(View v, int id, String text, List<View> out) {
        if (!v.isShown()) {
            return;
        }
        if (v.getId() == id && (text == null || text.contentEquals(((TextView) v).getText()))) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, text, out);
            }
        }
    }

    private List<String> allTexts(View root, int id) {
        List<View> views = new ArrayList<>();
        collect(root, id, null, views);
        List<String> out = new ArrayList<>();
        for (View v : views) {
            out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    private boolean hasVisibleText(View v, String text) {
        if (!v.isShown()) {
            return false;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasVisibleText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The audit row (checkbox and content) of the helper with the given name. */
    private View rowOf(View root, String name) {
        List<View> names = new ArrayList<>();
        collect(root, R.id.tv_name, name, names);
        View v = names.get(0);
        while (v.findViewById(R.id.cb_select) == null) {
            v = (View) v.getParent();
        }
        return v;
    }

    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static double money(String text) {
        return Double.parseDouble(text.replace("￥", ""));
    }

    /** The RecyclerView of a CommonListLayout (or the view itself when it is one). */
    private RecyclerView list(Object parent, int id) {
        View v = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id);
        return v instanceof RecyclerView ? (RecyclerView) v : v.findViewById(R.id.ry_common_list);
    }

    /** Reads each row of a list while it shows, scrolling to it as a person would. */
    private void eachRow(RecyclerView rv, java.util.function.Consumer<View> reader) {
        int n = rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
        for (int i = 0; i < n; i++) {
            rv.scrollToPosition(i);
            driver.waitMs(100);
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            if (h != null && h.itemView.isShown()) {
                reader.accept(h.itemView);
            }
        }
    }

    private List<String> rowTexts(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        if (rv.isShown()) {
            eachRow(rv, row -> {
                TextView t = row.findViewById(id);
                if (t != null) {
                    out.add(t.getText().toString());
                }
            });
        }
        return out;
    }

    private List<String> texts(View rv, int id) {
        return rv instanceof RecyclerView ? rowTexts((RecyclerView) rv, id) : allTexts(rv, id);
    }

    private boolean showsNoData(Activity a, int listId) {
        View layout = a.findViewById(listId);
        return !list(a, listId).isShown() && hasVisibleText(layout, "暂无数据");
    }

    private void clickRowStartingWith(View rv, int id, String prefix) {
        List<View> found = new ArrayList<>();
        eachRow((RecyclerView) rv, row -> {
            TextView t = row.findViewById(id);
            if (found.isEmpty() && t.getText().toString().startsWith(prefix)) {
                found.add(row);
                row.performClick();
            }
        });
        assertFalse("no row " + prefix, found.isEmpty());
        driver.idle();
    }

    /** Clicks a view of the list row that shows the given name. */
    private void clickInRow(RecyclerView rv, String name, int id) {
        List<View> found = new ArrayList<>();
        eachRow(rv, row -> {
            if (found.isEmpty() && name.contentEquals(((TextView) row.findViewById(R.id.tv_name)).getText())) {
                found.add(row);
                row.findViewById(id).performClick();
            }
        });
        assertFalse("no row " + name, found.isEmpty());
        driver.idle();
    }

    // ------------------------------------------------------------------ backend records

    /** The points a helper has on a task for a day, 0 when none were submitted. */
    private Integer pointOn(String task, String helperId, String day) {
        for (JsonObject p : records("points")) {
            if (task.equals(field(p, "taskNumber")) && helperId.equals(field(p, "helperUserId")) && day.equals(field(p, "commitDate"))) {
                return p.get("helperUserPoint").getAsInt();
            }
        }
        return 0;
    }

    /**
     * A copy of a table of the stand-in. The stand-in runs outside Robolectric's sandbox, with its
     * own Gson classes, so its records are read through their JSON text.
     */
    private List<JsonObject> records(String table) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (store) {
            for (Object o : (List<?>) store.table(table)) {
                out.add(com.google.gson.JsonParser.parseString(o.toString()).getAsJsonObject());
            }
        }
        return out;
    }

    private JsonObject record(String table, String id) {
        for (JsonObject r : records(table)) {
            if (id.equals(field(r, "id"))) {
                return r;
            }
        }
        return null;
    }

    /** Adds a record to a table of the stand-in, as its own Gson object; returns that object. */
    private Object insert(String table, String json) {
        try {
            ClassLoader loader = Store.class.getClassLoader();
            Object rec = Class.forName("com.google.gson.JsonParser", true, loader)
                    .getMethod("parseString", String.class).invoke(null, json);
            rec = rec.getClass().getMethod("getAsJsonObject").invoke(rec);
            Class<?> type = Class.forName("com.google.gson.JsonObject", true, loader);
            return Store.class.getMethod("insert", String.class, type).invoke(store, table, rec);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String field(JsonObject o, String name) {
        return o == null || o.get(name) == null || o.get(name).isJsonNull() ? null : o.get(name).getAsString();
    }

    private JsonObject task(String taskNumber) {
        for (JsonObject t : records("tasks")) {
            if (taskNumber.equals(field(t, "taskNumber"))) {
                return t;
            }
        }
        return null;
    }

    private String workName(String workId) {
        for (JsonObject w : records("workTypes")) {
            if (field(w, "id").equals(workId)) {
                return field(w, "workName");
            }
        }
        return null;
    }

    private String helperName(String helperId) {
        for (JsonObject h : records("helpers")) {
            if (field(h, "id").equals(helperId)) {
                return field(h, "helperName");
            }
        }
        return null;
    }

    private List<JsonObject> signUps(String task) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : records("signups")) {
            if (task.equals(field(s, "taskNumber"))) {
                out.add(s);
            }
        }
        return out;
    }

    /** Task number -> sign-ups waiting for audit, in the order the tasks were first signed up for. */
    private Map<String, Integer> waitingSignUps() {
        Map<String, Integer> out = new LinkedHashMap<>();
        Set<String> seen = new HashSet<>();
        for (JsonObject s : records("signups")) {
            String task = field(s, "taskNumber");
            if (seen.add(task)) {
                int n = 0;
                for (JsonObject o : signUps(task)) {
                    n += o.get("auditStatus").getAsInt() == 0 ? 1 : 0;
                }
                if (n > 0) {
                    out.put(task, n);
                }
            }
        }
        return out;
    }
}
