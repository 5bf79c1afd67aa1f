/*
 * Holds what the flexible-work tests share: the app driver, steps that operate the screens' lists,
 * dialogs and calendar, readers for view trees and lists, and copies of the backend store's
 * tables. openTab must run first in every test, because it creates the driver that every step and
 * list reader uses. The readers walk view trees recursively and skip hidden subtrees, so they see
 * only what shows; the list readers scroll a RecyclerView row by row so that each row is bound
 * before it is read. Record readers parse each stored record's JSON text into a fresh object, and
 * insert uses reflection to hand a record to the store in the store's own Gson classes.
 */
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
 * What the flexible-work tests share: opening the tab after log-in, the steps a person takes on
 * its forms and dialogs, reading the lists, and the stand-in's records the screens are checked
 * against.
 */
abstract class FlexibleWorkBase {
    /**
     * One store, taken from the test runner's backend, serves every read and insert here.
     */
    final Store store = HotelTestRunner.backend().store();
    /**
     * The yyyy-MM-dd text of the current date, compared as text with the tasks' and points' date
     * fields.
     */
    final String today = LocalDate.now().toString();
    /**
     * Null until openTab runs.
     */
    AppDriver driver;

    void openTab() {
        // A new driver per call, so each test logs in from the start.
        driver = new AppDriver();
        driver.logIn();
        driver.clickText("灵活用工");
        driver.waitMs(2000);
    }

    // ------------------------------------------------------------------ steps and reading

    Activity openAllTasks() {
        driver.click("tv_all_task");
        Activity all = driver.waitFor(com.bravivio.hotel.ui.flexible_work.all_task.AllTaskActivity.class, 5000);
        driver.waitMs(2000);
        return all;
    }

    /** Clicks a view of the task list row of the given task; returns the view's text. */
    String clickInTaskRow(RecyclerView rv, String task, int id) {
        List<String> clicked = new ArrayList<>();
        eachRow(rv, row -> {
            // Acts only on the first row that matches; later matches are skipped.
            if (clicked.isEmpty() && ("任务ID：" + task).contentEquals(((TextView) row.findViewById(R.id.tv_task_id)).getText())) {
                View v = row.findViewById(id);
                // A view that is not a TextView reports "", so callers can check a button's label
                // only when it has text.
                clicked.add(v instanceof TextView ? ((TextView) v).getText().toString() : "");
                v.performClick();
            }
        });
        assertFalse("no row for " + task, clicked.isEmpty());
        // Lets the click's effects, such as an opened screen or dialog, run before returning.
        driver.idle();
        return clicked.get(0);
    }

    /** Taps a view at the given fraction of its width, in the middle of its height. */
    void tap(View v, float across) {
        // The coordinates are local to the view; across 0.5 taps its middle.
        float x = v.getWidth() * across, y = v.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and then an up 50 ms later at the same point make one tap.
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        driver.idle();
    }

    /** Opens the department picker and ticks the first department. */
    void chooseDepartment() {
        driver.click("rl_select_department");
        driver.waitMs(1000);
        driver.click("cb_select");
        driver.click("tv_sure");
        driver.waitMs(500);
    }

    /** Taps the two days in the calendar (months from this one on) and confirms. */
    void chooseServiceDates(LocalDate from, LocalDate to) {
        driver.click("rl_sever_time");
        driver.waitMs(1000);
        tapDay(from);
        tapDay(to);
        // The month list leaves room for the dialog's buttons.
        assertTrue(driver.find("st_confirm").getGlobalVisibleRect(new android.graphics.Rect()));
        driver.click("st_confirm");
        driver.waitMs(500);
    }

