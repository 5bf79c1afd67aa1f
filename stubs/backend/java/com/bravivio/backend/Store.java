/*
 * Backend stand-in (not part of the app): the state behind the stand-in's answers. Tables of JSON
 * records loaded from stubs/backend/data/*.json (accounts, companies, members, departments, roles,
 * applications, menus, meters, flexible-work tasks, ...) and data/figures/*.json (the hotel's
 * figures, see Figures) plus what the app writes; sessions (tokens), SMS codes and the
 * companies' paid state live here too. Nothing is written back to the data files.
 */
package com.bravivio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public class Store {

    /** A refusal the API answers with an error envelope (code, message) and an HTTP status. */
    public static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final int code;

        Fail(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }

        Fail(int code, String message) {
            this(200, code, message);
        }
    }

    /** Paths (as the app requests them) that a test makes answer a server error (HTTP 500). */
    public final java.util.Set<String> failing = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /** A logged-in account and the company it works in. */
    public static class Session {
        public final String token;
        public final JsonObject account;
        public String companyId;
        long expires;

        Session(String token, JsonObject account, String companyId, long expires) {
            this.token = token;
            this.account = account;
            this.companyId = companyId;
            this.expires = expires;
        }
    }

    static final long TOKEN_LIFE = 7L * 24 * 3600 * 1000;
    static final long CODE_LIFE = 5L * 60 * 1000;

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Long> codeExpiry = new HashMap<>();
    private final Set<String> paid = new HashSet<>();
    private final SecureRandom random = new SecureRandom();

    /**
     * Loads every *.json file of the data folder and of its figures folder as the table of the same
     * name: a JSON array of records, where an element {"cols": [...], "rows": [[...], ...], ...}
     * stands for one record per row (its other members shared by all of them). A record's value
     * "@-3" stands for the date three days before today.
     */
    public Store(Path dataDir) throws IOException {
        load(dataDir);
        if (Files.isDirectory(dataDir.resolve("figures"))) load(dataDir.resolve("figures"));
    }

    private void load(Path dir) throws IOException {
        try (DirectoryStream<Path> files = Files.newDirectoryStream(dir, "*.json")) {
            for (Path f : files) {
                String name = f.getFileName().toString().replaceAll("\\.json$", "");
                if (name.startsWith("routes")) continue;
                List<JsonObject> rows = table(name);
                for (JsonElement e : parse(f).getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject();
                    if (!o.has("cols")) {
                        rows.add(dates(o));
                        continue;
                    }
                    JsonArray cols = o.remove("cols").getAsJsonArray();
                    for (JsonElement r : o.remove("rows").getAsJsonArray()) {
                        JsonObject rec = o.deepCopy();
                        for (int i = 0; i < cols.size(); i++) rec.add(cols.get(i).getAsString(), r.getAsJsonArray().get(i));
                        rows.add(dates(rec));
                    }
                }
            }
        }
    }

    private static JsonObject dates(JsonObject rec) {
        for (Map.Entry<String, JsonElement> f : rec.entrySet()) {
            String v = f.getValue().isJsonPrimitive() ? f.getValue().getAsString() : "";
            if (v.matches("@[-+]?\\d+")) f.setValue(new JsonPrimitive(LocalDate.now().plusDays(Long.parseLong(v.substring(1))).toString()));
        }
        return rec;
    }

    static JsonElement parse(Path f) throws IOException {
        return parseText(new String(Files.readAllBytes(f), StandardCharsets.UTF_8));
    }

    /** Lenient parsing: the data files start with a comment line. */
    static JsonElement parseText(String text) {
        return JsonParser.parseString(text);
    }

    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    synchronized JsonObject find(String table, Predicate<JsonObject> p) {
        for (JsonObject r : table(table)) if (p.test(r)) return r;
        return null;
    }

    synchronized JsonObject byField(String table, String field, String value) {
        return value == null ? null : find(table, r -> value.equals(str(r, field)));
    }

    /** Adds a record, giving it the next id of its table when it has none. */
    public synchronized JsonObject insert(String table, JsonObject rec) {
        if (!rec.has("id")) {
            long max = 0;
            for (JsonObject r : table(table)) {
                try {
                    max = Math.max(max, r.get("id").getAsLong());
                } catch (RuntimeException ignored) {
                }
            }
            rec.addProperty("id", max + 1);
        }
        table(table).add(rec);
        return rec;
    }

    // ---------------------------------------------------------------- accounts and sessions

    /** Makes a 6-digit log-in code for a registered phone and prints it to the log instead of sending it. */
    public synchronized String sendCode(String phone) {
        if (byField("accounts", "userPhone", phone) == null) throw new Fail(1002, "该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        codeExpiry.put(phone, System.currentTimeMillis() + CODE_LIFE);
        System.out.println("[backend] SMS code for " + phone + ": " + code);
        return code;
    }

    /** The code last sent to this phone and not yet used, or null. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** Log-in by password (loginType 1) or by SMS code (loginType 2); answers token, user and companies. */
    public synchronized JsonObject login(JsonObject body) {
        String name = str(body, "account");
        String type = str(body, "loginType");
        JsonObject acc = name == null ? null : find("accounts", r -> name.equals(str(r, "userPhone")) || name.equals(str(r, "userName")));
        if ("2".equals(type)) {
            String phone = str(acc, "userPhone");
            Long until = codeExpiry.get(phone);
            String captcha = str(body, "captcha");
            if (acc == null || captcha == null || !captcha.equals(codes.get(phone)) || until < System.currentTimeMillis()) {
                throw new Fail(1003, "验证码错误或已失效");
            }
            codes.remove(phone);
        } else if (acc == null || !String.valueOf(str(acc, "password")).equals(str(body, "password"))) {
            throw new Fail(1001, "账号或密码错误");
        }
        String token = token();
        String companyId = str(acc, "companyId");
        if (member(acc, companyId) == null) {
            JsonObject any = find("members", r -> str(r, "accountId").equals(str(acc, "id")));
            companyId = str(any, "companyId");
        }
        Session s = new Session(token, acc, companyId, System.currentTimeMillis() + TOKEN_LIFE);
        sessions.put(token, s);
        System.out.println("[backend] log-in " + name + " -> company " + companyId);

        JsonObject tokenInfo = new JsonObject();
        tokenInfo.addProperty("tokenName", "Authorization");
        tokenInfo.addProperty("tokenValue", token);
        tokenInfo.addProperty("tokenTimeout", TOKEN_LIFE / 1000);
        JsonObject user = new JsonObject();
        user.add("id", acc.get("id"));
        user.addProperty("userName", str(acc, "userName"));
        user.addProperty("userPhone", str(acc, "userPhone"));
        user.addProperty("companyId", companyId);
        JsonObject content = new JsonObject();
        content.add("tokenInfo", tokenInfo);
        content.add("userInfo", user);
        content.add("companyInfos", companies(s));
        return content;
    }

    private String token() {
        byte[] b = new byte[20];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** The session of a token; an unknown or expired token answers HTTP 401. */
    public synchronized Session session(String token) {
        Session s = token == null ? null : sessions.get(token);
        if (s == null || s.expires < System.currentTimeMillis()) {
            if (s != null) sessions.remove(token);
            throw new Fail(401, 401, "登录已过期，请重新登录");
        }
        return s;
    }

    /** Lets every token lapse, so the next request answers 401 (for tests of an expired log-in). */
    public synchronized void expireSessions() {
        for (Session s : sessions.values()) s.expires = 0;
    }

    /** Whether the account has a password (an account made by SMS log-in may have none). */
    public synchronized boolean hasPassword(Session s) {
        String pwd = str(s.account, "password");
        return pwd != null && !pwd.isEmpty();
    }

    /** Changes the password when the old one matches. */
    public synchronized void changePassword(Session s, String oldPassword, String newPassword) {
        if (!hasPassword(s) || !str(s.account, "password").equals(oldPassword)) throw new Fail(1010, "原密码错误");
        setPassword(s, newPassword);
    }

    public synchronized void setPassword(Session s, String password) {
        if (password == null || password.isEmpty()) throw new Fail(1011, "密码不能为空");
        s.account.addProperty("password", password);
    }

    /** The phone of the session's account, when the one given is it. */
    public synchronized String ownPhone(Session s, String phone) {
        if (phone == null || !phone.equals(str(s.account, "userPhone"))) throw new Fail(1012, "手机号与当前登录账号不一致");
        return phone;
    }

    /** Cancels the session's account with a code sent to its phone: the account and its sessions go. */
    public synchronized void cancelAccount(Session s, String phone, String captcha) {
        ownPhone(s, phone);
        Long until = codeExpiry.get(phone);
        if (captcha == null || !captcha.equals(codes.get(phone)) || until < System.currentTimeMillis()) throw new Fail(1003, "验证码错误或已失效");
        codes.remove(phone);
        table("accounts").remove(s.account);
        sessions.values().removeIf(x -> x.account == s.account);
    }

    // ---------------------------------------------------------------- companies and permissions

    /** The session's company (CompanyInfoDetailBean content). */
    public synchronized JsonObject company(Session s) {
        JsonObject c = byField("companies", "companyId", s.companyId);
        if (c == null) throw new Fail(1404, "记录不存在");
        return c.deepCopy();
    }

    synchronized JsonObject member(JsonObject acc, String companyId) {
        String accountId = str(acc, "id");
        return companyId == null ? null
                : find("members", r -> accountId.equals(str(r, "accountId")) && companyId.equals(str(r, "companyId")));
    }

    JsonObject member(Session s) {
        JsonObject m = member(s.account, s.companyId);
        if (m == null) throw new Fail(1005, "您不是该企业的成员");
        return m;
    }

    /** The companies the account is a member of, the current one flagged select. */
    public synchronized JsonArray companies(Session s) {
        JsonArray out = new JsonArray();
        String accountId = str(s.account, "id");
        for (JsonObject m : table("members")) {
            if (!accountId.equals(str(m, "accountId"))) continue;
            JsonObject c = byField("companies", "companyId", str(m, "companyId"));
            if (c == null) continue;
            c = c.deepCopy();
            c.addProperty("select", str(c, "companyId").equals(s.companyId));
            out.add(c);
        }
        return out;
    }

    /** Moves the session to another of the account's companies; it becomes the account's default. */
    public synchronized JsonObject switchCompany(Session s, String companyId) {
        if (member(s.account, companyId) == null) throw new Fail(1005, "您不是该企业的成员");
        s.companyId = companyId;
        s.account.addProperty("companyId", companyId);
        return byField("companies", "companyId", companyId).deepCopy();
    }

    synchronized JsonObject role(Session s) {
        String roleId = str(member(s), "roleId");
        JsonObject r = byField("roles", "id", roleId);
        if (r == null) throw new Fail(1008, "尚未设置角色，联系管理员开通");
        return r;
    }

    /** The application (menu tree root) whose code starts the menu code. */
    synchronized JsonObject applicationOf(String menuCode) {
        JsonObject best = null;
        for (JsonObject a : table("applications")) {
            String code = str(a, "permissionCode");
            if (menuCode.startsWith(code) && (best == null || code.length() > str(best, "permissionCode").length())) best = a;
        }
        return best;
    }

    /** The applications the session's role opens (AppMenuPermissionBean content). */
    public synchronized JsonArray applications(Session s) {
        JsonArray granted = role(s).getAsJsonArray("applications");
        JsonArray out = new JsonArray();
        for (JsonObject a : table("applications")) {
            if (granted.contains(a.get("permissionCode"))) out.add(a.deepCopy());
        }
        return out;
    }

    /** The menus of the role's applications (FunctionPermissionBean content). */
    public synchronized JsonArray menus(Session s) {
        JsonArray granted = role(s).getAsJsonArray("applications");
        JsonArray out = new JsonArray();
        for (JsonObject m : table("menus")) {
            JsonObject app = applicationOf(str(m, "menuCode"));
            if (app == null || !granted.contains(app.get("permissionCode"))) continue;
            JsonObject o = m.deepCopy();
            o.addProperty("applicationCode", str(app, "permissionCode"));
            out.add(o);
        }
        return out;
    }

    /** The hotel module permissions of the session's role (ModulePermission content: admin, permissions [{code, name, type}]). */
    public synchronized JsonObject modulePermissions(Session s) {
        JsonObject role = role(s);
        JsonObject out = new JsonObject();
        out.addProperty("admin", role.has("admin") && role.get("admin").getAsBoolean());
        out.add("permissions", role.has("modules") ? role.get("modules").deepCopy() : new JsonArray());
        return out;
    }

    /** Whether the session's member holds a seat of the application. */
    public synchronized boolean hasSeat(Session s, String applicationId) {
        JsonArray seats = member(s).getAsJsonArray("seats");
        return seats != null && seats.contains(new JsonPrimitive(Long.parseLong(applicationId)));
    }

    /** The company's paid/charge state: unpaid unless a test sets it. */
    public synchronized void setPaid(String companyId, boolean isPaid) {
        if (isPaid) paid.add(companyId); else paid.remove(companyId);
    }

    public synchronized boolean isPaid(String companyId) {
        return paid.contains(companyId);
    }

    // ---------------------------------------------------------------- generic tables

    static boolean in(JsonObject r, String field, String value) {
        String v = str(r, field);
        return v != null && v.equals(value);
    }

    /**
     * Reads a table for a route: rows of the session's company, filtered by the route's "filter"
     * (request parameter to field) and "range" (from, to, field), paged when the route names a
     * "page" shape or the request sends a page size.
     */
    public synchronized JsonElement list(String table, Session s, Map<String, String> p, JsonObject route) {
        List<JsonObject> rows = new ArrayList<>();
        JsonObject filter = route.has("filter") ? route.getAsJsonObject("filter") : new JsonObject();
        JsonArray range = route.has("range") ? route.getAsJsonArray("range") : null;
        next:
        for (JsonObject r : table(table)) {
            if (r.has("companyId") && !in(r, "companyId", s.companyId)) continue;
            for (Map.Entry<String, JsonElement> f : filter.entrySet()) {
                String v = p.get(f.getKey());
                if (v != null && !v.isEmpty() && !in(r, f.getValue().getAsString(), v)) continue next;
            }
            if (range != null) {
                String from = p.get(range.get(0).getAsString()), to = p.get(range.get(1).getAsString());
                String v = str(r, range.get(2).getAsString());
                if (v == null) continue;
                if (from != null && !from.isEmpty() && v.compareTo(from) < 0) continue;
                if (to != null && !to.isEmpty() && v.compareTo(to + "\uffff") > 0) continue;
            }
            rows.add(r);
        }
        String size = first(p, "pageSize", "size", "limit");
        String index = first(p, "pageIndex", "pageNum", "page", "current");
        int pageSize = size == null ? (route.has("page") ? 20 : rows.size()) : Integer.parseInt(size);
        int pageIndex = index == null ? 1 : Math.max(1, Integer.parseInt(index));
        JsonArray page = new JsonArray();
        for (int i = (pageIndex - 1) * pageSize; i < rows.size() && i < pageIndex * pageSize; i++) page.add(rows.get(i).deepCopy());
        if (!route.has("page")) return page;
        JsonObject shape = route.getAsJsonObject("page");
        JsonObject out = new JsonObject();
        out.add(str(shape, "list"), page);
        out.addProperty(shape.has("total") ? str(shape, "total") : "total", rows.size());
        out.addProperty("pageIndex", pageIndex);
        out.addProperty("pageSize", pageSize);
        return out;
    }

    static String first(Map<String, String> p, String... names) {
        for (String n : names) if (p.get(n) != null && !p.get(n).isEmpty()) return p.get(n);
        return null;
    }

    /** Adds a record the app sends, stamped with the session's company, account and time. */
    public synchronized JsonObject add(String table, Session s, JsonObject body) {
        JsonObject rec = body.deepCopy();
        rec.remove("id");
        rec.addProperty("companyId", s.companyId);
        rec.add("accountId", s.account.get("id"));
        rec.addProperty("createTime", System.currentTimeMillis());
        return insert(table, rec).deepCopy();
    }

    /** Updates the record the body names by its id, or adds the body as a new record. */
    public synchronized JsonObject save(String table, Session s, JsonObject body) {
        String id = str(body, "id");
        boolean known = id != null && find(table, x -> in(x, "id", id) && (!x.has("companyId") || in(x, "companyId", s.companyId))) != null;
        return known ? update(table, s, id, body) : add(table, s, body);
    }

    /**
     * Saves one record per element of the body's list "list" (an object, or a value stored as "as"),
     * each with the body's other plain members (members of the body or of the element renamed by
     * "rename"), replacing the record that has the same "key" fields.
     */
    public synchronized JsonArray upsertEach(String table, Session s, JsonObject body, JsonObject route) {
        JsonObject common = new JsonObject();
        JsonObject rename = route.has("rename") ? route.getAsJsonObject("rename") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (e.getValue().isJsonPrimitive()) common.add(rename.has(e.getKey()) ? rename.get(e.getKey()).getAsString() : e.getKey(), e.getValue());
        }
        JsonArray out = new JsonArray();
        JsonArray list = body.has(route.get("list").getAsString()) ? body.getAsJsonArray(route.get("list").getAsString()) : new JsonArray();
        for (JsonElement item : list) {
            JsonObject rec = common.deepCopy();
            if (item.isJsonObject()) for (Map.Entry<String, JsonElement> e : item.getAsJsonObject().entrySet()) rec.add(rename.has(e.getKey()) ? rename.get(e.getKey()).getAsString() : e.getKey(), e.getValue());
            else rec.add(route.get("as").getAsString(), item);
            JsonObject old = find(table, x -> {
                if (x.has("companyId") && !in(x, "companyId", s.companyId)) return false;
                for (JsonElement k : route.getAsJsonArray("key")) if (!String.valueOf(str(x, k.getAsString())).equals(str(rec, k.getAsString()))) return false;
                return true;
            });
            out.add(old != null ? update(table, s, str(old, "id"), rec) : add(table, s, rec));
        }
        return out;
    }

    synchronized JsonObject own(String table, Session s, String id) {
        JsonObject r = find(table, x -> in(x, "id", id) && (!x.has("companyId") || in(x, "companyId", s.companyId)));
        if (r == null) throw new Fail(1404, "记录不存在");
        return r;
    }

    public synchronized JsonObject get(String table, Session s, String id) {
        return own(table, s, id).deepCopy();
    }

    public synchronized JsonObject update(String table, Session s, String id, JsonObject body) {
        JsonObject r = own(table, s, id);
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (!e.getKey().equals("id") && !e.getKey().equals("companyId")) r.add(e.getKey(), e.getValue());
        }
        return r.deepCopy();
    }

    public synchronized void delete(String table, Session s, String id) {
        table(table).remove(own(table, s, id));
    }
}
