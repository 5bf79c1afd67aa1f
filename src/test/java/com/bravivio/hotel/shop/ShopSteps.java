package com.bravivio.hotel.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bravivio.hotel.host.AppDriver;
import com.bravivio.hotel.host.HotelTestRunner;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Steps the shop tests share: log in, open a shop screen with the extras it reads, pick on a chooser
 * screen, and read the stand-in's records and the texts a screen shows.
 */
final class ShopSteps {
    final AppDriver driver = new AppDriver();

    /** Logs in and works in the shop company 云栖优选商城, whose shops, orders and book the stand-in answers. */
    ShopSteps() {
        driver.logIn();
        selectCompany("10004");
    }

    Activity open(Class<? extends Activity> cls, Object... extras) {
        Intent intent = new Intent(driver.current(), cls);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof java.io.Serializable) {
                intent.putExtra((String) extras[i], (java.io.Serializable) extras[i + 1]);
            }
        }
        driver.current().startActivity(intent);
        driver.idle();
        driver.waitMs(1200);
        return driver.waitFor(cls, 3000);
    }

    /** Runs a step on the current chooser screen, which sets a result and closes; the driver hands it back. */
    void pick(Runnable step) {
        step.run();
        driver.waitMs(800);
    }

    /** Copies of a table's records (the stand-in's classes come from another class loader). */
    static List<JsonObject> records(String table) {
        return AppDriver.records(table);
    }

    static JsonObject record(String table, String field, String value) {
        for (JsonObject r : records(table)) {
            if (r.has(field) && value.equals(r.get(field).getAsString())) {
                return r;
            }
        }
        return null;
    }

    /**
     * Makes the stand-in's session work in this company, as the company module's select request
     * (the company console's part) does before it opens the company's console.
     */
    void selectCompany(String companyId) {
        try {
            Object store = HotelTestRunner.backend().store();
            String token = com.blankj.utilcode.util.SPUtils.getInstance().getString(com.bravivio.tt.retrofit.common.Constants.SP_TOKEN);
            Object session = store.getClass().getMethod("session", String.class).invoke(store, token);
            store.getClass().getMethod("switchCompany", session.getClass(), String.class).invoke(store, session, companyId);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Clicks the view with this id name in the list row that shows the text. */
    void clickInRow(String text, String idName) {
        int id = driver.app().getResources().getIdentifier(idName, "id", driver.app().getPackageName());
        View v = driver.shownText(driver.current().getWindow().getDecorView(), text);
        while (v != null && v.findViewById(id) == null) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) {
            throw new IllegalArgumentException("no row showing " + text + " with " + idName + "\n" + driver.screenText());
        }
        v.findViewById(id).performClick();
        driver.idle();
    }

    /** The texts of every shown view with this id name under the current screen, in order. */
    List<String> texts(String idName) {
        int id = driver.app().getResources().getIdentifier(idName, "id", driver.app().getPackageName());
        List<String> out = new ArrayList<>();
        AppDriver.collectTexts(driver.current().getWindow().getDecorView(), id, out);
        return out;
    }
}
