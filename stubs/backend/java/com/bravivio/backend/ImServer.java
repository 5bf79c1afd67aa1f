/*
 * Backend stand-in (not part of the app): the IM server on the socket wss://im.service.example/sub,
 * with Java-WebSocket behind a TLS front (JDK's SSLServerSocket with the stand-in's key store on
 * port 443, each connection relayed to the plain WebSocket server on port 8080: Java-WebSocket's own
 * TLS channel could stall a handshake). JDK's HttpsServer holds port 443 on the backend address, so
 * the socket host is mapped to a second loopback address: the backend address with its last octet + 100. It speaks the client's binary protocol (a big-endian 16-byte
 * header: packageLength, headLen 16, ver 2, op, seq; JSON bodies; ops as IMOperation names them)
 * from the state in ImState. The handshake's cwsso_token cookie and auth's token must be tokens
 * of the Store's sessions. Client (below) is a plain member's client for tests and bin/start.
 */
package com.bravivio.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.WebSocketImpl;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.handshake.ServerHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

public class ImServer extends WebSocketServer {
    static final int HEARTBEAT = 2, HEARTBEAT_REPLY = 3, SEND_MSG = 4, SEND_MSG_REPLY = 5, AUTH = 7, AUTH_REPLY = 8,
            KICKEDOUT = 10, LOGINOUT = 11, SYNC_CHAT = 13, SYNC_CHAT_REPLY = 14, PUSH_CHAT = 15, PUSH_CHAT_FINISH = 16,
            CMD_ACK = 19, SYNC_REPLY_MSG = 20, SYNC_PLAYED_VOICE = 21;
    public static final String HOST = "im.service.example";
    /** The plain WebSocket server's port behind the TLS front. */
    static final int PLAIN_PORT = 8080;

    /** The socket host's address: the backend address with its last octet + 100. */
    public static String address() {
        String a = Backend.ADDRESS;
        int dot = a.lastIndexOf('.');
        return a.substring(0, dot + 1) + (Integer.parseInt(a.substring(dot + 1)) + 100);
    }

    /** One open connection: whose it is once authorised. */
    static class Link {
        String accountId;
        String company;
    }

    private final Store store;
    private final ImState state;
    private final Map<WebSocket, Link> links = new ConcurrentHashMap<>();
    /** Event ids of pushed commands not yet acknowledged (cmdAck). */
    final Map<String, String> unacked = new ConcurrentHashMap<>();

    private ServerSocket front;

    ImServer(Store store) {
        super(new InetSocketAddress(address(), PLAIN_PORT));
        this.store = store;
        this.state = ImState.of(store);
        setReuseAddr(true);
        state.pusher = this::push;
    }

    static ImServer start(Store store, SSLContext ssl) {
        ImServer s = new ImServer(store);
        s.start();
        try {
            s.front = ssl.getServerSocketFactory().createServerSocket(443, 50, java.net.InetAddress.getByName(address()));
            // TLS 1.2: a TLS 1.3 session ticket written while the relay's other thread reads could leave a client's first frame unanswered.
            ((javax.net.ssl.SSLServerSocket) s.front).setEnabledProtocols(new String[] {"TLSv1.2"});
        } catch (IOException e) {
            throw new IllegalStateException("IM socket: " + e, e);
        }
        Thread accept = new Thread(() -> {
            while (!s.front.isClosed()) {
                try {
                    Socket tls = s.front.accept(), plain = new Socket(address(), PLAIN_PORT);
                    relay(tls.getInputStream(), plain.getOutputStream(), tls, plain);
                    relay(plain.getInputStream(), tls.getOutputStream(), tls, plain);
                } catch (IOException e) {
                    if (!s.front.isClosed()) System.out.println("[im] TLS front: " + e);
                }
            }
        }, "im-tls-front");
        accept.setDaemon(true);
        accept.start();
        s.keepWriting();
        System.out.println("[backend] IM socket on wss://" + address() + ":443 (" + HOST + ")");
        return s;
    }

