/*
 * Runs one voice call screen, either placing an outgoing call (launch intent has an "is_call"
 * extra) or answering or declining an incoming CallInvite delivered in an intent. onCreate reads
 * the extras, wires the buttons, registers a local receiver, starts the audio manager and
 * dispatches the launch intent. Once the microphone permission is granted it gets an access token
 * (cached or fetched), registers with Voice for FCM, and only then, for outgoing calls, connects.
 * The Call.Listener callbacks share activeCall, activeCallSid and participantID with the button
 * handlers and drive audio focus, UI changes and finishing. UserManager's in-call flag is set in
 * onCreate and cleared in onDestroy.
 */
package apps.midriva.user.app.module.ui.main.calling;

import android.Manifest;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import apps.midriva.user.R;
import apps.midriva.user.app.data.UserManager;
import apps.midriva.user.app.module.ui.main.calling.bluetooth.AppRTCAudioManager;
import apps.midriva.user.common.base.BaseActivity;
import apps.midriva.user.common.utils.AppConstants;
import apps.midriva.user.common.utils.AppUtils;
import apps.midriva.user.common.utils.Logger;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.FirebaseMessaging;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.twilio.voice.Call;
import com.twilio.voice.CallException;
import com.twilio.voice.CallInvite;
import com.twilio.voice.CancelledCallInvite;
import com.twilio.voice.ConnectOptions;
import com.twilio.voice.RegistrationException;
import com.twilio.voice.RegistrationListener;
import com.twilio.voice.Voice;

import io.socket.client.Ack;

import java.util.HashMap;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * findTextViewById, showGeneralDialog, showToast, showSnackBar, emitFromSocket,
 * checkPermissionForMicrophone and dialogGeneral are used here but not declared in this class, so
 * they come from the BaseActivity chain.
 */
public class VoiceActivity extends BaseActivity {
    private static final String TAG = "VoiceActivity";
    /**
     * Seeded from UserManager in getIntentExtras; a non-empty value lets retrieveAccessToken skip
     * the network fetch, and the same value is passed to Voice.register.
     */
    private String accessToken = "";

    /**
     * Notification constants.
     */
    public static final String ACTION_INCOMING_CALL = "ACTION_INCOMING_CALL";
    /**
     * ACTION_INCOMING_CALL, ACTION_CANCEL_CALL and ACTION_FCM_TOKEN are the actions in the local
     * receiver's filter; the notification and accept actions reach this class only through the
     * launch intent or onNewIntent.
     */
    public static final String ACTION_INCOMING_CALL_NOTIFICATION = "ACTION_INCOMING_CALL_NOTIFICATION";
    public static final String INCOMING_CALL_INVITE = "INCOMING_CALL_INVITE";
    public static final String INCOMING_CALL_NOTIFICATION_ID = "INCOMING_CALL_NOTIFICATION_ID";
    public static final String ACTION_CANCEL_CALL = "ACTION_CANCEL_CALL";
    public static final String ACTION_FCM_TOKEN = "ACTION_FCM_TOKEN";
    public static final String ACTION_ACCEPT = "ACTION_ACCEPT";
    public static final String ACTION_REJECT = "ACTION_REJECT";
    public static final String CANCELLED_CALL_INVITE = "CANCELLED_CALL_INVITE";
    private static final int SNACKBAR_DURATION = 4000;
    public static final String CALL_SID_KEY = "CALL_SID";

    /**
     * Twilio registration and device notification channel IDs.
     */
    public static final String VOICE_CHANNEL_HIGH_IMPORTANCE = "notification-channel-high-importance";
    public static final String VOICE_CHANNEL_LOW_IMPORTANCE = "notification-channel-low-importance";

    /**
     * Public and static so other components can read it; this class only ever sets it to false, in
     * onStop.
     */
    public static boolean isActive;
    /*
     * Audio management
     */
    private AppRTCAudioManager appRTCAudioManager;
    /**
     * Holds the mode captured by setAudioFocus(true) so setAudioFocus(false) can restore it; it
     * stays MODE_INVALID until a call connects.
     */
    private int savedAudioMode = AudioManager.MODE_INVALID;

