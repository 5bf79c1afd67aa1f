/*
 * Drives the flexible-work screens that act on a task after it is published and checks each screen
 * and each saved record against the backend store's tables. Each test starts with openTab, picks a
 * task by reading the store's records, reaches the task's screen through the list rows, acts as a
 * person would, and then compares toasts, list rows and records. The audit tests pick their task
 * from waitingSignUps. The points, cost, rating and delete tests pick one by comparing its service
 * dates with today. Several tests change records, so each reads the store again after acting and
 * never reuses a copy it made earlier.
 */
package com.bravivio.hotel.flex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.backend.Store;
import com.bravivio.hotel.R;
import com.bravivio.hotel.host.AppDriver;
import com.bravivio.hotel.host.HotelTestRunner;
import com.bravivio.hotel.ui.flexible_work.FlexibleTodoMoreActivity;
import com.bravivio.hotel.ui.flexible_work.all_task.AllTaskActivity;
import com.bravivio.hotel.ui.flexible_work.all_task.ChargeDetailsActivity;
import com.bravivio.hotel.ui.flexible_work.all_task.EmployAuditActivity;
import com.bravivio.hotel.ui.flexible_work.all_task.WorkerCommentActivity;
import com.bravivio.hotel.ui.flexible_work.all_task.WorkerInfoDetailActivity;
import com.bravivio.hotel.ui.flexible_work.all_task.WriteCommentActivity;
import com.bravivio.hotel.ui.flexible_work.all_task.SubmitPointsActivity;
import com.bravivio.hotel.ui.flexible_work.billing_standard.BillingStandardActivity;
import com.bravivio.hotel.ui.flexible_work.creat_task.CreateTaskActivity;
import com.bravivio.hotel.ui.flexible_work.salary_settlement.SalarySettlementActivity;
import com.bravivio.hotel.ui.flexible_work.salary_settlement.SalarySettlementDetailActivity;
import com.google.gson.JsonObject;
import com.willy.ratingbar.BaseRatingBar;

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
 * What is done to a task after it is published, against the backend stand-in: auditing sign-ups,
 * a helper's profile, submitting points, settling the cost, rating helpers and deleting a task.
 */
