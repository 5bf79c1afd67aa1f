/*
 * Backend stand-in (not part of the app): the IM server's conversation-list, read-receipt and @
 * rules, on the state of ImState. A conversation an account hides (hideConversation) is marked read
 * and left out of its syncs (imConversationSettings.hiddenSid) until a newer message arrives. A
 * member's read op pushes special/readstat (msg_id, unread_num) to the senders of the messages it
 * newly reads; getReaderList answers a message's readers and unreaders. A sent text's mentions
 * (<@id|name>, "all" for everyone) become @ records and special/at commands to the named members.
 */
package com.bravivio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ImConversations {
    static final Set<String> PATHS = Set.of("/api/hideConversation", "/api/getReaderList");
    private static final Pattern MENTION = Pattern.compile("<@([^|>]+)\\|[^>]*>");

    private ImConversations() {
    }

    static JsonElement rest(ImState state, String path, Store.Session s, Map<String, String> p, JsonObject body) {
        String me = s.account.get("id").getAsString();
        if (path.equals("/api/hideConversation")) {
            String conversationId = p.get("conversation_id");
            if (!state.members(conversationId).contains(me)) throw new Store.Fail(19, "你不是群成员");
            state.markRead(conversationId, me, 0);
            JsonObject set = state.setting(conversationId, me);
            if (set == null) {
                set = new JsonObject();
                set.addProperty("conversationId", conversationId);
                set.addProperty("accountId", me);
                set = state.store.insert("imConversationSettings", set);
            }
            set.addProperty("hiddenSid", lastSid(state, conversationId));
            return null;
        }
        JsonObject m = state.message(p.get("msgId"));
        if (m == null) throw new Store.Fail(404, "消息不存在");
        String conversationId = Store.str(m, "conversation_id");
        if (!state.members(conversationId).contains(me)) throw new Store.Fail(19, "你不是群成员");
        JsonArray readers = new JsonArray(), unreaders = new JsonArray();
        for (String id : state.members(conversationId)) {
            if (id.equals(Store.str(m, "creator_id"))) continue;
            JsonObject u = state.user(id);
            u.addProperty("nickname", state.name(id));
            (state.readSid(conversationId, id) >= m.get("sid").getAsLong() ? readers : unreaders).add(u);
        }
        JsonObject o = new JsonObject();
        o.add("readers", readers);
        o.add("unreaders", unreaders);
        return o;
    }

    private static long lastSid(ImState state, String conversationId) {
        long last = 0;
        for (JsonObject m : state.store.table("imMessages")) {
            if (conversationId.equals(Store.str(m, "conversation_id"))) last = Math.max(last, m.get("sid").getAsLong());
        }
        return last;
    }

    /** Whether an account hid a conversation and no message came after. */
    static boolean hidden(ImState state, String conversationId, String accountId) {
        JsonObject set = state.setting(conversationId, accountId);
        return set != null && set.has("hiddenSid") && lastSid(state, conversationId) <= set.get("hiddenSid").getAsLong();
    }

    /** After a member's read op: each sender learns the read state of the messages read since the member's earlier read sid. */
    static void read(ImState state, String conversationId, String readerId, long before) {
        if (conversationId == null) return;
        long now = state.readSid(conversationId, readerId);
        for (JsonObject m : state.messages(conversationId, readerId)) {
            long sid = m.get("sid").getAsLong();
            String creator = Store.str(m, "creator_id");
            if (sid <= before || sid > now || readerId.equals(creator)) continue;
            JsonObject cmd = new JsonObject();
            cmd.addProperty("type", "special");
            cmd.addProperty("action", "readstat");
            cmd.addProperty("conversation_id", conversationId);
            cmd.addProperty("msg_id", Store.str(m, "msg_id"));
            cmd.addProperty("usergroup_id", Store.str(m, "usergroup_id"));
            cmd.addProperty("unread_num", state.msg(m, creator).get("unread_num").getAsInt());
            state.pusher.push(creator, ImState.PUSH_CMD, cmd.toString());
        }
    }

    /** A sent text's mentions: the at command the server sends on to the named members (every other member for "all"). */
    static void mentions(ImState state, String accountId, JsonObject m) {
        String text = m.getAsJsonObject("data").has("text") ? Store.str(m.getAsJsonObject("data"), "text") : null;
        if (text == null) return;
        Matcher at = MENTION.matcher(text);
        JsonArray ids = new JsonArray();
        boolean all = false;
        while (at.find()) {
            if ("all".equals(at.group(1))) all = true;
            else ids.add(at.group(1));
        }
        if (!all && ids.size() == 0) return;
        JsonObject cmd = new JsonObject();
        cmd.addProperty("type", "special");
        cmd.addProperty("action", "at");
        cmd.addProperty("conversation_id", Store.str(m, "conversation_id"));
        cmd.addProperty("msg_id", Store.str(m, "msg_id"));
        cmd.addProperty("msg_sid", m.get("sid").getAsLong());
        cmd.addProperty("push_content", text.replaceAll("<@[^|>]+\\|([^>]*)>", "@$1"));
        cmd.add("from", state.user(accountId));
        if (!all) cmd.add("user_ids", ids);
        state.at(accountId, cmd);
    }
}
