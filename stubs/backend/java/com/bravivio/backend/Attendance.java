/*
 * Backend stand-in (not part of the app): attendance (AttendanceUrlConstant's paths). The company's
 * sign rule (data/signRules.json: places with a range, Wi-Fi, and the day's on/off-duty slots)
 * and the members' sign records give the day's slots: a signed slot shows its time and result, the
 * first slot not yet signed and not missed offers its button (1 normal, 2 late, 3 early, 4-6 the
 * same outside the places), a slot past its window is missed. A sign is a record of today's
 * slot; a sign past the on-duty window is refused with the message the app answers with the
 * patch-card dialog. The sign device is the member's first; another one asks for an SMS code.
 * Faces are records of their URL (the camera and face matching are a device service).
 */
package com.bravivio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Attendance {

    private static final Pattern DAY = Pattern.compile("/api/sign/v2\\.2/app/sign/entities/([^/]+)/member/([^/]+)/current/day/sign/data");
    private static final Pattern SIGN = Pattern.compile("/api/sign/v2\\.1/app/sign/entities/([^/]+)/member/([^/]+)/sign");
    private static final Pattern TIME = Pattern.compile("/api/sign/v1\\.0/app/sign/entities/([^/]+)/get/serverTime");
    private static final Pattern RULE = Pattern.compile("/api/sign/v1\\.0/app/sign/entities/([^/]+)/sign/rule/detail");
    private static final Pattern PATCH_CARD = Pattern.compile("/api/oa/v1\\.0/app/approval/entities/([^/]+)/get/patch/card/template/id");
    private static final Pattern DEVICE = Pattern.compile("/api/sign/v2\\.0/app/sign/entities/([^/]+)/member/([^/]+)/checkDeviceCode");
    private static final Pattern BY_SCHEDULE = Pattern.compile("/api/sign/v2\\.2/entities/([^/]+)/memberUuid/([^/]+)/schId/([^/]+)/signInfoId/([^/]+)/selfGenSignRecordBySch");
    private static final Pattern FACE = Pattern.compile("/api/sign/v1\\.0/entities/([^/]+)/member/([^/]+)/faceInfo");
    private static final Pattern ADD_FACE = Pattern.compile("/api/sign/v1\\.0/entities/([^/]+)/addFaceInfo");
    private static final Pattern AUTH = Pattern.compile("/api/sign/v2\\.2/entities/([^/]+)/member/([^/]+)/auth");
    private static final Pattern MACHINES = Pattern.compile("/api/sign/v1\\.0/entities/([^/]+)/mchSelectList");
    private static final Pattern ONLY_MACHINE = Pattern.compile("/api/sign/v1\\.0/entityUuid/([^/]+)/memberUuid/([^/]+)/signRuleOnlyMachine");
    private static final DateTimeFormatter FULL = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Store store;

    Attendance(Store store) {
        this.store = store;
    }

    JsonElement answer(String path, Map<String, String> p, JsonObject body, Store.Session s) {
        Matcher m;
        if ((m = DAY.matcher(path)).matches()) return day(m.group(1), m.group(2), p);
        if ((m = SIGN.matcher(path)).matches()) return sign(m.group(1), m.group(2), body);
        if (TIME.matcher(path).matches()) return new JsonPrimitive(System.currentTimeMillis());
        if ((m = RULE.matcher(path)).matches()) {
            JsonObject out = new JsonObject();
            out.add("oaSigninInfoModes", rule(m.group(1)).get("places").deepCopy());
            return out;
        }
        if ((m = PATCH_CARD.matcher(path)).matches()) return rule(m.group(1)).get("patchCardTemplateId");
        if (path.equals("/api/sms/v1.0/verifycodes")) {
            store.sendCode(Store.str(body, "smsPhone") != null ? Store.str(body, "smsPhone") : Store.str(body, "phone"));
            return null;
        }
        if ((m = DEVICE.matcher(path)).matches()) {
            String phone = Store.str(body, "smsPhone");
            String code = Store.str(body, "code");
            if (code == null || !code.equals(store.lastCode(phone))) throw new Store.Fail(1003, "验证码错误或已失效");
            device(m.group(1), m.group(2)).add("signDeviceId", body.get("signDeviceId"));
            return null;
        }
        if (BY_SCHEDULE.matcher(path).matches()) return null;
        if ((m = FACE.matcher(path)).matches()) {
            String c = m.group(1), a = m.group(2);
            JsonObject face = store.find("faces", r -> Store.in(r, "companyId", c) && Store.in(r, "memberUuid", a));
            if (face == null) throw new Store.Fail(2001, "未录入人脸");
            return face.deepCopy();
        }
        if ((m = ADD_FACE.matcher(path)).matches()) {
            String c = m.group(1), a = Store.str(body, "memberUuid");
            store.table("faces").removeIf(r -> Store.in(r, "companyId", c) && Store.in(r, "memberUuid", a));
            JsonObject face = body.deepCopy();
            face.addProperty("companyId", c);
            store.insert("faces", face);
            return null;
        }
        if ((m = AUTH.matcher(path)).matches()) {
            JsonObject role = store.byField("roles", "id", Store.str(member(m.group(1), m.group(2)), "roleId"));
            JsonArray list = new JsonArray();
            if (role != null && role.has("admin") && role.get("admin").getAsBoolean()) list.add("admin");
            JsonObject out = new JsonObject();
            out.add("list", list);
            return out;
        }
        if ((m = MACHINES.matcher(path)).matches()) {
            String c = m.group(1);
            JsonObject any = store.find("signMachines", r -> Store.in(r, "companyId", c));
            return any == null ? null : new JsonPrimitive(Store.str(any, "name"));
        }
        if ((m = ONLY_MACHINE.matcher(path)).matches()) {
            String c = m.group(1);
            JsonObject r = store.find("signRules", x -> Store.in(x, "companyId", c));
            return new JsonPrimitive(r != null && r.has("onlyMachine") ? r.get("onlyMachine").getAsInt() : 0);
        }
        return CompanyConsole.NONE;
    }

    private JsonObject rule(String companyId) {
        JsonObject r = store.find("signRules", x -> Store.in(x, "companyId", companyId));
        if (r == null) throw new Store.Fail(3001, "未设置考勤规则");
        return r;
    }

    private JsonObject member(String companyId, String accountId) {
        JsonObject m = store.find("members", r -> Store.in(r, "companyId", companyId) && Store.in(r, "accountId", accountId));
        if (m == null) throw new Store.Fail(1005, "您不是该企业的成员");
        return m;
    }

    private JsonObject device(String companyId, String accountId) {
        JsonObject d = store.find("signDevices", r -> Store.in(r, "companyId", companyId) && Store.in(r, "accountId", accountId));
        if (d == null) {
            d = new JsonObject();
            d.addProperty("companyId", companyId);
            d.addProperty("accountId", accountId);
            store.insert("signDevices", d);
        }
        return d;
    }

    private static long millis(LocalDateTime t) {
        return t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static LocalDateTime slotTime(JsonObject slot) {
        return LocalDate.now().atTime(LocalTime.parse(Store.str(slot, "time")));
    }

    /** Whether the slot's window (on duty: until the rule time plus missCardStart minutes; off duty: missCardEnd after it) has passed. */
    private static boolean missed(JsonObject slot, LocalDateTime now) {
        boolean on = slot.get("signRuleType").getAsInt() == 1;
        int minutes = on ? slot.get("missCardStart").getAsInt() : slot.get("missCardEnd").getAsInt();
        return now.isAfter(slotTime(slot).plusMinutes(minutes));
    }

    private static boolean onTime(JsonObject slot, LocalDateTime now) {
        return slot.get("signRuleType").getAsInt() == 1 ? !now.isAfter(slotTime(slot)) : !now.isBefore(slotTime(slot));
    }

    /** The place of the rule the position or Wi-Fi is in, or null. */
    private static String place(JsonObject rule, double lat, double lon, String bssid) {
        for (JsonElement e : rule.getAsJsonArray("places")) {
            JsonObject pl = e.getAsJsonObject();
            if (pl.get("signinType").getAsInt() == 1 && distance(lat, lon, pl.get("latitude").getAsDouble(), pl.get("longitude").getAsDouble()) <= pl.get("signinRange").getAsDouble()) {
                return Store.str(pl, "signinPlace");
            }
            if (bssid != null && bssid.equalsIgnoreCase(Store.str(pl, "bssid"))) return Store.str(pl, "ssid");
        }
        return null;
    }

    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371000, dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    private static double num(String v) {
        return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    private JsonObject record(String companyId, String accountId, String slotId) {
        return store.find("signRecords", r -> Store.in(r, "companyId", companyId) && Store.in(r, "accountId", accountId) && Store.in(r, "onceSignId", slotId));
    }

    /** The day's sign data (DayClockInRecordBean content) for the member at the position sent. */
    private JsonObject day(String companyId, String accountId, Map<String, String> p) {
        member(companyId, accountId);
        JsonObject rule = rule(companyId);
        LocalDateTime now = LocalDateTime.now();
        JsonObject device = device(companyId, accountId);
        String deviceId = p.get("signDeviceId");
        if (!device.has("signDeviceId") && deviceId != null) device.addProperty("signDeviceId", deviceId);
        String place = place(rule, num(p.get("userLat")), num(p.get("userLon")), p.get("wifiBssid"));
        JsonObject info = new JsonObject();
        for (String f : new String[]{"id", "ruleName", "ruleType", "isPhoto", "isLocationPhoto", "isLocationRemarks", "isLateRemarks", "isAllowSelfChoose"}) info.add(f, rule.get(f));
        info.add("oaSigninInfoModes", rule.get("places").deepCopy());
        JsonArray slots = new JsonArray();
        boolean offered = false;
        JsonArray ruleSlots = rule.getAsJsonArray("slots");
        for (int i = 0; i < ruleSlots.size(); i++) {
            JsonObject slot = ruleSlots.get(i).getAsJsonObject();
            boolean on = slot.get("signRuleType").getAsInt() == 1;
            String id = Store.str(rule, "id") + "-" + LocalDate.now() + "-" + i;
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("fullRuleSignTime", slotTime(slot).format(FULL));
            o.add("ruleSigninTime", slot.get("time"));
            o.add("signRuleType", slot.get("signRuleType"));
            o.addProperty("signRuleTypeText", on ? "上班" : "下班");
            o.add("missCardStart", slot.get("missCardStart"));
            o.add("missCardEnd", slot.get("missCardEnd"));
            JsonObject rec = record(companyId, accountId, id);
            if (rec != null) {
                for (String f : new String[]{"signTime", "fullSignTime", "signResult", "signPlaceDesc", "signSsid"}) o.add(f, rec.get(f));
                o.add("signLocationResult", rec.get("locationResult"));
                o.addProperty("showSignBtn", 0);
            } else if (missed(slot, now)) {
                o.addProperty("signResult", 5);
                o.addProperty("showSignBtn", 0);
            } else if (!offered) {
                offered = true;
                boolean in = place != null;
                int type = in ? (onTime(slot, now) ? 1 : on ? 2 : 3) : (onTime(slot, now) ? 4 : on ? 5 : 6);
                o.addProperty("showSignBtn", 1);
                o.addProperty("isSignBtnEnable", 1);
                o.addProperty("signBtnType", type);
                o.addProperty("signBtnTypeText", type == 1 ? (on ? "上班打卡" : "下班打卡") : type == 2 ? "迟到打卡" : type == 3 ? "早退打卡" : "外勤打卡");
                o.addProperty("signLocationResult", in ? 1 : 2);
            }
            slots.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("appSignInfoVo", info);
        out.addProperty("currentServerTime", millis(now));
        out.addProperty("isDeviceChange", deviceId != null && device.has("signDeviceId") && !deviceId.equals(Store.str(device, "signDeviceId")) ? 1 : 0);
        out.addProperty("scheduleResult", 1);
        out.add("onceSignVos", slots);
        return out;
    }

    /** Signs one of today's slots: a record with the time, result and place. */
    private JsonElement sign(String companyId, String accountId, JsonObject body) {
        member(companyId, accountId);
        JsonObject rule = rule(companyId);
        String id = Store.str(body, "id");
        String prefix = Store.str(rule, "id") + "-" + LocalDate.now() + "-";
        if (id == null || !id.startsWith(prefix)) throw new Store.Fail(1, "打卡时段不存在");
        JsonObject slot = rule.getAsJsonArray("slots").get(Integer.parseInt(id.substring(prefix.length()))).getAsJsonObject();
        if (record(companyId, accountId, id) != null) throw new Store.Fail(1, "已打卡");
        LocalDateTime now = LocalDateTime.now();
        if (missed(slot, now)) throw new Store.Fail(1, "已超过打卡时间，请申请补卡");
        boolean on = slot.get("signRuleType").getAsInt() == 1;
        JsonObject rec = new JsonObject();
        rec.addProperty("companyId", companyId);
        rec.addProperty("accountId", accountId);
        rec.addProperty("onceSignId", id);
        rec.addProperty("date", LocalDate.now().toString());
        rec.addProperty("signTime", now.toLocalTime().withSecond(0).withNano(0).toString());
        rec.addProperty("fullSignTime", now.format(FULL));
        rec.addProperty("signResult", onTime(slot, now) ? 1 : on ? 2 : 3);
        for (String f : new String[]{"signPlaceDesc", "signSsid", "signLat", "signLon", "locationResult", "signRemark", "signDeviceId"}) {
            if (body.has(f)) rec.add(f, body.get(f));
        }
        store.insert("signRecords", rec);
        return null;
    }
}
