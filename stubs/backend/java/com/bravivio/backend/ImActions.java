/*
 * Backend stand-in (not part of the app): the IM message actions that ImState does not answer,
 * from the same state. messageHandleReset clears the account's later marks (imHandles); shareMsg
 * forwards a message to a conversation as a share section (data.type "share", the original message
 * in data.original, the sender's words in data.desc), sent as a message of the sender and pushed
 * to the other members. Thread replies (sendMessage) are ImThreads'. Calls and meetings are not
 * rebuilt: startVideoconference keeps a conference record (imConferences: room, conversation_id,
 * audio_only, creator and invitees) and answers its room; videoConferenceMembers answers a
 * conversation's latest conference (none: no data).
 */
package com.bravivio.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Set;

final class ImActions {
    static final Set<String> PATHS = Set.of("/api/messageHandleReset", "/api/shareMsg", "/api/startVideoconference", "/api/videoConferenceMembers");

    private ImActions() {
    }

    static JsonElement rest(ImState im, String path, Store.Session s, Map<String, String> p, JsonObject body) {
        String me = s.account.get("id").getAsString();
        switch (path) {
            case "/api/messageHandleReset":
                im.store.table("imHandles").removeIf(r -> me.equals(Store.str(r, "accountId")));
                return null;
            case "/api/shareMsg": {
                JsonObject original = im.message(p.get("msgId"));
                if (original == null) throw new Store.Fail(404, "消息不存在");
                if (!im.members(Store.str(original, "conversation_id")).contains(me)) throw new Store.Fail(19, "你不是群成员");
                JsonObject data = new JsonObject(), msg = new JsonObject();
                data.addProperty("type", "share");
                data.addProperty("desc", p.get("desc"));
                data.add("original", im.msg(original, me));
                msg.addProperty("conversation_id", p.get("converId"));
                msg.addProperty("receiver_ids", p.get("receiveId"));
                msg.addProperty("subtype", "section");
                msg.add("data", data);
                JsonObject sent = im.send(me, s.companyId, msg);
                im.pusher.push(me, ImState.PUSH_MSG, sent.toString()); // sent over REST: the sender's own client hears of it too
                return sent;
            }
            case "/api/startVideoconference": {
                String conversationId = Store.str(body, "conversation");
                if (!im.members(conversationId).contains(me)) throw new Store.Fail(19, "你不是群成员");
                JsonObject call = new JsonObject();
                call.addProperty("conversation_id", conversationId);
                call.add("audio_only", body.get("audio_only"));
                call.addProperty("creator_id", me);
                call.add("invitees", body.get("invitees"));
                call.addProperty("createat", System.currentTimeMillis() / 1000);
                call = im.store.insert("imConferences", call);
                call.addProperty("room", "room-" + Store.str(call, "id"));
                return call;
            }
            case "/api/videoConferenceMembers": {
                String conversationId = p.get("conversationId");
                if (!im.members(conversationId).contains(me)) throw new Store.Fail(19, "你不是群成员");
                JsonObject latest = null;
                for (JsonObject r : im.store.table("imConferences")) if (conversationId.equals(Store.str(r, "conversation_id"))) latest = r;
                return latest;
            }
            default:
                return null;
        }
    }
}