    /** The calendar shows a few months at a time: scrolls down until the day's month heads it. */
    void tapDay(LocalDate day) {
        RecyclerView months = topDialog().findViewById(R.id.calendar_range_select).findViewById(R.id.recyclerView);
        List<View> header = new ArrayList<>();
        // Tries at most 30 half-screen scrolls. If the month's header never shows, header stays
        // empty and get(0) below throws.
        for (int i = 0; i < 30 && header.isEmpty(); i++) {
            // substring(0, 7) keeps the year and month, the YYYY-MM text of the month headers.
            collect(months, R.id.tv_month, day.toString().substring(0, 7), header);
            if (header.isEmpty()) {
                months.scrollBy(0, months.getHeight() / 2);
                driver.idle();
            }
        }
        // Scrolls by the header's parent's top, which puts that month at the head of the list.
        months.scrollBy(0, ((View) header.get(0).getParent()).getTop());
        driver.idle();
        List<View> cells = new ArrayList<>();
        // The day is matched without a leading zero. The first visible match is taken, so the
        // scroll above is what ties it to the right month.
        collect(months, R.id.tv_day, String.valueOf(day.getDayOfMonth()), cells);
        View cell = cells.get(0);
        // Climbs to the nearest clickable ancestor, since the day's text view itself may not take
        // clicks.
        while (!cell.isClickable()) {
            cell = (View) cell.getParent();
        }
        cell.performClick();
        driver.idle();
    }