    /*
     * Notifications
     */
    private NotificationManager notificationManager;
    /**
     * Guards register and unregister, since onCreate and onResume both register and must not add
     * the receiver twice.
     */
    private boolean isReceiverRegistered = false;
    public VoiceBroadcastReceiver voiceBroadcastReceiver;
    /*
     * Call Parameters
     */
    private HashMap<String, String> params = new HashMap<>();

    /*
     * A Call represents an active Call between Twilio and the callee.
     * A CallInvite represents an incoming Call from the callee.
     */
    private Call activeCall;
    /**
     * Set from the INCOMING_CALL_INVITE extra; decline and onDestroy reject it whenever it is
     * non-null.
     */
    private CallInvite activeCallInvite;
    /**
     * These three are static, so all instances share them; getIntentExtras overwrites them on
     * every onCreate, using "" for any missing extra.
     */
    private static String callerIdentity = "demo1234";
    private static String driverImage = "";
    private static String driverName = "Ridelane";


    /**
     * Read from the intent with 0 as default; answer, decline and onDestroy cancel this
     * notification id.
     */
    private int activeCallNotificationId;
    /**
     * Field initializers run at construction, before onCreate, so both listeners already exist
     * when registration or connect needs them.
     */
    private final RegistrationListener registrationListener = registrationListener();
    private final Call.Listener callListener = callListener();
    /**
     * UI
     */
    private CoordinatorLayout coordinatorLayout;
    private FloatingActionButton hangupActionFab;
    private FloatingActionButton holdActionFab;

    /**
     * Streams
     */
    private SoundPoolManager soundPoolManager;
    /**
     * True whenever the launch intent has the "is_call" extra, whatever its value.
     */
    private boolean isOutGoingCall = false;
    private String image = "";
    private ImageView declineCall, acceptCall, ivSpeaker, ivMic;
    private LinearLayout llSpeaker, llMicrophone;
    /**
     * Set when the user taps accept; handleCancel will not finish the screen once it is true.
     */
    private boolean hasAnswered = false;
    /**
     * Call SID taken from the invite or from Call callbacks; handleCancel compares it with the
     * cancelled invite's SID.
     */
    private String activeCallSid = "";
    private String participantID = "";

    private Chronometer chronometer;

    /*
     * ================================== Activity lifecycle =========================================
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice);
        // Must follow setContentView because it writes the name and avatar views, and must precede
        // the branch below because it sets isOutGoingCall.
        getIntentExtras();
        // Lets the call screen show over the lock screen, wake the display and keep it on for the
        // whole call.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ivSpeaker = findViewById(R.id.ivSpeaker);
        ivMic = findViewById(R.id.ivMic);
        acceptCall = findViewById(R.id.acceptCall);
        llSpeaker = findViewById(R.id.llSpeaker);
        llMicrophone = findViewById(R.id.llMicrophone);
        declineCall = findViewById(R.id.declineCall);
        declineCall.setOnClickListener(rejectActionFabClickListener());
        llSpeaker.setOnClickListener(speakerClickListener());
        llMicrophone.setOnClickListener(muteActionFabClickListener());
        acceptCall.setOnClickListener(acceptActionFabClickListener());
        coordinatorLayout = findViewById(R.id.coordinator_layout);
        hangupActionFab = findViewById(R.id.hangup_action_fab);
        holdActionFab = findViewById(R.id.hold_action_fab);
        requestPermission();

        // Outgoing calls show only the decline button, switched to the cancel icon; incoming calls
        // show accept and decline plus the coordinator layout.
        if (isOutGoingCall) {
            declineCall.setVisibility(View.VISIBLE);
            acceptCall.setVisibility(View.GONE);
            declineCall.setImageDrawable(getResources().getDrawable(R.drawable.btn_call_cancel));
        } else {
            declineCall.setVisibility(View.VISIBLE);
            acceptCall.setVisibility(View.VISIBLE);
            coordinatorLayout.setVisibility(View.VISIBLE);
        }
        hangupActionFab.setOnClickListener(hangupActionFabClickListener());
        holdActionFab.setOnClickListener(holdActionFabClickListener());

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        /*
         * Setup the broadcast receiver to be notified of FCM Token updates
         * or incoming call invite in this Activity.
         */
        soundPoolManager = SoundPoolManager.getInstance(this);
        // The receiver must exist before registerReceiver passes it to LocalBroadcastManager.
        voiceBroadcastReceiver = new VoiceBroadcastReceiver();
        registerReceiver();

