/*
 * Backend stand-in (not part of the app): the IM server's state, shared by the socket stand-in
 * (ImServer) and the IM REST calls (im.app.example/api/<method>). Conversations come from the
 * Store: every group of table imGroups is a group conversation (type 2) of its members; a single
 * conversation (type 1) between accounts a < b has the id "p<a>_<b>" and is listed once it has a
 * message (getConversationId and getConversationInfo, asked by the other person's uuid, answer it
 * before). Messages (table imMessages, seeded from data/imMessages.json, "ago" minutes before start)
 * get server sids and msg ids; read state is a read sid per member (table imReads);
 * withdrawn and deleted messages stay marked. Pin/mute come from imConversationSettings; files,
 * images and voice sent are recorded in imFiles (by their OSS key, oss_name). Commands to the members go through the Pusher
 * (the socket connections). Message lists per account: pins (imPins, per conversation), later marks
 * (imHandles), @ records (imAts, from the client's special/at command), pokes (imPokes) and
 * collected messages (the personal edition's cwCollects, which getCollectMsgList reads); threads are
 * the replies stored with a thread_id (their main message's msg_id).
 */
package com.bravivio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.WeakHashMap;

public class ImState {
    /** What delivers a frame (op, body) to every open connection of an account. */
    public interface Pusher {
        void push(String accountId, int op, String body);
    }

    static final int PUSH_MSG = 12, PUSH_CMD = 17;
    private static final Map<Store, ImState> ALL = new WeakHashMap<>();
    /** The REST methods answered here; their answer travels in the envelope's "data". */
    static final Set<String> REST = new TreeSet<>(List.of("/api/getConversationMsgList", "/api/getConversationInfo",
            "/api/loginToReport", "/api/readstatinfo", "/api/messageWithdraw", "/api/deleteMsg", "/api/hideConversation",
            "/api/unreadup", "/api/getAliToken", "/api/conversationSendMsg", "/api/bing_msg", "/api/sendHref",
            "/api/collectMsg", "/api/cancelCollectMsg", "/api/messagePinAdd", "/api/messagePinRemove", "/api/messagePinList",
            "/api/messageHandleAdd", "/api/messageHandleRemove", "/api/messageHandleList", "/api/messageAtList", "/api/messageAtListPaging",
            "/api/getThreadList", "/api/oneMsgThreadInfos", "/api/newPoke", "/api/getAllPoke",
            "/api/serviceNotificationConversationList", "/api/getMessageNocticesList", "/api/getConversationId"));
    static { REST.addAll(ImConversations.PATHS); }
    static { REST.addAll(ImThreads.PATHS); }
    static { REST.addAll(ImActions.PATHS); }

    static final String BUCKET = "im-files";
    final Store store;
    /** The OSS stand-in's objects (bucket im-files), by key. */
    final Map<String, byte[]> objects = new java.util.concurrent.ConcurrentHashMap<>();
    private long sid;
    Pusher pusher = (a, op, body) -> { };

    private ImState(Store store) {
        this.store = store;
        long now = System.currentTimeMillis() / 1000;
        for (JsonObject m : store.table("imMessages")) {
            sid = Math.max(sid, m.get("sid").getAsLong());
            if (m.has("ago")) m.addProperty("createat", now - m.remove("ago").getAsLong() * 60);
            if (!m.has("msg_id")) m.addProperty("msg_id", "m" + m.get("sid").getAsString());
        }
        for (JsonObject f : store.table("imFiles")) if (f.has("oss_name")) objects.put(Store.str(f, "oss_name"), new byte[f.get("size").getAsInt()]);
    }

    public static synchronized ImState of(Store store) {
        return ALL.computeIfAbsent(store, ImState::new);
    }

    // ---------------------------------------------------------------- members and conversations

    String name(String accountId) {
        return Store.str(store.byField("accounts", "id", accountId), "userName");
    }

    /** A member as the client's user lists name one: user_id and name. */
    JsonObject user(String accountId) {
        JsonObject u = new JsonObject();
        u.addProperty("user_id", accountId);
        u.addProperty("name", name(accountId));
        return u;
    }

    /** The account ids of a conversation's members, empty for an unknown conversation. */
    synchronized List<String> members(String conversationId) {
        List<String> ids = new ArrayList<>();
        JsonObject g = store.byField("imGroups", "id", conversationId);
        if (g != null) {
            for (JsonElement e : g.getAsJsonArray("members")) ids.add(e.getAsString());
        } else if (conversationId != null && conversationId.matches("p\\d+_\\d+")) {
            for (String s : conversationId.substring(1).split("_")) if (name(s) != null) ids.add(s);
        }
        return ids;
    }

