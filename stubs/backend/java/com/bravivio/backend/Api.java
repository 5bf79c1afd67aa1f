/*
 * Backend stand-in (not part of the app): answers the app's requests in the envelopes its
 * observers read (code / error_code / msg / message / content; HTTP 401 for an unknown or expired
 * token). Log-in, company and permission endpoints are answered here from the Store; the other
 * endpoints are mapped to Store tables by stubs/backend/data/routes.json and routes-*.json, or
 * computed from the figure tables (op "compute", see Figures).
 */
package com.bravivio.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

public class Api implements HttpHandler {

    private static final Pattern SEAT = Pattern.compile("/digital/v1\\.0/permission/seat/app/(\\d+)");
    private static final Pattern CHARGE = Pattern.compile("/api/v1\\.3/entities/([^/]+)/charge/check");

    private final Store store;
    private final Figures figures;
    private final Personal personal;
    private final Shop shop;
    private final ImGroups imGroups;
    private final CompanyConsole console;
    private final Attendance attendance;
    private final List<JsonObject> routes = new ArrayList<>();
    private final List<Pattern> patterns = new ArrayList<>();
    private final List<List<String>> vars = new ArrayList<>();

    public Api(Store store, Path routesFile) throws IOException {
        this.store = store;
        this.figures = new Figures(store);
        this.personal = new Personal(store);
        this.shop = new Shop(store);
        this.imGroups = new ImGroups(store);
        this.console = new CompanyConsole(store);
        this.attendance = new Attendance(store);
        List<JsonElement> all = new ArrayList<>();
        all.add(Store.parse(routesFile));
        List<Path> files = new ArrayList<>();
        try (DirectoryStream<Path> more = Files.newDirectoryStream(routesFile.getParent(), "routes-*.json")) {
            more.forEach(files::add);
        }
        files.sort(null);
        for (Path f : files) all.add(Store.parse(f));
        for (JsonElement e : all.stream().flatMap(a -> StreamSupport.stream(a.getAsJsonArray().spliterator(), false)).collect(Collectors.toList())) {
            JsonObject r = e.getAsJsonObject();
            if (r.has("defs")) {
                figures.define(r);
                continue;
            }
            List<String> names = new ArrayList<>();
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(r.get("path").getAsString());
            StringBuffer re = new StringBuffer();
            while (m.find()) {
                names.add(m.group(1));
                m.appendReplacement(re, "([^/]+)");
            }
            m.appendTail(re);
            routes.add(r);
            patterns.add(Pattern.compile(re.toString()));
            vars.add(names);
        }
    }

