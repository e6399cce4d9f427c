/*
 * Stand-in for Firebase Cloud Messaging, a push service that needs Google Play services. getToken
 * gives this install's registration token (made once per process). Pushes come from the stand-in
 * backend through the static hook deliver(context, token, data): when the token is this install's,
 * the data message reaches the app's messaging service, the service in the manifest with the
 * intent filter action com.google.firebase.MESSAGING_EVENT, as onMessageReceived(RemoteMessage) on
 * the main thread (one new service object per message, with the application as its context).
 */
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.Map;
import java.util.UUID;

public class FirebaseMessaging {

    static final String MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final String token = "fcm-" + UUID.randomUUID();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }

    /**
     * Pushes a data message to the install whose token is given. Returns false, delivering
     * nothing, when the token is not this install's.
     */
    public static boolean deliver(final Context context, String token, Map<String, String> data) {
        if (!INSTANCE.token.equals(token)) {
            return false;
        }
        final RemoteMessage message = new RemoteMessage(data);
        new Handler(Looper.getMainLooper()).post(() -> {
            Context app = context.getApplicationContext();
            Intent intent = new Intent(MESSAGING_EVENT).setPackage(app.getPackageName());
            List<ResolveInfo> services = app.getPackageManager().queryIntentServices(intent, 0);
            if (services.isEmpty()) {
                throw new IllegalStateException("no service for " + MESSAGING_EVENT + " in the manifest");
            }
            try {
                FirebaseMessagingService service = (FirebaseMessagingService) Class.forName(
                        services.get(0).serviceInfo.name, true, app.getClassLoader()).getDeclaredConstructor().newInstance();
                service.attach(app);
                service.onCreate();
                service.onMessageReceived(message);
                service.onDestroy();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        return true;
    }
}
