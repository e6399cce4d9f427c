/*
 * Routes each push by its data payload. Voice.handleMessage decides whether it is a call message;
 * if it is not, a ride notification is built from the same map. An invite and its cancellation
 * share a notification id taken from the call SID's hashCode, so a cancellation removes the
 * notification its invite posted. A token refresh only sends a local broadcast.
 */
package apps.midriva.user.app.module.support;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import apps.midriva.user.R;
import apps.midriva.user.app.module.ui.main.calling.VoiceActivity;
import apps.midriva.user.common.utils.NotificationManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.twilio.voice.CallException;
import com.twilio.voice.CallInvite;
import com.twilio.voice.CancelledCallInvite;
import com.twilio.voice.MessageListener;
import com.twilio.voice.Voice;

import java.util.Map;

/**
 * The app's pushes. Voice's call invites become an incoming-call notification that opens
 * VoiceActivity (full screen, or answered from its action) and the ACTION_INCOMING_CALL local
 * broadcast; cancelled invites become ACTION_CANCEL_CALL. Any other push is a ride event that
 * opens the ride through MainActivity.
 */
public class AppMessagingService extends FirebaseMessagingService {

    /**
     * The activity is addressed by class name through setClassName, so the class must exist under
     * exactly this name.
     */
    private static final String MAIN_ACTIVITY = "apps.midriva.user.app.module.ui.main.MainActivity";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        // A push whose data map is empty is dropped before any handling.
        if (data.isEmpty()) {
            return;
        }
        // Returns true only when Voice recognizes the payload; the listener then runs onCallInvite
        // or onCancelledCallInvite.
        boolean isVoiceMessage = Voice.handleMessage(this, data, new MessageListener() {
            @Override
            public void onCallInvite(CallInvite callInvite) {
                showIncomingCall(callInvite);
            }

            // Cancels the notification id that showIncomingCall derived from the same SID, then
            // broadcasts the cancelled invite so an open call screen can react.
            @Override
            public void onCancelledCallInvite(CancelledCallInvite cancelledCallInvite, CallException callException) {
                ((android.app.NotificationManager) getSystemService(NOTIFICATION_SERVICE))
                        .cancel(cancelledCallInvite.getCallSid().hashCode());
                LocalBroadcastManager.getInstance(AppMessagingService.this).sendBroadcast(
                        new Intent(VoiceActivity.ACTION_CANCEL_CALL)
                                .putExtra(VoiceActivity.CANCELLED_CALL_INVITE, cancelledCallInvite));
            }
        });
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity instead of stacking a new one.
        // The event type and job id are copied from the data and become null extras when absent.
        if (!isVoiceMessage) {
            Intent intent = new Intent().setClassName(this, MAIN_ACTIVITY)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .putExtra("support_comp", "gcm")
                    .putExtra(SocketService.BROADCAST_INTENT_TYPE, data.get(SocketService.BROADCAST_INTENT_TYPE))
                    .putExtra(SocketService.BROADCAST_JOB_ID, data.get(SocketService.BROADCAST_JOB_ID));
            // An empty or missing title falls back to the app name. The message and job id are
            // passed as they are and may be null.
            String title = data.get("title");
            NotificationManager.createNotification(this, intent, TextUtils.isEmpty(title) ? getString(R.string.app_name) : title,
                    data.get("message"), data.get(SocketService.BROADCAST_JOB_ID));
        }
    }

    @Override
    public void onNewToken(String token) {
        // The broadcast carries no token; only its action signals the change.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(VoiceActivity.ACTION_FCM_TOKEN));
    }

    private void showIncomingCall(CallInvite callInvite) {
        // This id serves as the notification id and as the request code. The accept intent uses id
        // + 1 with another action, so it stays a separate PendingIntent; at Integer.MAX_VALUE the
        // +1 wraps to MIN_VALUE, which is still distinct.
        int notificationId = callInvite.getCallSid().hashCode();
        Intent intent = new Intent(this, VoiceActivity.class)
                .setAction(VoiceActivity.ACTION_INCOMING_CALL_NOTIFICATION)
                .putExtra(VoiceActivity.INCOMING_CALL_INVITE, callInvite)
                .putExtra(VoiceActivity.INCOMING_CALL_NOTIFICATION_ID, notificationId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_UPDATE_CURRENT refreshes the extras of a matching pending intent, and
        // FLAG_IMMUTABLE satisfies the mutability flag that newer Android versions require.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        PendingIntent openIntent = PendingIntent.getActivity(this, notificationId, intent, flags);
        PendingIntent acceptIntent = PendingIntent.getActivity(this, notificationId + 1,
                new Intent(intent).setAction(VoiceActivity.ACTION_ACCEPT), flags);
        android.app.NotificationManager manager =
                (android.app.NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Creating the channel again with the same id does not
        // reset an importance the user has changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(VoiceActivity.VOICE_CHANNEL_HIGH_IMPORTANCE,
                    getString(R.string.calls_incoming_voice_call), android.app.NotificationManager.IMPORTANCE_HIGH));
        }
        // Uses the caller name from the "displayName" custom parameter; when it is empty or
        // missing, the invite's from value is shown instead.
        String caller = callInvite.getCustomParameters().get("displayName");
        // High priority, the call category and the full-screen intent let the invite show over
        // other apps. The Answer action opens VoiceActivity with ACTION_ACCEPT.
        manager.notify(notificationId, new NotificationCompat.Builder(this, VoiceActivity.VOICE_CHANNEL_HIGH_IMPORTANCE)
                .setSmallIcon(R.drawable.icon_popup_call)
                .setContentTitle(TextUtils.isEmpty(caller) ? callInvite.getFrom() : caller)
                .setContentText(getString(R.string.calls_incoming_voice_call))
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(openIntent)
                .setFullScreenIntent(openIntent, true)
                .addAction(0, getString(R.string.answer), acceptIntent)
                .build());
        // Copies the intent, extras included, with only the action changed, so receivers get the
        // same invite and notification id.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(intent).setAction(VoiceActivity.ACTION_INCOMING_CALL));
    }
}
