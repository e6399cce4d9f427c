/*
 * Builds a device list from the wired-headset state and turns the speaker phone on or off to match
 * the first device in it. start saves the mode, speaker and mute state, unmutes the microphone,
 * registers the headset receiver and picks a device. stop undoes each of these and abandons
 * whichever focus was requested. Between the two calls, each plug or unplug broadcast rebuilds the
 * list and reports it. Both are guarded by running, so repeated calls do nothing.
 */
package apps.midriva.user.app.module.ui.main.calling.bluetooth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Audio routing of a call: it keeps the set of audio devices (earpiece, speaker phone, a wired
 * headset when one is plugged in), selects one, and reports each change to AudioManagerEvents.
 * start saves the audio state that stop puts back; focus and mode are set by the call screen.
 */
public class AppRTCAudioManager {

    public enum AudioDevice {
        SPEAKER_PHONE, WIRED_HEADSET, EARPIECE
    }

    public interface AudioManagerEvents {
        void onAudioDeviceChanged(AudioDevice selectedAudioDevice, Set<AudioDevice> availableAudioDevices);
    }

    private final Context context;
    private final AudioManager audioManager;
    private AudioManagerEvents audioManagerEvents;
    private boolean running;
    /**
     * MODE_INVALID until start saves the real mode.
     */
    private int savedAudioMode = AudioManager.MODE_INVALID;
    private boolean savedIsSpeakerPhoneOn;
    private boolean savedIsMicrophoneMute;
    /**
     * Kept only so stop can abandon the same request; null when focus came from requestFocus or
     * was never asked for.
     */
    private AudioFocusRequest audioFocusRequest;
    /**
     * Insertion order is the order of preference: the first element is the one selected.
     */
    private final Set<AudioDevice> audioDevices = new LinkedHashSet<>();

    private final BroadcastReceiver wiredHeadsetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The plug broadcast's state extra is 1 when a headset is plugged in and 0 when it is
            // removed.
            updateAudioDeviceState(intent.getIntExtra("state", 0) == 1);
        }
    };

    private AppRTCAudioManager(Context context) {
        this.context = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static AppRTCAudioManager create(Context context) {
        return new AppRTCAudioManager(context);
    }

    public void start(AudioManagerEvents audioManagerEvents) {
        if (running) {
            return;
        }
        running = true;
        this.audioManagerEvents = audioManagerEvents;
        savedAudioMode = audioManager.getMode();
        savedIsSpeakerPhoneOn = audioManager.isSpeakerphoneOn();
        savedIsMicrophoneMute = audioManager.isMicrophoneMute();
        // stop restores the saved mute state, so unmuting here lasts only for the call.
        audioManager.setMicrophoneMute(false);
        // ACTION_HEADSET_PLUG is a sticky broadcast, so the receiver may run right away with the
        // last known state.
        context.registerReceiver(wiredHeadsetReceiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
        // The current headset state is applied at once; the events are already set, so the
        // listener hears the first choice.
        updateAudioDeviceState(audioManager.isWiredHeadsetOn());
    }

    public void stop() {
        if (!running) {
            return;
        }
        running = false;
        // Unregistered first so a late plug broadcast cannot change the routing after the state is
        // restored.
        context.unregisterReceiver(wiredHeadsetReceiver);
        audioManager.setSpeakerphoneOn(savedIsSpeakerPhoneOn);
        audioManager.setMicrophoneMute(savedIsMicrophoneMute);
        audioManager.setMode(savedAudioMode);
        if (audioFocusRequest != null) {
            audioManager.abandonAudioFocusRequest(audioFocusRequest);
            audioFocusRequest = null;
        } else {
            // Matches requestFocus, which asks for focus with a null listener.
            audioManager.abandonAudioFocus(null);
        }
        audioManagerEvents = null;
    }

    /** A wired headset takes the sound when plugged in; else the earpiece, or the speaker phone without one. */
    private void updateAudioDeviceState(boolean hasWiredHeadset) {
        audioDevices.clear();
        if (hasWiredHeadset) {
            audioDevices.add(AudioDevice.WIRED_HEADSET);
        } else if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            audioDevices.add(AudioDevice.EARPIECE);
        }
        audioDevices.add(AudioDevice.SPEAKER_PHONE);
        // With a headset the set is {WIRED_HEADSET, SPEAKER_PHONE}; on a phone without one it is
        // {EARPIECE, SPEAKER_PHONE}; on a device without telephony it is only {SPEAKER_PHONE}, so
        // the speaker phone is switched on.
        AudioDevice selected = audioDevices.iterator().next();
        audioManager.setSpeakerphoneOn(selected == AudioDevice.SPEAKER_PHONE);
        if (audioManagerEvents != null) {
            // A copy is passed because the set is cleared and refilled on the next change.
            audioManagerEvents.onAudioDeviceChanged(selected, new LinkedHashSet<>(audioDevices));
        }
    }

    public AudioManager getAudioManager() {
        return audioManager;
    }

    public void setSpeakerphoneOn(boolean on) {
        audioManager.setSpeakerphoneOn(on);
    }

    public int getMode() {
        return audioManager.getMode();
    }

    public void setMode(int mode) {
        audioManager.setMode(mode);
    }

    public int requestAudioFocus(AudioFocusRequest focusRequest) {
        // Stored before asking so stop abandons this exact request.
        audioFocusRequest = focusRequest;
        return audioManager.requestAudioFocus(focusRequest);
    }

    public int requestFocus() {
        // Asks for transient focus on the voice call stream, with no listener for focus changes.
        return audioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }
}
