package com.bravivio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * IM stand-in, voice messages: the members that played a voice (the client's special/play command,
 * kept on the message as "playedBy" and answered per member as is_played), and syncPlayedVoice
 * answered with one special/play command naming the member's played voices.
 */
final class ImMedia {
    private ImMedia() {
    }

    /** A member played voice messages (msg_ids, comma-separated). */
    static void played(ImState state, String accountId, JsonObject cmd) {
        String ids = Store.str(cmd, "msg_ids");
        synchronized (state) {
            for (String id : ids == null ? new String[0] : ids.split(",")) {
                JsonObject m = state.message(id);
                if (m == null) continue;
                if (!m.has("playedBy")) m.add("playedBy", new JsonArray());
                if (isPlayed(m, accountId) == 0) m.getAsJsonArray("playedBy").add(accountId);
            }
        }
    }

    static int isPlayed(JsonObject m, String accountId) {
        if (m.has("playedBy")) for (JsonElement e : m.getAsJsonArray("playedBy")) if (accountId.equals(e.getAsString())) return 1;
        return 0;
    }

    /** syncPlayedVoice (sid, conversation_ids): the member's played voices from the sid on, as a play command, or null. */
    static String syncPlayed(ImState state, String accountId, String company, JsonObject body) {
        long sid = body.has("sid") ? body.get("sid").getAsLong() : 0;
        List<String> conversations = Arrays.asList(String.valueOf(Store.str(body, "conversation_ids")).split(","));
        StringBuilder ids = new StringBuilder();
        for (String c : conversations) {
            for (JsonObject m : state.messages(c, accountId)) {
                if ("voice".equals(Store.str(m, "subtype")) && m.get("sid").getAsLong() >= sid && isPlayed(m, accountId) == 1) {
                    ids.append(ids.length() > 0 ? "," : "").append(Store.str(m, "msg_id"));
                }
            }
        }
        if (ids.length() == 0) return null;
        JsonObject cmd = new JsonObject();
        cmd.addProperty("type", "special");
        cmd.addProperty("action", "play");
        cmd.addProperty("msg_ids", ids.toString());
        cmd.addProperty("event_id", UUID.randomUUID().toString());
        cmd.addProperty("usergroup_id", company);
        return cmd.toString();
    }
}