    static String single(String a, String b) {
        long x = Long.parseLong(a), y = Long.parseLong(b);
        return "p" + Math.min(x, y) + "_" + Math.max(x, y);
    }

    /** The conversations of an account in a workspace (company): its groups there, and its single conversations with messages. */
    synchronized List<String> conversations(String accountId, String company) {
        List<String> ids = new ArrayList<>();
        for (JsonObject g : store.table("imGroups")) {
            if (company.equals(Store.str(g, "companyId")) && members(Store.str(g, "id")).contains(accountId)) ids.add(Store.str(g, "id"));
        }
        for (JsonObject m : store.table("imMessages")) {
            String c = Store.str(m, "conversation_id");
            if (c.startsWith("p") && !ids.contains(c) && members(c).contains(accountId) && company.equals(Store.str(m, "usergroup_id"))) ids.add(c);
        }
        return ids;
    }

    JsonObject setting(String conversationId, String accountId) {
        return store.find("imConversationSettings", r -> conversationId.equals(Store.str(r, "conversationId")) && accountId.equals(Store.str(r, "accountId")));
    }

    long num(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        if (e == null || e.isJsonNull()) return 0;
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isBoolean()) return e.getAsBoolean() ? 1 : 0;
        return e.getAsLong();
    }

    synchronized long readSid(String conversationId, String accountId) {
        JsonObject r = store.find("imReads", o -> conversationId.equals(Store.str(o, "conversationId")) && accountId.equals(Store.str(o, "accountId")));
        return num(r, "sid");
    }

    /** Marks a conversation read by an account up to a sid (the newest when 0). */
    synchronized void markRead(String conversationId, String accountId, long upTo) {
        long to = upTo > 0 ? upTo : sid;
        JsonObject r = store.find("imReads", o -> conversationId.equals(Store.str(o, "conversationId")) && accountId.equals(Store.str(o, "accountId")));
        if (r == null) {
            r = new JsonObject();
            r.addProperty("conversationId", conversationId);
            r.addProperty("accountId", accountId);
            store.insert("imReads", r);
        }
        r.addProperty("sid", Math.max(num(r, "sid"), to));
    }

    /** Whether an account sees a message: not deleted, and not before the sid it cleared the conversation at. */
    private boolean visible(JsonObject m, String accountId) {
        JsonObject set = setting(Store.str(m, "conversation_id"), accountId);
        return !m.has("deleted") && num(m, "sid") > num(set, "clearedSid");
    }

    synchronized List<JsonObject> messages(String conversationId, String accountId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : store.table("imMessages")) {
            if (conversationId.equals(Store.str(m, "conversation_id")) && visible(m, accountId)) out.add(m);
        }
        return out;
    }

    synchronized int unread(String conversationId, String accountId) {
        long read = readSid(conversationId, accountId);
        int n = 0;
        for (JsonObject m : messages(conversationId, accountId)) {
            if (num(m, "sid") > read && !accountId.equals(Store.str(m, "creator_id")) && !m.has("withdrawn")) n++;
        }
        return n;
    }

    /** A message as the client reads it (Msg), seen by an account. */
    JsonObject msg(JsonObject m, String accountId) {
        JsonObject o = m.deepCopy();
        o.remove("deleted");
        o.addProperty("type", "message");
        o.addProperty("conversation_type", store.byField("imGroups", "id", Store.str(m, "conversation_id")) != null ? 2 : 1);
        o.addProperty("direction", accountId.equals(Store.str(m, "creator_id")) ? "send" : "receive");
        o.addProperty("status", 1);
        if (o.has("withdrawn")) o.addProperty("subtype", "withdraw");
        int unread = 0;
        for (String member : members(Store.str(m, "conversation_id"))) {
            if (!member.equals(Store.str(m, "creator_id")) && readSid(Store.str(m, "conversation_id"), member) < num(m, "sid")) unread++;
        }
        o.addProperty("unread_num", unread);
        o.addProperty("read", unread == 0 ? 1 : 0);
        o.addProperty("is_played", ImMedia.isPlayed(m, accountId));
        ImThreads.decorate(this, m, o, accountId);
        return o;
    }

    /** A conversation as the client reads it (Chat), with the messages after a sid as offline messages; a single one without messages is in the given company. */
    synchronized JsonObject chat(String conversationId, String accountId, long since, String company) {
        JsonObject c = new JsonObject();
        JsonObject g = store.byField("imGroups", "id", conversationId);
        List<String> members = members(conversationId);
        c.addProperty("conversation_id", conversationId);
        c.addProperty("conversation_type", g != null ? 2 : 1);
        if (g != null) c.addProperty("name", Store.str(g, "name"));
        String single = g != null ? null : company(conversationId);
        c.addProperty("usergroup_id", g != null ? Store.str(g, "companyId") : single != null ? single : company);
        JsonArray users = new JsonArray();
        for (String id : members) {
            JsonObject u = user(id); // a member in the conversation's company, whose member record a 1:1 chat looks up
            u.add("usergroup_id", c.get("usergroup_id"));
            u.addProperty("usergroup_name", Store.str(store.byField("companies", "companyId", Store.str(c, "usergroup_id")), "companyName"));
            users.add(u);
        }
        c.add("users", users);
        c.addProperty("member_num", members.size());
        c.addProperty("memberCount", members.size());
        JsonObject set = setting(conversationId, accountId);
        c.addProperty("toplevel", num(set, "top"));
        c.addProperty("starat", num(set, "star"));
        c.addProperty("receive_status", num(set, "mute") == 1 ? 0 : 5);
        c.addProperty("belong", 1);
        c.addProperty("status", 1);
        JsonArray offline = new JsonArray();
        long last = 0;
        for (JsonObject m : messages(conversationId, accountId)) {
            last = Math.max(last, num(m, "sid"));
            if (num(m, "sid") > since) offline.add(msg(m, accountId));
        }
        c.addProperty("sid", last);
        c.add("offline_msgs", offline);
        c.addProperty("of_unread_count", unread(conversationId, accountId));
        return c;
    }

    private String company(String conversationId) {
        for (JsonObject m : store.table("imMessages")) if (conversationId.equals(Store.str(m, "conversation_id"))) return Store.str(m, "usergroup_id");
        return null;
    }

    /** The conversations of an account in a workspace, pinned ones first (syncChat's pushChat). */
    synchronized JsonArray sync(String accountId, String company, long since) {
        List<JsonObject> top = new ArrayList<>(), rest = new ArrayList<>();
        for (String id : conversations(accountId, company)) {
            if (ImConversations.hidden(this, id, accountId)) continue;
            JsonObject c = chat(id, accountId, since, company);
            (c.get("toplevel").getAsLong() > 0 ? top : rest).add(c);
        }
        JsonArray out = new JsonArray();
        top.forEach(out::add);
        rest.forEach(out::add);
        return out;
    }

    synchronized long lastSid() {
        return sid;
    }

    /** The next server sid, for a message stored outside this class (ImNotices). */
    synchronized long nextSid() {
        return ++sid;
    }

    // ---------------------------------------------------------------- messages

    /**
     * Stores a message sent by an account (a Msg body) and pushes it to the other members;
     * answers the stored message (as the sender sees it) or throws a refusal with the client's error codes.
     */
    synchronized JsonObject send(String accountId, String company, JsonObject body) {
        String conversationId = Store.str(body, "conversation_id");
        String receiver = Store.str(body, "receiver_ids");
        if ((conversationId == null || conversationId.isEmpty()) && receiver != null && !receiver.isEmpty()) conversationId = single(accountId, receiver);
        if (conversationId == null || conversationId.isEmpty()) throw new Store.Fail(14, "会话ID为空");
        List<String> members = members(conversationId);
        if (members.isEmpty()) throw new Store.Fail(16, "会话不存在");
        if (!members.contains(accountId)) throw new Store.Fail(19, "你不是群成员");
        JsonObject data = body.has("data") && body.get("data").isJsonObject() ? body.getAsJsonObject("data") : new JsonObject();
        String subtype = Store.str(body, "subtype") == null ? "txt" : Store.str(body, "subtype");
        if ("txt".equals(subtype) && (Store.str(data, "text") == null || Store.str(data, "text").trim().isEmpty())) {
            throw new Store.Fail(11, "消息内容为空");
        }
        JsonObject m = new JsonObject();
        m.addProperty("sid", ++sid);
        m.addProperty("msg_id", "m" + sid + "-" + UUID.randomUUID().toString().substring(0, 8));
        m.addProperty("conversation_id", conversationId);
        m.addProperty("usergroup_id", company);
        m.addProperty("creator_id", accountId);
        m.addProperty("creator_name", name(accountId));
        m.addProperty("subtype", subtype);
        m.add("data", data);
        for (String f : new String[]{"thread_id", "related_conversation_id", "related_msg", "is_add_thread"}) if (body.has(f)) m.add(f, body.get(f));
        if (body.has("extra")) m.add("extra", body.get("extra"));
        m.addProperty("createat", System.currentTimeMillis() / 1000);
        store.table("imMessages").add(m);
        markRead(conversationId, accountId, sid);
        for (String member : members) {
            if (!member.equals(accountId)) pusher.push(member, PUSH_MSG, msg(m, member).toString());
        }
        ImConversations.mentions(this, accountId, m);
        System.out.println("[im] " + name(accountId) + " -> " + conversationId + " sid " + sid + ": " + subtype + " " + data);
        return msg(m, accountId);
    }

    synchronized JsonObject message(String msgId) {
        return store.find("imMessages", r -> msgId != null && msgId.equals(Store.str(r, "msg_id")));
    }

    /** Withdraws (by its sender) or deletes a message for every member, and tells them with a command. */
    synchronized void manage(String accountId, String msgId, String action) {
        JsonObject m = message(msgId);
        if (m == null) throw new Store.Fail(404, "消息不存在");
        String conversationId = Store.str(m, "conversation_id");
        if (!members(conversationId).contains(accountId)) throw new Store.Fail(19, "你不是群成员");
        if ("withdraw".equals(action)) {
            if (!accountId.equals(Store.str(m, "creator_id"))) throw new Store.Fail(403, "只能撤回自己的消息");
            m.addProperty("withdrawn", true);
        } else {
            m.addProperty("deleted", true);
        }
        for (String member : members(conversationId)) {
            JsonObject cmd = new JsonObject();
            cmd.addProperty("type", "message_management");
            cmd.addProperty("action", action);
            cmd.addProperty("event_id", UUID.randomUUID().toString());
            cmd.addProperty("conversation_id", conversationId);
            cmd.addProperty("msg_id", msgId);
            cmd.addProperty("usergroup_id", Store.str(m, "usergroup_id"));
            cmd.addProperty("creator_id", accountId);
            cmd.addProperty("creator_name", name(accountId));
            cmd.addProperty("createat", System.currentTimeMillis() / 1000);
            pusher.push(member, PUSH_CMD, cmd.toString());
        }
    }

    // ---------------------------------------------------------------- REST (im.app.example/api/<method>)

    JsonElement rest(String path, Store.Session s, Map<String, String> p, JsonObject body) {
        if (ImConversations.PATHS.contains(path)) return ImConversations.rest(this, path, s, p, body);
        String me = s.account.get("id").getAsString();
        String company = s.companyId;
        String conversationId = p.get("conversation_id");
        if (ImNotices.owns(path, p)) return ImNotices.rest(this, path, s, p);
        if (ImThreads.serves(path, p)) return ImThreads.rest(this, path, s, p, body);
        if (ImActions.PATHS.contains(path)) return ImActions.rest(this, path, s, p, body);
        switch (path) {
            case "/api/getConversationMsgList": {
                List<JsonObject> all = messages(conversationId, me);
                long before = p.containsKey("sid") ? Long.parseLong(p.get("sid")) : 0;
                int limit = p.containsKey("limit") ? Integer.parseInt(p.get("limit")) : 20;
                List<JsonObject> page = new ArrayList<>();
                for (JsonObject m : all) if (before <= 0 || num(m, "sid") < before) page.add(m);
                boolean next = page.size() > limit;
                if (next) page = page.subList(page.size() - limit, page.size());
                JsonArray list = new JsonArray();
                for (JsonObject m : page) list.add(msg(m, me));
                JsonObject o = new JsonObject();
                o.add("messages", list);
                o.addProperty("next", next);
                return o;
            }
            case "/api/getConversationId":
            case "/api/getConversationInfo": {
                String uuid = p.get("uuid"); // a one-to-one chat asked for by the other person: our single conversation
                String id = conversationId != null && !conversationId.isEmpty() ? conversationId
                        : uuid != null && uuid.matches("\\d+") && name(uuid) != null ? single(me, uuid) : null;
                if (members(id).isEmpty()) throw new Store.Fail(16, "会话不存在");
                if (path.endsWith("Info")) return chat(id, me, Long.MAX_VALUE, company);
                JsonObject o = new JsonObject();
                o.addProperty("conversation_id", id);
                return o;
            }
            case "/api/messageWithdraw":
                manage(me, p.get("msg_id"), "withdraw");
                return null;
            case "/api/deleteMsg":
                manage(me, p.get("msg_id"), "delete");
                return null;
            case "/api/unreadup":
            case "/api/hideConversation":
                if (conversationId != null) markRead(conversationId, me, 0);
                return null;
            case "/api/readstatinfo": {
                JsonObject info = new JsonObject(), out = new JsonObject();
                JsonArray ids = body.has("msg_ids") ? body.getAsJsonArray("msg_ids") : new JsonArray();
                for (JsonObject m : store.table("imMessages")) {
                    if (ids.contains(m.get("msg_id")) && members(Store.str(m, "conversation_id")).contains(me)) {
                        JsonObject r = new JsonObject();
                        r.addProperty("unread_num", msg(m, me).get("unread_num").getAsInt());
                        info.add(Store.str(m, "msg_id"), r);
                    }
                }
                out.add("readstat_info", info);
                return out;
            }
            case "/api/getAliToken": {
                JsonObject o = new JsonObject();
                o.addProperty("access_key_id", "stand-in");
                o.addProperty("access_key_secret", "stand-in");
                o.addProperty("security_token", "stand-in");
                o.addProperty("bucket", BUCKET);
                o.addProperty("end_point", "https://oss.service.example");
                return o;
            }
            case "/api/conversationSendMsg": {
                String key = p.get("oss_name");
                byte[] bytes = key == null ? null : objects.get(key);
                if (bytes == null) throw new Store.Fail(404, "文件未上传");
                if (!members(conversationId).contains(me)) throw new Store.Fail(19, "你不是群成员");
                JsonObject f = new JsonObject();
                f.addProperty("conversationId", conversationId);
                f.addProperty("senderId", me);
                f.addProperty("name", p.get("filename"));
                f.addProperty("oss_name", key);
                f.addProperty("url", "https://oss.service.example/" + BUCKET + "/" + key);
                f.addProperty("size", bytes.length);
                f.addProperty("fileType", p.get("file_type"));
                f.addProperty("time", System.currentTimeMillis());
                f = store.insert("imFiles", f);
                JsonObject o = new JsonObject();
                o.addProperty("file_id", f.get("id").getAsString());
                o.addProperty("file_name", p.get("filename"));
                o.addProperty("file_url", Store.str(f, "url"));
                o.addProperty("thumbnail_url", Store.str(f, "url"));
                o.addProperty("size", bytes.length);
                for (String k : new String[]{"w", "h", "file_w", "file_h"}) o.addProperty(k, p.containsKey(k) ? (int) Double.parseDouble(p.get(k)) : 0);
                return o;
            }
            case "/api/bing_msg": {
                if (message(Store.str(body, "msg_id")) == null) throw new Store.Fail(404, "消息不存在");
                for (JsonElement id : body.getAsJsonArray("file_ids")) {
                    JsonObject f = store.byField("imFiles", "id", id.getAsString());
                    if (f != null && me.equals(Store.str(f, "senderId"))) f.addProperty("msgId", Store.str(body, "msg_id"));
                }
                return null;
            }
            case "/api/sendHref": {
                JsonObject msg = new JsonObject();
                msg.addProperty("subtype", "href");
                msg.addProperty("conversation_id", conversationId);
                JsonObject data = new JsonObject();
                data.addProperty("text", p.get("href"));
                msg.add("data", data);
                JsonObject sent = new JsonObject();
                sent.add("msg", send(me, company, msg));
                return sent;
            }
            case "/api/messagePinAdd":
            case "/api/messageHandleAdd": {
                boolean pin = path.endsWith("PinAdd");
                JsonObject m = message(arg(p, body, "msg_id"));
                if (m == null) throw new Store.Fail(404, "消息不存在");
                if (!members(Store.str(m, "conversation_id")).contains(me)) throw new Store.Fail(19, "你不是群成员");
                JsonObject r = new JsonObject();
                r.addProperty("accountId", me);
                r.addProperty("msg_id", Store.str(m, "msg_id"));
                r.addProperty("conversation_id", Store.str(m, "conversation_id"));
                r.addProperty("time", System.currentTimeMillis() / 1000);
                store.insert(pin ? "imPins" : "imHandles", r);
                return null;
            }
            case "/api/messagePinRemove":
            case "/api/messageHandleRemove": {
                String table = path.contains("Pin") ? "imPins" : "imHandles", id = arg(p, body, path.contains("Pin") ? "pin_id" : "handle_id"), msgId = arg(p, body, "msg_id");
                store.table(table).removeIf(r -> me.equals(Store.str(r, "accountId")) && (id != null && !id.isEmpty() ? id.equals(Store.str(r, "id")) : String.valueOf(msgId).equals(Store.str(r, "msg_id"))));
                return null;
            }
            case "/api/messagePinList":
            case "/api/messageHandleList": {
                boolean pin = path.endsWith("PinList");
                String offset = p.get("offset");
                int limit = p.containsKey("limit") ? Integer.parseInt(p.get("limit")) : 20;
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject r : store.table(pin ? "imPins" : "imHandles")) {
                    JsonObject m = message(Store.str(r, "msg_id"));
                    if (me.equals(Store.str(r, "accountId")) && m != null && visible(m, me) && (!pin || conversationId == null || conversationId.equals(Store.str(r, "conversation_id")))
                            && (offset == null || offset.isEmpty() || "0".equals(offset) || Long.parseLong(Store.str(r, "id")) < Long.parseLong(offset))) rows.add(0, r);
                }
                JsonArray list = new JsonArray();
                for (JsonObject r : rows.subList(0, Math.min(limit, rows.size()))) {
                    JsonObject e = entry(Store.str(r, "conversation_id"), message(Store.str(r, "msg_id")), me);
                    e.addProperty(pin ? "pin_id" : "handle_id", Store.str(r, "id"));
                    e.addProperty(pin ? "pin_time" : "handle_time", num(r, "time"));
                    list.add(e);
                }
                JsonObject o = new JsonObject();
                o.add("messages", list);
                o.addProperty("next", rows.size() > limit);
                if (pin && !rows.isEmpty()) o.addProperty("last_pin_id", Store.str(rows.get(Math.min(limit, rows.size()) - 1), "id"));
                return o;
            }
            case "/api/messageAtList":
            case "/api/messageAtListPaging": {
                String offset = p.get("offset");
                int limit = p.containsKey("limit") ? Integer.parseInt(p.get("limit")) : 50;
                JsonArray list = new JsonArray();
                List<JsonObject> ats = store.table("imAts");
                for (int i = ats.size() - 1; i >= 0 && list.size() < limit; i--) {
                    JsonObject r = ats.get(i), m = message(Store.str(r, "msg_id"));
                    if (!me.equals(Store.str(r, "accountId")) || m == null || !visible(m, me)) continue;
                    if (offset != null && !offset.isEmpty() && Long.parseLong(Store.str(r, "id")) >= Long.parseLong(offset)) continue;
                    JsonObject e = entry(Store.str(m, "conversation_id"), m, me);
                    e.addProperty("at_id", Store.str(r, "id"));
                    list.add(e);
                }
                JsonObject o = new JsonObject();
                o.add(path.endsWith("Paging") ? "messages" : "recent", list);
                o.addProperty(path.endsWith("Paging") ? "next" : "history_next", false);
                return o;
            }
            case "/api/collectMsg":
            case "/api/cancelCollectMsg": {
                String msgId = arg(p, body, "msg_id");
                JsonObject m = message(msgId);
                if (m == null) throw new Store.Fail(404, "消息不存在");
                List<JsonObject> stars = store.table("cwCollects");
                JsonObject row = store.find("cwCollects", r -> me.equals(Store.str(r, "accountId")) && r.has("msg") && msgId.equals(Store.str(r.getAsJsonObject("msg"), "msg_id")));
                if (path.startsWith("/api/cancel")) {
                    stars.remove(row);
                    return row;
                }
                if (row != null) return row;
                long max = 0;
                for (JsonObject r : stars) max = Math.max(max, r.get("stars_id").getAsLong());
                row = entry(Store.str(m, "conversation_id"), m, me);
                row.addProperty("accountId", me);
                row.addProperty("stars_id", String.valueOf(max + 1));
                row.add("msg", row.remove("message"));
                if ("txt".equals(Store.str(row.getAsJsonObject("msg"), "subtype"))) row.getAsJsonObject("msg").addProperty("subtype", "text"); // the collection list's name for a text
                stars.add(row);
                return row;
            }
            case "/api/newPoke": {
                JsonObject m = message(arg(p, body, "msg_id"));
                String conv = m != null ? Store.str(m, "conversation_id") : conversationId;
                if (conv == null || !members(conv).contains(me)) throw new Store.Fail(19, "你不是群成员");
                JsonObject r = new JsonObject();
                r.addProperty("creator_id", me);
                r.addProperty("conversation_id", conv);
                r.addProperty("msg_id", m == null ? null : Store.str(m, "msg_id"));
                r.addProperty("remind_content", arg(p, body, "remind_content"));
                r.addProperty("user_ids", String.valueOf(arg(p, body, "user_ids")));
                r.addProperty("createat", System.currentTimeMillis() / 1000);
                store.insert("imPokes", r);
                for (String id : pokeUsers(r)) {
                    JsonObject cmd = new JsonObject();
                    cmd.addProperty("type", "special");
                    cmd.addProperty("action", "remind");
                    cmd.addProperty("event_id", UUID.randomUUID().toString());
                    cmd.addProperty("conversation_id", conv);
                    cmd.addProperty("usergroup_id", company);
                    cmd.addProperty("remind_id", Store.str(r, "id"));
                    pusher.push(id, PUSH_CMD, cmd.toString());
                }
                return null;
            }
            case "/api/getAllPoke": {
                int rtype = p.containsKey("rtype") ? Integer.parseInt(p.get("rtype")) : 1;
                String offset = p.get("offset");
                int limit = p.containsKey("limit") ? Integer.parseInt(p.get("limit")) : 20;
                JsonArray list = new JsonArray();
                int unread = 0;
                List<JsonObject> pokes = store.table("imPokes");
                for (int i = pokes.size() - 1; i >= 0; i--) {
                    JsonObject r = pokes.get(i);
                    if (r.has("deleted_" + me)) continue;
                    List<String> to = pokeUsers(r);
                    boolean mine = me.equals(Store.str(r, "creator_id")), forMe = to.contains(me);
                    boolean read = r.has("read_" + me);
                    if (forMe && !read) unread++;
                    if (rtype == 3 ? !mine : !forMe || rtype == 2 && read) continue;
                    if (offset != null && !offset.isEmpty() && Long.parseLong(Store.str(r, "id")) >= Long.parseLong(offset) || list.size() >= limit) continue;
                    JsonObject m = message(Store.str(r, "msg_id"));
                    JsonObject e = entry(Store.str(r, "conversation_id"), m, me);
                    if (e.has("message")) e.add("msg", e.remove("message"));
                    e.addProperty("remind_id", Store.str(r, "id"));
                    e.addProperty("remind_content", Store.str(r, "remind_content"));
                    e.addProperty("creator_id", Store.str(r, "creator_id"));
                    e.addProperty("creator_name", name(Store.str(r, "creator_id")));
                    e.addProperty("createat", num(r, "createat"));
                    e.addProperty("confimed", read);
                    JsonArray users = new JsonArray();
                    for (String id : to) users.add(user(id));
                    e.add("remind_users", users);
                    e.addProperty("remind_user_num", String.valueOf(to.size()));
                    list.add(e);
                }
                JsonObject o = new JsonObject();
                o.add("reminds", list);
                o.addProperty("me_unread_num", unread);
                o.addProperty("next", false);
                return o;
            }
            case "/api/oneMsgThreadInfos": {
                JsonObject o = new JsonObject(), t = thread(p.get("thread_id"), me, 0);
                if (t == null) throw new Store.Fail(404, "消息不存在");
                o.add("thread", t);
                return o;
            }
            case "/api/getThreadList": {
                long before = p.containsKey("offset") ? Long.parseLong(p.get("offset")) : 0;
                int limit = p.containsKey("limit") ? Integer.parseInt(p.get("limit")) : 20;
                int msgLimit = p.containsKey("msgLimit") ? Integer.parseInt(p.get("msgLimit")) : 3;
                String group = p.containsKey("usergroup_id") ? p.get("usergroup_id") : company;
                List<JsonObject> threads = new ArrayList<>();
                for (String id : new TreeSet<>(threadIds())) {
                    JsonObject topic = message(id);
                    if (topic == null || !conversations(me, group).contains(Store.str(topic, "conversation_id"))) continue;
                    JsonObject t = thread(id, me, msgLimit);
                    if (before <= 0 || num(t, "last_msg_time") < before) threads.add(t);
                }
                threads.sort((a, b) -> Long.compare(num(b, "last_msg_time"), num(a, "last_msg_time")));
                JsonArray list = new JsonArray();
                threads.subList(0, Math.min(limit, threads.size())).forEach(list::add);
                JsonObject o = new JsonObject();
                o.add("threads", list);
                o.addProperty("next", threads.size() > limit);
                return o;
            }
            default:
                return new JsonObject();
        }
    }

    /** The thread ids of the stored replies (a reply's thread_id is its main message's msg_id). */
    private synchronized List<String> threadIds() {
        List<String> ids = new ArrayList<>();
        for (JsonObject m : store.table("imMessages")) if (Store.str(m, "thread_id") != null && !Store.str(m, "thread_id").isEmpty()) ids.add(Store.str(m, "thread_id"));
        return ids;
    }

    /** A thread as the client reads it: its main message (topic), reply counts and users, and its last replies. */
    private synchronized JsonObject thread(String threadId, String accountId, int msgLimit) {
        JsonObject topic = message(threadId);
        if (topic == null || !members(Store.str(topic, "conversation_id")).contains(accountId)) return null;
        JsonObject t = entry(Store.str(topic, "conversation_id"), null, accountId);
        t.addProperty("thread_id", threadId);
        t.add("topic", msg(topic, accountId));
        t.addProperty("creator_id", Store.str(topic, "creator_id"));
        t.add("creator", user(Store.str(topic, "creator_id")));
        List<JsonObject> replies = new ArrayList<>();
        for (JsonObject m : messages(Store.str(topic, "conversation_id"), accountId)) if (threadId.equals(Store.str(m, "thread_id"))) replies.add(m);
        JsonArray msgs = new JsonArray();
        for (JsonObject m : replies.subList(Math.max(0, replies.size() - msgLimit), replies.size())) msgs.add(msg(m, accountId));
        t.add("reply_info", ImThreads.replyInfo(this, replies));
        t.add("msgs", msgs);
        t.add("unread_msgs", new JsonArray());
        JsonObject last = replies.isEmpty() ? topic : replies.get(replies.size() - 1);
        t.addProperty("last_msg_time", num(last, "createat"));
        t.addProperty("last_msg_seq", num(last, "sid"));
        t.addProperty("sid", num(last, "sid"));
        t.addProperty("follow_thread_status", 1);
        return t;
    }

    private static String arg(Map<String, String> p, JsonObject body, String key) {
        return p.containsKey(key) ? p.get(key) : body != null && body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
    }

    /** The ids a poke reaches: the user_ids it names ("1,3" or "[1, 3]"). */
    static List<String> pokeUsers(JsonObject r) {
        List<String> ids = new ArrayList<>();
        for (String s : String.valueOf(Store.str(r, "user_ids")).split("[^0-9]+")) if (!s.isEmpty()) ids.add(s);
        return ids;
    }

    /** A list row: the conversation (id, name, type) and the message as the account sees it. */
    JsonObject entry(String conversationId, JsonObject m, String accountId) {
        JsonObject e = new JsonObject();
        JsonObject g = store.byField("imGroups", "id", conversationId);
        e.addProperty("conversation_id", conversationId);
        e.addProperty("conversation_type", g != null ? 2 : 1);
        String other = null;
        for (String id : members(conversationId)) if (!id.equals(accountId)) other = id;
        e.addProperty("conversation_name", g != null ? Store.str(g, "name") : name(other == null ? accountId : other));
        if (m != null) e.add("message", msg(m, accountId));
        return e;
    }

    /** The client's special/at command for a message it sent: an @ record for each member it names (every other member for "all"). */
    synchronized void at(String accountId, JsonObject cmd) {
        JsonObject m = message(Store.str(cmd, "msg_id"));
        if (m == null || !accountId.equals(Store.str(m, "creator_id"))) return;
        List<String> to = new ArrayList<>();
        JsonElement ids = cmd.get("user_ids");
        if (ids != null && ids.isJsonArray()) ids.getAsJsonArray().forEach(e -> to.add(e.getAsString()));
        else to.addAll(members(Store.str(m, "conversation_id")));
        for (String id : to) {
            if (id.equals(accountId) || !members(Store.str(m, "conversation_id")).contains(id)) continue;
            JsonObject r = new JsonObject();
            r.addProperty("accountId", id);
            r.addProperty("msg_id", Store.str(m, "msg_id"));
            store.insert("imAts", r);
            JsonObject push = cmd.deepCopy();
            push.addProperty("event_id", UUID.randomUUID().toString());
            push.addProperty("usergroup_id", Store.str(m, "usergroup_id"));
            pusher.push(id, PUSH_CMD, push.toString());
        }
    }

    /** The OSS stand-in: PUT /im-files/<key> keeps the object, GET answers it (no auth: the app signs with its STS token). */
    com.sun.net.httpserver.HttpHandler oss() {
        return ex -> {
            String key = ex.getRequestURI().getPath().substring(("/" + BUCKET + "/").length());
            byte[] out = new byte[0];
            int status = 200;
            // Every method but PUT is answered as a read here, so a DELETE returns the object and
            // keeps it, unlike OSS, where DELETE removes the object; a missing key gives a 404
            // with no body, while OSS sends an XML error body.
            if ("PUT".equals(ex.getRequestMethod())) {
                byte[] in = ex.getRequestBody().readAllBytes();
                objects.put(key, in);
                // The ETag here is the hex of Arrays.hashCode over the uploaded bytes, unlike OSS,
                // whose ETag for a simple upload is the object's MD5 in hex.
                ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(in)) + "\"");
            } else if (objects.containsKey(key)) {
                out = objects.get(key);
            } else {
                status = 404;
            }
            System.out.println("[backend] " + ex.getRequestMethod() + " OSS " + key + " -> " + status);
            ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            try (java.io.OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        };
    }
}
