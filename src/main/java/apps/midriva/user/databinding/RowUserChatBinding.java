/*
 * Binds the row_user_chat layout, a RelativeLayout root holding chat text and time text, to typed
 * references. Inflating through either overload or passing an existing view to bind yields the
 * same binding once both text views are found by id.
 */
package apps.midriva.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.midriva.user.R;

public final class RowUserChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvTime;

  private RowUserChatBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvChat,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvChat = tvChat;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowUserChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowUserChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.row_user_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowUserChatBinding bind(@NonNull View rootView) {
    // The lookups run in order tv_chat, tv_time; id keeps the id being searched, so a missing
    // tv_time, for instance, is what the exception names even though tv_chat was found.
    int id;
    missingId: {
      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Requires a RelativeLayout root.
      return new RowUserChatBinding((RelativeLayout) rootView, tvChat, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
