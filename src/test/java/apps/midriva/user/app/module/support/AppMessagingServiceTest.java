/*
 * Checks that a ride push becomes a notification whose text is the push message and whose tap
 * opens MainActivity with the push data. The push carries the device's current token and a map of
 * Type, job_id and message. The main looper is drained so the notification gets posted, and then
 * it is read back through the notification manager's shadow.
 */
package apps.midriva.user.app.module.support;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppMessagingServiceTest {

    @Test
    public void ridePushOpensTheRideThroughMainActivity() {
        Application app = RuntimeEnvironment.getApplication();
        FirebaseMessaging.deliver(app, FirebaseMessaging.getInstance().getToken().getResult(),
                Map.of("Type", "driverArrived", "job_id", "job42", "message", "Your driver has arrived"));
        // The notification is posted only once queued main-thread work has run.
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification("job42".hashCode());
        assertEquals("Your driver has arrived", shadowOf(notification).getContentText().toString());
        // The saved intent is the one the tap would send.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("apps.midriva.user.app.module.ui.main.MainActivity", intent.getComponent().getClassName());
        // The extras carry support_comp set to gcm, along with the push's own Type and job_id.
        assertEquals("gcm", intent.getStringExtra("support_comp"));
        assertEquals("driverArrived", intent.getStringExtra("Type"));
        assertEquals("job42", intent.getStringExtra("job_id"));
    }
}
