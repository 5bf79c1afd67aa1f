package com.bravivio.hotel.ops;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravivio.hotel.host.AppDriver;
import com.bravivio.hotel.ui.activity.CompanyMainActivity;
import com.bravivio.hotel.weight.HotelHomeItemBgLayout;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the ops tests share: opening a tab of the data centre as a person would, finding views
 * inside one card (the cards of the other tabs carry the same ids), and reading the stand-in's
 * tables.
 */
class DataTabs {
    static final String COMPANY = "10001";
    final AppDriver driver;

    DataTabs(AppDriver driver) {
        this.driver = driver;
    }

    /**
     * Logs in, taps the data centre tab with the title and returns its card once the refresh that
     * the tap starts has filled the view with the id (null: waits a moment instead).
     */
    <T extends View> T openTab(String title, Class<T> cardClass, String filledId) {
        Activity main = driver.logIn();
        assertTrue("reached " + main, main instanceof CompanyMainActivity);
        List<T> cards = new ArrayList<>();
        if (filledId != null) {
            waitUntil(() -> {
                cards.clear();
                all(driver.current().getWindow().getDecorView(), cardClass, cards);
                return !cards.isEmpty() && !text(cards.get(0), filledId).isEmpty();
            });
            for (View c : cards) ((TextView) view(c, filledId)).setText("");
        }
        driver.clickText(title);
        List<T> card = new ArrayList<>();
        waitUntil(() -> {
            card.clear();
            T c = shown(driver.current().getWindow().getDecorView(), cardClass);
            if (c != null) card.add(c);
            return c != null && (filledId == null || !text(c, filledId).isEmpty());
        });
        assertTrue("the " + title + " card does not show", !card.isEmpty());
        if (filledId == null) driver.waitMs(1500);
        return card.get(0);
    }

    /**
     * Lets the requests of a test end, then closes its activities, so that the next test's app
     * neither gets this one's answers nor starts its screens from this one's.
     */
    void settle() {
        driver.waitMs(1500);
        for (int i = 0; i < 20 && driver.current() != null; i++) {
            driver.current().finish();
            driver.idle();
        }
    }

    /**
     * The stand-in's rows of a table, read through this sandbox's Gson (the stand-in's own Gson
     * classes come from another class loader).
     */
    static List<JsonObject> rows(String table) {
        return AppDriver.records(table);
    }

    /** The sum of a field over the company's rows of a figures table on one day (offset from today). */
    static BigDecimal sum(String table, String field, int day, java.util.function.Predicate<JsonObject> filter) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject r : rows(table)) {
            if (COMPANY.equals(r.get("companyId").getAsString()) && r.has("d") && r.get("d").getAsInt() == day
                    && r.has(field) && filter.test(r)) {
                sum = sum.add(r.get(field).getAsBigDecimal());
            }
        }
        return sum;
    }

    static String money(BigDecimal v) {
        return new DecimalFormat("#,##0.00").format(v);
    }

    void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end && !done.getAsBoolean()) {
            driver.waitMs(100);
        }
    }

    /** Clicks the view with the id inside root (a card's title bar for a card). */
    void tap(View root, String id) {
        View v = view(root, id);
        if (v instanceof HotelHomeItemBgLayout) v = view(v, "rl_title_bar");
        v.performClick();
        driver.idle();
    }

    /** The latest toast's text, ToastUtils' included. */
    static String toast() {
        return AppDriver.lastToast();
    }

    View view(View root, String id) {
        View v = root.findViewById(id(id));
        assertNotNull("no view " + id, v);
        return v;
    }

    String text(View root, String id) {
        return ((TextView) view(root, id)).getText().toString();
    }

    /** The texts of the shown views with the id on the current screen, in screen order. */
    List<String> texts(String id) {
        List<TextView> found = new ArrayList<>();
        collect(driver.current().getWindow().getDecorView(), id(id), true, found);
        List<String> out = new ArrayList<>();
        for (TextView t : found) out.add(t.getText().toString());
        return out;
    }

    /** The text of the first shown view with the id on the current screen, or null. */
    String firstText(String id) {
        List<String> all = texts(id);
        return all.isEmpty() ? null : all.get(0);
    }

    boolean shows(String text) {
        List<TextView> found = new ArrayList<>();
        collect(driver.current().getWindow().getDecorView(), 0, true, found);
        for (TextView t : found) if (text.contentEquals(t.getText())) return true;
        return false;
    }

    private int id(String name) {
        return driver.app().getResources().getIdentifier(name, "id", driver.app().getPackageName());
    }

    /** Text views under v with the id (0: any with text), only shown ones when asked. */
    private static void collect(View v, int id, boolean shownOnly, List<TextView> out) {
        if (v == null || (shownOnly && !v.isShown())) return;
        if (v instanceof TextView && (id == 0 ? ((TextView) v).getText().length() > 0 : v.getId() == id)) out.add((TextView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, shownOnly, out);
        }
    }

    static <T extends View> void all(View v, Class<T> cls, List<T> out) {
        if (cls.isInstance(v)) out.add(cls.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), cls, out);
        }
    }

    static <T extends View> T shown(View v, Class<T> cls) {
        if (!v.isShown()) return null;
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = shown(((ViewGroup) v).getChildAt(i), cls);
                if (t != null) return t;
            }
        }
        return null;
    }
}
