/*
 * Gives typed access to the chat layout's send button, text field, edit bar, refresh layout and
 * info text. bind checks each required view in turn, stops at the first one it cannot find and
 * reports that ID in a NullPointerException. inflate always routes through bind, so every returned
 * binding has all of its fields non-null.
 */
package apps.midriva.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.midriva.user.R;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton btnSend;

  @NonNull
  public final AppCompatEditText etChat;

  @NonNull
  public final RelativeLayout layoutEdit;

  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvInfo;

  private ActivityChatBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageButton btnSend,
      @NonNull AppCompatEditText etChat, @NonNull RelativeLayout layoutEdit,
      @NonNull CoordinatorLayout main, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etChat = etChat;
    this.layoutEdit = layoutEdit;
    this.main = main;
    this.swipeRefresh = swipeRefresh;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    // Attaching is done here after inflation rather than by the inflater, so the binding's root is
    // the layout root either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent only the first one is named,
      // with btn_send checked before et_chat and so on.
      id = R.id.btn_send;
      ImageButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_chat;
      AppCompatEditText etChat = ViewBindings.findChildViewById(rootView, id);
      if (etChat == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      RelativeLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      // main needs no lookup because the main view is the root; a root that is not a
      // CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // Reached only when all five lookups have succeeded.
      return new ActivityChatBinding((CoordinatorLayout) rootView, btnSend, etChat, layoutEdit,
          main, swipeRefresh, tvInfo);
    }
    // id holds the ID of the failed lookup, and getResourceName gives its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
