/*
 * Backend stand-in (not part of the app): the hotel's operational figures (rooms, restaurants,
 * banquets, energy, parking, attendance, De Fu customers/products/feedback, revenue), standing in
 * for the hotel's own systems. The raw records are the tables of stubs/backend/data/figures (a
 * row's "d" is its day as an offset from today, -1 = yesterday, "h" its hour; a route's "dayField"
 * names a date field instead); each "compute" route of the routes files gives an "out" template
 * that this class fills from them for the requested hotel (the session's company), restaurant
 * and dates ("range": default days, "date": the date parameters, default "begin,end").
 *
 * Template: a string "=expr" is computed. {"@each": source, "item": t, "sort": "[-]expr", "top": n,
 * "where": expr, "page": true, "asMap": expr} makes a list (an object keyed by asMap), one item per
 * day ("days"; per month when the range is longer than two months), per hour ("hours"), per value
 * of a field ("table.field"), per listed key ("list:a,b"), per row ("table"), or per element of a
 * JSON array the request sends ("body": its members become names, its start/begin and end dates
 * the range); a source "=expr" is computed first. A route with "image": true answers its list of
 * numbers as a JPEG bar chart (bars()). {"@chart": source, "unit": u, "x": expr,
 * "series": {name: expr}} makes {unit, xaxis, series [{name, data}]}. {"@fields": {name: expr}}
 * makes [{id, name, value, returnType, drillDown}] (expr led by ¥: MONEY, by %: PERCENTAGE).
 * {"@tpl": name, "x": "..."} fills the routes' template "name" after putting each "x" for "$x"
 * (other members are added to it). "@range": "from..to" (expressions) and "@where": {field: expr}
 * (an empty value sets none) set the scope of an object; an element with "@spread" merges its list
 * into the enclosing array; anything else is copied with its parts filled in.
 *
 * Expressions: numbers, 'text', + - * / ! == != < > <= >= && || (dates compare as text); names are a
 * row field (inside a per-row item or a condition; up.x: the enclosing row's x, day: a row's day),
 * then key / i / label / d / span / outer (days of the item, of the list) / h / today / now /
 * mstart / ystart, then the routes' "defs", then days / from / to / hour / company of the scope,
 * then request parameters. Functions: sum avg max min count dcount first latest over
 * (table.field [, cond]) or (table, expr [, cond]) (latest: the value on the latest day, over all
 * days); pct div growth round if nz; prev(x) (previous period) shift(x,days) on(x,from[,to]) all(x)
 * (without the keys of the enclosing lists); date md weekday between(date1,date2) hm param
 * dow (weekday number, 1 = Monday) contains size has (in an array or a comma list) mask substr lookup('table','field','keyField',key).
 *
 * Rows are limited to the range's days, to the session's company (rows with a companyId), to the
 * route's "where" parameters (parameter -> field; "", 0 and -1 mean all) and to the keys of the
 * enclosing lists; a row without the field a key names is kept, except for the hour of "hours"
 * lists; today's hourly rows end at the current hour.
 */