    /** The envelope every answer travels in; code 0 is success. */
    static JsonObject envelope(int code, String message, JsonElement content) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("error_code", code);
        o.addProperty("msg", message);
        o.addProperty("message", message);
        o.addProperty("success", code == 0);
        if (content != null) o.add("content", content);
        o.addProperty("timestamp", System.currentTimeMillis());
        return o;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
        int status = 200;
        JsonObject reply;
        byte[] image = null;
        try {
            Map<String, String> params = form(ex.getRequestURI().getRawQuery());
            String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            JsonObject body = new JsonObject();
            if (raw.startsWith("{")) {
                body = JsonParser.parseString(raw).getAsJsonObject();
            } else if (raw.startsWith("[")) {
                body.add("items", JsonParser.parseString(raw));
            } else if (!raw.isEmpty()) {
                for (Map.Entry<String, String> f : form(raw).entrySet()) body.addProperty(f.getKey(), f.getValue());
            }
            for (Map.Entry<String, JsonElement> f : body.entrySet()) {
                if (f.getValue().isJsonPrimitive()) params.putIfAbsent(f.getKey(), f.getValue().getAsString());
            }
            String token = ex.getRequestHeaders().getFirst("Authorization");
            if (store.failing.contains(path)) throw new Store.Fail(500, 500, "服务异常");
            JsonObject own = personal.answer(ex.getRequestHeaders().getFirst("Host"), method, path, params, token);
            JsonElement content = own != null ? null : answer(method, path, params, body, token);
            reply = own != null ? own : envelope(0, "成功", content);
            if (content != null && content.isJsonObject() && content.getAsJsonObject().has("@image")) image = Figures.bars(content.getAsJsonObject().getAsJsonArray("@image"));
            if (own == null && Shop.owns(path)) reply.add("result", reply.get("content"));
            if (content != null && content.isJsonObject() && content.getAsJsonObject().has("@top")) {
                reply.remove("content");
                for (Map.Entry<String, JsonElement> f : content.getAsJsonObject().getAsJsonObject("@top").entrySet()) reply.add(f.getKey(), f.getValue());
            }
            if (own == null && ImState.REST.contains(path)) reply.add("data", reply.get("content"));
            if (own == null) CompanyConsole.shape(path, reply);
        } catch (Store.Fail f) {
            status = f.status;
            reply = envelope(f.code, f.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            reply = envelope(500, "服务异常: " + e, null);
        }
        System.out.println("[backend] " + method + " " + ex.getRequestHeaders().getFirst("Host") + path + " -> " + status + " " + reply.get("code"));
        byte[] out = image != null ? image : reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", image != null ? "image/jpeg" : "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static Map<String, String> form(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    JsonElement answer(String method, String path, Map<String, String> p, JsonObject body, String token) {
        switch (path) {
            case "/auth/login/captcha/digital":
                store.sendCode(p.get("account"));
                return null;
            case "/auth/login/digital":
                return store.login(body);
            default:
        }
        Store.Session s = store.session(token);
        JsonElement company = console.answer(method, path, p, body, s);
        if (company != CompanyConsole.NONE) return company;
        JsonElement signs = attendance.answer(path, p, body, s);
        if (signs != CompanyConsole.NONE) return signs;
        switch (path) {
            case "/digital/v1.0/company/selectList":
                return store.companies(s);
            case "/auth/company/digital/defaultCompanyId":
                return new JsonPrimitive(s.companyId);
            case "/auth/company/digital/switch":
                return store.switchCompany(s, p.get("companyId"));
            case "/digital/v1.0/menu/queryByCurrUser":
                return store.menus(s);
            case "/digital/v1.0/permission/application/app":
                return store.applications(s);
            case "/hotel/v1.1/user/permissions":
                return store.modulePermissions(s);
            case "/digital/v1.0/user/password/exist":
                return new JsonPrimitive(store.hasPassword(s));
            case "/digital/v1.0/user/password/reset":
                store.changePassword(s, p.get("oldPassword"), p.get("newPassword"));
                return null;
            case "/digital/v1.0/user/password/set":
                store.setPassword(s, p.get("password"));
                return null;
            case "/digital/v1.0/company/detail":
                return store.company(s);
            case "/auth/v1.0/cancellation/captcha":
                store.sendCode(store.ownPhone(s, p.get("phoneNo")));
                return null;
            case "/auth/v1.0/cancellation":
                store.cancelAccount(s, p.get("phoneNo"), p.get("captcha"));
                return null;
            case "/digital/v1.0/launch/app":
                store.add("launches", s, new JsonObject());
                return null;
            default:
        }
        if (ImState.REST.contains(path)) return ImState.of(store).rest(path, s, p, body);
        if (Shop.owns(path)) return shop.answer(method, path, p, body, s);
        JsonObject im = path.startsWith("/api/") ? imGroups.answer(path.substring(5), p, s) : null;
        if (im != null) {
            JsonObject top = new JsonObject();
            top.add("@top", im);
            return top;
        }
        Matcher m = SEAT.matcher(path);
        if (m.matches()) {
            if (!store.hasSeat(s, m.group(1))) throw new Store.Fail(1006, "尚未开通席位，联系管理员开通");
            return null;
        }
        m = CHARGE.matcher(path);
        if (m.matches()) {
            if (!store.isPaid(m.group(1))) throw new Store.Fail(1007, "企业尚未开通付费服务");
            return null;
        }
        for (int i = 0; i < routes.size(); i++) {
            JsonObject r = routes.get(i);
            m = patterns.get(i).matcher(path);
            if (!m.matches() || (r.has("method") && !r.get("method").getAsString().equalsIgnoreCase(method))) continue;
            for (int g = 0; g < vars.get(i).size(); g++) p.put(vars.get(i).get(g), m.group(g + 1).trim());
            String table = r.has("table") ? r.get("table").getAsString() : null;
            String id = p.get(r.has("id") ? r.get("id").getAsString() : "id");
            if (r.has("delay")) pause(r.get("delay").getAsLong());
            switch (r.get("op").getAsString()) {
                case "compute": {
                    JsonElement out = figures.compute(r, s, p, body);
                    if (!r.has("image")) return out;
                    JsonObject image = new JsonObject();
                    image.add("@image", out);
                    return image;
                }
                case "list":
                    return store.list(table, s, p, r);
                case "get":
                    return store.get(table, s, id);
                case "add": {
                    JsonObject rec = store.add(table, s, body);
                    if (r.has("number")) store.update(table, s, rec.get("id").getAsString(), Store.parseText("{\"" + r.get("number").getAsString() + "\": \"" + r.get("prefix").getAsString() + rec.get("id").getAsString() + "\"}").getAsJsonObject());
                    if (r.has("set")) store.update(table, s, rec.get("id").getAsString(), r.getAsJsonObject("set"));
                    return store.get(table, s, rec.get("id").getAsString());
                }
                case "save":
                    return store.save(table, s, body);
                case "update":
                    if (r.has("rename")) for (Map.Entry<String, JsonElement> f : r.getAsJsonObject("rename").entrySet()) if (body.has(f.getKey())) body.add(f.getValue().getAsString(), body.remove(f.getKey()));
                    if (r.has("set")) for (Map.Entry<String, JsonElement> f : r.getAsJsonObject("set").entrySet()) body.add(f.getKey(), f.getValue());
                    return store.update(table, s, id, body);
                case "upsertEach":
                    return store.upsertEach(table, s, body, r);
                case "delete":
                    store.delete(table, s, id);
                    return null;
                default:
            }
        }
        throw new Store.Fail(404, 404, "stand-in has no endpoint " + method + " " + path);
    }

    /** A route's "delay": the milliseconds a network round trip takes before the answer comes. */
    private static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