@RunWith(HotelTestRunner.class)
public class FlexibleTaskTest extends FlexibleWorkBase {
    @Test
    public void auditHiresTheSelectedHelper() {
        openTab();
        // Takes the first task that still has a sign-up waiting for audit; with none, next()
        // throws NoSuchElementException.
        String task = waitingSignUps().keySet().iterator().next();
        // The full-width bracket after the number stops task 12 from matching a row for task 123.
        clickRowStartingWith(driver.current().findViewById(R.id.ry_todo), R.id.tv_content, "任务" + task + "（");
        Activity audit = driver.waitFor(EmployAuditActivity.class, 5000);
        // The fixed wait gives the screen time to load its list before the rows are read.
        driver.waitMs(1500);

        Set<String> signedUp = new TreeSet<>();
        String waitingName = null;
        JsonObject waitingSignUp = null;
        // Records every helper's name, and the first sign-up with auditStatus 0 (the status
        // waitingSignUps counts as waiting) as the one to hire.
        for (JsonObject s : signUps(task)) {
            signedUp.add(helperName(field(s, "helperId")));
            if (waitingName == null && s.get("auditStatus").getAsInt() == 0) {
                waitingName = helperName(field(s, "helperId"));
                waitingSignUp = s;
            }
        }
        // Both sides are sorted sets, so the order of the rows and repeated names do not affect
        // the comparison.
        assertEquals(signedUp, new TreeSet<>(allTexts(audit.getWindow().getDecorView(), R.id.tv_name)));

        View row = rowOf(audit.getWindow().getDecorView(), waitingName);
        // Ticks the checkbox so that tv_pass has a selection to act on.
        row.findViewById(R.id.cb_select).performClick();
        driver.click("tv_pass");
        driver.waitMs(1500);
        assertEquals("审核完成", toast());
        // record reads the store again, so this sees the status after the audit: 1 means hired.
        assertEquals(1, record("signups", field(waitingSignUp, "id")).get("auditStatus").getAsInt());
        // Looks the row up again rather than reusing the view from before the audit.
        assertEquals("已录用", ((TextView) rowOf(audit.getWindow().getDecorView(), waitingName).findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void auditNeedsASelectionAndFiltersByStatus() {
        openTab();
        String task = waitingSignUps().keySet().iterator().next();
        clickRowStartingWith(driver.current().findViewById(R.id.ry_todo), R.id.tv_content, "任务" + task + "（");
        Activity audit = driver.waitFor(EmployAuditActivity.class, 5000);
        driver.waitMs(1500);
        // Counts the waiting sign-ups before the click, so the test can show that a pass with
        // nothing ticked saves nothing.
        int waitingBefore = waitingSignUps().get(task);

        driver.click("tv_pass");
        assertEquals("选择人数不能为0", toast());
        assertEquals(waitingBefore, (int) waitingSignUps().get(task));

        driver.click("select_type");
        driver.clickText("未审核");
        driver.waitMs(1500);
        Set<String> waiting = new TreeSet<>();
        // Collects whether any sign-up has auditStatus 2; the empty 未通过 filter checked below only
        // proves anything when none has it.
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
        // With nothing to show, the list offers no names, the 暂无数据 placeholder shows and the
        // ll_foot bar is hidden.
        assertTrue(allTexts(audit.getWindow().getDecorView(), R.id.tv_name).isEmpty());
        assertTrue(hasVisibleText(audit.getWindow().getDecorView(), "暂无数据"));
        assertFalse(audit.findViewById(R.id.ll_foot).isShown());
    }

    @Test
    public void selectAllAfterTickingEveryWaitingHelperClearsTheSelection() {
        openTab();
        Map<String, Integer> waiting = waitingSignUps();
        String task = waiting.keySet().iterator().next();
        View todo = driver.current().findViewById(R.id.ry_todo);
        clickRowStartingWith(todo, R.id.tv_content, "任务" + task + "（");
        View screen = driver.waitFor(EmployAuditActivity.class, 5000).getWindow().getDecorView();
        driver.waitMs(1500);
        // Ticks each row whose sign-up has auditStatus 0, leaving the hired and declined rows
        // alone.
        for (JsonObject s : signUps(task)) {
            if (s.get("auditStatus").getAsInt() == 0) {
                rowOf(screen, helperName(field(s, "helperId"))).findViewById(R.id.cb_select).performClick();
            }
        }
        // every waiting row is ticked, so the box is too: 全选 now clears them all
        driver.click("ll_select_all");
        driver.click("tv_pass");
        assertEquals("选择人数不能为0", toast());
        // Compares the whole map, so the store must be unchanged for every task, not just this
        // one.
        assertEquals(waiting, waitingSignUps());
    }

    @Test
    public void pointsSubmittedForTodayAreSavedPerHelper() {
        openTab();
        Activity all = openAllTasks();
        String task = null;
        // The loop keeps the last task whose service range covers today. Dates are compared as
        // text, which orders like dates when both use the yyyy-MM-dd form that LocalDate.toString
        // gives.
        for (JsonObject t : records("tasks")) {
            if (field(t, "serviceBeginDate").compareTo(today) <= 0 && field(t, "serviceEndDate").compareTo(today) >= 0) {
                task = field(t, "taskNumber");
            }
        }
        int total = Integer.parseInt(taskFigure(all, task, "累计点数"));
        // The 累计点数 shown must equal the sum of every point record of the task, over all days and
        // helpers.
        assertEquals(pointsOf(task), total);
        clickInTaskRow(list(all, R.id.serving_list_layout), task, R.id.st_sub_point);
        Activity points = driver.waitFor(SubmitPointsActivity.class, 5000);
        driver.waitMs(1500);

        Map<String, Integer> expected = new LinkedHashMap<>();
        Map<String, String> helperIds = new LinkedHashMap<>();
        // Only hired sign-ups (auditStatus 1) get a points row; each row expects today's points,
        // or 0 when none were saved.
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

        // tv_edit shows the add buttons that the steps below press.
        driver.click("tv_edit");
        String first = expected.keySet().iterator().next();
        // Two taps on the first helper's add button, so that helper should gain 2 points; for
        // example, 3 becomes 5.
        clickInRow(list(points, R.id.ry_point), first, R.id.st_add);
        clickInRow(list(points, R.id.ry_point), first, R.id.st_add);
        driver.click("tv_submit");
        driver.waitMs(1500);
        assertEquals("提交成功", toast());
        for (String name : expected.keySet()) {
            // Every other helper must keep the points it had, which shows the submit saved each
            // helper separately.
            int want = expected.get(name) + (name.equals(first) ? 2 : 0);
            assertEquals(name, want, (int) pointOn(task, helperIds.get(name), today));
        }
        // the task's 累计点数 grows by the points submitted
        while (!(driver.current() instanceof com.bravivio.hotel.ui.activity.CompanyMainActivity)) {
            driver.back();
        }
        assertEquals(total + 2, Integer.parseInt(taskFigure(openAllTasks(), task, "累计点数")));
    }

    @Test
    public void aClearedPointTakesAStepWithoutEndingTheScreen() {
        openTab();
        RecyclerView serving = list(openAllTasks(), R.id.serving_list_layout);
        // the first task in service: its row offers 提交点数
        clickInTaskRow(serving, ((TextView) serving.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_task_id)).getText().toString().substring(5), R.id.st_sub_point);
        Activity points = driver.waitFor(SubmitPointsActivity.class, 5000);
        driver.waitMs(1500);
        driver.click("tv_edit");
        RecyclerView rv = list(points, R.id.ry_point);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        String name = ((TextView) row.findViewById(R.id.tv_name)).getText().toString();
        String stored = ((TextView) row.findViewById(R.id.tv_points)).getText().toString();
        ((EditText) row.findViewById(R.id.edt_modify_points)).setText("");
        clickInRow(rv, name, R.id.st_add);
        // After the tap, the field must hold the stored value shown for that helper, and the
        // screen must still be open for the row to be found.
        assertEquals(stored, ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.edt_modify_points)).getText().toString());
    }

