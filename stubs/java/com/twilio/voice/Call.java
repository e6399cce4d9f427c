/*
 * Stand-in for the Twilio Voice SDK's Call (see Voice, whose static control plays the far end):
 * one call and its state, CONNECTING -> RINGING -> CONNECTED -> DISCONNECTED. Stand-in extra:
 * getParams(), the custom parameters it was placed or invited with.
 */
package com.twilio.voice;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Call {

    private final String sid;
    private final Map<String, String> params;
    private State state;
    private boolean muted;
    private boolean onHold;
    volatile Listener listener;

    Call(String sid, Map<String, String> params, State state) {
        this.sid = sid;
        this.params = Collections.unmodifiableMap(new HashMap<>(params));
        this.state = state;
    }

    /** Moves to the given state if the call is in one of the states given after it. */
    synchronized boolean moveTo(State to, State... from) {
        if (!Arrays.asList(from).contains(state)) {
            return false;
        }
        state = to;
        return true;
    }

    public String getSid() {
        return sid;
    }

    public synchronized State getState() {
        return state;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public synchronized void mute(boolean mute) {
        muted = mute;
    }

    public synchronized boolean isMuted() {
        return muted;
    }

    public synchronized void hold(boolean hold) {
        onHold = hold;
    }

    public synchronized boolean isOnHold() {
        return onHold;
    }

    /** Hangs up; the listener hears onDisconnected, as for a hang-up at the far end. */
    public void disconnect() {
        if (moveTo(State.DISCONNECTED, State.CONNECTING, State.RINGING, State.CONNECTED)) {
            Voice.post(() -> listener.onDisconnected(this, null));
        }
    }

    public enum State {
        CONNECTING, RINGING, CONNECTED, DISCONNECTED
    }

    public interface Listener {
        void onConnectFailure(Call call, CallException callException);

        void onRinging(Call call);

        void onConnected(Call call);

        void onReconnecting(Call call, CallException callException);

        void onReconnected(Call call);

        void onDisconnected(Call call, CallException callException);
    }
}
