package com.bravivio.hotel.imchat;

import android.content.Intent;

import com.bravivio.backend.ImServer;
import com.bravivio.hotel.host.AppDriver;
import com.bravivio.hotel.host.HotelTestRunner;
import com.bravivio.imsdk.service.WebSocketService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;

/**
 * The IM steps of the tests and of bin/start ("im" lines). Robolectric records started services
 * without running them: runStartedServices runs the IM service (WebSocketService) the app starts,
 * as the system would. With arguments, "im PHONE CONVERSATION TEXT" sends a text as that member
 * through the stand-in's plain client (ImServer.Client), e.g. im 13900003333 p1_3 收到; that
 * member's client stays logged in, and "im PHONE" prints what it has received since (op and body,
 * e.g. 12 a pushed message, 17 a command such as a withdraw), as that member's device gets it.
 */
public final class ImChatStart {
    private static ServiceController<WebSocketService> service;
    /** The members' clients that im steps logged in, by phone. */
    private static final java.util.Map<String, ImServer.Client> members = new java.util.HashMap<>();

    private ImChatStart() {
    }

    public static void step(AppDriver driver, String args) {
        runStartedServices(driver);
        String[] w = args.trim().split("\\s+", 3);
        if (w[0].isEmpty()) {
            return;
        }
        String password = null;
        for (Object rec : HotelTestRunner.backend().store().table("accounts")) {
            JsonObject a = JsonParser.parseString(rec.toString()).getAsJsonObject();
            if (w[0].equals(a.get("userPhone").getAsString())) {
                password = a.get("password").getAsString();
            }
        }
        String company = w.length < 2 ? "10001" : HotelTestRunner.backend().store().table("imGroups").toString().contains("\"" + w[1] + "\"") || !w[1].startsWith("p")
                ? groupCompany(w[1]) : messageCompany(w[1]);
        ImServer.Client member = members.get(w[0]);
        try {
            if (member == null || !member.isOpen()) {
                member = ImServer.Client.logIn(HotelTestRunner.backend().store(), w[0], password, company);
                members.put(w[0], member);
            }
        } catch (Exception e) {
            throw new IllegalStateException("im: " + e.getMessage(), e);
        }
        String[] got;
        while ((got = member.received.poll()) != null) {
            System.out.println("[im] " + w[0] + " received " + got[0] + ": " + got[1]);
        }
        try {
            if (w.length == 3) {
                System.out.println("[im] sent: " + member.sendText(w[1], w[2]));
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static String groupCompany(String id) {
        for (Object rec : HotelTestRunner.backend().store().table("imGroups")) {
            JsonObject g = JsonParser.parseString(rec.toString()).getAsJsonObject();
            if (id.equals(g.get("id").getAsString())) {
                return g.get("companyId").getAsString();
            }
        }
        return null;
    }

    private static String messageCompany(String id) {
        for (Object rec : HotelTestRunner.backend().store().table("imMessages")) {
            JsonObject m = JsonParser.parseString(rec.toString()).getAsJsonObject();
            if (id.equals(m.get("conversation_id").getAsString())) {
                return m.get("usergroup_id").getAsString();
            }
        }
        return "10001";
    }

    /** Creates the IM service on its first start and hands it each start command; a new Application gets a new service. */
    static boolean runStartedServices(AppDriver driver) {
        Intent intent;
        while ((intent = Shadows.shadowOf(driver.app()).getNextStartedService()) != null) {
            if (intent.getComponent() != null && WebSocketService.class.getName().equals(intent.getComponent().getClassName())) {
                if (service == null || service.get().getApplication() != driver.app()) {
                    service = Robolectric.buildService(WebSocketService.class, intent).create();
                }
                service.withIntent(intent).startCommand(0, 1);
            }
        }
        return true;
    }
}