    /** The latest dialog that still shows. */
    View topDialog() {
        View top = null;
        // The last shown dialog in Robolectric's list wins.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null) {
                top = d.getWindow().getDecorView();
            }
        }
        assertNotNull("no dialog shows", top);
        return top;
    }

    /** The text of the latest toast: utilcode's toasts carry it in their own view. */
    String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        // Uses Robolectric's recorded text when there is one, or when no toast was shown at all;
        // otherwise reads the first nonempty text in the toast's own view.
        if (t == null || org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null) {
            return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        }
        List<String> texts = new ArrayList<>();
        collectTexts(t.getView(), texts);
        return texts.isEmpty() ? null : texts.get(0);
    }

    void collectTexts(View v, List<String> out) {
        // Empty text views are skipped, so the first text found is one with content.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectTexts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    void collect(View v, int id, String text, List<View> out) {
        // A hidden view ends the walk for its whole subtree, so only views that show are
        // collected.
        if (!v.isShown()) {
            return;
        }
        // With text null, every shown view with the id matches. With text given, the view is cast
        // to TextView to compare.
        if (v.getId() == id && (text == null || text.contentEquals(((TextView) v).getText()))) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, text, out);
            }
        }
    }

    List<String> allTexts(View root, int id) {
        List<View> views = new ArrayList<>();
        collect(root, id, null, views);
        List<String> out = new ArrayList<>();
        for (View v : views) {
            out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    boolean hasVisibleText(View v, String text) {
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
    View rowOf(View root, String name) {
        List<View> names = new ArrayList<>();
        collect(root, R.id.tv_name, name, names);
        View v = names.get(0);
        // findViewById also checks the view itself, so the climb stops at the first ancestor that
        // contains a checkbox.
        while (v.findViewById(R.id.cb_select) == null) {
            v = (View) v.getParent();
        }
        return v;
    }

    String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static double money(String text) {
        // Removes the ￥ sign before parsing; for example, "￥120.5" gives 120.5.
        return Double.parseDouble(text.replace("￥", ""));
    }

    /** The RecyclerView of a CommonListLayout (or the view itself when it is one). */
    RecyclerView list(Object parent, int id) {
        View v = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id);
        // When the id names a wrapper rather than a RecyclerView, the wrapper's inner
        // ry_common_list is used.
        return v instanceof RecyclerView ? (RecyclerView) v : v.findViewById(R.id.ry_common_list);
    }

    /** Reads each row of a list while it shows, scrolling to it as a person would. */
    void eachRow(RecyclerView rv, java.util.function.Consumer<View> reader) {
        // A list without an adapter counts as having no rows.
        int n = rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
        for (int i = 0; i < n; i++) {
            // Scrolling first makes the row bound; the wait lets the layout settle before the
            // holder is looked up.
            rv.scrollToPosition(i);
            driver.waitMs(100);
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            // Rows that are not bound or not shown are skipped, not read.
            if (h != null && h.itemView.isShown()) {
                reader.accept(h.itemView);
            }
        }
    }

    List<String> rowTexts(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        // A hidden list yields no texts, even if its adapter holds rows.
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

    List<String> texts(View rv, int id) {
        return rv instanceof RecyclerView ? rowTexts((RecyclerView) rv, id) : allTexts(rv, id);
    }

    boolean showsNoData(Activity a, int listId) {
        View layout = a.findViewById(listId);
        // Counts as empty only when the list is hidden and the 暂无数据 text shows in its layout.
        return !list(a, listId).isShown() && hasVisibleText(layout, "暂无数据");
    }

    void clickRowStartingWith(View rv, int id, String prefix) {
        List<View> found = new ArrayList<>();
        eachRow((RecyclerView) rv, row -> {
            TextView t = row.findViewById(id);
            // Only the first row whose text starts with the prefix is clicked.
            if (found.isEmpty() && t.getText().toString().startsWith(prefix)) {
                found.add(row);
                row.performClick();
            }
        });
        assertFalse("no row " + prefix, found.isEmpty());
        driver.idle();
    }

    /** Clicks a view of the list row that shows the given name. */
    void clickInRow(RecyclerView rv, String name, int id) {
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
    Integer pointOn(String task, String helperId, String day) {
        // Returns the first point record matching task, helper and day, or 0 when none matches.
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
    List<JsonObject> records(String table) {
        List<JsonObject> out = new ArrayList<>();
        // Holds the store's monitor while copying the table.
        synchronized (store) {
            for (Object o : (List<?>) store.table(table)) {
                // Each record's toString is parsed by the test's Gson, so the returned objects are
                // new ones and changing them does not change the store.
                out.add(com.google.gson.JsonParser.parseString(o.toString()).getAsJsonObject());
            }
        }
        return out;
    }

    JsonObject record(String table, String id) {
        for (JsonObject r : records(table)) {
            // Returns the first record whose id matches, or null.
            if (id.equals(field(r, "id"))) {
                return r;
            }
        }
        return null;
    }

    /** Adds a record to a table of the stand-in, as its own Gson object; returns that object. */
    Object insert(String table, String json) {
        try {
            ClassLoader loader = Store.class.getClassLoader();
            // Every class and method is looked up through Store's class loader, so the record is
            // built from the store's own Gson classes.
            Object rec = Class.forName("com.google.gson.JsonParser", true, loader)
                    .getMethod("parseString", String.class).invoke(null, json);
            rec = rec.getClass().getMethod("getAsJsonObject").invoke(rec);
            Class<?> type = Class.forName("com.google.gson.JsonObject", true, loader);
            return Store.class.getMethod("insert", String.class, type).invoke(store, table, rec);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure is rethrown unchecked and fails the test.
            throw new IllegalStateException(e);
        }
    }

    static String field(JsonObject o, String name) {
        // Returns null for a null object, a missing field or a JSON null; any other value is read
        // as a string.
        return o == null || o.get(name) == null || o.get(name).isJsonNull() ? null : o.get(name).getAsString();
    }

    /**
     * Returns the first task with this number, or null when there is none, as after a delete.
     */
    JsonObject task(String taskNumber) {
        for (JsonObject t : records("tasks")) {
            if (taskNumber.equals(field(t, "taskNumber"))) {
                return t;
            }
        }
        return null;
    }

    String workName(String workId) {
        for (JsonObject w : records("workTypes")) {
            if (field(w, "id").equals(workId)) {
                return field(w, "workName");
            }
        }
        return null;
    }

    String helperName(String helperId) {
        for (JsonObject h : records("helpers")) {
            if (field(h, "id").equals(helperId)) {
                return field(h, "helperName");
            }
        }
        return null;
    }

    List<JsonObject> signUps(String task) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : records("signups")) {
            if (task.equals(field(s, "taskNumber"))) {
                out.add(s);
            }
        }
        return out;
    }

    /** Task number -> sign-ups waiting for audit, in the order the tasks were first signed up for. */
    Map<String, Integer> waitingSignUps() {
        Map<String, Integer> out = new LinkedHashMap<>();
        Set<String> seen = new HashSet<>();
        // seen makes each task count once. Tasks whose record is gone are skipped, and only tasks
        // with at least one waiting sign-up are kept. For example, sign-ups A(0), B(1), A(0) give
        // {A=2}.
        for (JsonObject s : records("signups")) {
            String task = field(s, "taskNumber");
            if (seen.add(task) && task(task) != null) {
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