    /** A figure (by its title) of a task's row in the list of tasks in service. */
    private String taskFigure(Activity all, String task, String title) {
        // Only rows whose tv_task_id reads 任务ID：<task> contribute. If more than one matches, the
        // first is returned.
        List<String> found = new ArrayList<>();
        eachRow(list(all, R.id.serving_list_layout), row -> {
            if (("任务ID：" + task).contentEquals(((TextView) row.findViewById(R.id.tv_task_id)).getText())) {
                // Titles and values are matched by position. If the title row is second among
                // tv_title, the second tv_value is read; a missing title gives index -1 and get
                // throws.
                found.add(allTexts(row, R.id.tv_value).get(allTexts(row, R.id.tv_title).indexOf(title)));
            }
        });
        return found.get(0);
    }

    private int pointsOf(String task) {
        int sum = 0;
        // Adds helperUserPoint over every point record of the task, whatever the helper or day.
        for (JsonObject p : records("points")) {
            if (task.equals(field(p, "taskNumber"))) {
                sum += p.get("helperUserPoint").getAsInt();
            }
        }
        return sum;
    }

    @Test
    public void settlingATasksCostMarksItSettledAndShowsWhatEachHelperEarned() {
        openTab();
        Activity all = openAllTasks();
        String task = null;
        for (JsonObject t : records("tasks")) {
            // Picks the last task whose service ended before today and whose costStatus is 1, the
            // state in which its button reads 结算费用.
            if (field(t, "serviceEndDate").compareTo(today) < 0 && t.get("costStatus").getAsInt() == 1) {
                task = field(t, "taskNumber");
            }
        }
        assertNotNull(task);
        assertEquals("结算费用", clickInTaskRow(list(all, R.id.over_list_layout), task, R.id.st_cost_operation));
        // tv_sure confirms the settlement dialog that the button opened.
        driver.click("tv_sure");
        driver.waitMs(1500);
        assertEquals("结算成功", toast());
        // A settled task has costStatus 2, and its button changes to 费用明细.
        assertEquals(2, task(task).get("costStatus").getAsInt());

        assertEquals("费用明细", clickInTaskRow(list(all, R.id.over_list_layout), task, R.id.st_cost_operation));
        Activity charge = driver.waitFor(ChargeDetailsActivity.class, 5000);
        driver.waitMs(1500);
        double unitCost = task(task).get("unitCost").getAsDouble();
        Map<String, Double> earned = new LinkedHashMap<>();
        for (JsonObject p : records("points")) {
            if (task.equals(field(p, "taskNumber"))) {
                // Each helper earns points times the task's unitCost, summed over days. For
                // example, 3 and 2 points at a unit cost of 20 give 100.
                earned.merge(helperName(field(p, "helperUserId")), p.get("helperUserPoint").getAsDouble() * unitCost, Double::sum);
            }
        }
        // The count of people is the number of distinct helpers with point records, not the number
        // of hired sign-ups.
        assertEquals(String.valueOf(earned.size()), text(charge, R.id.tv_salary_people_num));
        // The 0.001 tolerance allows for rounding in the shown amounts after the ￥ sign is
        // removed.
        assertEquals(earned.values().stream().mapToDouble(Double::doubleValue).sum(), money(text(charge, R.id.tv_salary_total)), 0.001);
        Map<String, Double> shown = new LinkedHashMap<>();
        eachRow(list(charge, R.id.ry_detail), row -> shown.put(((TextView) row.findViewById(R.id.tv_name)).getText().toString(),
                money(((TextView) row.findViewById(R.id.tv_salary_settlement)).getText().toString())));
        assertEquals(earned, shown);
    }