package com.bravivio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class Figures {

    private final Store store;
    private final Map<String, Node> parsed = new HashMap<>();
    private final Map<String, String> defs = new HashMap<>();
    private final Map<String, JsonElement> tpls = new HashMap<>();

    public Figures(Store store) {
        this.store = store;
    }

    /** The scope an expression is computed in. */
    static class Ctx implements Cloneable {
        String company;
        int from, to;
        Map<String, String> where = new LinkedHashMap<>(), base = where;
        Map<String, Object> vars = new HashMap<>();
        Map<String, String> params;
        JsonArray body = new JsonArray();
        JsonObject row, up;
        String dayField;

        Ctx copy() {
            try {
                Ctx c = (Ctx) super.clone();
                c.where = new LinkedHashMap<>(where);
                c.vars = new HashMap<>(vars);
                return c;
            } catch (CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
        }

        Ctx days(int f, int t) {
            Ctx c = copy();
            c.from = f;
            c.to = t;
            return c;
        }
    }

    /**
     * Names usable in every expression, each standing for its expression ("defs" of a routes file),
     * and templates ("tpls") that {"@tpl": name, "x": "..."} fills in after putting each "x" for "$x"
     * (members the template names no "$x" for, other than plain strings, are added to the filled template).
     */
    public void define(JsonObject d) {
        for (Map.Entry<String, JsonElement> e : d.getAsJsonObject("defs").entrySet()) defs.put(e.getKey(), e.getValue().getAsString());
        if (d.has("tpls")) for (Map.Entry<String, JsonElement> e : d.getAsJsonObject("tpls").entrySet()) tpls.put(e.getKey(), e.getValue());
    }

    /** Fills the route's "out" template for the request. */
    public synchronized JsonElement compute(JsonObject route, Store.Session s, Map<String, String> p, JsonObject body) {
        Ctx c = new Ctx();
        if (body.has("items")) c.body = body.getAsJsonArray("items");
        c.company = s.companyId;
        c.params = p;
        if (route.has("dayField")) c.dayField = route.get("dayField").getAsString();
        LocalDate today = LocalDate.now();
        c.vars.put("mstart", (double) -(today.getDayOfMonth() - 1));
        c.vars.put("ystart", (double) -(today.getDayOfYear() - 1));
        c.vars.put("today", today.toString());
        c.vars.put("now", LocalTime.now().withSecond(0).withNano(0).toString());
        String range = route.has("range") ? route.get("range").getAsString() : "-1";
        String[] r = range.split("\\.\\.");
        c.from = (int) num(eval(r[0], c));
        c.to = (int) num(eval(r[r.length - 1], c));
        String dates = route.has("date") ? route.get("date").getAsString() : "begin,end";
        String[] names = dates.split(",");
        String b = p.get(names[0]), e = names.length > 1 ? p.get(names[1]) : b;
        if (b != null && !b.isEmpty()) {
            c.from = offset(b);
            c.to = e == null || e.isEmpty() ? c.from : offset(e);
        }
        if (route.has("where")) {
            for (Map.Entry<String, JsonElement> w : route.getAsJsonObject("where").entrySet()) {
                String v = p.get(w.getKey());
                if (v != null && !v.isEmpty() && !v.equals("0") && !v.equals("-1")) c.where.put(w.getValue().getAsString(), v);
            }
        }
        c.base = new LinkedHashMap<>(c.where);
        return fill(route.get("out"), c);
    }

    static int offset(String date) {
        String d = date.trim();
        if (d.length() == 7) d += "-01";
        if (d.length() == 4) d += "-01-01";
        if (d.length() > 10) d = d.substring(0, 10);
        return (int) ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(d));
    }

    JsonElement fill(JsonElement t, Ctx c) {
        if (t == null || t.isJsonNull()) return JsonNull.INSTANCE;
        if (t.isJsonPrimitive()) {
            String v = t.getAsJsonPrimitive().isString() ? t.getAsString() : null;
            return v != null && v.startsWith("=") ? json(eval(v.substring(1), c)) : t;
        }
        if (t.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : t.getAsJsonArray()) {
                JsonElement v = fill(e, c);
                if (e.isJsonObject() && e.getAsJsonObject().has("@spread")) out.addAll(v.getAsJsonArray());
                else out.add(v);
            }
            return out;
        }
        JsonObject o = t.getAsJsonObject();
        if (o.has("@range")) {
            String[] r = o.get("@range").getAsString().split("\\.\\.");
            c = c.days((int) num(eval(r[0], c)), (int) num(eval(r[r.length - 1], c)));
        }
        if (o.has("@where")) {
            c = c.copy();
            for (Map.Entry<String, JsonElement> w : o.getAsJsonObject("@where").entrySet()) {
                String v = text(eval(w.getValue().getAsString(), c));
                if (!v.isEmpty()) c.where.put(w.getKey(), v);
            }
            c.base = new LinkedHashMap<>(c.where);
        }
        if (o.has("@tpl")) {
            String text = tpls.get(o.get("@tpl").getAsString()).toString();
            JsonObject more = new JsonObject();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                JsonElement v = e.getValue();
                if (e.getKey().startsWith("@")) continue;
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && (text.contains("$" + e.getKey()) || !v.getAsString().startsWith("="))) text = text.replace("$" + e.getKey(), v.getAsString());
                else more.add(e.getKey(), v);
            }
            JsonElement out = fill(Store.parseText(text), c);
            if (out.isJsonObject()) for (Map.Entry<String, JsonElement> e : more.entrySet()) out.getAsJsonObject().add(e.getKey(), fill(e.getValue(), c));
            return out;
        }
        if (o.has("@fields")) {
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("@fields").entrySet()) {
                String x = e.getValue().getAsString();
                String type = x.startsWith("¥") ? "MONEY" : x.startsWith("%") ? "PERCENTAGE" : "NORMAL";
                JsonObject f = new JsonObject();
                f.addProperty("id", out.size() + 1);
                f.addProperty("name", e.getKey());
                f.add("value", json(eval(type.equals("NORMAL") ? x : x.substring(1), c)));
                f.addProperty("returnType", type);
                f.addProperty("drillDown", 0);
                out.add(f);
            }
            return out;
        }
        if (o.has("@each")) return each(o, c);
        if (o.has("@chart")) return chart(o, c);
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) if (!e.getKey().startsWith("@")) out.add(e.getKey(), fill(e.getValue(), c));
        return out;
    }

    /** {"@chart": source (as for @each), "unit": u, "series": {name: expr, ...}}: a chart of xaxis labels and one data series per name. */
    JsonObject chart(JsonObject o, Ctx c) {
        JsonObject spec = new JsonObject();
        spec.add("@each", o.get("@chart"));
        for (String k : new String[] {"sort", "top", "where"}) if (o.has(k)) spec.add(k, o.get(k));
        spec.addProperty("item", o.has("x") ? "=" + o.get("x").getAsString() : "=nz(label,key)");
        JsonObject out = new JsonObject();
        out.add("unit", o.has("unit") ? fill(o.get("unit"), c) : new JsonPrimitive(""));
        out.add("xaxis", each(spec, c));
        JsonArray series = new JsonArray();
        for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("series").entrySet()) {
            JsonObject one = new JsonObject();
            one.addProperty("name", e.getKey());
            spec.add("item", new JsonPrimitive("=" + e.getValue().getAsString()));
            one.add("data", each(spec, c));
            series.add(one);
        }
        out.add("series", series);
        return out;
    }

    JsonElement each(JsonObject spec, Ctx c) {
        String src = spec.get("@each").getAsString();
        if (src.startsWith("=")) src = text(eval(src.substring(1), c));
        List<Ctx> items = new ArrayList<>();
        if (src.equals("days")) {
            boolean months = c.to - c.from > 62;
            LocalDate today = LocalDate.now();
            for (int d = c.from; d <= c.to; d++) {
                LocalDate day = today.plusDays(d);
                int end = d;
                if (months) end = Math.min(c.to, d + day.lengthOfMonth() - day.getDayOfMonth());
                Ctx x = c.days(d, end);
                x.vars.put("d", (double) d);
                x.vars.put("span", (double) (end - d + 1));
                x.vars.put("outer", (double) (c.to - c.from + 1));
                x.vars.put("label", months ? day.toString().substring(0, 7) : day.toString());
                items.add(x);
                d = end;
            }
        } else if (src.equals("hours")) {
            for (int h = 0; h < 24; h++) {
                Ctx x = c.copy();
                x.where.put("h", String.valueOf(h));
                x.vars.put("h", (double) h);
                x.vars.put("label", String.format("%02d:00", h));
                items.add(x);
            }
        } else if (src.equals("body")) {
            for (JsonElement e : c.body) {
                Ctx x = c.copy();
                for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                    String k = f.getKey().toLowerCase(), v = f.getValue().getAsString();
                    x.vars.put(f.getKey(), value(f.getValue()));
                    if (k.contains("start") || k.contains("begin")) x.from = offset(v);
                    else if (k.contains("end")) x.to = offset(v);
                }
                items.add(x);
            }
        } else if (src.startsWith("list:")) {
            for (String k : src.substring(5).split(",")) {
                Ctx x = c.copy();
                x.vars.put("key", k);
                items.add(x);
            }
        } else {
            int dot = src.indexOf('.');
            List<JsonObject> rows = rows(dot < 0 ? src : src.substring(0, dot), c);
            if (dot < 0) {
                for (JsonObject r : rows) {
                    Ctx x = c.copy();
                    x.row = r;
                    items.add(x);
                }
            } else {
                String f = src.substring(dot + 1);
                Map<String, Boolean> keys = new LinkedHashMap<>();
                for (JsonObject r : rows) if (r.has(f)) keys.put(r.get(f).getAsString(), true);
                for (String k : keys.keySet()) {
                    Ctx x = c.copy();
                    x.where.put(f, k);
                    x.vars.put("key", k);
                    items.add(x);
                }
            }
        }
        if (spec.has("where")) items.removeIf(x -> !truth(eval(spec.get("where").getAsString(), x)));
        if (spec.has("sort")) {
            String e = spec.get("sort").getAsString();
            if (e.startsWith("=")) e = text(eval(e.substring(1), c));
            boolean desc = e.startsWith("-");
            Map<Ctx, Object> key = new HashMap<>();
            for (Ctx x : items) key.put(x, eval(desc ? e.substring(1) : e, x));
            Comparator<Ctx> cmp = (a, b) -> (int) Math.signum(order(key.get(a), key.get(b)));
            items.sort(desc ? cmp.reversed() : cmp);
        }
        int skip = 0, top = spec.has("top") && spec.get("top").getAsString().matches("\\d+") ? spec.get("top").getAsInt() : Integer.MAX_VALUE;
        if (spec.has("page")) {
            String size = Store.first(c.params, "pageSize", "size", "limit");
            String no = Store.first(c.params, "pageNo", "pageIndex", "pageNum", "page", "current");
            if (size != null) {
                top = Integer.parseInt(size);
                skip = (Math.max(1, no == null ? 1 : Integer.parseInt(no)) - 1) * top;
            }
        }
        JsonArray out = new JsonArray();
        JsonObject map = new JsonObject();
        for (int i = skip; i < items.size() && i < skip + top; i++) {
            Ctx x = items.get(i);
            x.vars.put("i", (double) (i + 1));
            if (spec.has("asMap")) map.add(json(eval(spec.get("asMap").getAsString(), x)).getAsString(), fill(spec.get("item"), x));
            else out.add(fill(spec.get("item"), x));
        }
        return spec.has("asMap") ? map : out;
    }

    /** Every row of a table of the company, whatever the scope. */
    List<JsonObject> all(String table, Ctx c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : store.table(table)) if (!r.has("companyId") || Store.in(r, "companyId", c.company)) out.add(r);
        return out;
    }

    /** The rows of a table in the scope: company, days (and hours today), route and list keys. */
    List<JsonObject> rows(String table, Ctx c) {
        int hour = LocalTime.now().getHour();
        List<JsonObject> out = new ArrayList<>();
        next:
        for (JsonObject r : store.table(table)) {
            if (r.has("companyId") && !Store.in(r, "companyId", c.company)) continue;
            Integer d = day(r, c);
            if (d != null && (d < c.from || d > c.to || (d == 0 && r.has("h") && r.get("h").getAsInt() > hour))) continue;
            for (Map.Entry<String, String> w : c.where.entrySet()) {
                if (r.has(w.getKey()) ? !w.getValue().equals(r.get(w.getKey()).getAsString()) : w.getKey().equals("h")) continue next;
            }
            out.add(r);
        }
        return out;
    }

    /** A row's day: its "d", or the date in the route's "dayField" (offset from today). */
    static Integer day(JsonObject r, Ctx c) {
        if (r == null) return null;
        if (r.has("d")) return r.get("d").getAsInt();
        return c.dayField != null && r.has(c.dayField) ? offset(r.get(c.dayField).getAsString()) : null;
    }

    // ---------------------------------------------------------------- expressions

    interface Node {
        Object eval(Ctx c);
    }

    Object eval(String expr, Ctx c) {
        Node n = parsed.get(expr);
        if (n == null) {
            Parser p = new Parser(expr);
            n = p.expr();
            if (p.pos < expr.length()) throw new IllegalArgumentException("bad expression: " + expr);
            parsed.put(expr, n);
        }
        return n.eval(c);
    }

    static double num(Object o) {
        if (o instanceof Double) return (Double) o;
        if (o instanceof Boolean) return (Boolean) o ? 1 : 0;
        if (o == null) return 0;
        try {
            return Double.parseDouble(o.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Texts compare as text (dates, levels), anything else as numbers. */
    static double order(Object x, Object y) {
        return x instanceof String && y instanceof String && !((String) x).matches("-?[\\d.]+") ? ((String) x).compareTo((String) y) : num(x) - num(y);
    }

    /** A route's "image": its values as a bar chart (a JPEG, one bar a value, the largest full height). */
    static byte[] bars(JsonArray values) {
        BufferedImage img = new BufferedImage(480, 270, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 480, 270);
        double max = 0;
        for (JsonElement v : values) max = Math.max(max, v.getAsDouble());
        int w = 440 / Math.max(1, values.size());
        g.setColor(new Color(0xF2326E));
        for (int i = 0; i < values.size(); i++) {
            int h = max <= 0 ? 0 : (int) (230 * values.get(i).getAsDouble() / max);
            g.fillRect(20 + i * w + w / 6, 250 - h, w * 2 / 3, h);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "jpg", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    static boolean truth(Object o) {
        return o instanceof Boolean ? (Boolean) o : o instanceof Double ? (Double) o != 0 : o != null && !o.toString().isEmpty();
    }

    static double round(double v, int n) {
        double f = Math.pow(10, n);
        return Math.round(v * f) / f;
    }

    static String text(Object o) {
        return o == null ? "" : o instanceof Double ? json(o).getAsString() : o.toString();
    }

    static JsonElement json(Object o) {
        if (o == null) return JsonNull.INSTANCE;
        if (o instanceof JsonElement) return (JsonElement) o;
        if (o instanceof Boolean) return new JsonPrimitive((Boolean) o);
        if (o instanceof Double) {
            double v = round((Double) o, 2);
            return v == Math.rint(v) && Math.abs(v) < 1e15 ? new JsonPrimitive((long) v) : new JsonPrimitive(v);
        }
        return new JsonPrimitive(o.toString());
    }

    static Object value(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (!e.isJsonPrimitive()) return e;
        JsonPrimitive p = e.getAsJsonPrimitive();
        return p.isNumber() ? (Object) p.getAsDouble() : p.isBoolean() ? (Object) p.getAsBoolean() : p.getAsString();
    }

    Object name(String n, Ctx c) {
        if (n.startsWith("up.")) {
            Ctx u = c.copy();
            u.row = c.up;
            u.up = null;
            return name(n.substring(3), u);
        }
        if (n.equals("day") && day(c.row, c) != null) return (double) day(c.row, c);
        if (c.row != null && c.row.has(n)) return value(c.row.get(n));
        if (c.vars.containsKey(n)) return c.vars.get(n);
        if (defs.containsKey(n)) return eval(defs.get(n), c);
        switch (n) {
            case "days": return (double) (c.to - c.from + 1);
            case "from": return (double) c.from;
            case "to": return (double) c.to;
            case "hour": return (double) LocalTime.now().getHour();
            case "company": return c.company;
            default: return c.params.get(n);
        }
    }

    Object call(String f, List<Node> a, Ctx c) {
        switch (f) {
            case "sum": case "avg": case "max": case "min": case "count": case "dcount": case "first": case "latest":
                return aggregate(f, a, c);
            case "pct": {
                double b = num(a.get(1).eval(c));
                return b == 0 ? 0.0 : round(num(a.get(0).eval(c)) * 100 / b, 2);
            }
            case "div": {
                double b = num(a.get(1).eval(c));
                return b == 0 ? 0.0 : round(num(a.get(0).eval(c)) / b, 2);
            }
            case "growth": {
                double b = num(a.get(1).eval(c));
                return b == 0 ? 0.0 : round((num(a.get(0).eval(c)) - b) * 100 / b, 2);
            }
            case "round":
                return round(num(a.get(0).eval(c)), a.size() > 1 ? (int) num(a.get(1).eval(c)) : 0);
            case "if":
                return truth(a.get(0).eval(c)) ? a.get(1).eval(c) : a.size() > 2 ? a.get(2).eval(c) : null;
            case "nz": {
                Object v = a.get(0).eval(c);
                return v == null || "".equals(v) || v instanceof Double && (Double) v == 0 ? a.get(1).eval(c) : v;
            }
            case "prev":
                return a.get(0).eval(c.days(2 * c.from - c.to - 1, c.from - 1));
            case "shift": {
                int n = (int) num(a.get(1).eval(c));
                return a.get(0).eval(c.days(c.from + n, c.to + n));
            }
            case "all": {
                Ctx x = c.copy();
                x.where = new LinkedHashMap<>(c.base);
                return a.get(0).eval(x);
            }
            case "on": {
                int fr = (int) num(a.get(1).eval(c));
                return a.get(0).eval(c.days(fr, a.size() > 2 ? (int) num(a.get(2).eval(c)) : fr));
            }
            case "date": case "md": {
                Object d = a.get(0).eval(c);
                String v = d == null ? "" : LocalDate.now().plusDays((long) num(d)).toString();
                return f.equals("md") && !v.isEmpty() ? v.substring(5) : v;
            }
            case "between": {
                Object x = a.get(0).eval(c), y = a.get(1).eval(c);
                return x == null || y == null ? 0.0 : (double) (offset(y.toString()) - offset(x.toString()) + 1);
            }
            case "weekday":
                return "周" + "一二三四五六日".charAt(LocalDate.now().plusDays((long) num(a.get(0).eval(c))).getDayOfWeek().getValue() - 1);
            case "dow":
                return (double) LocalDate.now().plusDays((long) num(a.get(0).eval(c))).getDayOfWeek().getValue();
            case "hm":
                return String.format("%02d:00", (int) num(a.get(0).eval(c)));
            case "lookup": {
                Object k = a.get(3).eval(c);
                if (k == null) return null;
                String key = text(k);
                for (JsonObject r : store.table(String.valueOf(a.get(0).eval(c)))) {
                    if ((!r.has("companyId") || Store.in(r, "companyId", c.company)) && Store.in(r, String.valueOf(a.get(2).eval(c)), key)) return value(r.get(String.valueOf(a.get(1).eval(c))));
                }
                return null;
            }
            case "size": {
                Object v = a.get(0).eval(c);
                return v instanceof JsonArray ? (double) ((JsonArray) v).size() : 0.0;
            }
            case "substr": {
                String v = text(a.get(0).eval(c));
                int b = (int) num(a.get(1).eval(c)), e = a.size() > 2 ? (int) num(a.get(2).eval(c)) : v.length();
                return v.substring(Math.min(b, v.length()), Math.min(e, v.length()));
            }
            case "mask": {
                String v = text(a.get(0).eval(c));
                return v.isEmpty() ? v : v.charAt(0) + "*".repeat(Math.max(1, v.length() - 1));
            }
            case "has": {
                Object arr = a.get(0).eval(c), v = a.get(1).eval(c);
                if (arr instanceof JsonArray) for (JsonElement e : (JsonArray) arr) if (text(value(e)).equals(text(v))) return true;
                if (arr instanceof String) for (String e : ((String) arr).split(",")) if (e.trim().equals(text(v))) return true;
                return false;
            }
            case "contains":
                return String.valueOf(a.get(0).eval(c)).contains(String.valueOf(a.get(1).eval(c)));
            case "param":
                return c.params.get(String.valueOf(a.get(0).eval(c)));
            default:
                throw new IllegalArgumentException("no function " + f);
        }
    }

    /** sum/avg/max/min/count/dcount/first over (table.field [, cond]) or (table [, expr [, cond]]). */
    Object aggregate(String f, List<Node> a, Ctx c) {
        String ref = ((Name) a.get(0)).name;
        int dot = ref.indexOf('.');
        String table = dot < 0 ? ref : ref.substring(0, dot);
        String field = dot < 0 ? null : ref.substring(dot + 1);
        Node expr = dot < 0 ? (a.size() > 1 && !f.equals("count") ? a.get(1) : null) : x -> value(x.row.get(field));
        int ci = dot < 0 && !f.equals("count") ? 2 : 1;
        Node cond = a.size() > ci ? a.get(ci) : null;
        double acc = f.equals("max") ? -Double.MAX_VALUE : f.equals("min") ? Double.MAX_VALUE : 0;
        int n = 0;
        Map<String, Boolean> distinct = new HashMap<>();
        Object best = null;
        int bestDay = 0;
        Ctx x = c.copy();
        x.up = c.row;
        for (JsonObject r : f.equals("latest") ? all(table, c) : rows(table, c)) {
            x.row = r;
            if (cond != null && !truth(cond.eval(x))) continue;
            Object v = expr == null ? null : expr.eval(x);
            if (f.equals("first")) {
                if (v != null) return v;
                continue;
            }
            if (f.equals("latest")) {
                Integer d = day(r, c);
                if (v != null && d != null && (best == null || d > bestDay)) {
                    best = v;
                    bestDay = d;
                }
                continue;
            }
            if (f.equals("dcount")) {
                distinct.put(String.valueOf(v), true);
                continue;
            }
            double d = num(v);
            n++;
            acc = f.equals("max") ? Math.max(acc, d) : f.equals("min") ? Math.min(acc, d) : acc + d;
        }
        switch (f) {
            case "count": return (double) n;
            case "dcount": return (double) distinct.size();
            case "avg": return n == 0 ? 0.0 : acc / n;
            case "first": return null;
            case "latest": return best;
            case "max": case "min": return n == 0 ? null : (Object) acc;
            default: return acc;
        }
    }

    class Name implements Node {
        final String name;

        Name(String name) {
            this.name = name;
        }

        public Object eval(Ctx c) {
            return name(name, c);
        }
    }

    /** Recursive-descent parser of the expressions. */
    class Parser {
        final String s;
        int pos;

        Parser(String s) {
            this.s = s;
        }

        void ws() {
            while (pos < s.length() && s.charAt(pos) == ' ') pos++;
        }

        boolean eat(String t) {
            ws();
            if (s.startsWith(t, pos)) {
                pos += t.length();
                return true;
            }
            return false;
        }

        Node expr() {
            Node l = cmp();
            while (true) {
                if (eat("&&")) {
                    Node a = l, b = cmp();
                    l = c -> truth(a.eval(c)) && truth(b.eval(c));
                } else if (eat("||")) {
                    Node a = l, b = cmp();
                    l = c -> truth(a.eval(c)) || truth(b.eval(c));
                } else return l;
            }
        }

        Node cmp() {
            Node l = add();
            for (String op : new String[] {"==", "!=", "<=", ">=", "<", ">"}) {
                if (eat(op)) {
                    Node a = l, b = add();
                    return c -> {
                        Object x = a.eval(c), y = b.eval(c);
                        if (op.equals("==") || op.equals("!=")) {
                            boolean eq = x instanceof Double || y instanceof Double ? num(x) == num(y) : String.valueOf(x).equals(String.valueOf(y));
                            return eq == op.equals("==");
                        }
                        double d = order(x, y);
                        return op.equals("<") ? d < 0 : op.equals(">") ? d > 0 : op.equals("<=") ? d <= 0 : d >= 0;
                    };
                }
            }
            return l;
        }

        Node add() {
            Node l = mul();
            while (true) {
                if (eat("+")) {
                    Node a = l, b = mul();
                    l = c -> {
                        Object x = a.eval(c), y = b.eval(c);
                        return x instanceof String || y instanceof String ? text(x) + text(y) : (Object) (num(x) + num(y));
                    };
                } else if (eat("-")) {
                    Node a = l, b = mul();
                    l = c -> num(a.eval(c)) - num(b.eval(c));
                } else return l;
            }
        }

        Node mul() {
            Node l = unary();
            while (true) {
                if (eat("*")) {
                    Node a = l, b = unary();
                    l = c -> num(a.eval(c)) * num(b.eval(c));
                } else if (eat("/")) {
                    Node a = l, b = unary();
                    l = c -> {
                        double y = num(b.eval(c));
                        return y == 0 ? 0.0 : num(a.eval(c)) / y;
                    };
                } else return l;
            }
        }

        Node unary() {
            if (eat("-")) {
                Node a = unary();
                return c -> -num(a.eval(c));
            }
            if (eat("!")) {
                Node a = unary();
                return c -> !truth(a.eval(c));
            }
            if (eat("(")) {
                Node a = expr();
                eat(")");
                return a;
            }
            ws();
            if (eat("'")) {
                int end = s.indexOf('\'', pos);
                String v = s.substring(pos, end);
                pos = end + 1;
                return c -> v;
            }
            int start = pos;
            if (pos < s.length() && Character.isDigit(s.charAt(pos))) {
                while (pos < s.length() && (Character.isDigit(s.charAt(pos)) || s.charAt(pos) == '.')) pos++;
                Double v = Double.valueOf(s.substring(start, pos));
                return c -> v;
            }
            while (pos < s.length() && (Character.isLetterOrDigit(s.charAt(pos)) || s.charAt(pos) == '_' || s.charAt(pos) == '.')) pos++;
            String id = s.substring(start, pos);
            if (id.isEmpty()) throw new IllegalArgumentException("bad expression at " + pos + ": " + s);
            if (!eat("(")) {
                if (id.equals("null")) return c -> null;
                return new Name(id);
            }
            List<Node> args = new ArrayList<>();
            if (!eat(")")) {
                do args.add(expr()); while (eat(","));
                eat(")");
            }
            return c -> call(id, args, c);
        }
    }
}
