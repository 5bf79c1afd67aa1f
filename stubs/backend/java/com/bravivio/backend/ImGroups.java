/*
 * Backend stand-in (not part of the app): the IM host's groups, notices, contacts, people, files and
 * search (im.app.example/api/<method>, paths made up from the method names as IMRestApiBase says).
 * Answers are computed from the Store's tables: imGroups (each group is also a group conversation:
 * id = conversation id, name, owner, admins and members as account ids, purpose, topic, type, status,
 * notice), imConversationSettings (conversationId, accountId, top: pinned, star: 关注, mute, clearedSid), imFiles,
 * imMessages (the chat area's), imProfiles (a user's own profile edits), imContacts (personal
 * contacts) and the company's members and accounts. A user id is an account id. The reply members
 * stand at the top of the envelope, where the IM beans read them (data, error_code, msg).
 */
package com.bravivio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ImGroups {
    private final Store store;

    ImGroups(Store store) {
        this.store = store;
    }

    /** The reply of /api/{method} when this area serves it (its members go to the envelope's top), else null. */
    JsonObject answer(String method, Map<String, String> p, Store.Session s) {
        synchronized (store) {
            String me = Store.str(s.account, "id");
            String cid = first(p, "conversation_id", "conversationId", "chatId");
            switch (method) {
                case "getGroupAll":
                    return groups(s, g -> isMember(g, me) || intOf(g, "type", 2) == 3);
                case "getGroupMyJoin":
                case "getGroupMyJoin1":
                    return groups(s, g -> isMember(g, me));
                case "getGroupMyCreate":
                    return groups(s, g -> me.equals(Store.str(g, "owner")));
                case "getPubAndPriGroup":
                    return groups(s, g -> isMember(g, me));
                case "postTeamCreatList": {
                    String name = p.get("name");
                    if (name == null || name.trim().isEmpty()) throw new Store.Fail(4001, "群名不能为空");
                    JsonObject g = new JsonObject();
                    g.addProperty("id", nextGroupId());
                    g.addProperty("companyId", s.companyId);
                    g.addProperty("name", name.trim());
                    g.addProperty("purpose", p.getOrDefault("purpose", ""));
                    g.addProperty("type", Integer.parseInt(p.getOrDefault("conversation_type", "2")));
                    g.addProperty("owner", Long.parseLong(me));
                    g.add("admins", ids(me));
                    JsonArray members = ids(me);
                    for (String id : split(p.get("user_ids"))) if (!members.contains(num(id))) members.add(num(id));
                    g.add("members", members);
                    g.addProperty("createTime", System.currentTimeMillis());
                    g.addProperty("status", 1);
                    store.insert("imGroups", g);
                    created(g, me);
                    return data(conversation(g, me));
                }
                case "postTeamInvite":
                case "joinGroup": {
                    JsonObject g = group(cid, s);
                    if (method.equals("joinGroup") && intOf(g, "type", 2) != 3 && !isMember(g, me)) throw new Store.Fail(4003, "私有群组需要群成员邀请才能加入");
                    List<String> add = method.equals("joinGroup") ? List.of(me) : split(p.get("user_ids"));
                    for (String id : add) if (!g.getAsJsonArray("members").contains(num(id))) g.getAsJsonArray("members").add(num(id));
                    return data(conversation(g, me));
                }
                case "postTeamDelList": {
                    JsonObject g = manage(cid, s, me);
                    for (String id : split(p.get("user_ids"))) {
                        if (id.equals(Store.str(g, "owner"))) throw new Store.Fail(4004, "不能移除群主");
                        g.getAsJsonArray("members").remove(num(id));
                        g.getAsJsonArray("admins").remove(num(id));
                    }
                    return data(conversation(g, me));
                }
                case "postTeamDel": {
                    JsonObject g = group(cid, s);
                    if (me.equals(Store.str(g, "owner"))) throw new Store.Fail(4005, "群主不能退出群组");
                    g.getAsJsonArray("members").remove(num(me));
                    g.getAsJsonArray("admins").remove(num(me));
                    return data(null);
                }
                case "postTeamaArchive":
                case "postTeamUnArchive":
                    manage(cid, s, me).addProperty("status", method.equals("postTeamaArchive") ? 2 : 1);
                    return data(null);
                case "postTeamedit": {
                    JsonObject g = manage(cid, s, me);
                    JsonObject change = JsonParser.parseString(p.getOrDefault("conversation_data", "{}")).getAsJsonObject();
                    if (change.has("name") && change.get("name").getAsString().trim().isEmpty()) throw new Store.Fail(4001, "群名不能为空");
                    for (String f : new String[]{"name", "purpose", "topic"}) if (change.has(f)) g.add(f, change.get(f));
                    return data(conversation(g, me));
                }
                case "modifyConversationInfo": {
                    JsonObject g = manage(cid, s, me);
                    if (p.containsKey("headimage")) g.addProperty("headimage", p.get("headimage"));
                    if (p.containsKey("name")) g.addProperty("name", p.get("name"));
                    return data(null);
                }
                case "postTeamReceiveset":
                    setting(cid, me).addProperty("mute", "1".equals(p.get("receive_status")));
                    return data(null);
                case "getTeamInfo": {
                    JsonObject g = group(cid, s);
                    JsonObject out = data(conversation(g, me));
                    out.addProperty("owner", me.equals(Store.str(g, "owner")));
                    out.addProperty("depGroup", false);
                    out.addProperty("wholeGroup", false);
                    out.addProperty("otherGroup", false);
                    return out;
                }
                case "getTeamAddDellist": {
                    JsonObject g = group(cid, s);
                    JsonArray members = new JsonArray();
                    for (JsonElement id : g.getAsJsonArray("members")) {
                        JsonObject m = user(id.getAsString(), s.companyId);
                        JsonArray roles = new JsonArray();
                        if (id.getAsString().equals(Store.str(g, "owner"))) roles.add("owner");
                        else if (g.getAsJsonArray("admins").contains(id)) roles.add("manager");
                        m.add("roles", roles);
                        members.add(m);
                    }
                    JsonObject d = new JsonObject();
                    d.addProperty("total", members.size());
                    d.add("members", members);
                    return data(d);
                }
                case "setGroupManager":
                case "cancelGroupManager": {
                    JsonObject g = group(cid, s);
                    if (!me.equals(Store.str(g, "owner"))) throw new Store.Fail(4002, "只有群主可以设置管理员");
                    JsonPrimitive id = num(p.get("memberId"));
                    if (!g.getAsJsonArray("members").contains(id)) throw new Store.Fail(4006, "该用户不是群成员");
                    if (method.equals("setGroupManager") && !g.getAsJsonArray("admins").contains(id)) g.getAsJsonArray("admins").add(id);
                    if (method.equals("cancelGroupManager")) g.getAsJsonArray("admins").remove(id);
                    return data(null);
                }
                case "addGroupNotice":
                case "updateGroupNotice": {
                    JsonObject g = manage(cid, s, me);
                    String content = p.get("notice_content");
                    if (content == null || content.trim().isEmpty()) throw new Store.Fail(4007, "公告内容不能为空");
                    JsonObject n = new JsonObject();
                    n.addProperty("notice_id", method.equals("addGroupNotice") ? cid + "-" + System.currentTimeMillis() : p.get("notice_id"));
                    n.addProperty("notice_content", content);
                    n.addProperty("simply", p.getOrDefault("simply_notice_content", content));
                    n.addProperty("creator", Long.parseLong(me));
                    n.addProperty("createat", System.currentTimeMillis());
                    g.add("notice", n);
                    return message(method.equals("addGroupNotice") ? "发布成功" : "修改成功");
                }
                case "delGroupNotice":
                    manage(cid, s, me).remove("notice");
                    return message("删除成功");
                case "getGroupNotice": {
                    JsonObject g = group(cid, s);
                    if (!g.has("notice")) return data(null);
                    JsonObject n = g.getAsJsonObject("notice");
                    JsonObject d = new JsonObject();
                    d.add("notice_id", n.get("notice_id"));
                    d.add("notice_content", n.get("notice_content"));
                    d.add("createat", n.get("createat"));
                    JsonObject u = user(n.get("creator").getAsString(), s.companyId);
                    JsonObject creator = new JsonObject();
                    creator.add("name", u.get("name"));
                    creator.add("avatar", u.get("avatar"));
                    d.add("creator", creator);
                    return data(d);
                }
                case "getMemberList": {
                    JsonArray users = new JsonArray();
                    for (JsonObject m : store.table("members")) {
                        if (s.companyId.equals(Store.str(m, "companyId"))) users.add(user(Store.str(m, "accountId"), s.companyId));
                    }
                    return users(users, me);
                }
                case "getUserContactsList": {
                    JsonArray users = new JsonArray();
                    for (JsonObject c : store.table("imContacts")) {
                        if (me.equals(Store.str(c, "accountId"))) users.add(user(Store.str(c, "userId"), s.companyId));
                    }
                    return users(users, me);
                }
                case "addFriend": {
                    List<String> added = new ArrayList<>();
                    for (String phone : split(p.get("phones"))) {
                        JsonObject acc = store.byField("accounts", "userPhone", phone);
                        if (acc == null) throw new Store.Fail(4043, "该手机号未注册");
                        String id = Store.str(acc, "id");
                        if (!id.equals(me) && store.find("imContacts", c -> me.equals(Store.str(c, "accountId")) && id.equals(Store.str(c, "userId"))) == null) {
                            JsonObject c = new JsonObject();
                            c.addProperty("accountId", Long.parseLong(me));
                            c.addProperty("userId", Long.parseLong(id));
                            store.insert("imContacts", c);
                        }
                        added.add(id);
                    }
                    JsonObject d = new JsonObject();
                    d.addProperty("users", String.join(",", added));
                    return data(d);
                }
                case "getPersonInfo": {
                    String id = p.getOrDefault("user_id", me);
                    JsonObject d = new JsonObject();
                    d.add("userinfo", user(id, s.companyId));
                    JsonObject direct = new JsonObject();
                    JsonObject set = setting(direct(me, id), me);
                    direct.addProperty("receive_status", set.has("mute") && set.get("mute").getAsBoolean() ? 1 : 0);
                    direct.addProperty("starat", set.has("star") && set.get("star").getAsBoolean() ? 1 : 0);
                    d.add("direct", direct);
                    d.addProperty("is_new_pin", 0);
                    return data(d);
                }
                case "modifyPersonInfo": {
                    JsonObject prof = profile(me);
                    for (String f : new String[]{"name", "nickname", "gender", "birthday", "desc", "avatar"}) {
                        if (p.containsKey(f)) prof.addProperty(f, p.get(f));
                    }
                    JsonObject d = new JsonObject();
                    d.add("userinfo", user(me, s.companyId));
                    return data(d);
                }
                case "getAllFile": {
                    JsonArray files = new JsonArray();
                    String name = p.getOrDefault("name", ""), after = p.getOrDefault("offset_id", "");
                    int limit = Integer.parseInt(p.getOrDefault("limit", "50"));
                    boolean next = false, past = after.isEmpty();
                    List<JsonObject> rows = new ArrayList<>(store.table("imFiles"));
                    rows.sort((a, b) -> Long.compare(millis(b.get("time")), millis(a.get("time")))); // newest first, a page after offset_id
                    for (JsonObject f : rows) {
                        if (!past) {
                            past = after.equals(Store.str(f, "id"));
                        } else if (canSee(f, me) && !f.has("deletedBy") && Store.str(f, "name").contains(name)) {
                            if (next = files.size() == limit) break;
                            files.add(file(f, me));
                        }
                    }
                    JsonObject d = new JsonObject();
                    d.add("file_list", files);
                    d.add("delete_file_list", new JsonArray());
                    d.addProperty("next", next);
                    return data(d);
                }
                case "getFileDetail":
                case "getFileId2FileUrl": {
                    JsonObject f = file(first(p, "fileid", "file_id"), me);
                    JsonObject d = new JsonObject();
                    d.add("file_list", new JsonArray());
                    d.add("delete_file_list", new JsonArray());
                    if (f.has("deletedBy")) {
                        JsonObject gone = new JsonObject();
                        gone.addProperty("file_name", Store.str(f, "name"));
                        gone.addProperty("creator_name", Store.str(user(Store.str(f, "deletedBy"), s.companyId), "name"));
                        gone.addProperty("creatat", millis(f.get("deletedAt")) / 1000);
                        d.getAsJsonArray("delete_file_list").add(gone);
                    } else {
                        d.getAsJsonArray("file_list").add(file(f, me));
                        d.add("url", f.get("url"));
                    }
                    return data(d);
                }
                case "fileRename": {
                    String name = p.get("fileNewName");
                    if (name == null || name.trim().isEmpty()) throw new Store.Fail(4008, "文件名不能为空");
                    file(p.get("file_id"), me).addProperty("name", name.trim());
                    return message("重命名成功");
                }
                case "deleteFile": {
                    JsonObject f = file(p.get("file_ids"), me);
                    if (!me.equals(Store.str(f, "senderId"))) throw new Store.Fail(4009, "只能删除自己发送的文件");
                    f.addProperty("deletedBy", Long.parseLong(me));
                    f.addProperty("deletedAt", System.currentTimeMillis());
                    return data(null);
                }
                case "colloctFile":
                case "cancelColloctFile": {
                    JsonObject f = file(p.get("fileId"), me);
                    if (!f.has("favoredBy")) f.add("favoredBy", new JsonArray());
                    f.getAsJsonArray("favoredBy").remove(num(me));
                    if (method.equals("colloctFile")) f.getAsJsonArray("favoredBy").add(num(me));
                    return message(method.equals("colloctFile") ? "收藏成功" : "已取消收藏");
                }
                case "conversatinoStarsAdd":
                case "conversatinoStarsRemove": {
                    setting(cid, me).addProperty("star", method.equals("conversatinoStarsAdd"));
                    JsonObject d = new JsonObject();
                    d.addProperty("starat", method.equals("conversatinoStarsAdd") ? 1 : 0);
                    return data(d);
                }
                case "getMyAttention": {
                    JsonArray list = new JsonArray();
                    for (JsonObject set : store.table("imConversationSettings")) {
                        String conv = Store.str(set, "conversationId");
                        if (!me.equals(Store.str(set, "accountId")) || !set.has("star") || !set.get("star").getAsBoolean()) continue;
                        JsonObject g = store.byField("imGroups", "id", conv);
                        if (g != null && s.companyId.equals(Store.str(g, "companyId")) && isMember(g, me)) list.add(conversation(g, me));
                        if (g != null || other(conv, me) == null) continue;
                        JsonObject u = user(other(conv, me), s.companyId); // a starred 1:1 chat: the other person, as its creator
                        u.addProperty("conversation_id", conv);
                        u.addProperty("conversation_type", 1);
                        u.add("creator", u.deepCopy());
                        list.add(u);
                    }
                    JsonObject d = new JsonObject();
                    d.add("conversations", list);
                    return data(d);
                }
                case "searchAll":
                case "searchMemberList":
                case "searchConversationList":
                case "searchMessageList":
                case "searchFileList":
                    return search(method, p, s, me);
                case "v1/conversations/search":
                case "v1/conversations/search_for_join": {
                    boolean join = method.endsWith("for_join");
                    String key = p.getOrDefault("keyword", "");
                    JsonArray list = new JsonArray();
                    for (JsonObject g : store.table("imGroups")) {
                        if (!s.companyId.equals(Store.str(g, "companyId")) || !Store.str(g, "name").contains(key)) continue;
                        if (join ? isMember(g, me) || intOf(g, "type", 2) != 3 : !isMember(g, me)) continue;
                        JsonObject c = conversation(g, me);
                        c.addProperty("head_image", Store.str(g, "headimage"));
                        list.add(c);
                    }
                    JsonObject d = new JsonObject();
                    d.add("conversations", list);
                    return data(d);
                }
                case "getMessageList":
                case "getFileList":
                    return orderSearch(method.equals("getMessageList"), p, s, me);
                case "getRecentConversations":
                case "getRecentContacts":
                    return recent(method.equals("getRecentConversations"), s, me);
                default:
                    return null;
            }
        }
    }

    /**
     * The message search screen's query: messages (imMessages) or files (imFiles) of my
     * conversations holding the keyword, from the given senders (members), in the given
     * conversations, dated within after..before (yyyy/M/d), newest first, offset counting pages.
     */
    private JsonObject orderSearch(boolean messages, Map<String, String> p, Store.Session s, String me) {
        String key = p.getOrDefault("keyword", "").replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&").trim();
        List<String> from = split(p.get("members")), in = split(p.get("conversations"));
        long after = day(p.get("after")), before = p.get("before") == null ? Long.MAX_VALUE : day(p.get("before")) + 86_400_000L;
        JsonArray rows = new JsonArray();
        List<JsonObject> table = messages ? chatMessages() : new ArrayList<>(store.table("imFiles"));
        table.sort((a, b) -> Long.compare(millis(b.get("time")), millis(a.get("time"))));
        for (JsonObject m : table) {
            String conv = Store.str(m, "conversationId");
            String sender = Store.str(m, "senderId");
            String text = messages ? (Store.str(m, "text") != null ? Store.str(m, "text") : Store.str(m, "content")) : Store.str(m, "name");
            long time = millis(m.get("time"));
            JsonObject g = store.byField("imGroups", "id", conv);
            boolean mine = g != null ? isMember(g, me) : conv != null && List.of(conv.replaceFirst("^p", "").split("_")).contains(me);
            if (!mine || m.has("deletedBy") || text == null || !text.contains(key) || (!from.isEmpty() && !from.contains(sender)) || (!in.isEmpty() && !in.contains(conv)) || time < after || time >= before) continue;
            String senderName = sender == null ? "" : Store.str(user(sender, s.companyId), "name");
            JsonObject o = new JsonObject();
            o.addProperty("conversationId", conv);
            o.addProperty("conversation_id", conv);
            o.addProperty("conversationType", String.valueOf(g != null ? intOf(g, "type", 2) : 1));
            o.addProperty("creator_id", sender);
            o.addProperty("date", time / 1000);
            o.addProperty("keyword", key);
            o.addProperty("msg_id", Store.str(m, messages ? "id" : "msgId"));
            o.addProperty("sid", m.has("sid") ? m.get("sid").getAsLong() : 0);
            o.addProperty("name", senderName);
            if (messages) {
                o.addProperty("displayTitle", g != null ? Store.str(g, "name") : senderName);
                o.addProperty("description", text);
            } else {
                o.addProperty("displayTitle", text);
                o.addProperty("avatar", text);
                o.addProperty("file_id", Store.str(m, "id"));
                o.addProperty("file_name", text);
            }
            rows.add(o);
        }
        int offset = Integer.parseInt(p.getOrDefault("offset", "0")), limit = Integer.parseInt(p.getOrDefault("limit", "10"));
        JsonObject d = new JsonObject();
        d.add(messages ? "messages" : "files", page(rows, offset * limit, limit));
        d.addProperty("next", rows.size() > (offset + 1) * limit);
        return data(d);
    }

    private static long day(String date) {
        if (date == null || date.isEmpty()) return 0;
        String[] ymd = date.split("/");
        return LocalDate.of(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2])).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    // ---------------------------------------------------------------- search

    /** Members, my groups, messages of my conversations and files whose name or text holds the keyword. */
    private JsonObject search(String method, Map<String, String> p, Store.Session s, String me) {
        String key = p.getOrDefault("keyword", "").trim();
        boolean all = method.equals("searchAll");
        JsonArray members = new JsonArray(), convs = new JsonArray(), msgs = new JsonArray(), files = new JsonArray();
        if (key.isEmpty()) throw new Store.Fail(4010, "请输入搜索内容");
        for (JsonObject m : store.table("members")) {
            if (!s.companyId.equals(Store.str(m, "companyId"))) continue;
            JsonObject u = user(Store.str(m, "accountId"), s.companyId);
            if (!(Store.str(u, "name") + " " + Store.str(u, "nickname") + " " + Store.str(u, "phone")).contains(key)) continue;
            u.addProperty("user_name", Store.str(u, "name"));
            u.addProperty("position", Store.str(store.byField("roles", "id", Store.str(m, "roleId")), "name"));
            members.add(u);
        }
        for (JsonObject g : store.table("imGroups")) {
            if (!s.companyId.equals(Store.str(g, "companyId")) || !isMember(g, me) || !Store.str(g, "name").contains(key)) continue;
            JsonObject c = new JsonObject();
            c.addProperty("conversation_id", Store.str(g, "id"));
            c.addProperty("conversation_type", intOf(g, "type", 2));
            c.addProperty("name", Store.str(g, "name"));
            c.addProperty("head_image", Store.str(g, "headimage"));
            c.addProperty("business_type", "");
            JsonArray users = new JsonArray();
            for (JsonElement id : g.getAsJsonArray("members")) {
                JsonObject u = user(id.getAsString(), s.companyId);
                u.addProperty("user_name", Store.str(u, "name"));
                users.add(u);
            }
            c.add("members", users);
            convs.add(c);
        }
        for (JsonObject m : chatMessages()) {
            String conv = Store.str(m, "conversationId");
            JsonObject g = store.byField("imGroups", "id", conv);
            boolean mine = g != null ? isMember(g, me) : conv != null && List.of(conv.replaceFirst("^p", "").split("_")).contains(me);
            String text = Store.str(m, "text") != null ? Store.str(m, "text") : Store.str(m, "content");
            if (!mine || text == null || !text.contains(key)) continue;
            JsonObject o = new JsonObject();
            String sender = Store.str(m, "senderId");
            o.addProperty("conversation_id", conv);
            o.addProperty("creator_name", sender == null ? "" : Store.str(user(sender, s.companyId), "name"));
            o.addProperty("avatar", "");
            o.addProperty("createat", millis(m.get("time")) / 1000);
            o.add("sid", m.has("sid") ? m.get("sid") : m.get("id"));
            JsonObject d = new JsonObject();
            d.addProperty("text", text);
            o.add("data", d);
            msgs.add(o);
        }
        for (JsonObject f : store.table("imFiles")) {
            if (!canSee(f, me) || f.has("deletedBy") || !Store.str(f, "name").contains(key)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("conversation_id", Store.str(f, "conversationId"));
            o.addProperty("createat", millis(f.get("time")) / 1000);
            o.addProperty("file_id", Store.str(f, "id"));
            o.addProperty("file_name", Store.str(f, "name"));
            o.add("file_size", f.get("size"));
            files.add(o);
        }
        int offset = Integer.parseInt(p.getOrDefault("offset", "0")), limit = Integer.parseInt(p.getOrDefault("limit", "20"));
        JsonObject d = new JsonObject();
        if (all) {
            d.add("users", page(members, 0, limit));
            d.add("conversations", page(convs, 0, limit));
            d.add("files", page(files, 0, limit));
            JsonObject group = new JsonObject();
            group.add("msgs", page(msgs, 0, limit));
            JsonArray messages = new JsonArray();
            if (msgs.size() > 0) messages.add(group);
            d.add("messages", messages);
            d.addProperty("next_user", members.size() > limit);
            d.addProperty("next_conversation", convs.size() > limit);
            d.addProperty("next_message", msgs.size() > limit);
            d.addProperty("next_file", files.size() > limit);
            return data(d);
        }
        JsonArray which = method.equals("searchMemberList") ? members : method.equals("searchConversationList") ? convs : method.equals("searchMessageList") ? msgs : files;
        d.add(method.equals("searchMemberList") ? "members" : method.equals("searchConversationList") ? "conversations" : method.equals("searchMessageList") ? "messages" : "files", page(which, offset * limit, limit));
        d.addProperty("total", which.size());
        return data(d);
    }

    /** The chat area's shown texts (ImState's imMessages) in the fields the searches read: conversationId, senderId, text, time (ms), id (msg_id), sid, companyId. */
    private List<JsonObject> chatMessages() {
        ImState.of(store); // its start dates the seeded messages
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : store.table("imMessages")) {
            JsonObject data = m.get("data").isJsonObject() ? m.getAsJsonObject("data") : null;
            if (m.has("deleted") || m.has("withdrawn") || data == null || Store.str(data, "text") == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("conversationId", Store.str(m, "conversation_id"));
            o.addProperty("senderId", Store.str(m, "creator_id"));
            o.addProperty("text", Store.str(data, "text"));
            o.addProperty("time", m.get("createat").getAsLong() * 1000);
            o.addProperty("id", Store.str(m, "msg_id"));
            o.add("sid", m.get("sid"));
            o.add("companyId", m.get("usergroup_id"));
            out.add(o);
        }
        return out;
    }

    /** The search screen's recent chats: my groups (channels) or the people of my one-to-one chats (directs), latest message first. */
    private JsonObject recent(boolean groups, Store.Session s, String me) {
        JsonArray list = new JsonArray();
        List<String> seen = new ArrayList<>();
        List<JsonObject> messages = chatMessages();
        for (int i = messages.size() - 1; i >= 0; i--) {
            String conv = Store.str(messages.get(i), "conversationId");
            JsonObject g = store.byField("imGroups", "id", conv);
            if (seen.contains(conv) || (g != null) != groups || !s.companyId.equals(Store.str(messages.get(i), "companyId"))) continue;
            seen.add(conv);
            if (g != null && isMember(g, me)) {
                JsonObject c = new JsonObject();
                c.addProperty("conversation_id", conv);
                c.addProperty("name", Store.str(g, "name"));
                list.add(c);
            }
            if (g == null && other(conv, me) != null) list.add(user(other(conv, me), s.companyId));
        }
        JsonObject d = new JsonObject();
        d.add(groups ? "channels" : "directs", list);
        return data(d);
    }

    private static JsonArray page(JsonArray rows, int offset, int limit) {
        JsonArray out = new JsonArray();
        for (int i = offset; i < rows.size() && i < offset + limit; i++) out.add(rows.get(i));
        return out;
    }

    // ---------------------------------------------------------------- groups

    private JsonObject groups(Store.Session s, java.util.function.Predicate<JsonObject> which) {
        String me = Store.str(s.account, "id");
        JsonArray list = new JsonArray();
        for (JsonObject g : store.table("imGroups")) {
            if (s.companyId.equals(Store.str(g, "companyId")) && which.test(g)) list.add(conversation(g, me));
        }
        JsonObject d = new JsonObject();
        d.add("conversations", list);
        return data(d);
    }

    /** A group as the IM beans describe a group conversation (createat in seconds). */
    private JsonObject conversation(JsonObject g, String me) {
        JsonObject c = new JsonObject();
        String id = Store.str(g, "id");
        c.addProperty("conversation_id", id);
        c.addProperty("conversation_type", intOf(g, "type", 2));
        c.addProperty("name", Store.str(g, "name"));
        for (String f : new String[]{"purpose", "headimage"}) c.addProperty(f, g.has(f) ? Store.str(g, f) : "");
        c.addProperty("topic", Store.str(g, "topic")); // null until an edit sets the group's topic
        c.addProperty("business_type", "");
        c.addProperty("createat", millis(g.get("createTime")) / 1000);
        c.addProperty("member_num", String.valueOf(g.getAsJsonArray("members").size()));
        c.addProperty("status", intOf(g, "status", 1));
        c.addProperty("belong", isMember(g, me) ? 1 : 0);
        JsonObject owner = user(Store.str(g, "owner"), Store.str(g, "companyId"));
        JsonObject creator = new JsonObject();
        creator.add("user_id", owner.get("user_id"));
        creator.add("name", owner.get("name"));
        creator.add("nickname", owner.get("nickname"));
        c.add("creator", creator);
        c.add("creator_id", owner.get("user_id"));
        JsonObject n = g.getAsJsonObject("notice");
        c.addProperty("simply_notice", n == null ? "" : Store.str(n, "simply"));
        JsonObject set = setting(id, me);
        c.addProperty("receive_status", set.has("mute") && set.get("mute").getAsBoolean() ? 1 : 0);
        c.addProperty("starat", set.has("star") && set.get("star").getAsBoolean() ? 1 : 0);
        c.addProperty("is_new_pin", 0);
        return c;
    }

    /** A new group is a new conversation: the IM server tells each member (member_management/group_create), whose client then fetches it. */
    private void created(JsonObject g, String me) {
        ImState im = ImState.of(store);
        JsonObject cmd = new JsonObject();
        cmd.addProperty("type", "member_management");
        cmd.addProperty("action", "group_create");
        cmd.addProperty("conversation_id", Store.str(g, "id"));
        cmd.add("conversation_type", g.get("type"));
        cmd.add("usergroup_id", g.get("companyId"));
        cmd.addProperty("creator_id", me);
        cmd.addProperty("createat", System.currentTimeMillis() / 1000);
        cmd.add("from_user", im.user(me));
        for (JsonElement id : g.getAsJsonArray("members")) {
            cmd.addProperty("event_id", java.util.UUID.randomUUID().toString());
            im.pusher.push(id.getAsString(), ImState.PUSH_CMD, cmd.toString());
        }
    }

    private JsonObject group(String id, Store.Session s) {
        JsonObject g = store.find("imGroups", x -> String.valueOf(id).equals(Store.str(x, "id")) && s.companyId.equals(Store.str(x, "companyId")));
        if (g == null) throw new Store.Fail(4040, "群组不存在");
        if (!g.has("admins")) g.add("admins", new JsonArray());
        return g;
    }

    /** A group that the session's account may change: its owner or one of its admins. */
    private JsonObject manage(String id, Store.Session s, String me) {
        JsonObject g = group(id, s);
        if (!me.equals(Store.str(g, "owner")) && !g.getAsJsonArray("admins").contains(num(me))) throw new Store.Fail(4002, "只有群主和管理员可以操作");
        return g;
    }

    private String nextGroupId() {
        int max = 10000;
        for (JsonObject g : store.table("imGroups")) {
            String id = Store.str(g, "id");
            if (id != null && id.matches("g\\d+")) max = Math.max(max, Integer.parseInt(id.substring(1)));
        }
        return "g" + (max + 1);
    }

    private static boolean isMember(JsonObject g, String me) {
        return g.getAsJsonArray("members").contains(num(me));
    }

    /** The settings record of a conversation for an account, made when first asked for. */
    private JsonObject setting(String conversationId, String accountId) {
        JsonObject r = store.find("imConversationSettings", x -> String.valueOf(conversationId).equals(Store.str(x, "conversationId")) && accountId.equals(Store.str(x, "accountId")));
        if (r != null) return r;
        r = new JsonObject();
        r.addProperty("conversationId", conversationId);
        r.addProperty("accountId", Long.parseLong(accountId));
        return store.insert("imConversationSettings", r);
    }

    /** The other person of my one-to-one conversation ("p<a>_<b>"), or null when it isn't one of mine. */
    private static String other(String conv, String me) {
        List<String> ids = List.of(conv.replaceFirst("^p", "").split("_"));
        return ids.size() == 2 && ids.contains(me) ? ids.get(ids.get(0).equals(me) ? 1 : 0) : null;
    }

    /** The conversation id of a one-to-one chat: the IM state's (p, the two account ids, smaller first). */
    static String direct(String a, String b) {
        return ImState.single(a, b);
    }

    // ---------------------------------------------------------------- people

    private JsonObject profile(String accountId) {
        JsonObject r = store.byField("imProfiles", "accountId", accountId);
        if (r != null) return r;
        r = new JsonObject();
        r.addProperty("accountId", Long.parseLong(accountId));
        return store.insert("imProfiles", r);
    }

    /** A user (UserinfoBean / member row): the company member's name, the account's phone, the user's own edits. */
    JsonObject user(String id, String companyId) {
        JsonObject acc = store.byField("accounts", "id", id);
        if (acc == null) throw new Store.Fail(4041, "用户不存在");
        JsonObject m = store.find("members", x -> id.equals(Store.str(x, "accountId")) && String.valueOf(companyId).equals(Store.str(x, "companyId")));
        JsonObject prof = store.byField("imProfiles", "accountId", id);
        JsonObject u = new JsonObject();
        u.addProperty("user_id", id);
        u.addProperty("name", m != null ? Store.str(m, "name") : Store.str(acc, "userName"));
        u.addProperty("phone", Store.str(acc, "userPhone"));
        u.addProperty("usergroup_name", Store.str(store.byField("companies", "companyId", companyId), "companyName"));
        u.addProperty("status", 1);
        u.addProperty("workonline", 1);
        u.addProperty("staff_type", 1);
        u.addProperty("gender", 0);
        u.addProperty("nickname", Store.str(u, "name"));
        u.addProperty("avatar", "");
        u.addProperty("birthday", "");
        u.addProperty("desc", "");
        if (prof != null) for (Map.Entry<String, JsonElement> f : prof.entrySet()) if (!f.getKey().equals("accountId") && !f.getKey().equals("id")) u.add(f.getKey(), f.getValue());
        return u;
    }

    /** A user list; each user carries my one-to-one conversation with them, which the contacts screens compare with the attention entries. */
    private static JsonObject users(JsonArray users, String me) {
        for (JsonElement u : users) u.getAsJsonObject().addProperty("conversation_id", direct(me, Store.str(u.getAsJsonObject(), "user_id")));
        JsonObject d = new JsonObject();
        d.add("users", users);
        return data(d);
    }

    // ---------------------------------------------------------------- files

    private boolean canSee(JsonObject f, String me) {
        String conv = Store.str(f, "conversationId");
        JsonObject g = store.byField("imGroups", "id", conv);
        return g != null ? isMember(g, me) : me.equals(Store.str(f, "senderId")) || (conv != null && List.of(conv.replaceFirst("^p", "").split("_")).contains(me));
    }

    private JsonObject file(String id, String me) {
        JsonObject f = store.byField("imFiles", "id", id);
        if (f == null || !canSee(f, me)) throw new Store.Fail(4042, "文件不存在或已被删除");
        return f;
    }

    /** A file as MultiFileBean (creatat in seconds). */
    private static JsonObject file(JsonObject f, String me) {
        JsonObject o = new JsonObject();
        o.addProperty("file_id", Store.str(f, "id"));
        o.addProperty("file_name", Store.str(f, "name"));
        o.addProperty("file_url", Store.str(f, "url"));
        o.addProperty("oss_name", Store.str(f, "oss_name"));
        o.add("file_size", f.get("size"));
        o.add("size", f.get("size"));
        o.addProperty("file_type", Store.str(f, "fileType"));
        o.addProperty("type", Store.str(f, "fileType"));
        o.addProperty("creator_id", Store.str(f, "senderId"));
        o.addProperty("creatat", millis(f.get("time")) / 1000);
        o.addProperty("is_favor", f.has("favoredBy") && f.getAsJsonArray("favoredBy").contains(num(me)));
        return o;
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject data(JsonElement d) {
        JsonObject o = new JsonObject();
        o.add("data", d == null ? new JsonObject() : d);
        return o;
    }

    private static JsonObject message(String msg) {
        JsonObject o = data(null);
        o.addProperty("msg", msg);
        o.addProperty("message", msg);
        return o;
    }

    static String first(Map<String, String> p, String... names) {
        for (String n : names) if (p.get(n) != null && !p.get(n).isEmpty()) return p.get(n);
        return null;
    }

    private static int intOf(JsonObject o, String f, int dflt) {
        return o.has(f) && !o.get(f).isJsonNull() ? o.get(f).getAsInt() : dflt;
    }

    /** Ids sent as "3,4", "[3, 4]" or one id. */
    static List<String> split(String raw) {
        List<String> out = new ArrayList<>();
        if (raw == null) return out;
        for (String id : raw.replaceAll("[\\[\\]\"\\s]", "").split(",")) if (!id.isEmpty()) out.add(id);
        return out;
    }

    private static JsonPrimitive num(String id) {
        return new JsonPrimitive(Long.parseLong(id));
    }

    private static JsonArray ids(String id) {
        JsonArray a = new JsonArray();
        a.add(num(id));
        return a;
    }

    /** A record's time: epoch milliseconds, or a date (the data files' "@-30") at its start. */
    static long millis(JsonElement t) {
        if (t == null || t.isJsonNull()) return 0;
        String v = t.getAsString();
        if (v.matches("\\d+")) return Long.parseLong(v);
        return LocalDate.parse(v.substring(0, 10)).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
