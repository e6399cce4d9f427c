/*
 * Tests the in-ride calling screen against the Twilio Voice SDK, which the test drives through
 * Voice.control, and a driver control taken from the backend. setUp signs up over the socket
 * service and books a ride the driver has accepted. Each test opens the screen through start,
 * which sets the controller that tearDown destroys. For outgoing calls, the tests check the
 * permission order, the call's parameters, ringing until the driver acknowledges, and mute,
 * speaker and hang-up. For incoming calls, invite registers for pushes and has the driver call,
 * which yields a notification keyed by the call sid's hashCode, and ring opens the screen from
 * that notification's full-screen intent.
 */
package apps.midriva.user.app.module.ui.main.calling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.twilio.voice.Call;
import com.twilio.voice.RegistrationException;
import com.twilio.voice.RegistrationListener;
import com.twilio.voice.Voice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import apps.midriva.user.R;
import apps.midriva.user.app.data.UserManager;
import apps.midriva.user.app.module.support.SocketService;
import apps.midriva.user.testutil.TestBackend;
import apps.midriva.user.testutil.TestPermissions;
import apps.midriva.user.testutil.TestRide;
import apps.midriva.user.testutil.TestSocket;
import stubs.backend.DriverControl;

@RunWith(RobolectricTestRunner.class)
public class VoiceActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private DriverControl driver;
    private SocketService socket;
    private String jobId;
    /**
     * Set only by start, and tearDown uses it, so every test must open the screen.
     */
    private ActivityController<VoiceActivity> controller;

    @Before
    public void setUp() throws Exception {
        socket = TestSocket.signUp();
        // The accepted ride gives the jobId that the driver calls and acknowledges against.
        jobId = TestRide.accepted(TestBackend.start(), "Cash");
        driver = TestBackend.start().driver();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        // Stops the socket service opened in setUp so the next test starts from a new sign-up.
        socket.onDestroy();
    }

    private VoiceActivity start(Intent intent) {
        controller = Robolectric.buildActivity(VoiceActivity.class, intent).setup();
        return controller.get();
    }

    private Intent outgoing() {
        // These extras describe an outgoing call to the driver.
        return new Intent(app, VoiceActivity.class).putExtra("is_call", true).putExtra("identity", "drv-identity")
                .putExtra("participantId", "drv").putExtra("name", "My driver").putExtra("imageDriver", "");
    }

    private boolean shown(VoiceActivity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void callTheDriverMuteSpeakerHangUp() {
        // With the access token emptied, the screen must fetch a new one, which is checked further
        // down.
        UserManager.setAccessToken("");
        // Voice.control keeps earlier calls, so later counts are taken relative to this baseline.
        int calls = Voice.control.calls().size();
        VoiceActivity activity = start(outgoing());
        // a fresh install: the notification request, then, once it is answered, the microphone's
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, TestPermissions.answer(activity, false)[0]);
        // Refusing notifications must not place a call before the microphone is granted.
        assertEquals(0, Voice.control.calls().size() - calls);
        assertEquals(Manifest.permission.RECORD_AUDIO, TestPermissions.answer(activity, true)[0]);
        TestBackend.waitFor(() -> Voice.control.calls().size() > calls);
        Call call = Voice.control.lastCall();
        assertEquals("drv-identity", call.getParams().get("to"));
        // The call carries the rider's own user id as participantId.
        assertEquals(UserManager.getUserId(), call.getParams().get("participantId"));
        assertTrue(UserManager.getAccessToken().startsWith("vt." + UserManager.getUserId()));
        assertEquals(Call.State.CONNECTING, call.getState());

        Voice.control.ring(call);
        // The screen counts as connected only once the driver acknowledges the ringing call.
        driver.acknowledgeCall(jobId);
        TestBackend.waitFor(() -> shown(activity, R.id.chronometer));
        assertTrue(shown(activity, R.id.llMicrophone) && shown(activity, R.id.llSpeaker));
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // In call, audio is in communication mode with the speaker off.
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.getMode());
        assertFalse(audio.isSpeakerphoneOn());

        activity.findViewById(R.id.llMicrophone).performClick();
        // Tapping the microphone mutes the call and selects its icon.
        assertTrue(call.isMuted() && activity.findViewById(R.id.ivMic).isSelected());
        activity.findViewById(R.id.llSpeaker).performClick();
        assertTrue(audio.isSpeakerphoneOn() && activity.findViewById(R.id.ivSpeaker).isSelected());

        activity.findViewById(R.id.declineCall).performClick();
        assertEquals(Call.State.DISCONNECTED, call.getState());
        TestBackend.waitFor(activity::isFinishing);
        // Hanging up restores normal audio mode before the screen finishes.
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
    }

    @Test
    public void microphoneRefused() {
        int calls = Voice.control.calls().size();
        VoiceActivity activity = start(outgoing());
        TestPermissions.answer(activity, true);
        assertEquals(9076, shadowOf(activity).getLastRequestedPermission().requestCode);
        TestPermissions.answer(activity, false);
        // dialogGeneral is a private field, so it is read by reflection.
        Dialog dialog = ReflectionHelpers.getField(activity, "dialogGeneral");
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.str_mic_permission), ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        // Two seconds of idling show that no delayed call is placed after the refusal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(calls, Voice.control.calls().size());

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Once the permission is granted outside the app, returning to the screen dismisses the
        // dialog.
        controller.pause().resume();
        assertFalse(dialog.isShowing());
    }

    /** The app registered for calls as MainActivity does; the driver calls; the invite's push gives its notification. */
    private Notification invite() {
        // getResult assumes the token task has already completed.
        String fcm = FirebaseMessaging.getInstance().getToken().getResult();
        // The listener ignores its results; only the registration matters for the driver's call to
        // reach this device.
        Voice.register(UserManager.getUserId(), Voice.RegistrationChannel.FCM, fcm, new RegistrationListener() {
            @Override
            public void onRegistered(String accessToken, String fcmToken) {
            }

            @Override
            public void onError(RegistrationException registrationException, String accessToken, String fcmToken) {
            }
        });
        // Runs the registration's queued work before the driver calls.
        shadowOf(Looper.getMainLooper()).idle();
        String sid = driver.call(jobId);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification id is the call sid's hashCode, the same key notificationOf uses.
        TestBackend.waitFor(() -> shadowOf(notifications).getNotification(sid.hashCode()) != null);
        return shadowOf(notifications).getNotification(sid.hashCode());
    }

    /** The incoming-call screen that the notification's full-screen intent opens, ringing. */
    private VoiceActivity ring(Notification notification) {
        // With the microphone granted up front, the ringing screen needs no permission request.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        VoiceActivity activity = start(shadowOf(notification.fullScreenIntent).getSavedIntent());
        // The pool is private, and play waits for the load callback, which notifyResourceLoaded
        // fires by hand.
        SoundPool sounds = ReflectionHelpers.getField(SoundPoolManager.getInstance(activity), "soundPool");
        ShadowSoundPool shadowSounds = shadowOf(sounds);
        shadowSounds.notifyResourceLoaded(R.raw.ringing_outgoing, true);
        assertTrue(shadowSounds.wasResourcePlayed(R.raw.ringing_outgoing));
        assertTrue(shown(activity, R.id.acceptCall) && shown(activity, R.id.declineCall));
        return activity;
    }

    private Notification notificationOf(Call call) {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(call.getSid().hashCode());
    }

    @Test
    public void receiveACallAndAccept() {
        invite();
        // Kept from the first invite so that its cancel can be sent while the second call rings.
        Call earlier = Voice.control.lastCall();
        VoiceActivity activity = ring(invite());
        Call call = Voice.control.lastCall();
        assertEquals(call.getParams().get("displayName"), ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
        // the earlier call's cancel reaches the screen ringing for this one, which keeps its invite
        assertTrue(Voice.control.cancel(app, earlier.getSid()));
        // Delivers the cancel before asserting that the screen stayed open.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        int acknowledgements = driver.acknowledgements.size();

        activity.findViewById(R.id.acceptCall).performClick();
        TestBackend.waitFor(() -> driver.acknowledgements.size() > acknowledgements);
        // The acknowledgement sent on accept carries the call's participantId.
        assertEquals(call.getParams().get("participantId"), driver.acknowledgements.get(acknowledgements));
        assertEquals(Call.State.CONNECTED, call.getState());
        assertTrue(shown(activity, R.id.chronometer) && shown(activity, R.id.llSpeaker));
        assertFalse(shown(activity, R.id.acceptCall));
        // Accepting removes the call's notification.
        assertNull(notificationOf(call));

        Voice.control.disconnect(call);
        // A hang-up from the other side finishes the screen.
        TestBackend.waitFor(activity::isFinishing);
    }

    @Test
    public void receiveACallDeclinedOrCancelledBeforeAnswer() {
        int acknowledgements = driver.acknowledgements.size();
        VoiceActivity activity = ring(invite());
        Call declined = Voice.control.lastCall();
        activity.findViewById(R.id.declineCall).performClick();
        assertEquals(Call.State.DISCONNECTED, declined.getState());
        assertNull(notificationOf(declined));
        // The screen finishes only after a delay, so the looper is advanced 1.5 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(activity.isFinishing());
        // ring reassigns controller, so the first screen is destroyed here by hand.
        controller.pause().stop().destroy();

        Notification notification = invite();
        Call cancelled = Voice.control.lastCall();
        VoiceActivity second = ring(notification);
        controller.pause();  // the rider left the ringing screen for another app
        assertTrue(Voice.control.cancel(app, cancelled.getSid()));
        TestBackend.waitFor(second::isFinishing);
        assertNull(notificationOf(cancelled));
        // Neither declining nor a cancel before answering sends an acknowledgement to the driver.
        assertEquals(acknowledgements, driver.acknowledgements.size());
    }

    @Test
    public void incomingCallIntentWithoutInviteIsIgnored() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The incoming-call action comes without any invite, and the screen must stay open rather
        // than finish.
        VoiceActivity activity = start(new Intent(app, VoiceActivity.class).setAction(VoiceActivity.ACTION_INCOMING_CALL_NOTIFICATION));
        assertFalse(activity.isFinishing());
    }
}
