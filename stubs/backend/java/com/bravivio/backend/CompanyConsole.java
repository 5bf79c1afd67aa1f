/*
 * Backend stand-in (not part of the app): the company console's writes and the answers that
 * depend on them (im HttpCompanyApi, paths of HttpCompanyUrl): switching company, creating one,
 * editing its data and template, a member's company data, the member's app list in the order
 * the member saved (seqApps: 1 home apps, 2 plates), the paid apps and price, the CRM role (an
 * administrator's, or a role that grants crm) and the default company. The apps of a company are the applications.json rows whose companyId is
 * the company, and those whose id is among the member's seats. The company list is every company
 * of the user, not only the session's. Company mail: the company's mail corp (data/exmailCorps.json),
 * the mail service's token and login page for a mailbox at the corp's domain, and the bound mailboxes.
 */
package com.bravivio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CompanyConsole {

    /** The answer of a path this class doesn't serve. */
    static final JsonElement NONE = new JsonPrimitive("none");

    private static final Pattern SELECT = Pattern.compile("/api/v1\\.0/users/([^/]+)/entities/([^/]+)");
    private static final Pattern ENTITY = Pattern.compile("/api/v1\\.1/entities/([^/]+)");
    private static final Pattern MEMBER = Pattern.compile("/api/v1\\.3/entities/([^/]+)/members/([^/]+)");
    private static final Pattern APPS = Pattern.compile("/api/v1\\.3/entities/([^/]+)/members/([^/]+)/apps/listall");
    private static final Pattern SEQ = Pattern.compile("/api/v1\\.3/entities/([^/]+)/members/([^/]+)/seqApps/([^/]+)");
    private static final Pattern CRM = Pattern.compile("/api/v1\\.0/entities/([^/]+)/users/([^/]+)/hasRole");
    private static final Pattern MAIL_CORP = Pattern.compile("/api/v1\\.3/entities/([^/]+)/email");
    private static final Pattern DEFAULT_ENTITY = Pattern.compile("/api/users/([^/]+)/getDefaultEntity");
    /** Paths whose bean reads the answer as "result" instead of "content". */
    private static final String PRICE = "/api/sys/config/price";
    /** The mail service's paths, whose beans read the answer's members at the top (errcode, access_token, login_url). */
    private static final String MAIL_TOKEN = "/cgi-bin/gettoken", MAIL_LOGIN = "/cgi-bin/service/get_login_url";
    /** Mail access tokens given out: token to the company's mail record. */
    private final Map<String, JsonObject> mailTokens = new java.util.HashMap<>();

    private final Store store;

    CompanyConsole(Store store) {
        this.store = store;
    }

    JsonElement answer(String method, String path, Map<String, String> p, JsonObject body, Store.Session s) {
        Matcher m;
        if ("POST".equals(method) && (m = SELECT.matcher(path)).matches()) return select(s, m.group(2));
        if ("POST".equals(method) && path.equals("/api/v1.1/entities")) return create(s, body);
        if ("PATCH".equals(method) && (m = ENTITY.matcher(path)).matches()) return edit(s, m.group(1), body);
        if ("PATCH".equals(method) && (m = MEMBER.matcher(path)).matches()) return editMember(m.group(1), m.group(2), body);
        if ("PUT".equals(method) && (m = SEQ.matcher(path)).matches()) return saveOrder(m.group(1), m.group(2), m.group(3), body);
        if ((m = APPS.matcher(path)).matches()) return apps(m.group(1), m.group(2));
        if ((m = CRM.matcher(path)).matches()) return new JsonPrimitive(crmRole(m.group(1), m.group(2)) ? "1" : "0");
        if ((m = DEFAULT_ENTITY.matcher(path)).matches()) return defaultEntity(s);
        if ((m = MAIL_CORP.matcher(path)).matches()) {
            String companyId = m.group(1);
            JsonObject corp = store.find("exmailCorps", r -> Store.in(r, "companyId", companyId));
            JsonObject out = new JsonObject();
            out.add("corpId", corp == null ? null : corp.get("corpId"));
            out.add("corpSecret", corp == null ? null : corp.get("corpSecret"));
            return out;
        }
        switch (path) {
            case MAIL_TOKEN: {
                JsonObject corp = store.find("exmailCorps", r -> Store.in(r, "corpId", p.get("corpid")) && Store.in(r, "corpSecret", p.get("corpsecret")));
                JsonObject out = new JsonObject();
                // Only errcode is set here, while the mail service's own answers also carry an
                // errmsg text beside errcode.
                out.addProperty("errcode", corp == null ? 40013 : 0);
                if (corp != null) {
                    // Tokens are kept in memory for the life of this object and never lapse, and
                    // the answer carries no expires_in, unlike the mail service's gettoken, whose
                    // answer gives the token's lifetime in seconds and whose tokens stop working
                    // after it.
                    String token = java.util.UUID.randomUUID().toString().replace("-", "");
                    mailTokens.put(token, corp);
                    out.addProperty("access_token", token);
                }
                return out;
            }
            case MAIL_LOGIN: {
                // A mailbox of the corp is an address at its domain; the login page names it.
                JsonObject corp = mailTokens.get(p.get("access_token"));
                String user = p.get("userid");
                JsonObject out = new JsonObject();
                if (corp == null) out.addProperty("errcode", 40014);
                else if (user == null || !user.endsWith("@" + Store.str(corp, "domain"))) out.addProperty("errcode", 60111);
                else {
                    out.addProperty("errcode", 0);
                    out.addProperty("login_url", "https://oahub.service.example/h5/mail/login?userid=" + user);
                }
                return out;
            }
            case "/api/v1/user.bind.email": {
                JsonObject rec = new JsonObject();
                rec.add("email", body.get("email"));
                store.add("exmailBinds", s, rec);
                ImNotices.mailBound(store, s, Store.str(body, "email"));
                return null;
            }
            case "/api/v1/user/company_list":
                return companies(s, p.get("userUuid"));
            case "/api/v1.1/sys/loginInfos": {
                JsonObject org = new JsonObject();
                JsonObject role = store.byField("roles", "id", Store.str(store.member(s), "roleId"));
                org.addProperty("isManager", role != null && role.has("admin") && role.get("admin").getAsBoolean() ? 1 : 0);
                JsonObject out = new JsonObject();
                out.add("org", org);
                return out;
            }
            case "/api/v1.3/apps/list": {
                JsonArray out = new JsonArray();
                for (JsonObject a : companyApps(s.companyId, Store.str(s.account, "id"))) {
                    JsonObject o = new JsonObject();
                    o.add("appTitle", a.get("name"));
                    out.add(o);
                }
                return out;
            }
            case PRICE: {
                JsonObject value = new JsonObject();
                JsonObject pro = new JsonObject();
                pro.add("price", store.table("payPrices").get(0).get("pro"));
                value.add("pro", pro);
                JsonObject out = new JsonObject();
                out.add("value", value);
                return out;
            }
            default:
                return NONE;
        }
    }

    /** Moves the answer of the paths whose bean reads "result" there. */
    static void shape(String path, JsonObject reply) {
        if (PRICE.equals(path) && reply.has("content")) reply.add("result", reply.remove("content"));
        if ((MAIL_TOKEN.equals(path) || MAIL_LOGIN.equals(path)) && reply.has("content")) {
            for (Map.Entry<String, JsonElement> e : reply.remove("content").getAsJsonObject().entrySet()) reply.add(e.getKey(), e.getValue());
        }
    }

    private JsonObject company(String companyId) {
        JsonObject c = store.byField("companies", "companyId", companyId);
        if (c == null) throw new Store.Fail(1404, "企业不存在");
        return c;
    }

    private static int template(JsonObject company) {
        return company.has("funcTemplate") ? company.get("funcTemplate").getAsInt() : 3;
    }

    /** Every company of the user (UserCompanyListBean content), the session's one activated, each with its template. */
    private JsonArray companies(Store.Session s, String userUuid) {
        String accountId = userUuid == null || userUuid.isEmpty() ? Store.str(s.account, "id") : userUuid;
        JsonArray out = new JsonArray();
        for (JsonObject m : store.table("members")) {
            if (!Store.in(m, "accountId", accountId)) continue;
            JsonObject c = company(Store.str(m, "companyId"));
            JsonObject o = new JsonObject();
            o.add("entityUuid", c.get("companyId"));
            o.add("entityName", c.get("companyName"));
            o.add("entityLogoUrl", c.get("companyLogo"));
            o.addProperty("entityActivated", Store.in(c, "companyId", s.companyId) ? 1 : 0);
            o.addProperty("userUuid", accountId);
            o.addProperty("funcTemplate", template(c));
            out.add(o);
        }
        return out;
    }

    /** The session moves to the company (a member's only); answers its template. */
    private JsonObject select(Store.Session s, String companyId) {
        store.switchCompany(s, companyId);
        JsonObject out = new JsonObject();
        out.addProperty("funcTemplate", template(company(companyId)));
        out.add("userUuid", s.account.get("id"));
        out.addProperty("currentEntityUuid", companyId);
        return out;
    }

    /** A new company named by the body, with the account as its first member (an administrator); the session moves to it. */
    private JsonObject create(Store.Session s, JsonObject body) {
        String name = Store.str(body, "entityName");
        if (name == null || name.trim().isEmpty()) throw new Store.Fail(1013, "企业名称不能为空");
        if (store.byField("companies", "companyName", name.trim()) != null) throw new Store.Fail(1014, "企业名称已存在");
        long max = 0;
        for (JsonObject c : store.table("companies")) max = Math.max(max, Long.parseLong(Store.str(c, "companyId")));
        String id = String.valueOf(max + 1);
        JsonObject c = new JsonObject();
        c.addProperty("companyId", id);
        c.addProperty("companyName", name.trim());
        c.add("companyLogo", null);
        c.addProperty("isGroup", 0);
        c.addProperty("funcTemplate", body.has("funcTemplate") ? body.get("funcTemplate").getAsInt() : 3);
        store.insert("companies", c);
        JsonObject role = new JsonObject();
        role.addProperty("companyId", id);
        role.addProperty("name", "创建者");
        role.add("applications", new JsonArray());
        role.addProperty("admin", true);
        store.insert("roles", role);
        JsonObject member = new JsonObject();
        member.addProperty("companyId", id);
        member.add("accountId", s.account.get("id"));
        member.addProperty("name", Store.str(s.account, "userName"));
        member.addProperty("departmentId", 0);
        member.add("roleId", role.get("id"));
        member.add("seats", new JsonArray());
        store.insert("members", member);
        store.switchCompany(s, id);
        JsonObject out = new JsonObject();
        out.addProperty("uuid", id);
        return out;
    }

    /** Company data and template edits (the request's names to the company record's). */
    private JsonObject edit(Store.Session s, String companyId, JsonObject body) {
        if (store.member(s.account, companyId) == null) throw new Store.Fail(1005, "您不是该企业的成员");
        JsonObject c = company(companyId);
        String name = Store.str(body, "entityName");
        if (name != null && !name.trim().isEmpty()) c.addProperty("companyName", name.trim());
        if (body.has("shortName")) c.add("companyAbbreviation", body.get("shortName"));
        if (body.has("funcTemplate")) c.add("funcTemplate", body.get("funcTemplate"));
        for (String f : new String[]{"entityWebsite", "industry1", "industry2", "financeStage", "stuffsType", "entityLogoUuid", "entityHeadPicUuid"}) {
            if (body.has(f)) c.add(f, body.get(f));
        }
        JsonObject staff = body.has("stuffsType") ? store.find("companyEnums", r -> Store.in(r, "value", Store.str(body, "stuffsType"))) : null;
        if (staff != null) c.add("staffSize", staff.get("name"));
        JsonObject out = new JsonObject();
        out.addProperty("entityName", Store.str(c, "companyName"));
        out.add("shortName", c.get("companyAbbreviation"));
        return out;
    }

    private JsonObject editMember(String companyId, String accountId, JsonObject body) {
        JsonObject m = store.find("members", r -> Store.in(r, "companyId", companyId) && Store.in(r, "accountId", accountId));
        if (m == null) throw new Store.Fail(1005, "您不是该企业的成员");
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (!e.getKey().equals("id") && !e.getKey().equals("companyId") && !e.getKey().equals("accountId")) m.add(e.getKey(), e.getValue());
        }
        return null;
    }

    /** Keeps the member's order of one kind (1 home apps, 2 plates): appId to seqNo. */
    private JsonElement saveOrder(String companyId, String accountId, String seqType, JsonObject body) {
        store.table("appSeqs").removeIf(r -> Store.in(r, "companyId", companyId) && Store.in(r, "accountId", accountId) && Store.in(r, "seqType", seqType));
        for (JsonElement e : body.getAsJsonArray("items")) {
            JsonObject rec = e.getAsJsonObject().deepCopy();
            rec.addProperty("companyId", companyId);
            rec.addProperty("accountId", accountId);
            rec.addProperty("seqType", seqType);
            store.insert("appSeqs", rec);
        }
        return null;
    }

    List<JsonObject> companyApps(String companyId, String accountId) {
        JsonObject member = store.find("members", r -> Store.in(r, "companyId", companyId) && Store.in(r, "accountId", accountId));
        JsonArray seats = member == null || !member.has("seats") ? new JsonArray() : member.getAsJsonArray("seats");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : store.table("applications")) {
            if (a.has("companyId") ? Store.in(a, "companyId", companyId) : seats.contains(a.get("id"))) out.add(a);
        }
        return out;
    }

    private boolean hasApp(String companyId, String accountId, String code) {
        for (JsonObject a : companyApps(companyId, accountId)) if (code.equals(Store.str(a, "permissionCode"))) return true;
        return false;
    }

    /** The CRM role: the company has the crm app and the member's role is an administrator's or grants crm. */
    private boolean crmRole(String companyId, String accountId) {
        JsonObject member = store.find("members", r -> Store.in(r, "companyId", companyId) && Store.in(r, "accountId", accountId));
        JsonObject role = member == null ? null : store.byField("roles", "id", Store.str(member, "roleId"));
        return hasApp(companyId, accountId, "crm") && role != null
                && ((role.has("admin") && role.get("admin").getAsBoolean()) || role.getAsJsonArray("applications").contains(new JsonPrimitive("crm")));
    }

    private int seq(String companyId, String accountId, String seqType, JsonObject app, int fallback) {
        JsonObject r = store.find("appSeqs", x -> Store.in(x, "companyId", companyId) && Store.in(x, "accountId", accountId)
                && Store.in(x, "seqType", seqType) && Store.in(x, "appId", Store.str(app, "id")));
        return r == null ? fallback : r.get("seqNo").getAsInt();
    }

    /** The member's apps (AppListAllBean content), home apps in the member's order; plates carry their order. */
    private JsonArray apps(String companyId, String accountId) {
        List<JsonObject> apps = companyApps(companyId, accountId);
        List<JsonObject> sorted = new ArrayList<>(apps);
        sorted.sort(Comparator.comparingInt(a -> seq(companyId, accountId, "1", a, apps.indexOf(a))));
        JsonArray out = new JsonArray();
        for (JsonObject a : sorted) {
            JsonObject o = new JsonObject();
            o.add("appId", a.get("id"));
            o.add("appName", a.get("permissionCode"));
            o.add("appTitle", a.get("name"));
            o.addProperty("appLinkForApp", Store.str(a, "link"));
            o.addProperty("appServiceType", 1);
            o.addProperty("showOnHome", a.has("showOnHome") ? a.get("showOnHome").getAsInt() : 1);
            int tab = a.has("showTab") ? a.get("showTab").getAsInt() : 0;
            o.addProperty("showTab", tab);
            if (tab == 1) {
                JsonObject t = new JsonObject();
                t.add("appId", a.get("id"));
                t.add("appName", a.get("permissionCode"));
                t.add("appTitle", a.get("name"));
                t.addProperty("appServiceType", 1);
                t.addProperty("tabSeqNo", seq(companyId, accountId, "2", a, apps.indexOf(a)));
                t.add("orgAppTabSubVoList", a.has("subApps") ? a.get("subApps").deepCopy() : new JsonArray());
                o.add("orgAppEntityTabVo", t);
            }
            out.add(o);
        }
        return out;
    }

    private JsonObject defaultEntity(Store.Session s) {
        JsonObject c = company(s.companyId);
        JsonObject d = new JsonObject();
        d.addProperty("deleteFlag", 0);
        d.add("entityLogoUrl", c.get("companyLogo"));
        d.addProperty("entityUuid", s.companyId);
        d.add("shortName", c.get("companyAbbreviation"));
        JsonObject out = new JsonObject();
        out.add("defaultEntity", d);
        return out;
    }
}
