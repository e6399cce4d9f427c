/*
 * Binds the row_driver_chat layout, exposing a chat text view and a time text view held by a
 * RelativeLayout root. bind requires both children and reports the first one it cannot find by its
 * resource name.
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

public final class RowDriverChatBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvChat;

    @NonNull
    public final TextView tvTime;

    /**
     * Both text views are stored as found; nothing in this class sets or reads their text.
     */
    private RowDriverChatBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvChat,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.tvChat = tvChat;
        this.tvTime = tvTime;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowDriverChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowDriverChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done separately below, so the returned view is the row root even when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.row_driver_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowDriverChatBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // tv_chat is checked before tv_time, so when both are missing the exception names tv_chat.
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

            return new RowDriverChatBinding((RelativeLayout) rootView, tvChat, tvTime);
        }
        // Reached only through a break, when id holds the id of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
