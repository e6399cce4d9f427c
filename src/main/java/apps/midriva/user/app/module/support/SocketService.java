/*
 * Keeps a single Socket.IO websocket connection to the app's server host alive inside an Android
 * service, and relays events the server pushes about rides to the rest of the app as broadcasts
 * limited to this package. onCreate and onStartCommand create the socket or reconnect it.
 * connectSocket registers the connect, error and disconnect handlers. onConnect then adds the
 * per-event listeners once per connected state, and onDisconnect removes them. Each event listener
 * pulls socket.resource out of the payload and passes it to a broadcast helper, which sends only
 * while boundCount is above zero. Bound clients reach the service through SocketBinder and send
 * data with the emitResults overloads.
 */
package apps.midriva.user.app.module.support;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import apps.midriva.user.R;
import apps.midriva.user.app.data.preferences.SharedPreferenceManager;
import apps.midriva.user.common.utils.AppConstants;
import apps.midriva.user.common.utils.AppUtils;
import apps.midriva.user.common.utils.Logger;
import apps.midriva.user.common.utils.NotificationManager;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import io.socket.engineio.client.Transport;

import java.net.URISyntaxException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SocketService extends Service {

    public static final String KEY_ENFORCE_SESSIONS = "enforceEndSession";
    /**
     * Server event names subscribed in socketConnectListeners; the same string becomes the Type
     * extra of the resulting broadcast, so receivers can tell the events apart by it.
     */
    public static final String KEY_JOB_ACCEPTED = "jobAccepted";
    public static final String KEY_DRIVER_ARRIVING = "driverArriving";
    public static final String KEY_DRIVER_ARRIVED = "driverArrived";
    public static final String KEY_JOB_STARTED = "jobStarted";
    public static final String KEY_JOB_COMPLETED = "jobCompleted";
    public static final String KEY_JOB_CANCELLED = "spCancelledJob";
    public static final String KEY_JOB_TIMEOUT = "jobTimeout";

    /**
     * Names with the EMIT_ prefix are never registered as listeners in this class; they only make
     * sense as the event argument of emitResults.
     */
    public static final String EMIT_KEY_RECEIVED = "markAsRead";

    public static final String KEY_UPDATED_DRIVER_LOCATION = "updatedDriverLocation";
    public static final String KEY_START_RIDE_TRACKING = "startRideTracking";
    public static final String KEY_STOP_RIDE_TRACKING = "stopRideTracking";
    public static final String KEY_BLOCK = "block";
    public static final String KEY_CALL_RECEIVED = "callReceivedAcknowledgement";
    public static final String KEY_UNBLOCK = "unBlock";
    /**
     * Incoming chat messages arrive under this name, while EMIT_KEY_CHAT below is the outgoing
     * counterpart.
     */
    public static final String KEY_JOB_CHAT = "messageSendingToReceiverKey";
    public static final String EMIT_KEY_CHAT = "messageSendingKey";
    public static final String KEY_JOB_REMINDER = "jobReminder";

    /**
     * Action string of every broadcast intent built here, so receivers must filter on it to get
     * socket events.
     */
    public static final String BROADCAST_NOTIFICATION = "ondemand_service";

    /**
     * Extra holding the event's resource object serialised as a JSON string, or an empty string
     * for call acknowledgements.
     */
    public static final String BROADCAST_INTENT_DATA = "data";

    public static final String BROADCAST_INTENT_TYPE = "Type";
    /**
     * Extra holding the jobId from the payload; block, unblock and call events put an empty string
     * here.
     */
    public static final String BROADCAST_JOB_ID = "job_id";

    private static final String LOG_TAG = "SocketService";
    /**
     * Goes up on each bind and rebind and is reset to zero on unbind. While it is zero the
     * broadcast helpers drop every event, so no broadcast and no notification is produced.
     */
    public int boundCount = 0;
    private SocketBinder mBinder = new SocketBinder();
    private Socket mSocket = null;
    /**
     * Set true by onConnect and false on disconnect or stopSocket; onConnect reads it to avoid
     * adding the event listeners a second time.
     */
    private boolean isSocketConnected = false;
    /**
     * True from connectSocket until a connect, connect-error or disconnect callback clears it;
     * onStartCommand skips connect() while it is set.
     */
    public boolean isSocketConnecting = false;
    public boolean isLocationRequestOn = false;


    private final TrustManager[] trustAllCerts = new TrustManager[]{new X509TrustManager() {
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }

        public void checkServerTrusted(X509Certificate[] certs, String authType)
                throws CertificateException {
        }

        public void checkClientTrusted(X509Certificate[] certs, String authType)
                throws CertificateException {
        }
    }};

    /**
     * Expects {socket:{resource:{jobId,message,title,...}}} and passes the title, not the message,
     * as the notification text. A missing key throws JSONException, which is logged, and the event
     * is dropped.
     */
    private Emitter.Listener onJobChat = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            JSONObject data = (JSONObject) args[0];
            try {
                Log.e("Socket Received", KEY_JOB_CHAT + data.toString());
                JSONObject resource = data.getJSONObject("socket").getJSONObject("resource");
                String jobId = data.getJSONObject("socket").getJSONObject("resource").getString("jobId");
                String message = data.getJSONObject("socket").getJSONObject("resource").getString("message");
                String title = data.getJSONObject("socket").getJSONObject("resource").getString("title");
                broadcastResults(KEY_JOB_CHAT, jobId, title, resource.toString());
            } catch (JSONException e) {
                Logger.caughtException(e);
            }
        }
    };

    /**
     * Example: resource {"jobId":"j1","message":"Accepted"} produces a broadcast with
     * Type=jobAccepted, job_id=j1 and data set to that resource JSON, plus a notification reading
     * "Accepted".
     */
    private Emitter.Listener onJobAccepted = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            JSONObject data = (JSONObject) args[0];
            try {
                String jobId = data.getJSONObject("socket").getJSONObject("resource").getString("jobId");
                String message = data.getJSONObject("socket").getJSONObject("resource").getString("message");
                broadcastResults(KEY_JOB_ACCEPTED, jobId, message, data.getJSONObject("socket").getJSONObject("resource").toString());
            } catch (JSONException e) {
                Logger.caughtException(e);
            }
        }
    };

    /**
     * Same extraction as onJobAccepted; only the Type value differs, and the same pattern repeats
     * for arrived, started, completed, cancelled and timeout.
     */
    private Emitter.Listener onDriverArriving = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            JSONObject data = (JSONObject) args[0];
            try {
                String jobId = data.getJSONObject("socket").getJSONObject("resource").getString("jobId");
                String message = data.getJSONObject("socket").getJSONObject("resource").getString("message");
                broadcastResults(KEY_DRIVER_ARRIVING, jobId, message, data.getJSONObject("socket").getJSONObject("resource").toString());
            } catch (JSONException e) {
                Logger.caughtException(e);
            }
        }
    };

    private Emitter.Listener onDriverArrived = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            JSONObject data = (JSONObject) args[0];
            try {
                String jobId = data.getJSONObject("socket").getJSONObject("resource").getString("jobId");
                String message = data.getJSONObject("socket").getJSONObject("resource").getString("message");
                broadcastResults(KEY_DRIVER_ARRIVED, jobId, message, data.getJSONObject("socket").getJSONObject("resource").toString());
            } catch (JSONException e) {
                Logger.caughtException(e);
            }
        }
    };

    private Emitter.Listener onJobStarted = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            JSONObject data = (JSONObject) args[0];
            try {
                String jobId = data.getJSONObject("socket").getJSONObject("resource").getString("jobId");
                String message = data.getJSONObject("socket").getJSONObject("resource").getString("message");
                broadcastResults(KEY_JOB_STARTED, jobId, message, data.getJSONObject("socket").getJSONObject("resource").toString());
            } catch (JSONException e) {
                Logger.caughtException(e);
            }
        }
    };

    private Emitter.Listener onJobCompleted = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            JSONObject data = (JSONObject) args[0];
            try {
                String jobId = data.getJSONObject("socket").getJSONObject("resource").getString("jobId");
                String message = data.getJSONObject("socket").getJSONObject("resource").getString("message");
                broadcastResults(KEY_JOB_COMPLETED, jobId, message, data.getJSONObject("socket").getJSONObject("resource").toString());
            } catch (JSONException e) {
                Logger.caughtException(e);
            }
        }
    };

    private Emitter.Listener onJobCancelled = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            JSONObject data = (JSONObject) args[0];
            try {
                String jobId = data.getJSONObject("socket").getJSONObject("resource").getString("jobId");
                String message = data.getJSONObject("socket").getJSONObject("resource").getString("message");
                broadcastResults(KEY_JOB_CANCELLED, jobId, message, data.getJSONObject("socket").getJSONObject("resource").toString());
            } catch (JSONException e) {
                Logger.caughtException(e);
            }
        }
    };

    private Emitter.Listener onJobTimeout = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            JSONObject data = (JSONObject) args[0];
            try {
                String jobId = data.getJSONObject("socket").getJSONObject("resource").getString("jobId");
                String message = data.getJSONObject("socket").getJSONObject("resource").getString("message");
                broadcastResults(KEY_JOB_TIMEOUT, jobId, message, data.getJSONObject("socket").getJSONObject("resource").toString());
            } catch (JSONException e) {
                Logger.caughtException(e);
            }
        }
    };

    /**
     * Uses the three-argument broadcast, so location updates reach receivers without posting a
     * notification, and no message key is required in the payload.
     */
    private Emitter.Listener onLocationUpdated = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            JSONObject data = (JSONObject) args[0];
            try {
                String jobId = data.getJSONObject("socket").getJSONObject("resource").getString("jobId");
                broadcastResults(KEY_UPDATED_DRIVER_LOCATION, jobId, data.getJSONObject("socket").getJSONObject("resource").toString());
            } catch (JSONException e) {
                Logger.caughtException(e);
            }
        }
    };

    /**
     * Block payloads carry no jobId, so the broadcast gets an empty job_id while the message still
     * becomes a notification.
     */
    private Emitter.Listener onBlock = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            JSONObject data = (JSONObject) args[0];
            try {
                String message = data.getJSONObject("socket").getJSONObject("resource").getString("message");
                broadcastResults(KEY_BLOCK, "", message, data.getJSONObject("socket").getJSONObject("resource").toString());
            } catch (JSONException e) {
                Logger.caughtException(e);
            }
        }
    };

    /**
     * The payload is not read: receivers get a fixed Type with empty job_id and data, and
     * broadcastResult posts no notification.
     */
    private Emitter.Listener onCallReceived = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            JSONObject data = (JSONObject) args[0];
            broadcastResult(KEY_CALL_RECEIVED, "", "Call Accepted", "");
        }
    };

    private Emitter.Listener onUnBlock = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            JSONObject data = (JSONObject) args[0];
            try {
                String message = data.getJSONObject("socket").getJSONObject("resource").getString("message");
                broadcastResults(KEY_UNBLOCK, "", message, data.getJSONObject("socket").getJSONObject("resource").toString());
            } catch (JSONException e) {
                Logger.caughtException(e);
            }
        }
    };

    /**
     * Removing the event listeners here lets the next onConnect add them again exactly once, since
     * it sees isSocketConnected false.
     */
    private Emitter.Listener onDisconnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            socketDisconnectListeners();
            isSocketConnected = false;
            isSocketConnecting = false;
            Log.d(LOG_TAG, "Disconnected Listener");
        }
    };
    /**
     * The guard matters because each on() call adds another listener to the emitter; registering
     * twice would broadcast and notify every event twice.
     */
    private Emitter.Listener onConnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (!isSocketConnected){
                socketConnectListeners();
            }
            isSocketConnected = true;
            isSocketConnecting = false;
            Log.d(LOG_TAG, "Connect Listener");
        }
    };

    /**
     * Only the connecting flag is cleared, so a later onStartCommand may try again;
     * isSocketConnected is left unchanged.
     */
    private Emitter.Listener onError = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            isSocketConnecting = false;
            Log.d(LOG_TAG, "Connection Failed in error listener" + args[0].toString());
        }
    };

    public SocketService() {
    }

    /**
     * When the service is created, this builds a new socket and starts connecting through
     * initSocketConnection.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        if (mSocket != null) {
            isSocketConnected = mSocket.connected();
        }
        if (mSocket == null) {
            initSocketConnection();
        } else {
            if (!mSocket.connected()) {
                mSocket.connect();
            }
        }
    }

    /**
     * Connects only when the socket is neither connected nor connecting, so repeated startService
     * calls do not stack up connection attempts. START_STICKY asks the system to recreate the
     * service after it is killed.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (mSocket != null) {
            isSocketConnected = mSocket.connected();
            if (!isSocketConnected() && !isSocketConnecting) {
                mSocket.connect();
            }
        } else {
            initSocketConnection();
        }
        return START_STICKY;
    }

    /**
     * Every client receives the same SocketBinder, and therefore this same service instance.
     */
    @Override
    public IBinder onBind(Intent intent) {
        boundCount++;
        return mBinder;
    }

    /**
     * Returning true makes Android call onRebind for later binds. The counter drops to zero
     * whatever its previous value, which stops broadcasts until the next bind or rebind.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        boundCount = 0;
        return true;
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        boundCount++;
    }

    /**
     * Disconnecting here keeps the socket from outliving the service.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopSocket();
        Log.d(LOG_TAG, "Stop Successfully on Service.Destroy()");
    }

    /**
     * Uses a 5000 ms connect timeout and the websocket transport only. forceNew gives each call
     * its own manager instead of a shared cached one. A malformed host throws URISyntaxException,
     * which is rethrown unchecked to the caller.
     */
    private void initSocketConnection() {
        try {
            IO.Options options = new IO.Options();
            options.timeout = 5000;
            options.forceNew = true;
            options.transports = new String[] { "websocket" };

            mSocket = IO.socket(AppConstants.getServerHost(), options);
            connectSocket();

        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The handlers are attached before connect() so the first connect event cannot be missed. The
     * transport hook reads the cookie from preferences at request time, so a cookie saved after
     * the socket was created is sent with the next handshake.
     */
    private void connectSocket() {
        try {
            // Attach the stored session cookie to every transport request
            mSocket.io().on("transport", new Emitter.Listener() {
                  @Override
                  public void call(Object... objects) {
                      ((Transport) objects[0]).on("requestHeaders", new Emitter.Listener() {
                          @Override
                          public void call(Object... objects) {
                              // The header map is changed in place; the transport sends whatever
                              // this map holds when the listener returns.
                              Map<String, List<String>> headers = (Map<String, List<String>>) objects[0];
                              String cookie = SharedPreferenceManager.getInstance().read("cookie", "");
                              // When no cookie is stored, the request goes out without a Cookie
                              // header.
                              if (AppUtils.ifNotNullEmpty(cookie)){
                                  headers.put("Cookie", Arrays.asList(cookie));
                              }
                          }
                      });
                  };
            });
            // Set before connect() so that onStartCommand, if called in the meantime, does not
            // start a second attempt.
            isSocketConnecting = true;
            mSocket.on(Socket.EVENT_CONNECT, onConnect);
            mSocket.on(Socket.EVENT_CONNECT_ERROR, onError);
            mSocket.on(Socket.EVENT_DISCONNECT, onDisconnect);
            mSocket.connect();
        } catch (Exception e) {
            isSocketConnecting = false;
            isSocketConnected = false;
            e.printStackTrace();
        }
    }

    /**
     * mSocket stays non-null afterwards, so a later onStartCommand or isSocketActive reconnects
     * the existing socket instead of building a new one.
     */
    public void stopSocket() {
        if (mSocket != null) {
            mSocket.disconnect();
            socketDisconnectListeners();

            mSocket.off(Socket.EVENT_CONNECT, onConnect);
            mSocket.off(Socket.EVENT_DISCONNECT, onDisconnect);
            mSocket.off(Socket.EVENT_CONNECT_ERROR, onError);

            isSocketConnected = false;
            isSocketConnecting = false;
            Log.d(LOG_TAG, "Stop Successfully stopSocket()");
        }
    }


    /**
     * Needs only a non-null socket: unlike the JSONArray overload it neither checks the connection
     * nor triggers a reconnect, and the acknowledgement is ignored.
     */
    public void emitResults(String event, JSONObject data) {
        if (mSocket != null) {
            mSocket.emit(event, data, new Ack() {
                @Override
                public void call(Object... args) {
                }
            });
        }
    }


    /**
     * The caller's Ack receives whatever the server acknowledges with; nothing is sent when
     * mSocket is null.
     */
    public void emitResults(String event, JSONObject data, Ack ack) {
        if (mSocket != null) {
            mSocket.emit(event, data, ack);
        }
    }


    /**
     * Emits only when already connected. Example: if called while disconnected, isSocketActive
     * starts connect() and returns false, so this array is never sent and the caller must emit
     * again later.
     */
    public void emitResults(String event, JSONArray data) {
        if (isSocketActive()) {
            mSocket.emit(event, data);
        }
    }

    /**
     * The three-argument variant broadcasts without a notification. setPackage limits delivery to
     * this app's own receivers.
     */
    private void broadcastResults(String type, String jobId, String data) {
        if (boundCount > 0) {
            Log.d(LOG_TAG, "Broadcast: " + data.toString());
            Intent intent = new Intent(BROADCAST_NOTIFICATION);
            intent.setPackage(getPackageName());
            intent.putExtra(BROADCAST_INTENT_TYPE, type);
            intent.putExtra(BROADCAST_JOB_ID, jobId);
            intent.putExtra(BROADCAST_INTENT_DATA, data);
            intent.putExtra("support_comp", "socket");
            sendBroadcast(intent);
        }
    }

    /**
     * The same broadcast as the three-argument variant, followed by a notification titled with the
     * app name and showing message, tied to jobId. Both steps are skipped while no client is
     * bound.
     */
    private void broadcastResults(String type, String jobId, String message, String data) {
        if (boundCount > 0) {
            Log.d(LOG_TAG, "Broadcast: " + data.toString());
            Intent intent = new Intent(BROADCAST_NOTIFICATION);
            intent.setPackage(getPackageName());
            intent.putExtra(BROADCAST_INTENT_TYPE, type);
            intent.putExtra(BROADCAST_JOB_ID, jobId);
            intent.putExtra(BROADCAST_INTENT_DATA, data);
            intent.putExtra("support_comp", "socket");
            sendBroadcast(intent);

            NotificationManager.createNotification(getBaseContext(), null, getString(R.string.app_name), message, jobId);
        }
    }

    /**
     * Differs from the four-argument broadcastResults only in posting no notification; the message
     * argument is never used.
     */
    private void broadcastResult(String type, String jobId, String message, String data) {
        if (boundCount > 0) {
            Log.d(LOG_TAG, "Broadcast: " + data.toString());
            Intent intent = new Intent(BROADCAST_NOTIFICATION);
            intent.setPackage(getPackageName());
            intent.putExtra(BROADCAST_INTENT_TYPE, type);
            intent.putExtra(BROADCAST_JOB_ID, jobId);
            intent.putExtra(BROADCAST_INTENT_DATA, data);
            intent.putExtra("support_comp", "socket");
            sendBroadcast(intent);
        }
    }

    /**
     * This list must match socketDisconnectListeners entry for entry; an event added here but not
     * there would keep its listener and fire twice after the next reconnect.
     */
    private void socketConnectListeners() {
        mSocket.on(KEY_JOB_ACCEPTED, onJobAccepted);
        mSocket.on(KEY_DRIVER_ARRIVING, onDriverArriving);
        mSocket.on(KEY_DRIVER_ARRIVED, onDriverArrived);
        mSocket.on(KEY_JOB_STARTED, onJobStarted);
        mSocket.on(KEY_JOB_COMPLETED, onJobCompleted);
        mSocket.on(KEY_JOB_CANCELLED, onJobCancelled);
        mSocket.on(KEY_JOB_TIMEOUT, onJobTimeout);
        mSocket.on(KEY_UPDATED_DRIVER_LOCATION, onLocationUpdated);
        mSocket.on(KEY_BLOCK, onBlock);
        mSocket.on(KEY_CALL_RECEIVED, onCallReceived);
        mSocket.on(KEY_UNBLOCK, onUnBlock);
        mSocket.on(KEY_JOB_CHAT, onJobChat);
        Log.d(LOG_TAG, "Start Connection Listeners");
    }

    /**
     * The null check lets both onDisconnect and stopSocket call this without first checking the
     * socket.
     */
    private void socketDisconnectListeners() {
        if (mSocket != null) {
            mSocket.off(KEY_JOB_ACCEPTED, onJobAccepted);
            mSocket.off(KEY_DRIVER_ARRIVING, onDriverArriving);
            mSocket.off(KEY_DRIVER_ARRIVED, onDriverArrived);
            mSocket.off(KEY_JOB_STARTED, onJobStarted);
            mSocket.off(KEY_JOB_COMPLETED, onJobCompleted);
            mSocket.off(KEY_JOB_CANCELLED, onJobCancelled);
            mSocket.off(KEY_JOB_TIMEOUT, onJobTimeout);
            mSocket.off(KEY_UPDATED_DRIVER_LOCATION, onLocationUpdated);
            mSocket.off(KEY_BLOCK, onBlock);
            mSocket.off(KEY_CALL_RECEIVED, onCallReceived);
            mSocket.off(KEY_UNBLOCK, onUnBlock);
            mSocket.off(KEY_JOB_CHAT, onJobChat);
            Log.e(LOG_TAG, "Stop Connection Listener");
        }
    }

    /**
     * Reads the live socket state rather than the cached isSocketConnected field, which only the
     * callbacks update.
     */
    public boolean isSocketConnected() {
        return mSocket != null && mSocket.connected();
    }


    /**
     * Returns true only when already connected; otherwise it starts a connection as a side effect
     * and returns false, so callers never wait for the connection.
     */
    private boolean isSocketActive() {
        if (mSocket == null) {
            // Refresh socket
            initSocketConnection();
        } else if (!mSocket.connected()) {
            // Reconnect socket: its listeners are still registered
            mSocket.connect();
        } else {
            return true;
        }
        return false;
    }

    private void pushSocketEvent(String name, JSONObject data) {
    }


    /**
     * Local binder: clients in the same process call getService to use this instance directly, for
     * example to call emitResults.
     */
    public class SocketBinder extends Binder {
        public SocketService getService() {
            return SocketService.this;
        }
    }
}
