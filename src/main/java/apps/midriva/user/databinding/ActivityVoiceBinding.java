/*
 * Wraps the views of the activity_voice call screen in one object, with a typed final field for
 * each view, so callers reach acceptCall, the chronometer and the two floating action buttons
 * without looking them up. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up thirteen children by id in a fixed order and calls the private constructor
 * only when all of them are found. A missing view ends binding with a NullPointerException naming
 * its id, so an object that exists has every field set. Each field is set once in the constructor
 * and never changes.
 */
package apps.midriva.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.midriva.user.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityVoiceBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView acceptCall;

  @NonNull
  public final Chronometer chronometer;

  /**
   * Not found by id: bind fills it with the root view itself, so this field and getRoot() refer to
   * one CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView declineCall;

  @NonNull
  public final FloatingActionButton hangupActionFab;

  @NonNull
  public final FloatingActionButton holdActionFab;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final LinearLayout llAcceptReject;

  @NonNull
  public final LinearLayout llMicrophone;

  @NonNull
  public final LinearLayout llSpeaker;

  @NonNull
  public final RelativeLayout llSpeakerMicContainer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView vizAvatar;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. It only stores
   * references and does no checks of its own.
   */
  private ActivityVoiceBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView acceptCall,
      @NonNull Chronometer chronometer, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageView declineCall, @NonNull FloatingActionButton hangupActionFab,
      @NonNull FloatingActionButton holdActionFab, @NonNull ImageView ivMic,
      @NonNull ImageView ivSpeaker, @NonNull LinearLayout llAcceptReject,
      @NonNull LinearLayout llMicrophone, @NonNull LinearLayout llSpeaker,
      @NonNull RelativeLayout llSpeakerMicContainer, @NonNull TextView tvName,
      @NonNull ImageView vizAvatar) {
    this.rootView = rootView;
    this.acceptCall = acceptCall;
    this.chronometer = chronometer;
    this.coordinatorLayout = coordinatorLayout;
    this.declineCall = declineCall;
    this.hangupActionFab = hangupActionFab;
    this.holdActionFab = holdActionFab;
    this.ivMic = ivMic;
    this.ivSpeaker = ivSpeaker;
    this.llAcceptReject = llAcceptReject;
    this.llMicrophone = llMicrophone;
    this.llSpeaker = llSpeaker;
    this.llSpeakerMicContainer = llSpeakerMicContainer;
    this.tvName = tvName;
    this.vizAvatar = vizAvatar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached;
   * the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only so it can build layout params of the parent's type.
   * attachToRoot is false so that the returned view is this layout's root rather than parent,
   * which bind needs. If attachToParent is true, parent must not be null, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_voice, parent, false);
    // The root is added by hand here and keeps the layout params the inflater built from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in the order below, and only the first missing one is reported: if both
   * tvName and vizAvatar are absent, the message names tvName. Each looked-up view must be of its
   * variable's type or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public static ActivityVoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.acceptCall;
      ImageView acceptCall = ViewBindings.findChildViewById(rootView, id);
      if (acceptCall == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      // The root itself serves as this field, so no lookup or null check is needed. The cast comes
      // after two lookups, so a missing acceptCall is reported before a root of the wrong type.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.declineCall;
      ImageView declineCall = ViewBindings.findChildViewById(rootView, id);
      if (declineCall == null) {
        break missingId;
      }

      id = R.id.hangup_action_fab;
      FloatingActionButton hangupActionFab = ViewBindings.findChildViewById(rootView, id);
      if (hangupActionFab == null) {
        break missingId;
      }

      id = R.id.hold_action_fab;
      FloatingActionButton holdActionFab = ViewBindings.findChildViewById(rootView, id);
      if (holdActionFab == null) {
        break missingId;
      }

      id = R.id.ivMic;
      ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.ivSpeaker;
      ImageView ivSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaker == null) {
        break missingId;
      }

      id = R.id.llAcceptReject;
      LinearLayout llAcceptReject = ViewBindings.findChildViewById(rootView, id);
      if (llAcceptReject == null) {
        break missingId;
      }

      id = R.id.llMicrophone;
      LinearLayout llMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (llMicrophone == null) {
        break missingId;
      }

      id = R.id.llSpeaker;
      LinearLayout llSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (llSpeaker == null) {
        break missingId;
      }

      id = R.id.llSpeakerMicContainer;
      RelativeLayout llSpeakerMicContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSpeakerMicContainer == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vizAvatar;
      ImageView vizAvatar = ViewBindings.findChildViewById(rootView, id);
      if (vizAvatar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new ActivityVoiceBinding((CoordinatorLayout) rootView, acceptCall, chronometer,
          coordinatorLayout, declineCall, hangupActionFab, holdActionFab, ivMic, ivSpeaker,
          llAcceptReject, llMicrophone, llSpeaker, llSpeakerMicContainer, tvName, vizAvatar);
    }
    // id still holds the id whose lookup failed, because each lookup sets it just before its
    // check. getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
