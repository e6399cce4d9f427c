/*
 * Binds chat messages to rows in a RecyclerView, choosing one layout for messages the item marks
 * as coming from the driver and another for all other messages. A third row type with no bound
 * data is used for Progress items. getItemViewType picks the type from each item,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills in the text and time
 * for chat rows. addToStart lets the activity put older history pages above the rows already
 * shown.
 */
package apps.midriva.user.app.module.ui.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apps.midriva.user.R;
import apps.midriva.user.app.business.BaseItem;
import apps.midriva.user.app.data.UserManager;
import apps.midriva.user.app.data.models.Chat;
import apps.midriva.user.app.data.models.Progress;
import apps.midriva.user.common.base.BaseActivity;
import apps.midriva.user.common.base.recycler_view.BaseRecyclerViewAdapter;
import apps.midriva.user.common.base.recycler_view.BaseRecyclerViewHolder;
import apps.midriva.user.common.base.recycler_view.OnRecyclerViewItemClickListener;

import java.util.List;

public class ChatAdapter extends BaseRecyclerViewAdapter {
    /**
     * Distinct view-type codes; only their difference matters, since each is compared with the
     * value returned by getItemViewType.
     */
    private static final int VIEW_TYPE_PROGRESS = 3;
    private static final int VIEW_TYPE_OUTGOING = 83;
    private static final int VIEW_TYPE_INCOMING = 38;

    /**
     * Id of the signed-in user, read once when the adapter is built.
     */
    private String userId = "";
    private BaseActivity mContext;

    public ChatAdapter(BaseActivity context, List<BaseItem> adapterItems, OnRecyclerViewItemClickListener listener) {
        super(adapterItems, listener);
        mContext = context;
        userId = UserManager.getUserId();
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder baseViewHolder = null;
        // Any view type other than the three constants yields a null holder.
        if (viewType == VIEW_TYPE_PROGRESS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);
            baseViewHolder = new ProgressHolder(view);
        } else if (viewType == VIEW_TYPE_OUTGOING) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_user_chat, parent, false);
            baseViewHolder = new OutgoingHolder(view);
        } else if (viewType == VIEW_TYPE_INCOMING) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_driver_chat, parent, false);
            baseViewHolder = new IncomingHolder(view);
        }
        return baseViewHolder;
    }


    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, final int position) {
        // Null holders and progress rows have nothing to bind, so they return early.
        if (holder == null) {
            return;
        }
        if (holder instanceof ProgressHolder) {
            return;
        }
        // Every row that is not a progress row must hold a Chat, or this cast fails.
        Chat item = (Chat) getItemAt(position);
        if (item == null) return;
        if (holder instanceof IncomingHolder) {
            populateIncomingChat((IncomingHolder) holder, item);
        } else if (holder instanceof OutgoingHolder) {
            populateOutgoingChat((OutgoingHolder) holder, item);
        }
    }

    private void populateIncomingChat(IncomingHolder holder, Chat chat) {
        holder.tvChat.setText(chat.getMessage());
        holder.tvTime.setText(chat.getTimePassed());
    }

    private void populateOutgoingChat(OutgoingHolder holder, Chat chat) {
        holder.tvChat.setText(chat.getMessage());
        holder.tvTime.setText(chat.getTimePassed());
    }

    private class ProgressHolder extends BaseRecyclerViewHolder {
        public ProgressHolder(View itemView) {
            super(itemView, false);
        }

        @Override
        protected BaseRecyclerViewHolder populateView() {
            return this;
        }
    }

    private class OutgoingHolder extends BaseRecyclerViewHolder {
        TextView tvChat;
        TextView tvTime;

        public OutgoingHolder(View itemView) {
            super(itemView, false);
            tvChat = itemView.findViewById(R.id.tv_chat);
            tvTime = itemView.findViewById(R.id.tv_time);
        }

        @Override
        protected BaseRecyclerViewHolder populateView() {
            return this;
        }
    }

    private class IncomingHolder extends BaseRecyclerViewHolder {
        TextView tvChat;
        TextView tvTime;


        public IncomingHolder(View itemView) {
            super(itemView, false);
            tvChat = itemView.findViewById(R.id.tv_chat);
            tvTime = itemView.findViewById(R.id.tv_time);
        }

        @Override
        protected BaseRecyclerViewHolder populateView() {
            return this;
        }
    }

    /**
     * Inserts the list at the top while keeping its order: walking from the last element to the
     * first, each goes to index 0, so prepending [a, b, c] to [x] gives [c, x], then [b, c, x],
     * then [a, b, c, x].
     */
    public void addToStart(List<BaseItem> chatList) {
        int count = chatList.size();
        for (int index = count - 1; index >= 0; index--) {
            getAdapterItems().add(0, chatList.get(index));
            // Each single insertion at the top is reported on its own, so the list animates each
            // new row instead of rebinding everything.
            notifyItemInserted(0);
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItemAt(position);
        // Progress items are checked first, because the cast to Chat below would fail on them.
        if (item instanceof Progress) {
            return VIEW_TYPE_PROGRESS;
        }
        Chat chat = (Chat) getItemAt(position);
        // A null item falls back to the base adapter's view type.
        if (chat == null) return super.getItemViewType(position);
        if (chat.getSenderType() == 1) { // 1 means the message came from the driver
            return VIEW_TYPE_INCOMING;
        } else {
            return VIEW_TYPE_OUTGOING;
        }
    }
}
