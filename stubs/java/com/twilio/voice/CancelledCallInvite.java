/*
 * Stand-in for the Twilio Voice SDK's CancelledCallInvite (see Voice): the caller gave up before
 * the call was answered. It travels in intents as a Parcelable.
 */
package com.twilio.voice;

import android.os.Parcel;
import android.os.Parcelable;

public final class CancelledCallInvite implements Parcelable {

    private final String callSid;

    CancelledCallInvite(String callSid) {
        this.callSid = callSid;
    }

    public String getCallSid() {
        return callSid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(callSid);
    }

    public static final Creator<CancelledCallInvite> CREATOR = new Creator<CancelledCallInvite>() {
        @Override
        public CancelledCallInvite createFromParcel(Parcel in) {
            return new CancelledCallInvite(in.readString());
        }

        @Override
        public CancelledCallInvite[] newArray(int size) {
            return new CancelledCallInvite[size];
        }
    };
}
