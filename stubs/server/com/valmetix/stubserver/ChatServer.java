// Stand-in for the live rooms' chat server (the `chatserver` that Live.enterRoom names), which
// can't be had here: a socket.io server (netty-socketio) on 127.0.0.1, started with StubServer. A
// client joins a room with "conn" {token, uid, roomnum, stream} (the chat token enterRoom gave it;
// the answer is "ok", or the reason it was refused); the room's other members get an "enterRoom"
// message with the user. Then every "broadcast" the client sends (one JSON object with its
// "_method_") goes to everyone in the room, itself included (a SendGift with the gift its token
// stands for: GiftServices.relay). Who is in a room is kept in the
// state's "roomViewers" (liveuid, uid): entering adds the viewer (Live.enterRoom, and joining
// here), leaving the chat removes them. Services put messages in a room (sendToRoom, e.g. a
// stop-live). Test class path only.
package com.valmetix.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;

public final class ChatServer {

    static final String EVENT_JOIN = "conn";
    static final String EVENT_MESSAGE = "broadcast";
    private static final String UID = "uid";
    private static final String ROOM = "roomnum";

    private final SocketIOServer server;
    private final State state;
    private final int port;
    /** The API server's base URL: the paths of its pictures in a message go out as addresses. */
    String baseUrl;

    ChatServer(State state) throws IOException {
        this.state = state;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        server = new SocketIOServer(config);
        server.addEventListener(EVENT_JOIN, String.class, (client, data, ack) -> ack.sendAckData(join(client, data)));
        server.addEventListener(EVENT_MESSAGE, String.class, (client, data, ack) -> {
            String room = client.get(ROOM);
            String method = room == null ? null : JSON.parseObject(data).getString("_method_");
            String out = null;
            synchronized (state) {
                if ("SendMsg".equals(method) && RoomAdminServices.shutUp(state, room, client.get(UID)) != null) {
                    return; // a muted user's chat is refused
                }
                if (method != null) {
                    out = GiftServices.relay(state, data);
                }
            }
            if (out != null) {
                server.getRoomOperations(room).sendEvent(EVENT_MESSAGE, Dispatcher.withAddresses(out, baseUrl));
            }
        });
        server.addDisconnectListener(client -> {
            String room = client.get(ROOM);
            if (room != null) {
                synchronized (state) {
                    state.table("roomViewers").removeIf(r -> room.equals(r.getString("liveuid"))
                            && r.getString("uid").equals(client.get(UID)));
                }
            }
        });
        server.start();
    }

    /** e.g. http://127.0.0.1:40125 (what enterRoom answers as chatserver). */
    public String url() {
        return "http://127.0.0.1:" + port;
    }

    private String join(SocketIOClient client, String data) {
        JSONObject join = JSON.parseObject(data);
        String uid = join.getString("uid");
        String room = join.getString("roomnum");
        JSONObject user;
        synchronized (state) {
            JSONObject token = state.find("chatTokens", "token", join.getString("token"));
            if (token == null || !token.getString("uid").equals(uid) || !token.getString("liveuid").equals(room)) {
                return "refused: no chat token for this room";
            }
            user = state.find("users", "id", uid);
            user = user == null ? new JSONObject() : LiveRoomServices.roomUser(state, user, room);
            LiveRoomServices.arrive(state, room, uid);
        }
        client.set(UID, uid);
        client.set(ROOM, room);
        client.joinRoom(room);
        JSONObject enter = new JSONObject(true);
        enter.put("_method_", "enterRoom");
        enter.put("ct", user);
        server.getRoomOperations(room).sendEvent(EVENT_MESSAGE, client, Dispatcher.withAddresses(enter.toJSONString(), baseUrl));
        return "ok";
    }

    /** A message from the server to everyone in a room. */
    public void sendToRoom(String room, JSONObject message) {
        server.getRoomOperations(room).sendEvent(EVENT_MESSAGE, Dispatcher.withAddresses(message.toJSONString(), baseUrl));
    }

    /** Drops every connection (fresh state). */
    void reset() {
        for (SocketIOClient client : new ArrayList<>(server.getAllClients())) {
            client.disconnect();
        }
    }

    void stop() {
        server.stop();
    }
}
