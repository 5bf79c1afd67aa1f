package com.bravivio.hotel.portrait;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravivio.hotel.host.AppDriver;
import com.bravivio.hotel.host.HotelTestRunner;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

/** What both portrait test classes read: texts on screen, and the backend stand-in's records. */
final class PortraitRecords {
    private PortraitRecords() {
    }

    static void collect(View v, int id, List<String> out) {
        com.bravivio.hotel.host.AppDriver.collectTexts(v, id, out);
    }

    /** The backend's rows of a table, as JSON of this class loader (the stand-in runs outside the sandbox). */
    static List<JsonObject> rows(String table) {
        return AppDriver.records(table);
    }

    /** The table itself, to put a record in or take one out for a test. */
    @SuppressWarnings("unchecked")
    static List<Object> table(String table) {
        return (List<Object>) (List<?>) HotelTestRunner.backend().store().table(table);
    }

    /** A record for the backend's tables: the JSON parsed by the stand-in's own class loader. */
    static Object record(Object like, String json) throws Exception {
        Class<?> parser = like.getClass().getClassLoader().loadClass("com.google.gson.JsonParser");
        Object element = parser.getMethod("parseString", String.class).invoke(null, json);
        return element.getClass().getMethod("getAsJsonObject").invoke(element);
    }
}