        /*
         * Setup audio device management and set the volume control stream
         */
        appRTCAudioManager = AppRTCAudioManager.create(getApplicationContext());
        // The device-change callback only logs; device selection is left to AppRTCAudioManager.
        appRTCAudioManager.start(new AppRTCAudioManager.AudioManagerEvents() {
            @Override
            public void onAudioDeviceChanged(AppRTCAudioManager.AudioDevice selectedAudioDevice,
                                             Set<AppRTCAudioManager.AudioDevice> availableAudioDevices) {
                onAudioManagerDevicesChanged(selectedAudioDevice, availableAudioDevices);
            }
        });
        // Hardware volume keys adjust the voice-call stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
        resetUI();

        /*
         * Handle intents if our app was launched from a push notification.
         */
        handleIncomingCallIntent(getIntent());


        // The token, and with it registration and any outgoing connect, waits for microphone
        // permission; if the permission is not held yet, onRequestPermissionsResult continues the
        // flow.
        if (!checkPermissionForMicrophone()) {
            requestPermissionForMicrophone();
        } else {
            retrieveAccessToken();
        }
        UserManager.setInCall(true);
    }

    private void onAudioManagerDevicesChanged(
            final AppRTCAudioManager.AudioDevice device, final Set<AppRTCAudioManager.AudioDevice> availableDevices) {
        Log.d(TAG, "onAudioManagerDevicesChanged: " + availableDevices + ", "
                + "selected: " + device);
    }

    /*
     * ================================ UI/UX =====================================
     */
    private View.OnClickListener rejectActionFabClickListener() {
        // Ringing stops first; a pending invite is rejected and its notification removed.
        return v -> {
            soundPoolManager.stopRinging();
            if (activeCallInvite != null) {
                activeCallInvite.reject(VoiceActivity.this);
                notificationManager.cancel(activeCallNotificationId);
            }
            if (activeCall == null) {
                // With no connected call, disconnect and finish run 1500 ms later on this thread's
                // Handler; with a connected call both run at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        disconnect();
                        finish();
                    }
                }, 1500L);
            } else {
                disconnect();
                finish();
            }
        };
    }


    private View.OnClickListener speakerClickListener() {
        return v -> {
            // The toggle reads the AudioManager's current speakerphone state instead of a stored
            // flag, and the icon's selected state mirrors the new value.
            AudioManager audioManager = appRTCAudioManager.getAudioManager();
            if (audioManager.isSpeakerphoneOn()) {
                ivSpeaker.setSelected(false);
                audioManager.setSpeakerphoneOn(false);
            } else {
                ivSpeaker.setSelected(true);
                audioManager.setSpeakerphoneOn(true);
            }
        };
    }

    private View.OnClickListener muteActionFabClickListener() {
        return v -> mute();
    }

    /*
     * Disconnect from Call
     */
    public void disconnect() {
        // Clearing activeCall after disconnecting makes repeated calls (hangup, then onDestroy)
        // no-ops.
        if (activeCall != null) {
            activeCall.disconnect();
            activeCall = null;
        }
    }

    /*
     * Mute the Call
     */
    private void mute() {
        // Does nothing before a call is connected; otherwise it flips the SDK's mute state and a
        // selected mic icon means muted.
        if (activeCall != null) {
            boolean mute = !activeCall.isMuted();
            activeCall.mute(mute);
            if (mute)
                ivMic.setSelected(true);
            else ivMic.setSelected(false);
        }
    }

    private View.OnClickListener acceptActionFabClickListener() {
        return v -> {
            // hasAnswered is set before answering so a cancel broadcast arriving afterwards cannot
            // close the screen.
            hasAnswered = true;
            soundPoolManager.stopRinging();
            answer();
        };
    }

    private View.OnClickListener showCallerDetail() {
        return v -> {
        };
    }


    private void requestPermissionForMicrophone() {
        // When a rationale is due and the permission is still missing, a dialog points to
        // settings; otherwise RECORD_AUDIO and the two Bluetooth permissions are requested under
        // code 9076, which onRequestPermissionsResult matches.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                this, Manifest.permission.RECORD_AUDIO) && !checkPermissionForMicrophone()) {
            showGeneralDialog(2, getString(R.string.str_mic),
                    getString(R.string.str_mic_permission),
                    getString(R.string.str_settings), -1, false);
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}, 9076);
        }
    }

    private void registerReceiver() {
        // Registers for the incoming, cancel and FCM-token actions, at most once until
        // unregisterReceiver runs.
        if (!isReceiverRegistered) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ACTION_INCOMING_CALL);
            intentFilter.addAction(ACTION_CANCEL_CALL);
            intentFilter.addAction(ACTION_FCM_TOKEN);
            LocalBroadcastManager.getInstance(this).registerReceiver(
                    voiceBroadcastReceiver, intentFilter);
            isReceiverRegistered = true;
        }
    }

    private void unregisterReceiver() {
        if (isReceiverRegistered) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(voiceBroadcastReceiver);
            isReceiverRegistered = false;
        }
    }

    private View.OnClickListener hangupActionFabClickListener() {
        return v -> {
            // Plays the disconnect sound, hangs up whatever is in activeCall and closes the
            // screen.
            soundPoolManager.playDisconnect();
            resetUI();
            disconnect();
            finish();
        };
    }

    private View.OnClickListener holdActionFabClickListener() {
        return v -> hold();
    }

    private void resetUI() {
        // Hides both FABs and resets the hold tint to the accent colour that tintHoldFab uses
        // for the not-held state.
        holdActionFab.hide();

        holdActionFab.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_accent)));
        hangupActionFab.hide();
        hangupActionFab.hide();
    }

    /*
     * Use the Twilio Java SDK to hold or un-hold the active call
     */
    private void hold() {
        if (activeCall != null) {
            // Flips the SDK hold state and recolours the hold FAB to match; does nothing without
            // an active call.
            boolean hold = !activeCall.isOnHold();
            activeCall.hold(hold);
            tintHoldFab(hold);
        }
    }


    private void tintHoldFab(boolean hold) {
        ColorStateList fabColor;
        // colorPrimaryDark marks a held call; color_accent marks a live one.
        if (hold) {
            fabColor = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        } else {
            fabColor = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_accent));
        }
        holdActionFab.setBackgroundTintList(fabColor);
    }

    /**
     * Relies on activeCallInvite having been set from the intent; accepting with the shared
     * callListener means onConnected, not this method, stores the resulting Call in activeCall.
     */
    private void answer() {
        SoundPoolManager.getInstance(this).stopRinging();
        activeCallInvite.accept(this, callListener);
        notificationManager.cancel(activeCallNotificationId);
        acceptCall.setVisibility(View.GONE);
        declineCall.setImageDrawable(getResources().getDrawable(R.drawable.btn_call_cancel));

    }

    private void getIntentExtras() {
        // The cached token from UserManager decides whether retrieveAccessToken needs the network.
        accessToken = UserManager.getAccessToken();
        // Only the presence of the extra is checked, so any value marks the call as outgoing.
        isOutGoingCall = getIntent().hasExtra("is_call");
        callerIdentity = getIntent().hasExtra("identity") ? getIntent().getStringExtra("identity") : "";
        participantID = getIntent().hasExtra("participantId") ? getIntent().getStringExtra("participantId") : "";
        driverName = getIntent().hasExtra("name") ? getIntent().getStringExtra("name") : "";
        driverImage = getIntent().hasExtra("imageDriver") ? getIntent().getStringExtra("imageDriver") : "";
        findTextViewById(R.id.tvName).setText(driverName);
        Log.d(TAG, "getIntentExtras: " + driverImage);
        // Loads the avatar image circle-cropped into the avatar view.
        Glide.with(VoiceActivity.this)
                .load(driverImage).circleCrop()
                .into((ImageView) findViewById(R.id.vizAvatar));
    }

    /*
     * ================================ Incoming Call Invite Handled here =====================================
     */
    private void handleIncomingCallIntent(Intent intent) {

        // Intents without an action are ignored. Invite and notification id are read from every
        // intent that carries an invite; one without it (a cancel, say) keeps the invite held.
        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();
            if (intent.hasExtra(INCOMING_CALL_INVITE)) {
                activeCallInvite = intent.getParcelableExtra(INCOMING_CALL_INVITE);
                activeCallNotificationId = intent.getIntExtra(INCOMING_CALL_NOTIFICATION_ID, 0);
            }
            if (activeCallInvite != null) {
                activeCallSid = activeCallInvite.getCallSid();
                activeCallInvite.getCustomParameters();
                // displayName, profileImage and the participant id are the same keys onRegistered
                // puts into params for outgoing calls, so caller and callee share one format.
                String userName = activeCallInvite.getCustomParameters().get("displayName");
                String image = activeCallInvite.getCustomParameters().get("profileImage");
                participantID = activeCallInvite.getCustomParameters().get(AppConstants.PARTICIPANT_ID);
                findTextViewById(R.id.tvName).setText(userName);
                Log.d(TAG, "getIntentExtras: " + image);
                Glide.with(VoiceActivity.this)
                        .load(image).circleCrop()
                        .into((ImageView) findViewById(R.id.vizAvatar));
            }
            // ACTION_ACCEPT simulates a tap on accept, running the same path as the button:
            // hasAnswered, stop ringing, answer.
            switch (action) {
                case ACTION_INCOMING_CALL:
                case ACTION_INCOMING_CALL_NOTIFICATION:
                    /*
                     * Handle the incoming Call invite use case
                     */
                    handleIncomingCall(intent);
                    break;
                case ACTION_CANCEL_CALL:
                    handleCancel(intent);
                    break;
                case ACTION_FCM_TOKEN:
                    retrieveAccessToken();
                    break;
                case ACTION_ACCEPT:
                    acceptCall.performClick();
                default:
                    break;
            }
        }
    }

    /**
     * Reads the invite again (an intent without one is ignored), shows the caller's name (with a
     * fixed fallback label when it is empty or null) and avatar, then starts ringing and records
     * the notification id.
     */
    private void handleIncomingCall(Intent intent) {
        activeCallInvite = intent.getParcelableExtra(INCOMING_CALL_INVITE);
        if (activeCallInvite == null) return;
        activeCallInvite.getFrom().replace("client:", "");
        Log.d(TAG, "INVITE  --- " + activeCallInvite.getCallSid());
        activeCallSid = activeCallInvite.getCallSid();
        activeCallInvite.getCustomParameters();
        String userName = activeCallInvite.getCustomParameters().get("displayName");
        String image = activeCallInvite.getCustomParameters().get("profileImage");
        participantID = activeCallInvite.getCustomParameters().get(AppConstants.PARTICIPANT_ID);
        if (!TextUtils.isEmpty(userName)) {
            findTextViewById(R.id.tvName).setText(userName);
        } else {
            findTextViewById(R.id.tvName).setText("Ridelane Driver");
        }
        Log.d(TAG, "getIntentExtras: " + image);
        Glide.with(VoiceActivity.this)
                .load(image).circleCrop()
                .into((ImageView) findViewById(R.id.vizAvatar));
        if (activeCallInvite != null) {
            soundPoolManager.playRinging();
            activeCallNotificationId = intent.getIntExtra(INCOMING_CALL_NOTIFICATION_ID,
                    0);
        }
    }

    /**
     * Ringing stops for every cancel; the screen closes only for an incoming, unanswered call
     * whose SID matches the cancelled invite's SID, compared case-insensitively.
     */
    private void handleCancel(Intent intent) {
        soundPoolManager.stopRinging();
        CancelledCallInvite cancelledCallInvite = intent.getParcelableExtra(CANCELLED_CALL_INVITE);
        if (!isOutGoingCall && !hasAnswered && activeCallSid.equalsIgnoreCase(cancelledCallInvite.getCallSid())) {
            resetUI();
            finish();
        }
    }

    /*
     * ================================= Access token retrieval =====================================
     */
    private void retrieveAccessToken() {

        // A cached token goes straight to registration; otherwise the token is fetched over HTTP
        // with Ion for the current user id.
        if (AppUtils.ifNotNullEmpty(accessToken)) {
            registerForCallInvites();
        } else
            Ion.with(this)
                    .load(AppConstants.getServerHost() + "accessToken?identity=" + UserManager.getUserId())
                    .asString()
                    .setCallback(new FutureCallback<String>() {
                        @Override
                        public void onCompleted(Exception e, String accessToken) {
                            // On success the token is kept in the field and in UserManager so
                            // later launches skip the fetch; on failure a snackbar is shown and
                            // the screen closes.
                            if (e == null) {
                                Log.d(TAG, "Access token retrieved");
                                VoiceActivity.this.accessToken = accessToken;
                                UserManager.setAccessToken(accessToken);
                                registerForCallInvites();
                            } else {
                                showSnackBar(getString(R.string.str_unable_to_call));
                                finish();
                            }
                        }
                    });

    }

    private void registerForCallInvites() {
        // Registration needs both tokens: the FCM token from FirebaseMessaging and the Voice
        // access token; a null FCM token means no registration and no outgoing connect.
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(token -> {
                    if (token != null) {
                        Log.d(TAG, "onSuccess: " + token);
                        Voice.register(accessToken, Voice.RegistrationChannel.FCM, token, registrationListener);
                    }
                });
    }

    /**
     * Intents delivered to the running instance go through the same dispatcher as the launch
     * intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIncomingCallIntent(intent);
    }

    /**
     * Registration success is the trigger for placing an outgoing call; for incoming calls nothing
     * happens here and the screen waits for the invite or a user action.
     */
    private RegistrationListener registrationListener() {
        return new RegistrationListener() {
            @Override
            public void onRegistered(@NonNull String accessToken, @NonNull String fcmToken) {
                Log.d(TAG, "Successfully registered FCM " + fcmToken);
                if (isOutGoingCall) {
                    // "to" is the identity extra from the launch intent; the caller's own name,
                    // image and user id are sent so the callee's handleIncomingCall can display
                    // them.
                    params.put("to", callerIdentity);
                    params.put("displayName", UserManager.getFullName());
                    params.put("profileImage", UserManager.getImage());
                    params.put(AppConstants.PARTICIPANT_ID, UserManager.getUserId());
                    ConnectOptions connectOptions = new ConnectOptions.Builder(accessToken).params(params).build();
                    activeCall = Voice.connect(VoiceActivity.this, connectOptions, callListener);
                }
            }

            @Override
            public void onError(@NonNull RegistrationException error,
                                @NonNull String accessToken, @NonNull String fcmToken) {
                // A refused token is dropped, so the next call fetches a fresh one; an outgoing
                // call that cannot be placed says so and closes, as a failed token fetch does.
                String message = String.format(
                        "Registration Error: %d, %s", error.getErrorCode(), error.getMessage());
                Log.e(TAG, message);
                UserManager.setAccessToken("");
                if (isOutGoingCall) {
                    showSnackBar(getString(R.string.str_unable_to_call));
                    finish();
                }
            }
        };
    }

    private Call.Listener callListener() {

        return new Call.Listener() {
            @Override
            public void onRinging(@NonNull Call call) {
                Log.d(TAG, "Ringing --- " + call.getSid());
                if (isOutGoingCall) {
                    activeCallSid = call.getSid();

                }
            }

            @Override
            public void onConnectFailure(@NonNull Call call, @NonNull CallException error) {
                // A failed connect restores the audio mode, reports the error as a toast and a
                // snackbar, and closes the screen.
                setAudioFocus(false);
                activeCallSid = call.getSid();
                showToast(getString(R.string.call_connection_failure));
                Log.d(TAG, "Connect failure --- " + call.getSid());
                String message = String.format(
                        "Call Error: %d, %s", error.getErrorCode(), error.getMessage());
                Log.e(TAG, message);
                Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_SHORT).show();
                resetUI();
                finish();
            }

            @Override
            public void onConnected(@NonNull Call call) {
                // Audio focus and communication mode are taken before anything else, and
                // activeCall is stored here for both directions, which makes mute, hold and hangup
                // work from now on.
                setAudioFocus(true);
                Log.d(TAG, "Connected -- " + call.getSid());
                activeCall = call;
                activeCallSid = call.getSid();
                getWindow().setStatusBarColor(getResources().getColor(R.color.transparent));
                // Incoming calls show the controls, send the socket acknowledgement and start the
                // timer at once; outgoing calls wait for that acknowledgement in onEventReceived
                // before the timer starts.
                if (!isOutGoingCall) {
                    setAnswerCallUI();
                    setReceivedCall();
                    setChronometer();
                } else {
                    coordinatorLayout.setVisibility(View.VISIBLE);

                }
                // Every connected call starts on the earpiece; the speaker button can switch it
                // later.
                appRTCAudioManager.setSpeakerphoneOn(false);
            }

            @Override
            public void onReconnecting(@NonNull Call call, @NonNull CallException callException) {
                Log.d(TAG, "onReconnecting --- " + call.getSid());
            }

            @Override
            public void onReconnected(@NonNull Call call) {
                Log.d(TAG, "onReconnected ---" + call.getSid());
            }

            // Any disconnect, local or remote, restores the audio mode and closes the screen; an
            // error, if present, is logged and shown as a snackbar.
            @Override
            public void onDisconnected(@NonNull Call call, CallException error) {
                setAudioFocus(false);
                activeCallSid = call.getSid();
                Log.d(TAG, "Disconnected  --- " + call.getSid());
                if (error != null) {
                    String message = String.format(
                            "Call Error: %d, %s", error.getErrorCode(), error.getMessage());
                    Log.e(TAG, message);
                    Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_SHORT).show();
                }
                resetUI();
                finish();
            }
        };
    }

    /**
     * Reveals the speaker and microphone toggles that only make sense during a connected call.
     */
    private void setAnswerCallUI() {
        coordinatorLayout.setVisibility(View.VISIBLE);
        llSpeaker.setVisibility(View.VISIBLE);
        llMicrophone.setVisibility(View.VISIBLE);
    }

    /**
     * Converts the chronometer's current text into a millisecond offset and sets the base that far
     * in the past, so counting continues from the shown time; with "00:00" the offset is 0 and
     * counting starts at zero.
     */
    private void setChronometer() {
        chronometer = findViewById(R.id.chronometer);
        chronometer.setText("00:00");
        chronometer.setVisibility(View.VISIBLE);
        String[] elapsedTime = chronometer.getText().toString().split(":");
        int secondsToDelay = 0;
        // "MM:SS" example: "01:30" gives 1*60000 + 30*1000 = 90000 ms.
        if (elapsedTime.length == 2) {   //  (MM:SS)
            secondsToDelay = Integer.parseInt(elapsedTime[0]) * 60000 +
                    Integer.parseInt(elapsedTime[1]) * 1000;
        } else if (elapsedTime.length == 3) { // (HH:MM:SS)
            secondsToDelay = Integer.parseInt(elapsedTime[0]) * 3600000 +
                    Integer.parseInt(elapsedTime[1]) * 60000 +
                    Integer.parseInt(elapsedTime[2]) * 1000;
        }
        chronometer.setBase(SystemClock.elapsedRealtime() - secondsToDelay);
        chronometer.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Makes sure the receiver is registered, and dismisses the permission dialog if the
        // microphone was granted while away, for instance from system settings.
        registerReceiver();
        if (dialogGeneral != null && dialogGeneral.isShowing() && checkPermissionForMicrophone()) {
            dialogGeneral.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The local receiver stays registered until destroy, so a call cancelled while the screen
        // is in the background still stops its ringing.
    }

    @Override
    public void onStop() {
        super.onStop();
        VoiceActivity.isActive = false;
    }

    @Override
    public void onDestroy() {
        // Teardown: hang up, reject any invite still held and remove its notification, clear the
        // in-call flag, release sounds and the audio manager, then stop the timer.
        unregisterReceiver();
        disconnect();
        if (activeCallInvite != null) {
            activeCallInvite.reject(this);
            notificationManager.cancel(activeCallNotificationId);
        }
        UserManager.setInCall(false);
        soundPoolManager.release();
        if (appRTCAudioManager != null) {
            appRTCAudioManager.stop();
        }
        if (chronometer != null) {
            chronometer.stop();
        }
        super.onDestroy();
    }

    /**
     * Tells the other party over the socket that the call was picked up, sending the participant
     * id with account type "driver"; the reply's first argument is parsed as JSON on the UI
     * thread, with parse errors only logged.
     */
    private void setReceivedCall() {
        JSONObject data = new JSONObject();
        try {
            data.put("participantId", participantID);
            data.put("accountType", "driver");
            emitFromSocket("callReceivedAcknowledgement", data, new Ack() {
                @Override
                public void call(Object... args) {
                    if (args.length > 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    JSONObject jsonObject = new JSONObject(args[0].toString());
                                } catch (JSONException e) {
                                    Logger.caughtException(e);
                                }
                            }
                        });
                    }
                }
            });
        } catch (JSONException e) {
            Logger.caughtException(e);
        }
    }

    @Override
    public void onEventReceived(Intent data) {
        super.onEventReceived(data);
        try {
            // The "callReceivedAcknowledgement" event is how the calling side learns the callee
            // picked up; a missing Type throws, and the exception is caught and logged.
            if (data.getStringExtra("Type").equalsIgnoreCase("callReceivedAcknowledgement")) {
                setChronometer();
                setAnswerCallUI();
                Log.i("Call Status", "Received");
            }
        } catch (Exception e) {
            Logger.caughtException(e);
        }
    }

    /**
     * true saves the current mode, requests transient focus and switches to MODE_IN_COMMUNICATION;
     * false puts back the saved mode. Nothing happens if the audio manager is null.
     */
    private void setAudioFocus(boolean setFocus) {
        if (appRTCAudioManager != null) {
            if (setFocus) {
                savedAudioMode = appRTCAudioManager.getMode();
                // API 26 and up use an AudioFocusRequest built for voice communication speech that
                // accepts delayed focus gain; older versions use the manager's plain requestFocus.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    android.media.AudioAttributes audioAttributes =
                            new android.media.AudioAttributes.Builder()
                                    .setUsage(android.media.AudioAttributes.USAGE_VOICE_COMMUNICATION)
                                    .setContentType(android.media.AudioAttributes.CONTENT_TYPE_SPEECH)
                                    .build();
                    android.media.AudioFocusRequest focusRequest =
                            new android.media.AudioFocusRequest.Builder(android.media.AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                                    .setAudioAttributes(audioAttributes)
                                    .setAcceptsDelayedFocusGain(true)
                                    .setOnAudioFocusChangeListener(
                                            new android.media.AudioManager.OnAudioFocusChangeListener() {
                                                @Override
                                                public void onAudioFocusChange(int i) {
                                                    Log.e("", "");
                                                }
                                            })
                                    .build();
                    appRTCAudioManager.requestAudioFocus(focusRequest);
                } else {
                    appRTCAudioManager.requestFocus();
                }
                appRTCAudioManager.setMode(android.media.AudioManager.MODE_IN_COMMUNICATION);
            } else {
                appRTCAudioManager.setMode(savedAudioMode);

            }
        }
    }

    /**
     * Only code 9076 with a non-empty result is handled. grantResults[0] is RECORD_AUDIO because
     * it was first in the request; a denial with the permission still missing reopens the settings
     * dialog, otherwise the token flow starts.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 9076 && permissions.length > 0) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED && !checkPermissionForMicrophone()) {
                showGeneralDialog(2, getString(R.string.str_mic),
                        getString(R.string.str_mic_permission),
                        getString(R.string.str_settings), -1, false);
            } else {
                retrieveAccessToken();
            }
        }
    }

    /**
     * Only incoming and cancel actions are forwarded to handleIncomingCallIntent; ACTION_FCM_TOKEN
     * passes the filter but is ignored here.
     */
    public class VoiceBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ACTION_INCOMING_CALL) || action.equals(ACTION_CANCEL_CALL)) {
                /*
                 * Handle the incoming or cancelled call invite
                 */
                handleIncomingCallIntent(intent);
            }
        }


    }
}