    @Test
    public void ratingAHelperNeedsAStarAndSavesTheRating() {
        openTab();
        Activity all = openAllTasks();
        String task = null;
        for (JsonObject t : records("tasks")) {
            // Keeps the last task whose service ended before today.
            if (field(t, "serviceEndDate").compareTo(today) < 0) {
                task = field(t, "taskNumber");
            }
        }
        clickInTaskRow(list(all, R.id.over_list_layout), task, R.id.st_comment);
        Activity comments = driver.waitFor(WorkerCommentActivity.class, 5000);
        driver.waitMs(1500);
        Set<String> rated = new TreeSet<>();
        // Collects the helpers who already have an evaluation for this task.
        for (JsonObject e : records("evaluations")) {
            if (task.equals(field(e, "taskNumber"))) {
                rated.add(field(e, "helperUserId"));
            }
        }
        String helper = null;
        Map<String, String> expected = new LinkedHashMap<>();
        for (JsonObject s : signUps(task)) {
            if (s.get("auditStatus").getAsInt() == 1) {
                String id = field(s, "helperId");
                // A hired helper's button reads 已评价 once rated and 评价 otherwise; the first unrated
                // helper is the one rated below.
                expected.put(helperName(id), rated.contains(id) ? "已评价" : "评价");
                if (helper == null && !rated.contains(id)) {
                    helper = id;
                }
            }
        }
        Map<String, String> shown = new LinkedHashMap<>();
        eachRow(list(comments, R.id.ry_comment), row -> shown.put(((TextView) row.findViewById(R.id.tv_name)).getText().toString(),
                ((TextView) row.findViewById(R.id.st_comment)).getText().toString()));
        assertEquals(expected, shown);
        assertNotNull("every helper of " + task + " is rated", helper);

        clickInRow(list(comments, R.id.ry_comment), helperName(helper), R.id.st_comment);
        Activity write = driver.waitFor(WriteCommentActivity.class, 5000);
        driver.waitMs(1500);
        assertEquals(helperName(helper), text(write, R.id.tv_name));
        driver.click("tv_submit");
        // Submitting with no star chosen only raises this toast.
        assertEquals("请至少选择一项进行评价!", toast());

        BaseRatingBar total = write.findViewById(R.id.rating_bar_total);
        // Taps at 70% of the bar's width, so a nonzero number of stars is set.
        tap(total, 0.7f);
        assertTrue(total.getRating() > 0);
        driver.click("tv_submit");
        driver.waitMs(1500);
        assertEquals("提交成功", toast());
        JsonObject saved = null;
        // Keeps the last evaluation for this task and helper, which is the one just submitted.
        for (JsonObject e : records("evaluations")) {
            if (task.equals(field(e, "taskNumber")) && helper.equals(field(e, "helperUserId"))) {
                saved = e;
            }
        }
        assertNotNull(saved);
        // The saved totalLevel is compared with the rating cut to an int; for example, 3.5 stars
        // is 3.
        assertEquals((int) total.getRating(), saved.get("totalLevel").getAsInt());
    }

