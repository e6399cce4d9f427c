/*
 * Holds one process-wide SoundPool, built on the application context, that plays a looping ring
 * and a one-shot disconnect tone. The playing flag records that ringing was asked for, so the load
 * listener can start it if the sample finishes loading later. stopRinging clears that flag and
 * stops the stream. release ends the pool and clears the singleton, so the next getInstance builds
 * a fresh one.
 */
package apps.midriva.user.app.module.ui.main.calling;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import apps.midriva.user.R;

/**
 * The call screen's sounds: the ringing loop of an incoming call and the disconnect tone. A sound
 * asked for before it has loaded plays once it has.
 */
public class SoundPoolManager {

    private static SoundPoolManager instance;

    private final SoundPool soundPool;
    private int ringingSoundId;
    private int disconnectSoundId;
    private boolean loaded;
    private boolean playing;
    /**
     * Stream of the looping ring, needed to stop it; stream ids differ from sample ids.
     */
    private int ringingStreamId;

    private SoundPoolManager(Context context) {
        soundPool = new SoundPool.Builder().setMaxStreams(1)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build())
                .build();
        soundPool.setOnLoadCompleteListener((pool, sampleId, status) -> {
            // Status 0 means the sample loaded; only the ring sample is tracked here.
            if (sampleId == ringingSoundId && status == 0) {
                loaded = true;
                if (playing) {
                    // Loop -1 repeats the ring until it is stopped.
                    ringingStreamId = soundPool.play(ringingSoundId, 1f, 1f, 1, -1, 1f);
                }
            }
        });
        ringingSoundId = soundPool.load(context, R.raw.ringing_outgoing, 1);
        disconnectSoundId = soundPool.load(context, R.raw.disconnect, 1);
    }

    public static synchronized SoundPoolManager getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the long-lived singleton from holding on to an
            // activity.
            instance = new SoundPoolManager(context.getApplicationContext());
        }
        return instance;
    }

    public void playRinging() {
        if (!playing) {
            playing = true;
            if (loaded) {
                ringingStreamId = soundPool.play(ringingSoundId, 1f, 1f, 1, -1, 1f);
            }
        }
    }

    public void stopRinging() {
        if (playing) {
            playing = false;
            soundPool.stop(ringingStreamId);
        }
    }

    public void playDisconnect() {
        stopRinging();
        // Loop 0 plays the tone once.
        soundPool.play(disconnectSoundId, 1f, 1f, 1, 0, 1f);
    }

    public void release() {
        stopRinging();
        soundPool.release();
        synchronized (SoundPoolManager.class) {
            // An old, released instance must not clear a newer one that getInstance has already
            // built.
            if (instance == this) {
                instance = null;
            }
        }
    }
}
