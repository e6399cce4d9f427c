/*
 * Stand-in backend (not the real service): the chat between rider and driver of a ride — the
 * thread over HTTP (newest page first), messages sent and marked read over socket.io — and the
 * rider's acknowledgement of the driver's call.
 */
package stubs.backend;

import io.socket.socketio.server.SocketIoSocket;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubs.backend.Backend.map;

final class ChatRoutes {

    private ChatRoutes() {
    }

    static String ago(long millis) {
        long min = (System.currentTimeMillis() - millis) / 60000;
        return min < 1 ? "Just now" : min < 60 ? min + " min ago" : min < 1440 ? min / 60 + " h ago" : min / 1440 + " d ago";
    }

    static Backend.Msg add(Backend b, Backend.Job j, String text, int senderType, String title) {
        Backend.Msg m = new Backend.Msg();
        m._id = b.newId("msg");
        m.jobId = j._id;
        m.message = text;
        m.senderType = senderType;
        m.title = title;
        b.messages.add(m);
        return m;
    }

    static void register(Backend b) {
        b.on("chatting/thread/*", c -> {
            Backend.Job j = b.job(c.user(), c.arg(0));
            List<Backend.Msg> all = new ArrayList<>();
            for (Backend.Msg m : b.messages) {
                if (!m.jobId.equals(j._id)) continue;
                m.timePassed = ago(m.createdAt);
                all.add(m);
            }
            int end = Math.max(0, all.size() - c.i("offset", 0)), from = Math.max(0, end - c.i("limit", 20));
            List<Backend.Msg> page = all.subList(from, end);
            for (Backend.Msg m : page) m.isRead |= m.senderType == 1;
            return map("driverData", map("name", j.driverName, "profileImage", j.driverProfileImage),
                    "messages", page);
        });
    }

    static void listen(Backend b, SocketIoSocket socket) {
        socket.on("messageSendingKey", a -> {
            JSONObject in = (JSONObject) a[0];
            Map<String, Object> out;
            synchronized (b) {
                Backend.Job j = null;
                for (Backend.Job x : b.jobs) if (x._id.equals(in.optString("jobId"))) j = x;
                String user = b.sockets.getOrDefault(socket, "");
                String text = in.optString("messageText").trim();
                if (j == null || !j.userId.equals(user.isEmpty() ? in.optString("senderUserId") : user)) {
                    out = map("success", 0, "message", "Ride not found");
                } else if (!j.isDriverAssigned || text.isEmpty()) {
                    out = map("success", 0, "message", text.isEmpty() ? "Empty message" : "No driver yet");
                } else {
                    b.sockets.put(socket, j.userId);
                    Backend.Msg m = add(b, j, text, 2, b.userById(j.userId).name);
                    m.timePassed = ago(m.createdAt);
                    out = map("success", 1, "resource", m);
                }
            }
            if (a[a.length - 1] instanceof SocketIoSocket.ReceivedByLocalAcknowledgementCallback ack) {
                ack.sendAcknowledgement(Backend.json(b.gson.toJson(out)));
            }
        });
        socket.on("markAsRead", a -> {
            synchronized (b) {
                for (Backend.Msg m : b.messages) if (m._id.equals(((JSONObject) a[0]).optString("id"))) m.isRead = true;
            }
        });
        socket.on("callReceivedAcknowledgement", a -> {
            synchronized (b) {
                b.driver.acknowledgements.add(((JSONObject) a[0]).optString("participantId"));
            }
        });
    }
}
