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
import com.bravivio.hotel.ui.flexible_work.creat_task.SelectDepartmentActivity;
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
public class FlexibleWorkTest extends FlexibleWorkBase {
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
        Activity all = openAllTasks();
        // The shown tab's list takes the room of its page, or less where its rows need less.
        RecyclerView shown = list(all, R.id.serving_list_layout);
        View page = shown;
        while (!(page.getParent() instanceof androidx.viewpager.widget.ViewPager)) {
            page = (View) page.getParent();
        }
        View last = shown.getLayoutManager().findViewByPosition(shown.getAdapter().getItemCount() - 1);
        assertTrue("the task list is cut off", shown.getHeight() == page.getHeight()
                || (last != null && last.getBottom() <= shown.getHeight()));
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
        Activity all = openAllTasks();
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

        // The department is a sub-department, chosen on the next level of the picker.
        JsonObject parent = null, child = null;
        for (JsonObject d : records("departments")) {
            if (parent == null && "0".equals(field(d, "parentId"))) {
                parent = d;
            } else if (child == null && parent != null && field(parent, "id").equals(field(d, "parentId"))) {
                child = d;
            }
        }
        driver.click("rl_select_department");
        driver.waitMs(1000);
        driver.click("ll_select_item");
        Activity level = driver.waitFor(SelectDepartmentActivity.class, 5000);
        driver.waitMs(1000);
        assertEquals(field(parent, "name"), text(level, R.id.tv_parent_department_name));
        clickInRow(list(level, R.id.ry_select_department), field(child, "name"), R.id.cb_select);
        level.findViewById(R.id.tv_sure).performClick();
        assertTrue(driver.waitFor(CreateTaskActivity.class, 5000) == create);
        assertEquals(field(child, "name"), text(create, R.id.tv_work_department));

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
        assertEquals(field(child, "id"), field(saved, "deptId"));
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
}
