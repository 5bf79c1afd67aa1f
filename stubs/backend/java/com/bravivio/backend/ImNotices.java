/*
 * Backend stand-in (not part of the app): the IM server's service notifications. A service of
 * data/imServices.json (e.g. exmail, the company mailbox) has one service-notification
 * conversation (type 7, inform) per member, "sn_<service>_<account>". Its messages are "common"
 * cards (the client's CommonCardBean) that the stand-in's own state changes produce: binding a
 * company mailbox (CompanyConsole, user.bind.email) sends the mailbox's card with the button the
 * client opens the mailbox with (yunwoke://email/enter?email=...). A message takes the next sid of
 * the IM state (table imServiceMessages) and is pushed to the member as pushMsg; read state is the
 * IM state's. REST: serviceNotificationConversationList, getMessageNocticesList (the workline's
 * notification strip: the member's service messages in the workspace, newest first), and
 * getConversationInfo / getConversationMsgList for these conversations.
 */
package com.bravivio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ImNotices {
    static final int INFORM = 7;
    static final String LIST = "/api/serviceNotificationConversationList", NOTICES = "/api/getMessageNocticesList";

    /** Whether a REST call is one of these: the list, or a call about a service-notification conversation. */
    static boolean owns(String path, Map<String, String> p) {
        String c = p.get("conversation_id");
        return LIST.equals(path) || NOTICES.equals(path) || c != null && c.startsWith("sn_")
                && ("/api/getConversationInfo".equals(path) || "/api/getConversationMsgList".equals(path));
    }

    /** A member's mailbox was bound: the mailbox service tells the member, with the button that opens it. */
    static void mailBound(Store store, Store.Session s, String email) {
        JsonObject card = new JsonObject();
        card.addProperty("head_title", "企业邮箱");
        card.addProperty("title", "邮箱绑定成功");
        JsonArray content = new JsonArray();
        JsonObject line = new JsonObject();
        line.addProperty("text", "已绑定企业邮箱 " + email);
        content.add(line);
        card.add("content", content);
        JsonArray buttons = new JsonArray();
        JsonObject open = new JsonObject();
        open.addProperty("action_txt", "进入邮箱");
        open.addProperty("action_url", "yunwoke://email/enter?email=" + email);
        buttons.add(open);
        card.add("button_list", buttons);
        card.addProperty("msg_push_content", "企业邮箱 " + email + " 已绑定");
        send(ImState.of(store), "exmail", Store.str(s.account, "id"), s.companyId, card);
    }

    /** Stores a service's card for a member with the IM state's next sid and pushes it. */
    static synchronized JsonObject send(ImState state, String service, String accountId, String company, JsonObject card) {
        JsonObject m = new JsonObject();
        m.addProperty("sid", state.nextSid());
        m.addProperty("msg_id", "sn" + m.get("sid").getAsString() + "-" + UUID.randomUUID().toString().substring(0, 8));
        m.addProperty("conversation_id", "sn_" + service + "_" + accountId);
        m.addProperty("usergroup_id", company);
        m.addProperty("accountId", accountId);
        m.addProperty("creator_id", service);
        m.addProperty("creator_name", Store.str(state.store.byField("imServices", "id", service), "name"));
        m.addProperty("subtype", "common");
        m.add("data", card);
        m.addProperty("createat", System.currentTimeMillis() / 1000);
        state.store.table("imServiceMessages").add(m);
        state.pusher.push(accountId, ImState.PUSH_MSG, msg(state, m).toString());
        System.out.println("[im] service " + service + " -> " + accountId + " sid " + m.get("sid") + ": " + card.get("msg_push_content"));
        return m;
    }

    /** A message as the client reads it (Msg). */
    static JsonObject msg(ImState state, JsonObject m) {
        JsonObject o = m.deepCopy();
        o.remove("accountId");
        o.addProperty("type", "message");
        o.addProperty("conversation_type", INFORM);
        o.addProperty("conversation_name", Store.str(m, "creator_name"));
        o.addProperty("direction", "receive");
        o.addProperty("status", 1);
        o.addProperty("read", state.readSid(Store.str(m, "conversation_id"), Store.str(m, "accountId")) >= m.get("sid").getAsLong() ? 1 : 0);
        return o;
    }

    static List<JsonObject> messages(ImState state, String conversationId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : state.store.table("imServiceMessages")) if (conversationId.equals(Store.str(m, "conversation_id"))) out.add(m);
        return out;
    }

    /** A member's service-notification conversation (Chat), subscribed. */
    static JsonObject chat(ImState state, JsonObject service, String accountId, String company) {
        String id = "sn_" + Store.str(service, "id") + "_" + accountId;
        long read = state.readSid(id, accountId), last = 0;
        int unread = 0;
        for (JsonObject m : messages(state, id)) {
            last = Math.max(last, m.get("sid").getAsLong());
            if (m.get("sid").getAsLong() > read) unread++;
        }
        JsonObject c = new JsonObject();
        c.addProperty("conversation_id", id);
        c.addProperty("conversation_type", INFORM);
        c.add("name", service.get("name"));
        c.add("headimage", service.get("headimage"));
        c.addProperty("usergroup_id", company);
        c.addProperty("subscibe", true);
        c.addProperty("belong", 1);
        c.addProperty("status", 1);
        c.addProperty("receive_status", 5);
        c.addProperty("sid", last);
        c.addProperty("of_unread_count", unread);
        return c;
    }

    static JsonElement rest(ImState state, String path, Store.Session s, Map<String, String> p) {
        String me = Store.str(s.account, "id"), conversationId = p.get("conversation_id");
        if (NOTICES.equals(path)) {
            JsonArray list = new JsonArray();
            List<JsonObject> all = state.store.table("imServiceMessages");
            for (int i = all.size() - 1; i >= 0; i--) {
                if (me.equals(Store.str(all.get(i), "accountId")) && s.companyId.equals(Store.str(all.get(i), "usergroup_id"))) list.add(msg(state, all.get(i)));
            }
            JsonObject o = new JsonObject();
            o.add("messages", list);
            return o;
        }
        if (LIST.equals(path)) {
            JsonArray list = new JsonArray();
            for (JsonObject service : state.store.table("imServices")) list.add(chat(state, service, me, s.companyId));
            JsonObject o = new JsonObject();
            o.add("conversations", list);
            return o;
        }
        JsonObject service = null;
        for (JsonObject r : state.store.table("imServices")) if (conversationId.equals("sn_" + Store.str(r, "id") + "_" + me)) service = r;
        if (service == null) throw new Store.Fail(16, "会话不存在");
        if (path.endsWith("Info")) return chat(state, service, me, s.companyId);
        // A page of the messages before offset (the newest page for none or Long.MAX_VALUE), oldest first, as getConversationMsgList answers.
        long before = p.containsKey("offset") ? Long.parseLong(p.get("offset")) : 0;
        int limit = p.containsKey("limit") ? Integer.parseInt(p.get("limit")) : 20;
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject m : messages(state, conversationId)) if (before <= 0 || m.get("sid").getAsLong() < before) page.add(m);
        boolean next = page.size() > limit;
        JsonArray list = new JsonArray();
        for (JsonObject m : page.subList(Math.max(0, page.size() - limit), page.size())) list.add(msg(state, m));
        JsonObject o = new JsonObject();
        o.add("messages", list);
        o.addProperty("next", next);
        return o;
    }
}