    /**
     * Every 10 ms, asks again to write what is still queued on a connection. Java-WebSocket 1.5.3's
     * selector thread, once it has written a connection's queue out, sets the key back to read only
     * (WebSocketServer.doWrite); a frame that another thread queued in between (a push, or the
     * worker's next reply) loses its write demand and waits for the connection's next frame, so a
     * last frame (a member's sendMsgReply, a sync's pushChatFinish) was never sent.
     */
    private void keepWriting() {
        Thread t = new Thread(() -> {
            while (!front.isClosed()) {
                for (WebSocket c : getConnections()) {
                    if (!((WebSocketImpl) c).outQueue.isEmpty()) onWriteDemand(c);
                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "im-write-demand");
        t.setDaemon(true);
        t.start();
    }

    /** Copies one direction of a relayed connection; when it ends, both sockets close. */
    private static void relay(InputStream in, OutputStream out, Closeable a, Closeable b) {
        Thread t = new Thread(() -> {
            byte[] buf = new byte[8192];
            try {
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    out.flush();
                }
            } catch (IOException ignored) {
                // the other direction or a close ended the connection
            } finally {
                quietly(a);
                quietly(b);
            }
        }, "im-tls-relay");
        t.setDaemon(true);
        t.start();
    }

    private static void quietly(Closeable c) {
        try {
            c.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    @Override
    public void stop(int timeout) throws InterruptedException {
        quietly(front);
        super.stop(timeout);
    }

    static byte[] frame(int op, int seq, byte[] body) {
        ByteBuffer b = ByteBuffer.allocate(16 + body.length);
        b.putInt(16 + body.length).putShort((short) 16).putShort((short) 2).putInt(op).putInt(seq).put(body);
        return b.array();
    }

    static byte[] frame(int op, int seq, String body) {
        return frame(op, seq, body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8));
    }

    private static String tokenOf(String cookie) {
        if (cookie == null) return null;
        for (String part : cookie.split(";")) {
            part = part.trim();
            if (part.startsWith("cwsso_token=")) return part.substring("cwsso_token=".length());
        }
        return null;
    }

    private Store.Session session(String token) {
        try {
            return store.session(token);
        } catch (Store.Fail f) {
            return null;
        }
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        if (session(tokenOf(handshake.getFieldValue("Cookie"))) == null) {
            System.out.println("[im] refused a connection: unknown token");
            conn.close(4001, "token invalid");
            return;
        }
        links.put(conn, new Link());
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        links.remove(conn);
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
    }

    @Override
    public void onMessage(WebSocket conn, ByteBuffer bytes) {
        Link link = links.get(conn);
        if (link == null || bytes.remaining() < 16) return;
        int length = bytes.getInt();
        bytes.getShort();
        bytes.getShort();
        int op = bytes.getInt();
        int seq = bytes.getInt();
        byte[] raw = new byte[Math.max(0, Math.min(length, bytes.remaining() + 16) - 16)];
        bytes.get(raw);
        String body = new String(raw, StandardCharsets.UTF_8);
        try {
            handle(conn, link, op, seq, body);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private void handle(WebSocket conn, Link link, int op, int seq, String body) {
        if (op != HEARTBEAT) System.out.println("[im] op " + op + " from " + link.accountId + ": " + body);
        JsonObject o = body.startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
        if (op == AUTH) {
            Store.Session s = session(Store.str(o, "token"));
            if (s == null || !s.account.get("id").getAsString().equals(Store.str(o, "user_id"))) {
                conn.send(frame(KICKEDOUT, seq, "登录已失效"));
                conn.close();
                return;
            }
            link.accountId = Store.str(o, "user_id");
            link.company = Store.str(o, "usergroup_id");
            conn.send(frame(AUTH_REPLY, seq, ""));
            return;
        }
        if (link.accountId == null) {
            conn.close(4003, "auth first");
            return;
        }
        switch (op) {
            case HEARTBEAT:
                conn.send(frame(HEARTBEAT_REPLY, seq, ByteBuffer.allocate(4).putInt(online()).array()));
                break;
            case SYNC_CHAT: {
                long since = o.has("sid") ? o.get("sid").getAsLong() : 0;
                JsonObject chats = new JsonObject();
                chats.add("conversations", state.sync(link.accountId, link.company, since));
                JsonObject ids = new JsonObject();
                com.google.gson.JsonArray list = new com.google.gson.JsonArray();
                chats.getAsJsonArray("conversations").forEach(c -> list.add(c.getAsJsonObject().get("conversation_id")));
                ids.add("conversation_ids", list);
                JsonObject finish = new JsonObject();
                finish.add("data", ids);
                finish.addProperty("sid", state.lastSid());
                conn.send(frame(SYNC_CHAT_REPLY, seq, "{\"error_code\":0}"));
                conn.send(frame(PUSH_CHAT, seq, chats.toString()));
                conn.send(frame(PUSH_CHAT_FINISH, seq, finish.toString()));
                break;
            }
            case SEND_MSG:
                if ("special".equals(Store.str(o, "type"))) {
                    String action = Store.str(o, "action");
                    if ("read".equals(action) || "resetunread".equals(action)) {
                        JsonObject m = state.message(Store.str(o, "msg_id"));
                        long before = state.readSid(Store.str(o, "conversation_id"), link.accountId);
                        state.markRead(Store.str(o, "conversation_id"), link.accountId, m == null ? 0 : m.get("sid").getAsLong());
                        ImConversations.read(state, Store.str(o, "conversation_id"), link.accountId, before);
                    }
                    if ("at".equals(action)) state.at(link.accountId, o);
                    if ("play".equals(action)) ImMedia.played(state, link.accountId, o);
                    break;
                }
                JsonObject reply = new JsonObject();
                try {
                    JsonObject data = new JsonObject();
                    data.add("msg", state.send(link.accountId, link.company, o));
                    reply.addProperty("error_code", 0);
                    reply.add("data", data);
                } catch (Store.Fail f) {
                    reply.addProperty("error_code", f.code);
                    reply.addProperty("msg", f.getMessage());
                }
                conn.send(frame(SEND_MSG_REPLY, seq, reply.toString()));
                break;
            case SYNC_PLAYED_VOICE:
                String played = ImMedia.syncPlayed(state, link.accountId, link.company, o);
                if (played != null) push(link.accountId, ImState.PUSH_CMD, played);
                break;
            case CMD_ACK:
                unacked.remove(body);
                break;
            case LOGINOUT:
                conn.close();
                break;
            default:
        }
    }

    private int online() {
        return (int) links.values().stream().filter(l -> l.accountId != null).map(l -> l.accountId).distinct().count();
    }

    /** Sends a frame to every authorised connection of an account; a command's event id waits for its ack. */
    void push(String accountId, int op, String body) {
        if (op == ImState.PUSH_CMD) {
            String event = Store.str(JsonParser.parseString(body).getAsJsonObject(), "event_id");
            if (event != null) unacked.put(event, accountId);
        }
        for (Map.Entry<WebSocket, Link> e : links.entrySet()) {
            if (accountId.equals(e.getValue().accountId) && e.getKey().isOpen()) e.getKey().send(frame(op, 0, body));
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        System.out.println("[im] socket error: " + ex);
    }

    @Override
    public void onStart() {
    }

    /**
     * A member's plain client of the IM socket (the second member of a test or of bin/start's
     * "im" line): logs in by password through the Store, connects with the token cookie, auths
     * in a workspace and keeps the frames it receives.
     */
    public static class Client extends WebSocketClient {
        public final String accountId;
        final String company;
        final String token;
        public final BlockingQueue<String[]> received = new LinkedBlockingQueue<>();
        /** The read receipts (special/readstat commands) it got: they come whenever another member reads, so they are kept apart. */
        public final BlockingQueue<String> reads = new LinkedBlockingQueue<>();
        private int seq = 1;

        public static Client logIn(Store store, String phone, String password, String company) throws Exception {
            JsonObject body = new JsonObject();
            body.addProperty("account", phone);
            body.addProperty("password", password);
            body.addProperty("loginType", "1");
            JsonObject login = store.login(body);
            Client c = new Client(login.getAsJsonObject("userInfo").get("id").getAsString(), company,
                    login.getAsJsonObject("tokenInfo").get("tokenValue").getAsString());
            c.setSocketFactory(SSLContext.getDefault().getSocketFactory());
            if (!c.connectBlocking(5, TimeUnit.SECONDS)) throw new IllegalStateException("IM socket not reached");
            c.send(AUTH, "{\"user_id\":\"" + c.accountId + "\",\"token\":\"" + c.token + "\",\"usergroup_id\":\"" + company + "\",\"platform\":\"stand-in\"}");
            c.await(AUTH_REPLY);
            return c;
        }

        Client(String accountId, String company, String token) {
            super(URI.create("wss://" + HOST + "/sub"), Map.of("Cookie", "cwsso_token=" + token));
            this.accountId = accountId;
            this.company = company;
            this.token = token;
        }

        public void send(int op, String body) {
            send(frame(op, seq++, body));
        }

        /** Sends a text to a conversation and answers the reply's text (sendMsgReply: data.msg, the stored message, or the error). */
        public String sendText(String conversationId, String text) throws InterruptedException {
            JsonObject m = new JsonObject();
            m.addProperty("type", "message");
            m.addProperty("subtype", "txt");
            m.addProperty("conversation_id", conversationId);
            JsonObject data = new JsonObject();
            data.addProperty("text", text);
            m.add("data", data);
            send(SEND_MSG, m.toString());
            return await(SEND_MSG_REPLY);
        }

        /** The body of the next frame of an op (waits up to 10 s), acknowledging commands on the way. */
        public String await(int op) throws InterruptedException {
            long end = System.currentTimeMillis() + 10000;
            while (System.currentTimeMillis() < end) {
                String[] f = received.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
                if (f != null && Integer.parseInt(f[0]) == op) return f[1];
            }
            throw new IllegalStateException("no frame " + op);
        }

        @Override
        public void onMessage(ByteBuffer bytes) {
            int length = bytes.getInt();
            bytes.getShort();
            bytes.getShort();
            int op = bytes.getInt();
            bytes.getInt();
            byte[] raw = new byte[length - 16];
            bytes.get(raw);
            String body = op == HEARTBEAT_REPLY ? "" : new String(raw, StandardCharsets.UTF_8);
            if (op == ImState.PUSH_CMD) {
                String event = Store.str(JsonParser.parseString(body).getAsJsonObject(), "event_id");
                if (event != null) send(CMD_ACK, event);
            }
            if (op == ImState.PUSH_CMD && "readstat".equals(Store.str(JsonParser.parseString(body).getAsJsonObject(), "action"))) reads.add(body);
            else received.add(new String[]{String.valueOf(op), body});
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
        }

        @Override
        public void onMessage(String message) {
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            System.out.println("[im] client " + accountId + " closed: " + code + " " + reason);
        }

        @Override
        public void onError(Exception ex) {
            System.out.println("[im] client " + accountId + ": " + ex);
        }
    }
}
