/*
 * Backend stand-in (not part of the app): the personal edition's hosts (clouderwork api/v2, v3 and
 * member on m.api-host.example, the job board on jobs.example, zones on quan.platform.example, the
 * article community on community.prod-site.example). Their replies are the beans themselves, not the
 * hotel's envelope, so this class answers whole bodies; a refusal is the envelope with its code and
 * message. State lives in the Store's cw* tables (data/cw*.json plus what the app writes): jobs,
 * bids (cwProposals), favourites, profiles, wallet records, points (cwScores, check-ins), medals,
 * levels, articles, zones, job-board offers, banners and params, resume parts (cwEducations, cwEmployments), feedback (cwFeedback). A session comes from the Authorization
 * header (the hotel token) or the session_token parameter; searches and lists also answer guests.
 */
package com.bravivio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class Personal {

    static final Set<String> HOSTS = Set.of("m.api-host.example", "jobs.example", "quan.platform.example", "community.prod-site.example", "integral.example", "zhaopin.service.example");
    /** The IM host's requests that the personal edition's collections and settings make. */
    static final Set<String> IM_PATHS = Set.of("GET /api/getCollectMsgList", "GET /api/getNotice", "GET /api/videoConferenceSelf");
    /** Bids a freelancer may send a day. */
    static final int BIDS_A_DAY = 10;
    /** Points a daily check-in gives. */
    static final int CHECKIN_SCORE = 5;
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");

    private final Store store;

    public Personal(Store store) {
        this.store = store;
    }

    /** The whole reply for a request to one of this area's hosts, or null when it isn't one. */
    public JsonObject answer(String host, String method, String path, Map<String, String> p, String token) {
        String h = host == null ? "" : host.replaceAll(":\\d+$", "");
        String key = method + " " + path.replaceAll("/$", "");
        if (!HOSTS.contains(h) && !(h.equals("im.app.example") && IM_PATHS.contains(key))) return null;
        String tok = token == null || token.isEmpty() ? p.get("session_token") : token;
        Store.Session s = tok == null || tok.isEmpty() ? null : store.session(tok);
        java.util.regex.Matcher overview = java.util.regex.Pattern.compile("GET /api/integral/overview/([^/]+)(/medals|/behaviors|/simple)?").matcher(key);
        if (overview.matches()) return integral(need(s), overview.group(1), overview.group(2));
        switch (key) {
            // ------------------------------------------------ task hall, jobs and bids
            case "GET /api/v2/jobs/search":
            case "GET /api/v2/recommand/jobs":
            case "GET /api/v2/jobs/recommand":
            case "GET /api/v2/jobs/tender/recommand":
                return search(s, p);
            case "GET /api/v2/jobs":
                return one("job", jobDetail(s, job(p.get("job_id"))));
            case "POST /api/v2/jobs":
            case "GET /api/v2/jobs/booking":
                return publish(need(s), p);
            case "GET /api/v2/jobs/checkclose":
                if (job(p.get("job_id")).get("work_status").getAsInt() == 3) throw new Store.Fail(1301, "项目已关闭");
                return ok("项目进行中");
            case "POST /api/v2/jobs/proposal":
                return bid(need(s), p);
            case "GET /api/v2/proposal/remain": {
                JsonObject o = new JsonObject();
                o.addProperty("count", BIDS_A_DAY);
                o.addProperty("remain", BIDS_A_DAY - rows("cwProposals", r -> own(r, need(s)) && today().equals(str(r, "day"))).size());
                return o;
            }
            case "GET /api/v2/proposal/jobs": {
                JsonObject o = one("job", jobItem(s, job(p.get("job_id"))));
                JsonArray bids = new JsonArray();
                for (JsonObject b : rows("cwProposals", r -> str(r, "job_id").equals(p.get("job_id")))) {
                    JsonObject v = b.deepCopy();
                    v.add("user", profile(str(b, "accountId")));
                    bids.add(v);
                }
                o.add("proposals", bids);
                return o;
            }
            case "GET /api/v2/jobs/freelancers/recommand": {
                JsonObject j = job(p.get("job_id"));
                JsonArray users = new JsonArray();
                for (JsonObject u : rows("cwProfiles", r -> !str(r, "accountId").equals(str(j, "clientId")))) {
                    JsonObject user = profile(str(u, "accountId"));
                    user.addProperty("ftype", "f");
                    user.addProperty("_invite", !rows("cwInvites", r -> str(r, "job_id").equals(str(j, "id")) && str(r, "user_id").equals(str(user, "id"))).isEmpty());
                    users.add(user);
                }
                JsonObject o = page("users", users, p);
                o.addProperty("count", users.size());
                o.addProperty("error_code", 0);
                return o;
            }
            case "POST /api/v2/proposal/invite": {
                JsonObject invite = new JsonObject();
                invite.addProperty("job_id", str(job(p.get("job_id")), "id"));
                invite.addProperty("user_id", p.get("user_id"));
                invite.addProperty("accountId", id(need(s)));
                store.insert("cwInvites", invite);
                return ok("邀请成功");
            }
            case "GET /api/v2/contract": {
                JsonObject j = job(p.get("job_id"));
                JsonObject o = one("client", profile(str(j, "clientId")));
                o.add("contracts", toArray(rows("cwContracts", r -> str(r, "job_id").equals(str(j, "id")))));
                return o;
            }
            case "GET /api/v3/contract/evaluate/tags":
                return one("data", rows("cwEvaluateTags", r -> true).get(0));
            case "GET /api/v3/notify":
                return list("notify", rows("cwNotify", r -> own(r, need(s))));
            case "DELETE /api/v3/notify":
                synchronized (store) {
                    store.table("cwNotify").remove(mine("cwNotify", need(s), p.get("id")));
                }
                return ok("删除成功");
            case "GET /api/v2/jobs/carry":
                return carry(need(s), p);
            case "GET /api/v2/banners":
                return list("banners", rows("cwBanners", r -> "m".equals(str(r, "host"))));
            case "GET /api/v2/jobs/search/newnav":
                return list("navs", rows("cwNavs", r -> true));
            case "GET /api/v2/jobspattern":
                return list("patterns", rows("cwPatterns", r -> true));
            case "GET /api/v2/team": {
                JsonArray teams = new JsonArray();
                for (JsonObject t : rows("cwTeams", r -> str(r, "members").contains("," + id(need(s)) + ","))) {
                    JsonObject o = team(t);
                    o.add("owner", profile(str(t, "ownerId")));
                    o.add("member", o.remove("members"));
                    o.addProperty("is_member", true);
                    teams.add(o);
                }
                return one("teams", teams);
            }
            case "GET /api/v2/team/profile/inside":
            case "GET /api/v2/team/profile": {
                JsonObject t = store.byField("cwTeams", "id", p.get("team_id"));
                if (t == null) throw new Store.Fail(1404, "团队不存在");
                JsonObject o = team(t);
                if (key.endsWith("inside")) {
                    for (JsonElement m : o.getAsJsonArray("members")) {
                        JsonObject mo = m.getAsJsonObject();
                        mo.addProperty("mtype", str(mo, "id").equals(str(t, "ownerId")) ? "owner" : "member");
                        mo.addProperty("is_member", true);
                        mo.add("scopes", mo.getAsJsonArray("scopes").size() > 0 ? mo.getAsJsonArray("scopes").get(0) : new JsonObject());
                    }
                } else {
                    o.remove("members");
                    o.addProperty("is_favorite", s != null && !rows("cwFavorites", r -> own(r, s) && str(r, "target_id").equals(str(t, "id"))).isEmpty());
                }
                return one("profile", o);
            }
            case "GET /api/v2/team/resume": {
                JsonObject t = store.byField("cwTeams", "id", p.get("team_id"));
                if (t == null) throw new Store.Fail(1404, "团队不存在");
                JsonObject o = new JsonObject();
                o.add("members", team(t).get("members"));
                o.add("compose", new JsonArray());
                JsonObject ev = new JsonObject();
                ev.add("contracts", new JsonArray());
                o.add("evaluates", ev);
                return o;
            }
            case "GET /api/v2/user/wallet/check":
            case "GET /api/v2/user/type/check":
            case "GET /api/v2/user/work/check": {
                JsonObject o = new JsonObject();
                o.addProperty("check_result", s != null);
                o.addProperty("msg", s != null ? "" : "请登录");
                return o;
            }
            case "GET /api/v2/user/subscribe":
                return one("hosted", new com.google.gson.JsonPrimitive(Integer.parseInt(nz(str(profile(need(s)), "hosted"), "0"))));
            case "POST /api/v2/user/subscribe":
                synchronized (store) {
                    store.byField("cwProfiles", "accountId", id(need(s))).addProperty(p.get("t"), Integer.parseInt(p.get("status")));
                }
                return ok("设置成功");
            // ------------------------------------------------ account safety, real-name verification, feedback
            case "GET /api/v2/user/password/verify":
                if (!store.hasPassword(need(s)) || !str(s.account, "password").equals(p.get("password"))) throw new Store.Fail(1010, "原密码错误");
                return ok("验证成功");
            case "POST /api/v2/user/password/change":
                store.changePassword(need(s), p.get("password_old"), p.get("password"));
                return ok("修改成功");
            case "POST /api/v2/user/idverify":
                synchronized (store) {
                    JsonObject prof = store.byField("cwProfiles", "accountId", id(need(s)));
                    prof.addProperty("real_name", p.get("name"));
                    prof.addProperty("id_number", p.get("id_number"));
                    prof.addProperty("id_verify", true);
                }
                return ok("认证成功");
            case "POST /api/v2/feedback":
                store.insert("cwFeedback", fields(s, p));
                return ok("感谢你的宝贵意见");
            // ------------------------------------------------ profile
            case "GET /api/v2/user/profile":
                return one("profile", profile(need(s)));
            case "PUT /api/v2/user/profile": {
                JsonObject prof = store.byField("cwProfiles", "accountId", id(need(s)));
                for (Map.Entry<String, String> f : p.entrySet()) if (!List.of("session_token", "platform", "timestamp").contains(f.getKey())) prof.addProperty(f.getKey(), f.getValue());
                return ok("保存成功");
            }
            case "GET /api/v1/user/info": {
                JsonObject user = new JsonObject();
                user.add("completeness", store.byField("cwProfiles", "accountId", id(need(s))).get("completeness"));
                JsonObject o = one("user", user);
                o.addProperty("error_code", 0);
                return o;
            }
            case "GET /api/v2/user/resume": {
                JsonObject o = new JsonObject();
                o.add("edus", toArray(rows("cwEducations", r -> own(r, need(s)))));
                o.add("emps", toArray(rows("cwEmployments", r -> own(r, s))));
                o.add("pfs", new JsonArray());
                o.add("teams", new JsonArray());
                JsonObject ev = new JsonObject();
                ev.add("contracts", new JsonArray());
                ev.addProperty("total_count", 0);
                o.add("evaluates", ev);
                return o;
            }
            case "POST /api/v2/user/education":
            case "POST /api/v2/user/employment":
                store.insert(path.endsWith("education") ? "cwEducations" : "cwEmployments", fields(need(s), p));
                return ok("保存成功");
            case "PUT /api/v2/user/education":
            case "PUT /api/v2/user/employment":
                synchronized (store) {
                    JsonObject r = mine(path.endsWith("education") ? "cwEducations" : "cwEmployments", need(s), p.get("id"));
                    for (Map.Entry<String, JsonElement> f : fields(s, p).entrySet()) if (!f.getKey().equals("id")) r.add(f.getKey(), f.getValue());
                }
                return ok("保存成功");
            case "DELETE /api/v2/user/education":
            case "DELETE /api/v2/user/employment":
                synchronized (store) {
                    store.table(path.endsWith("education") ? "cwEducations" : "cwEmployments").remove(mine(path.endsWith("education") ? "cwEducations" : "cwEmployments", need(s), p.get("id")));
                }
                return ok("删除成功");
            // ------------------------------------------------ favourites
            case "GET /api/v2/favorite": {
                JsonArray out = new JsonArray();
                for (JsonObject f : rows("cwFavorites", r -> own(r, need(s)))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("ftype", f.get("t").getAsInt());
                    o.addProperty("create_at", str(f, "create_at"));
                    if ("1".equals(str(f, "t"))) o.add("job", jobItem(s, job(str(f, "target_id"))));
                    else o.add("user", profile(str(f, "target_id")));
                    out.add(o);
                }
                return page("favorites", out, p);
            }
            case "POST /api/v2/favorite": {
                if (rows("cwFavorites", r -> own(r, need(s)) && str(r, "target_id").equals(p.get("target_id"))).isEmpty()) {
                    JsonObject f = new JsonObject();
                    f.addProperty("accountId", id(s));
                    f.addProperty("target_id", p.get("target_id"));
                    f.addProperty("t", p.get("t"));
                    f.addProperty("create_at", LocalDate.now().toString());
                    store.insert("cwFavorites", f);
                }
                return ok("收藏成功");
            }
            case "DELETE /api/v2/favorite":
                synchronized (store) {
                    store.table("cwFavorites").removeIf(r -> own(r, need(s)) && str(r, "target_id").equals(p.get("target_id")));
                }
                return ok("已取消收藏");
            // ------------------------------------------------ wallet
            case "GET /api/v2/margin/basic": {
                JsonObject o = new JsonObject();
                double margin = margin(need(s));
                o.addProperty("margin", margin);
                o.addProperty("margin_str", String.format("%.2f", margin));
                o.addProperty("freeze", 0);
                o.addProperty("withdraw", 0);
                o.addProperty("card_count", rows("cwCards", r -> own(r, s)).size());
                o.addProperty("alipay", str(profile(s), "alipay"));
                return o;
            }
            case "GET /api/v2/margin/record": {
                List<JsonObject> recs = rows("cwWallet", r -> own(r, need(s)));
                recs.sort(Comparator.comparingLong((JsonObject r) -> r.get("create_at").getAsLong()).reversed());
                return page("records", toArray(recs), p);
            }
            case "GET /api/v2/margin/card":
                return list("cards", rows("cwCards", r -> own(r, need(s))));
            case "POST /api/v2/margin/withdraw": {
                double amount = Double.parseDouble(nz(p.get("amount"), "0"));
                if (amount <= 0) throw new Store.Fail(1401, "请输入提现金额");
                if (amount > margin(need(s))) throw new Store.Fail(1402, "余额不足");
                walletRecord(s, -amount, "withdraw", "提现");
                return ok("提现申请已提交");
            }
            // ------------------------------------------------ membership centre
            case "GET /api/member/profile": {
                int growth = sum(need(s), "growth");
                JsonObject lv = level(growth);
                JsonObject o = new JsonObject();
                o.addProperty("score", sum(s, "score"));
                o.addProperty("growth", growth);
                o.addProperty("level", lv.get("level").getAsInt());
                o.addProperty("level_name", str(lv, "name"));
                o.addProperty("new_growth", growth);
                return o;
            }
            case "GET /api/member/medal": {
                JsonArray out = new JsonArray();
                for (JsonObject m : rows("cwMedals", r -> true)) {
                    JsonObject o = m.deepCopy();
                    o.remove("holders");
                    o.addProperty("is_get", str(m, "holders").contains("," + id(need(s)) + ","));
                    o.addProperty("count", String.valueOf(str(m, "holders").split(",").length - 1));
                    out.add(o);
                }
                return one("medals", out);
            }
            case "GET /api/member/level":
                return list("levels", rows("cwLevels", r -> true));
            case "GET /api/member/score/month": {
                JsonArray out = new JsonArray();
                for (int m = 1; m <= 12; m++) {
                    String prefix = LocalDate.now().getYear() + String.format("%02d", m);
                    JsonObject o = new JsonObject();
                    o.addProperty("month", m);
                    o.addProperty("score", rows("cwScores", r -> own(r, need(s)) && str(r, "day").startsWith(prefix)).stream().mapToInt(r -> r.get("score").getAsInt()).sum());
                    out.add(o);
                }
                return one("months", out);
            }
            case "GET /api/member/checkin":
                return checkins(need(s), p);
            case "POST /api/member/checkin": {
                if (!rows("cwScores", r -> own(r, need(s)) && "checkin".equals(str(r, "type")) && today().equals(str(r, "day"))).isEmpty()) {
                    throw new Store.Fail(1501, "今天已经签到过了");
                }
                JsonObject r = new JsonObject();
                r.addProperty("accountId", id(s));
                r.addProperty("type", "checkin");
                r.addProperty("day", today());
                r.addProperty("score", CHECKIN_SCORE);
                r.addProperty("growth", CHECKIN_SCORE);
                store.insert("cwScores", r);
                return ok("签到成功");
            }
            case "GET /api/integral/records": {
                Map<String, List<JsonObject>> months = new java.util.TreeMap<>(Comparator.reverseOrder());
                for (JsonObject r : rows("cwScores", x -> own(x, need(s)))) months.computeIfAbsent(str(r, "day").substring(0, 6), k -> new ArrayList<>()).add(r);
                JsonArray out = new JsonArray();
                for (Map.Entry<String, List<JsonObject>> m : months.entrySet()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("month", m.getKey().substring(0, 4) + "-" + m.getKey().substring(4));
                    o.addProperty("total", String.valueOf(m.getValue().stream().mapToInt(r -> r.get("score").getAsInt()).sum()));
                    JsonArray details = new JsonArray();
                    for (JsonObject r : m.getValue()) {
                        JsonObject d = new JsonObject();
                        d.addProperty("date", str(r, "day"));
                        d.addProperty("score", str(r, "score"));
                        d.addProperty("text", "checkin".equals(str(r, "type")) ? "每日签到" : "完成任务");
                        details.add(d);
                    }
                    o.add("details", details);
                    out.add(o);
                }
                return one("result", out);
            }
            case "GET /api/member/redpack": {
                long now = System.currentTimeMillis() / 1000;
                boolean expired = "2".equals(p.get("t"));
                return page("data", toArray(rows("cwRedpacks", r -> own(r, need(s)) && (r.get("end_at").getAsLong() < now) == expired)), p);
            }
            case "POST /api/member/redpack":
                synchronized (store) {
                    JsonObject r = store.find("cwRedpacks", x -> str(x, "accountId").isEmpty() && str(x, "code").equals(p.get("code")));
                    if (r == null) throw new Store.Fail(1601, "兑换码无效");
                    r.addProperty("accountId", id(need(s)));
                }
                return ok("兑换成功");
            case "GET /api/member/redpack/share": {
                JsonObject o = new JsonObject();
                o.addProperty("amount", rows("cwRedpacks", r -> r.has("share")).stream().mapToInt(r -> r.get("amount").getAsInt()).sum());
                o.addProperty("url", "https://m.api-host.example/redpack/share?uid=" + id(need(s)));
                return o;
            }
            // ------------------------------------------------ job board (jobs.example)
            case "GET /api/offers": {
                List<JsonObject> offers = rows("cwOffers", r -> (empty(p.get("keyword")) || str(r, "name").contains(p.get("keyword")) || str(r, "company_name").contains(p.get("keyword")))
                        && (empty(p.get("location")) || p.get("location").equals(r.getAsJsonObject("location").get("location_id").getAsString()))
                        && (empty(p.get("is_urgent")) || p.get("is_urgent").equals(str(r, "is_urgent")))
                        && (empty(p.get("award")) || r.get("award").getAsDouble() > 0)
                        && (empty(p.get("offer_prop")) || ("," + p.get("offer_prop") + ",").contains("," + str(r, "offer_prop") + ",")));
                JsonObject o = page("offers", toArray(offers), p);
                o.addProperty("total", offers.size());
                return o;
            }
            case "GET /api/hot-offer-tag": {
                JsonArray tags = new JsonArray();
                rows("cwOffers", r -> true).stream().map(r -> str(r, "name")).distinct().forEach(tags::add);
                return one("hot_offer_tags", tags);
            }
            case "GET /api/citys": {
                Map<String, JsonObject> provinces = new java.util.LinkedHashMap<>();
                for (JsonObject r : rows("cwOffers", x -> true)) {
                    JsonObject loc = r.getAsJsonObject("location");
                    JsonObject prov = provinces.computeIfAbsent(str(loc, "pid"), k -> {
                        JsonObject o = new JsonObject();
                        o.add("id", loc.get("pid"));
                        o.add("name", loc.get("parent_name"));
                        o.add("children", new JsonArray());
                        return o;
                    });
                    JsonObject city = new JsonObject();
                    city.add("id", loc.get("location_id"));
                    city.add("name", loc.get("location_name"));
                    if (!prov.getAsJsonArray("children").contains(city)) prov.getAsJsonArray("children").add(city);
                }
                return list("citys", new ArrayList<>(provinces.values()));
            }
            case "GET /api/params":
                return one("params", rows("cwJobParams", r -> true).get(0));
            case "GET /api/banners":
                return list("banners", rows("cwBanners", r -> "jobs".equals(str(r, "host"))));
            // ------------------------------------------------ zones (quan.platform.example)
            case "GET /api/finder/zone/hot":
                return list("data", rows("cwZones", r -> true));
            case "GET /api/finder/zone/use":
                return list("data", rows("cwZones", r -> s != null && str(r, "users").contains("," + id(s) + ",")));
            case "POST /api/finder/zone/use":
                synchronized (store) {
                    JsonObject z = store.byField("cwZones", "id", p.get("zone_id"));
                    if (z != null && s != null && !str(z, "users").contains("," + id(s) + ",")) z.addProperty("users", str(z, "users") + id(s) + ",");
                }
                return ok("成功");
            case "GET /api/finder/feed":
                return list("feeds", rows("cwFeeds", r -> own(r, need(s))));
            case "GET /api/finder/message":
                return list("data", rows("cwZoneMessages", r -> empty(p.get("zone_id")) || p.get("zone_id").equals(str(r, "zone_id"))));
            // ------------------------------------------------ articles (community.prod-site.example, made-up paths)
            case "GET /api/article/category":
                return list("data", rows("cwArticleCategories", r -> true));
            case "GET /api/article/top10": {
                List<JsonObject> a = rows("cwArticles", r -> true);
                a.sort(Comparator.comparingInt((JsonObject r) -> r.get("views_count").getAsInt()).reversed());
                return list("data", a.subList(0, Math.min(10, a.size())));
            }
            case "GET /api/article/lists": {
                List<JsonObject> a = rows("cwArticles", r -> empty(p.get("cid")) || p.get("cid").equals(str(r, "category_uuid")));
                a.sort("hot".equals(p.get("sort")) ? Comparator.comparingInt((JsonObject r) -> -r.get("views_count").getAsInt()) : Comparator.comparing((JsonObject r) -> str(r, "create_at")).reversed());
                JsonObject o = page("lists", toArray(a), Map.of("pagenum", nz(p.get("page"), "1")));
                o.remove("pagenum");
                return one("data", o);
            }
            case "GET /api/article/detail":
                return one("data", store.byField("cwArticles", "uuid", p.get("uuid")));
            // ------------------------------------------------ IM host: collected messages and files, notice settings
            case "GET /api/getCollectMsgList": {
                long offset = Long.parseLong(nz(p.get("offset"), "0"));
                int limit = Integer.parseInt(nz(p.get("limit"), "20"));
                List<JsonObject> stars = rows("cwCollects", r -> own(r, need(s)) && (offset == 0 || r.get("stars_id").getAsLong() < offset));
                stars.sort(Comparator.comparingLong((JsonObject r) -> r.get("stars_id").getAsLong()).reversed());
                JsonObject data = new JsonObject();
                JsonArray messages = new JsonArray(), files = new JsonArray();
                for (JsonObject r : stars.subList(0, Math.min(limit, stars.size()))) {
                    JsonObject o = r.deepCopy();
                    o.remove("accountId");
                    (r.has("fileinfo") ? files : messages).add(o);
                }
                data.add("messages", messages);
                data.add("files", files);
                data.addProperty("next", stars.size() > limit);
                return one("data", data);
            }
            case "GET /api/getNotice": {
                JsonObject o = ok("成功");
                o.add("data", profile(need(s)).get("notice"));
                return o;
            }
            case "GET /api/videoConferenceSelf":
                // Video calls are not rebuilt: no conference of one's own is running.
                need(s);
                return ok("没有进行中的会议");
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- jobs

    JsonObject search(Store.Session s, Map<String, String> p) {
        String kw = p.get("keyword");
        String scope = p.get("scope");
        List<JsonObject> jobs = rows("cwJobs", r -> (empty(kw) || str(r, "name").contains(kw) || str(r, "summary").contains(kw))
                && (empty(scope) || ("," + scope + ",").contains("," + str(r, "scope_id") + ","))
                && (empty(p.get("work_status")) ? r.get("work_status").getAsInt() != 3 : p.get("work_status").equals(str(r, "work_status")))
                && !str(r, "id").equals(p.get("job_id")));
        Comparator<JsonObject> order = "hot".equals(p.get("job_type")) || "6".equals(p.get("sort"))
                ? Comparator.comparingInt((JsonObject r) -> r.get("views_count").getAsInt())
                : Comparator.comparingLong((JsonObject r) -> r.get("publish_at").getAsLong());
        jobs.sort(order.reversed());
        JsonArray items = new JsonArray();
        for (JsonObject j : jobs) items.add(jobItem(s, j));
        JsonObject o = page("jobs", items, p);
        o.addProperty("count", jobs.size());
        return o;
    }

    JsonObject job(String id) {
        JsonObject j = store.byField("cwJobs", "id", id);
        if (j == null) throw new Store.Fail(1300, "项目不存在");
        return j;
    }

    /** A job as the lists show it (JobBean), with its bid count; update_at in seconds, publish_at in ms (as their readers take them). */
    JsonObject jobItem(Store.Session s, JsonObject j) {
        JsonObject o = j.deepCopy();
        o.remove("clientId");
        o.addProperty("update_at", String.valueOf(j.get("publish_at").getAsLong()));
        o.addProperty("publish_at", j.get("publish_at").getAsLong() * 1000);
        o.addProperty("applicants", rows("cwProposals", r -> str(r, "job_id").equals(str(j, "id"))).size());
        return o;
    }

    /** A job's detail for the session: its owner, the session's favourite and bid on it. */
    JsonObject jobDetail(Store.Session s, JsonObject j) {
        JsonObject o = jobItem(s, j);
        JsonObject client = new JsonObject();
        JsonObject owner = profile(str(j, "clientId"));
        client.addProperty("id", str(j, "clientId"));
        client.addProperty("name", str(owner, "name"));
        client.addProperty("avatar", str(owner, "avatar"));
        o.add("client", client);
        o.addProperty("owner", s != null && id(s).equals(str(j, "clientId")));
        o.addProperty("is_favorite", s != null && !rows("cwFavorites", r -> own(r, s) && str(r, "target_id").equals(str(j, "id"))).isEmpty());
        List<JsonObject> mine = rows("cwProposals", r -> s != null && own(r, s) && str(r, "job_id").equals(str(j, "id")));
        o.addProperty("is_proposal", !mine.isEmpty());
        // The personal bid's status, and that of a bid by a team the session belongs to.
        o.addProperty("proposal_status", mine.stream().filter(r -> empty(str(r, "team_id"))).map(r -> str(r, "status")).findFirst().orElse(""));
        o.addProperty("proposal_team_status", rows("cwProposals", r -> s != null && str(r, "job_id").equals(str(j, "id")) && !empty(str(r, "team_id"))
                && str(store.byField("cwTeams", "id", str(r, "team_id")), "members").contains("," + id(s) + ",")).stream().map(r -> str(r, "status")).findFirst().orElse(""));
        for (String list : List.of("attachments", "skills", "views_user")) if (!o.has(list)) o.add(list, new JsonArray());
        o.add("location", owner.get("location"));
        o.addProperty("update_at", j.get("publish_at").getAsLong());
        o.addProperty("period", str(j, "period"));
        return o;
    }

    JsonObject publish(Store.Session s, Map<String, String> p) {
        String name = nz(p.get("name"), p.get("title"));
        if (empty(name)) throw new Store.Fail(1310, "请填写项目主题");
        JsonObject j = new JsonObject();
        j.addProperty("name", name);
        String text = nz(p.get("description"), nz(p.get("content"), ""));
        j.addProperty("summary", text);
        j.addProperty("description", text);
        j.addProperty("min_budget", nz(p.get("min_budget"), nz(p.get("budget"), "")));
        j.addProperty("max_budget", nz(p.get("max_budget"), nz(p.get("budget"), "")));
        j.addProperty("period", Integer.parseInt(nz(p.get("period"), "0").replaceAll("\\D", "0")));
        j.addProperty("paymethod", "fixed");
        j.addProperty("pattern_id", Integer.parseInt(nz(p.get("pattern_id"), "1")));
        j.addProperty("scope_id", nz(p.get("scope_id"), ""));
        j.addProperty("scope", "");
        j.addProperty("is_ent", 0);
        j.addProperty("is_first", 0);
        j.addProperty("work_status", 1);
        j.addProperty("status", "normal");
        j.addProperty("status_Str", "投标中");
        j.addProperty("views_count", "0");
        j.addProperty("publish_at", System.currentTimeMillis() / 1000);
        j.addProperty("clientId", id(s));
        j.addProperty("phone", p.get("phone"));
        synchronized (store) {
            j.addProperty("id", "j" + (1001 + store.table("cwJobs").size()));
            store.insert("cwJobs", j);
        }
        JsonObject o = ok("发布成功");
        o.addProperty("job_id", str(j, "id"));
        o.addProperty("booking_id", str(j, "id"));
        return o;
    }

    /** A freelancer's bid, under the checks the detail screen keeps: own job, closed job, VIP-first, one bid a job, bids a day. */
    JsonObject bid(Store.Session s, Map<String, String> p) {
        JsonObject j = job(p.get("job_id"));
        if (id(s).equals(str(j, "clientId"))) throw new Store.Fail(1320, "自己发布的项目，自己也参与投标，不太好吧！毕竟我们是个耿直的平台。");
        if (j.get("work_status").getAsInt() == 3) throw new Store.Fail(1301, "项目已关闭");
        if (j.get("is_first").getAsInt() != 0 && profile(s).get("vip_type").getAsInt() != 2) throw new Store.Fail(1321, "当前项目为vip优先投标状态，您暂时不能投标。");
        if (empty(p.get("amount"))) throw new Store.Fail(1322, "报价不能为空");
        if (!rows("cwProposals", r -> own(r, s) && str(r, "job_id").equals(str(j, "id"))).isEmpty()) throw new Store.Fail(1323, "您已投标过该项目");
        if (rows("cwProposals", r -> own(r, s) && today().equals(str(r, "day"))).size() >= BIDS_A_DAY) throw new Store.Fail(1324, "今日" + BIDS_A_DAY + "次投标机会已全部用完");
        JsonObject b = new JsonObject();
        b.addProperty("accountId", id(s));
        b.addProperty("job_id", str(j, "id"));
        for (String f : List.of("amount", "period", "message", "team_id")) if (p.get(f) != null) b.addProperty(f, p.get(f));
        b.addProperty("status", "wait");
        b.addProperty("day", today());
        b.addProperty("create_at", System.currentTimeMillis() / 1000);
        store.insert("cwProposals", b);
        JsonObject n = new JsonObject();
        n.addProperty("accountId", str(j, "clientId"));
        n.addProperty("mtype", "proposal");
        n.addProperty("content", str(profile(s), "name") + "投标了您的项目「" + str(j, "name") + "」");
        n.addProperty("create_at", System.currentTimeMillis() / 1000);
        n.addProperty("read_at", 0);
        JsonObject data = new JsonObject();
        data.addProperty("job_id", str(j, "id"));
        data.addProperty("name", str(j, "name"));
        data.addProperty("ftype", "c");
        n.add("data", data);
        n.add("users", new JsonArray());
        store.insert("cwNotify", n);
        return ok("投标成功");
    }

    /** My projects: jobs I published (ftype "c") and jobs I bid on ("f"); is_finish picks closed or running ones. */
    JsonObject carry(Store.Session s, Map<String, String> p) {
        boolean finished = "true".equals(p.get("is_finish"));
        List<JsonObject> feeds = new ArrayList<>();
        for (JsonObject j : rows("cwJobs", r -> (r.get("work_status").getAsInt() == 3) == finished)) {
            List<JsonObject> bids = rows("cwProposals", r -> str(r, "job_id").equals(str(j, "id")));
            JsonObject mine = bids.stream().filter(r -> own(r, s)).findFirst().orElse(null);
            if (!id(s).equals(str(j, "clientId")) && mine == null) continue;
            JsonObject f = new JsonObject();
            f.addProperty("id", mine != null ? mine.get("id").getAsInt() : 0);
            f.addProperty("ftype", mine != null ? "f" : "c");
            f.addProperty("job_id", str(j, "id"));
            f.addProperty("job_name", str(j, "name"));
            f.addProperty("proposal_num", bids.size());
            f.addProperty("status_text", mine != null ? "已投标" : str(j, "status_Str"));
            f.addProperty("at", mine != null ? mine.get("create_at").getAsLong() : j.get("publish_at").getAsLong());
            feeds.add(f);
        }
        feeds.sort(Comparator.comparingLong((JsonObject f) -> f.get("at").getAsLong()).reversed());
        JsonObject o = page("feeds", toArray(feeds), p);
        o.addProperty("count", feeds.size());
        return o;
    }

    // ---------------------------------------------------------------- profile, wallet, points

    JsonObject profile(Store.Session s) {
        return profile(id(s));
    }

    JsonObject profile(String accountId) {
        JsonObject prof = store.byField("cwProfiles", "accountId", accountId);
        if (prof == null) throw new Store.Fail(1200, "用户不存在");
        JsonObject o = prof.deepCopy();
        o.addProperty("id", accountId);
        return o;
    }

    double margin(Store.Session s) {
        return rows("cwWallet", r -> own(r, s)).stream().mapToDouble(r -> r.get("amount").getAsDouble()).sum();
    }

    void walletRecord(Store.Session s, double amount, String type, String text) {
        JsonObject r = new JsonObject();
        r.addProperty("accountId", id(s));
        r.addProperty("amount", String.format("%.2f", amount));
        r.addProperty("type", type);
        r.addProperty("record_type", text);
        r.addProperty("create_at", System.currentTimeMillis() / 1000);
        store.insert("cwWallet", r);
    }

    int sum(Store.Session s, String field) {
        return rows("cwScores", r -> own(r, s)).stream().mapToInt(r -> r.has(field) ? r.get(field).getAsInt() : 0).sum();
    }

    JsonObject level(int growth) {
        JsonObject best = null;
        for (JsonObject l : rows("cwLevels", r -> true)) if (l.get("min_score").getAsInt() <= growth) best = l;
        return best;
    }

    /** The check-in days between start and end (yyyyMMdd), the run of days up to today and the month's check-in points. */
    JsonObject checkins(Store.Session s, Map<String, String> p) {
        List<JsonObject> mine = rows("cwScores", r -> own(r, s) && "checkin".equals(str(r, "type")));
        String start = nz(p.get("start"), "00000000"), end = nz(p.get("end"), "99999999");
        JsonObject o = new JsonObject();
        o.addProperty("checkin", mine.stream().map(r -> str(r, "day")).filter(d -> d.compareTo(start) >= 0 && d.compareTo(end) <= 0).sorted().collect(Collectors.joining(",")));
        Set<String> days = mine.stream().map(r -> str(r, "day")).collect(Collectors.toSet());
        LocalDate d = LocalDate.now();
        if (!days.contains(d.format(DAY))) d = d.minusDays(1);
        int run = 0;
        while (days.contains(d.format(DAY))) {
            run++;
            d = d.minusDays(1);
        }
        JsonObject last = new JsonObject();
        last.addProperty("days", run);
        last.addProperty("score", mine.stream().filter(r -> str(r, "day").compareTo(start) >= 0 && str(r, "day").compareTo(end) <= 0).mapToInt(r -> r.get("score").getAsInt()).sum());
        o.add("last", last);
        for (String n : List.of("3", "7", "15")) {
            o.addProperty("is_" + n, !rows("cwScores", r -> own(r, s) && ("award" + n).equals(str(r, "type"))).isEmpty());
            o.addProperty("_$" + n, Integer.parseInt(n) * 2);
        }
        return o;
    }

    /** The points centre of an account (its uuid is its account id): overview, medals, behaviours, or the workline's simple card (with the member type in the session's company). */
    JsonObject integral(Store.Session s, String uuid, String part) {
        List<JsonObject> scores = rows("cwScores", r -> uuid.equals(str(r, "accountId")));
        if ("/simple".equals(part)) {
            JsonObject o = new JsonObject(), member = store.find("members", r -> uuid.equals(str(r, "accountId")) && str(r, "companyId").equals(s.companyId));
            o.addProperty("real_name", str(profile(uuid), "real_name"));
            o.addProperty("avatar", str(profile(uuid), "avatar"));
            o.addProperty("level_name", str(level(points(uuid)), "name"));
            o.addProperty("memberType", member != null && member.has("memberType") ? member.get("memberType").getAsInt() : 1);
            return one("result", o);
        }
        if ("/medals".equals(part)) {
            JsonArray names = new JsonArray();
            for (JsonObject m : rows("cwMedals", r -> str(r, "holders").contains("," + uuid + ","))) names.add(str(m, "name"));
            return one("result", names);
        }
        if ("/behaviors".equals(part)) {
            JsonObject o = new JsonObject();
            o.addProperty("finish_task", String.valueOf(scores.stream().filter(r -> "task".equals(str(r, "type"))).count()));
            o.addProperty("create_task", String.valueOf(rows("cwJobs", r -> uuid.equals(str(r, "clientId"))).size()));
            o.addProperty("medal_count", String.valueOf(rows("cwMedals", r -> str(r, "holders").contains("," + uuid + ",")).size()));
            return one("result", o);
        }
        int score = scores.stream().mapToInt(r -> r.get("score").getAsInt()).sum();
        JsonObject lv = level(score);
        JsonObject next = rows("cwLevels", r -> r.get("min_score").getAsInt() > score).stream().findFirst().orElse(lv);
        JsonObject prof = new JsonObject();
        prof.addProperty("real_name", str(profile(uuid), "name"));
        prof.addProperty("score", score);
        prof.addProperty("level", lv.get("level").getAsInt());
        prof.addProperty("level_name", str(lv, "name"));
        prof.addProperty("next_score", next.get("min_score").getAsInt());
        JsonObject ov = new JsonObject();
        ov.addProperty("task", score);
        ov.addProperty("task_rate", score > 0 ? "100%" : "0%");
        ov.addProperty("okr", 0);
        ov.addProperty("okr_rate", "0%");
        ov.addProperty("monitor", 0);
        ov.addProperty("monitor_rate", "0%");
        JsonArray ranks = new JsonArray();
        List<JsonObject> people = rows("cwProfiles", r -> true);
        people.sort(Comparator.comparingInt((JsonObject r) -> -points(str(r, "accountId"))));
        int rank = 0;
        for (JsonObject p : people) {
            JsonObject w = new JsonObject();
            w.addProperty("name", str(p, "name"));
            w.addProperty("score", String.valueOf(points(str(p, "accountId"))));
            ranks.add(w);
            if (uuid.equals(str(p, "accountId"))) rank = ranks.size();
        }
        JsonObject o = new JsonObject();
        o.add("profile", prof);
        o.add("overview", ov);
        o.add("trend", new JsonArray());
        o.addProperty("user_rank", rank);
        o.add("week_ranks", ranks);
        return one("result", o);
    }

    /** A team with its members' profiles and head count. */
    JsonObject team(JsonObject t) {
        JsonObject o = t.deepCopy();
        o.remove("ownerId");
        JsonArray members = new JsonArray();
        for (String m : str(t, "members").split(",")) if (!m.isEmpty()) members.add(profile(m));
        o.add("members", members);
        o.addProperty("total_num", members.size());
        return o;
    }

    int points(String accountId) {
        return rows("cwScores", r -> accountId.equals(str(r, "accountId"))).stream().mapToInt(r -> r.get("score").getAsInt()).sum();
    }

    // ---------------------------------------------------------------- helpers
    /** A record the app sends: its fields less the request's own parameters, stamped with the account (if any). */
    static JsonObject fields(Store.Session s, Map<String, String> p) {
        JsonObject r = new JsonObject();
        for (Map.Entry<String, String> f : p.entrySet()) if (!List.of("session_token", "platform", "timestamp").contains(f.getKey())) r.addProperty(f.getKey(), f.getValue());
        if (s != null) r.addProperty("accountId", id(s));
        return r;
    }

    /** The session's own record of a table by its id. */
    JsonObject mine(String table, Store.Session s, String id) {
        JsonObject r = store.find(table, x -> own(x, s) && str(x, "id").equals(id));
        if (r == null) throw new Store.Fail(1404, "记录不存在");
        return r;
    }


    static Store.Session need(Store.Session s) {
        if (s == null) throw new Store.Fail(401, 401, "请登录");
        return s;
    }

    static String id(Store.Session s) {
        return s.account.get("id").getAsString();
    }

    static boolean own(JsonObject r, Store.Session s) {
        return s != null && id(s).equals(str(r, "accountId"));
    }

    static String today() {
        return LocalDate.now().format(DAY);
    }

    static String str(JsonObject o, String f) {
        String v = Store.str(o, f);
        return v == null ? "" : v;
    }

    static boolean empty(String v) {
        return v == null || v.isEmpty();
    }

    static String nz(String v, String other) {
        return empty(v) ? other : v;
    }

    List<JsonObject> rows(String table, java.util.function.Predicate<JsonObject> p) {
        synchronized (store) {
            return store.table(table).stream().filter(p).collect(Collectors.toList());
        }
    }

    static JsonArray toArray(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) a.add(r.deepCopy());
        return a;
    }

    static JsonObject one(String name, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(name, value);
        return o;
    }

    static JsonObject list(String name, List<JsonObject> rows) {
        return one(name, toArray(rows));
    }

    /** One page (pagenum from 1, pagesize, default 10) of a list, with the page number. */
    static JsonObject page(String name, JsonArray all, Map<String, String> p) {
        int num = Math.max(1, Integer.parseInt(nz(p.get("pagenum"), "1")));
        int size = Integer.parseInt(nz(p.get("pagesize"), "10"));
        JsonArray out = new JsonArray();
        for (int i = (num - 1) * size; i < all.size() && i < num * size; i++) out.add(all.get(i));
        JsonObject o = one(name, out);
        o.addProperty("pagenum", num);
        return o;
    }

    static JsonObject ok(String message) {
        return Api.envelope(0, message, null);
    }
}
