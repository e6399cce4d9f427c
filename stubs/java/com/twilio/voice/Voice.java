/*
 * Stand-in for the Twilio Voice SDK, a calling device and service (native audio and Twilio's
 * servers, neither of which runs here). It keeps the calls and their states; nothing is heard.
 * Every listener runs on the main thread.
 *
 * The app's side: register(...) succeeds for any non-empty access token and remembers the FCM
 * token that pushes reach; connect(...) places an outgoing call, which starts CONNECTING (with no
 * access token it fails at once, onConnectFailure 20101); handleMessage(...) turns a pushed data
 * message into a CallInvite or CancelledCallInvite; CallInvite.accept/reject and
 * Call.disconnect/mute/hold act on a call.
 *
 * The far end (the driver) is played through the static Voice.control, which the stand-in
 * backend's driver control uses:
 *   control.lastCall(), control.call(sid), control.calls()  the calls, newest last
 *   control.ring(call)        CONNECTING -> RINGING, onRinging
 *   control.accept(call)      -> CONNECTED, onConnected (the driver answers)
 *   control.disconnect(call)  the driver hangs up: onDisconnected if connected, else
 *                             onConnectFailure (error 31000, the call was not answered)
 *   (these three act on calls the app placed or answered; an invite not yet answered is ended
 *   with cancel)
 *   control.invite(context, from, params)  the driver calls the rider: pushes a call invite
 *                             (FirebaseMessaging.deliver) to the registered FCM token and returns the
 *                             new call's SID, or null if nothing is registered; the call stays
 *                             RINGING until the rider accepts or rejects it
 *   control.cancel(context, sid)  the driver gives up before the rider answers: pushes the cancel
 *   control.registeredFcmToken()  the FCM token of the last registration, or null
 * Push data keys: twi_message_type ("twilio.voice.call" or "twilio.voice.cancel"), twi_call_sid,
 * twi_from, twi_params (the custom parameters as a URL-encoded query string).
 */
package com.twilio.voice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public abstract class Voice {

    public static final Control control = new Control();

    static final String MESSAGE_TYPE = "twi_message_type", CALL_SID = "twi_call_sid", FROM = "twi_from",
            PARAMS = "twi_params", TYPE_CALL = "twilio.voice.call", TYPE_CANCEL = "twilio.voice.cancel";

    private Voice() {
    }

    public enum RegistrationChannel {
        FCM, GCM
    }

    public static void register(final String accessToken, RegistrationChannel channel, final String fcmToken,
                                final RegistrationListener listener) {
        if (accessToken == null || accessToken.isEmpty()) {
            post(() -> listener.onError(new RegistrationException(20101, "Invalid Access Token"), accessToken, fcmToken));
            return;
        }
        control.fcmToken = fcmToken;
        post(() -> listener.onRegistered(accessToken, fcmToken));
    }

    public static Call connect(Context context, ConnectOptions options, Call.Listener listener) {
        String token = options.getAccessToken();
        Call call = new Call(newSid(), options.getParams(),
                token == null || token.isEmpty() ? Call.State.DISCONNECTED : Call.State.CONNECTING);
        call.listener = listener;
        control.add(call);
        if (call.getState() == Call.State.DISCONNECTED) {
            post(() -> listener.onConnectFailure(call, new CallException(20101, "Invalid Access Token")));
        }
        return call;
    }

    public static boolean handleMessage(Context context, Map<String, String> data, MessageListener listener) {
        String type = data.get(MESSAGE_TYPE);
        if (TYPE_CALL.equals(type)) {
            listener.onCallInvite(new CallInvite(data.get(CALL_SID), data.get(FROM), decode(data.get(PARAMS))));
        } else if (TYPE_CANCEL.equals(type)) {
            listener.onCancelledCallInvite(new CancelledCallInvite(data.get(CALL_SID)), null);
        } else {
            return false;
        }
        return true;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static String newSid() {
        return "CA" + UUID.randomUUID().toString().replace("-", "");
    }

    private static String encode(Map<String, String> params) {
        StringBuilder query = new StringBuilder();
        try {
            for (Map.Entry<String, String> param : params.entrySet()) {
                query.append(query.length() == 0 ? "" : "&").append(URLEncoder.encode(param.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return query.toString();
    }

    private static Map<String, String> decode(String query) {
        Map<String, String> params = new HashMap<>();
        try {
            for (String pair : query.isEmpty() ? new String[0] : query.split("&")) {
                String[] nameValue = pair.split("=", 2);
                params.put(URLDecoder.decode(nameValue[0], "UTF-8"), URLDecoder.decode(nameValue[1], "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return params;
    }

    /** The far end of the stand-in's calls; see the top of this file. */
    public static final class Control {
        private final List<Call> calls = new ArrayList<>();
        private volatile String fcmToken;

        private Control() {
        }

        synchronized void add(Call call) {
            calls.add(call);
        }

        public synchronized List<Call> calls() {
            return new ArrayList<>(calls);
        }

        public synchronized Call lastCall() {
            return calls.isEmpty() ? null : calls.get(calls.size() - 1);
        }

        public synchronized Call call(String sid) {
            for (Call call : calls) {
                if (call.getSid().equals(sid)) {
                    return call;
                }
            }
            return null;
        }

        public String registeredFcmToken() {
            return fcmToken;
        }

        public void ring(Call call) {
            if (call.listener != null && call.moveTo(Call.State.RINGING, Call.State.CONNECTING)) {
                post(() -> call.listener.onRinging(call));
            }
        }

        public void accept(Call call) {
            if (call.listener != null && call.moveTo(Call.State.CONNECTED, Call.State.CONNECTING, Call.State.RINGING)) {
                post(() -> call.listener.onConnected(call));
            }
        }

        public void disconnect(Call call) {
            if (call.listener == null) {
                return;
            }
            if (call.moveTo(Call.State.DISCONNECTED, Call.State.CONNECTED)) {
                post(() -> call.listener.onDisconnected(call, null));
            } else if (call.moveTo(Call.State.DISCONNECTED, Call.State.CONNECTING, Call.State.RINGING)) {
                post(() -> call.listener.onConnectFailure(call, new CallException(31000, "The call was not answered")));
            }
        }

        public String invite(Context context, String from, Map<String, String> params) {
            String token = fcmToken;
            if (token == null) {
                return null;
            }
            Call call = new Call(newSid(), params, Call.State.RINGING);
            add(call);
            Map<String, String> data = new HashMap<>();
            data.put(MESSAGE_TYPE, TYPE_CALL);
            data.put(CALL_SID, call.getSid());
            data.put(FROM, "client:" + from);
            data.put(PARAMS, encode(params));
            FirebaseMessaging.deliver(context, token, data);
            return call.getSid();
        }

        public boolean cancel(Context context, String sid) {
            Call call = call(sid);
            if (call == null || call.listener != null || !call.moveTo(Call.State.DISCONNECTED, Call.State.RINGING)) {
                return false;
            }
            Map<String, String> data = new HashMap<>();
            data.put(MESSAGE_TYPE, TYPE_CANCEL);
            data.put(CALL_SID, sid);
            return FirebaseMessaging.deliver(context, fcmToken, data);
        }
    }
}
