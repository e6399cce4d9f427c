/*
 * Stand-in for the Twilio Voice SDK's CallInvite (see Voice): an incoming call, made by
 * Voice.handleMessage from a pushed invite. It travels in intents as a Parcelable; accept and
 * reject act on the call with its SID that Voice.control keeps.
 */
package com.twilio.voice;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public final class CallInvite implements Parcelable {

    private final String callSid;
    private final String from;
    private final Map<String, String> customParameters;

    CallInvite(String callSid, String from, Map<String, String> customParameters) {
        this.callSid = callSid;
        this.from = from;
        this.customParameters = customParameters;
    }

    public String getCallSid() {
        return callSid;
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getCustomParameters() {
        return customParameters;
    }

    /** Answers: the call connects and the listener hears onConnected, or onConnectFailure when it has ended. */
    public Call accept(Context context, Call.Listener listener) {
        // Connects only when Voice.control still holds this SID as RINGING; an unknown SID or a
        // call in another state gets a DISCONNECTED call and onConnectFailure with the fixed code
        // 31000.
        final Call call = Voice.control.call(callSid);
        final Call answered = call != null ? call : new Call(callSid, customParameters, Call.State.DISCONNECTED);
        answered.listener = listener;
        if (answered.moveTo(Call.State.CONNECTED, Call.State.RINGING)) {
            Voice.post(() -> listener.onConnected(answered));
        } else {
            Voice.post(() -> listener.onConnectFailure(answered, new CallException(31000, "The call has ended")));
        }
        return answered;
    }

    public void reject(Context context) {
        Call call = Voice.control.call(callSid);
        // Only moves a kept, unanswered RINGING call to DISCONNECTED and notifies no one, whereas
        // the Twilio SDK sends the rejection to its servers.
        if (call != null && call.listener == null) {
            call.moveTo(Call.State.DISCONNECTED, Call.State.RINGING);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(callSid);
        out.writeString(from);
        out.writeInt(customParameters.size());
        for (Map.Entry<String, String> param : customParameters.entrySet()) {
            out.writeString(param.getKey());
            out.writeString(param.getValue());
        }
    }

    public static final Creator<CallInvite> CREATOR = new Creator<CallInvite>() {
        @Override
        public CallInvite createFromParcel(Parcel in) {
            String callSid = in.readString();
            String from = in.readString();
            Map<String, String> params = new HashMap<>();
            for (int count = in.readInt(); count > 0; count--) {
                params.put(in.readString(), in.readString());
            }
            return new CallInvite(callSid, from, params);
        }

        @Override
        public CallInvite[] newArray(int size) {
            return new CallInvite[size];
        }
    };
}