    @Test
    public void helperProfileShowsTheHelperAndHiresThem() {
        openTab();
        String task = waitingSignUps().keySet().iterator().next();
        clickRowStartingWith(driver.current().findViewById(R.id.ry_todo), R.id.tv_content, "任务" + task + "（");
        Activity audit = driver.waitFor(EmployAuditActivity.class, 5000);
        driver.waitMs(1500);
        JsonObject signUp = null;
        for (JsonObject s : signUps(task)) {
            if (signUp == null && s.get("auditStatus").getAsInt() == 0) {
                signUp = s;
            }
        }
        JsonObject helper = null;
        for (JsonObject h : records("helpers")) {
            // Finds the helper record for the first waiting sign-up; its name locates the row in
            // the audit list.
            if (field(h, "id").equals(field(signUp, "helperId"))) {
                helper = h;
            }
        }
        // Clicking the row's content area, rather than its checkbox, opens the helper's profile.
        rowOf(audit.getWindow().getDecorView(), field(helper, "helperName")).findViewById(R.id.ll_content).performClick();
        driver.idle();
        Activity profile = driver.waitFor(WorkerInfoDetailActivity.class, 5000);
        driver.waitMs(1500);
        assertEquals(field(helper, "helperName"), text(profile, R.id.tv_name));
        // The info line joins gender, age, residence and years of work with " | ", for example "女
        // | 30 | 某地 | 工作5年".
        assertEquals(field(helper, "helperGender") + " | " + field(helper, "age") + " | " + field(helper, "helperResidenceLocation")
                + " | 工作" + field(helper, "workYears") + "年", text(profile, R.id.tv_info));
        assertEquals("文化程度：" + field(helper, "helperCultureDegree"), text(profile, R.id.tv_education));

        // Hiring from the profile saves the same result as passing the audit from the list.
        driver.click("tv_employ");
        driver.waitMs(1500);
        assertEquals("审核完成", toast());
        assertEquals(1, record("signups", field(signUp, "id")).get("auditStatus").getAsInt());
    }

    @Test
    public void deletingATaskThatHasNotStartedRemovesIt() {
        openTab();
        Activity all = openAllTasks();
        String task = null;
        for (JsonObject t : records("tasks")) {
            // Takes the last task whose service begins after today, which is listed under tasks
            // not yet started.
            if (field(t, "serviceBeginDate").compareTo(today) > 0) {
                task = field(t, "taskNumber");
            }
        }
        int before = records("tasks").size();
        clickInTaskRow(list(all, R.id.un_start_list_layout), task, R.id.tv_delete);
        // The confirmation text depends on whether anyone has signed up for the task.
        String content = signUps(task).isEmpty() ? "确定删除该任务吗?" : "已有帮工报名，\n是否确认删除该任务？";
        assertTrue(hasVisibleText(topDialog(), content));
        driver.click("tv_sure");
        driver.waitMs(1500);
        assertEquals("删除成功!", toast());
        assertEquals(before - 1, records("tasks").size());
        assertEquals(null, task(task));
        // The list on the screen must drop the row too, not just the store.
        assertFalse(rowTexts(list(all, R.id.un_start_list_layout), R.id.tv_task_id).contains("任务ID：" + task));
    }
}
