/*
 * Backend stand-in (not part of the app): thread replies and pokes of the IM REST calls
 * (im.app.example/api/<method>), over the state of ImState. A reply is a message stored with
 * thread_id = its main message's msg_id (sendMessage, or the socket's sendMsg with a thread_id);
 * a main message with replies carries thread_id (its own msg_id) and reply_info, a reply carries
 * its main message as related_msg. The reply list is getConversationMsgList with a thread_id.
 * Follow marks are table imThreadFollows; a poke (imPokes) read by a receiver is marked
 * read_<account>, one deleted by a member deleted_<account> (it leaves that member's lists).
 */
package com.bravivio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ImThreads {
    static final Set<String> PATHS = Set.of("/api/sendMessage", "/api/threadFollow", "/api/getThreadFollowStatus",
            "/api/messageThreadUnreadReset", "/api/getPokeDetail", "/api/postPokeReaded", "/api/deletePoke");

    static boolean serves(String path, Map<String, String> p) {
        return PATHS.contains(path) || "/api/getConversationMsgList".equals(path) && p.containsKey("thread_id");
    }

    static JsonElement rest(ImState st, String path, Store.Session s, Map<String, String> p, JsonObject body) {
        String me = s.account.get("id").getAsString();
        switch (path) {
            case "/api/getConversationMsgList": {
                long after = p.containsKey("offset") ? Long.parseLong(p.get("offset")) : 0;
                int limit = p.containsKey("limit") ? Integer.parseInt(p.get("limit")) : 30;
                List<JsonObject> page = new ArrayList<>();
                for (JsonObject m : replies(st, p.get("thread_id"), me)) if (st.num(m, "sid") > after) page.add(m);
                JsonArray list = new JsonArray();
                for (JsonObject m : page.subList(0, Math.min(limit, page.size()))) list.add(st.msg(m, me));
                JsonObject o = new JsonObject();
                o.add("messages", list);
                o.addProperty("next", page.size() > limit);
                return o;
            }
            case "/api/sendMessage": {
                JsonObject root = st.message(Store.str(body, "reply_msg_id"));
                if (root == null || root.has("deleted")) throw new Store.Fail(90047, "该条消息已被删除");
                if (root.has("withdrawn")) throw new Store.Fail(90039, "该条消息已被撤回");
                JsonObject m = new JsonObject();
                m.addProperty("conversation_id", Store.str(root, "conversation_id"));
                String thread = Store.str(body, "thread_id");
                m.addProperty("thread_id", thread == null || thread.isEmpty() ? Store.str(root, "msg_id") : thread);
                m.addProperty("subtype", Store.str(body, "subtype"));
                if (body.has("data")) m.add("data", body.get("data"));
                if (body.has("conversation_id")) { // 同时发送到会话: the chat quotes its main message
                    m.add("related_msg", st.msg(root, me));
                    m.addProperty("is_add_thread", true);
                }
                JsonObject sent = st.send(me, Store.str(root, "usergroup_id"), m);
                follow(st, me, Store.str(root, "msg_id"), 1);
                if ("1".equals(Store.str(body, "include_me"))) st.pusher.push(me, ImState.PUSH_MSG, sent.toString());
                JsonObject o = new JsonObject();
                o.add("msg", sent);
                return o;
            }
            case "/api/threadFollow":
            case "/api/getThreadFollowStatus": {
                String msgId = p.containsKey("msg_id") ? p.get("msg_id") : Store.str(body, "msg_id");
                if (path.endsWith("threadFollow")) follow(st, me, msgId, p.containsKey("status") ? Integer.parseInt(p.get("status")) : 1);
                JsonObject row = st.store.find("imThreadFollows", r -> me.equals(Store.str(r, "accountId")) && String.valueOf(msgId).equals(Store.str(r, "msg_id")));
                JsonObject o = new JsonObject();
                o.addProperty("status", row == null ? 0 : row.get("status").getAsInt());
                return o;
            }
            case "/api/messageThreadUnreadReset":
                return null;
            case "/api/getPokeDetail": {
                JsonObject r = poke(st, me, p.get("remind_id"));
                JsonObject m = st.message(Store.str(r, "msg_id"));
                JsonObject e = st.entry(Store.str(r, "conversation_id"), m, me);
                JsonObject reminds = new JsonObject();
                reminds.add("conversation_name", e.get("conversation_name"));
                reminds.add("conversation_type", e.get("conversation_type"));
                reminds.addProperty("createat", st.num(r, "createat"));
                reminds.addProperty("creator_id", Store.str(r, "creator_id"));
                reminds.addProperty("creator_name", st.name(Store.str(r, "creator_id")));
                reminds.addProperty("remind_content", Store.str(r, "remind_content"));
                if (e.has("message")) reminds.add("msg", e.get("message"));
                JsonArray readers = new JsonArray(), unreaders = new JsonArray();
                for (String id : ImState.pokeUsers(r)) (r.has("read_" + id) ? readers : unreaders).add(st.user(id));
                JsonObject o = new JsonObject();
                o.add("reminds", reminds);
                o.add("readers", readers);
                o.add("unreaders", unreaders);
                o.addProperty("read_total", readers.size());
                o.addProperty("unreadTotal", unreaders.size());
                return o;
            }
            case "/api/postPokeReaded": {
                JsonObject r = poke(st, me, p.get("remind_id"));
                if (ImState.pokeUsers(r).contains(me)) r.addProperty("read_" + me, true);
                return null;
            }
            case "/api/deletePoke":
                poke(st, me, p.get("remind_id")).addProperty("deleted_" + me, true);
                return null;
            default:
                return new JsonObject();
        }
    }

    /** A main message's replies that an account sees, oldest first. */
    private static List<JsonObject> replies(ImState st, String threadId, String accountId) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (st) {
            for (JsonObject m : st.store.table("imMessages")) {
                if (threadId != null && threadId.equals(Store.str(m, "thread_id")) && !threadId.equals(Store.str(m, "msg_id"))
                        && !m.has("deleted") && st.members(Store.str(m, "conversation_id")).contains(accountId)) out.add(m);
            }
        }
        return out;
    }

    private static void follow(ImState st, String accountId, String msgId, int status) {
        JsonObject row = st.store.find("imThreadFollows", r -> accountId.equals(Store.str(r, "accountId")) && String.valueOf(msgId).equals(Store.str(r, "msg_id")));
        if (row == null) {
            row = new JsonObject();
            row.addProperty("accountId", accountId);
            row.addProperty("msg_id", msgId);
            st.store.insert("imThreadFollows", row);
        }
        row.addProperty("status", status);
    }

    /** A poke that the account sent or received and has not deleted. */
    private static JsonObject poke(ImState st, String accountId, String remindId) {
        JsonObject r = st.store.byField("imPokes", "id", remindId);
        if (r == null || r.has("deleted_" + accountId) || !accountId.equals(Store.str(r, "creator_id")) && !ImState.pokeUsers(r).contains(accountId)) {
            throw new Store.Fail(404, "提醒不存在");
        }
        return r;
    }

    /**
     * What a message shows of its thread (ImState.msg): a reply carries its main message as related_msg;
     * a main message with replies its thread_id and reply_info (count, repliers).
     */
    static void decorate(ImState st, JsonObject m, JsonObject o, String accountId) {
        String id = Store.str(m, "msg_id"), thread = Store.str(m, "thread_id");
        if (thread != null && !thread.isEmpty() && !thread.equals(id)) {
            JsonObject root = st.message(thread);
            if (root != null) o.add("related_msg", st.msg(root, accountId));
            return;
        }
        List<JsonObject> replies = replies(st, id, accountId);
        if (replies.isEmpty()) return;
        o.addProperty("thread_id", id);
        o.add("reply_info", replyInfo(st, replies));
    }

    /** A thread's reply info: how many replies, and who replied (each once). */
    static JsonObject replyInfo(ImState st, List<JsonObject> replies) {
        JsonArray users = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject r : replies) {
            String who = Store.str(r, "creator_id");
            if (seen.contains(who)) continue;
            seen.add(who);
            users.add(st.user(who));
        }
        JsonObject info = new JsonObject();
        info.addProperty("reply_count", replies.size());
        info.addProperty("reply_user_count", seen.size());
        info.add("user_infos", users);
        return info;
    }
}
