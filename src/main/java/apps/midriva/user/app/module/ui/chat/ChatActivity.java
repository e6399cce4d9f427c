/*
 * Shows the chat thread for one job. It loads the history page by page from a server endpoint and
 * merges each page into a shared adapter, and it sends new messages over a socket. Messages pushed
 * in through broadcast events are appended to the same adapter. A swipe-to-refresh gesture fetches
 * older pages while the counters say more may exist, and each return to the foreground resets
 * those counters and the adapter, then requests the first page again. The adapter, page counter
 * and load-more flag are shared between the network callbacks, the socket acknowledgement and the
 * event handler.
 */
package apps.midriva.user.app.module.ui.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import apps.midriva.user.R;
import apps.midriva.user.app.business.BaseItem;
import apps.midriva.user.app.business.MyJSONObject;
import apps.midriva.user.app.data.UserManager;
import apps.midriva.user.app.data.models.Chat;
import apps.midriva.user.app.data.preferences.SharedPreferenceManager;
import apps.midriva.user.app.network.AppNetworkTask;
import apps.midriva.user.app.network.HttpRequestItem;
import apps.midriva.user.app.network.HttpResponseItem;
import apps.midriva.user.common.base.recycler_view.BaseRecyclerViewActivity;
import apps.midriva.user.common.utils.AppConstants;
import apps.midriva.user.common.utils.AppUtils;
import apps.midriva.user.common.utils.Logger;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.socket.client.Ack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivity extends BaseRecyclerViewActivity implements View.OnClickListener {
    /**
     * Job whose thread is shown; it stays empty when the launching intent has no extras, and it is
     * used both in the history path and in every outgoing message.
     */
    private String jobId = "";
    private ChatAdapter adapter;
    /**
     * Paging state: the request offset is pageNo * limit, so with pageNo 2 and limit 20 the server
     * is asked for messages 40 to 59.
     */
    private int pageNo = 0, limit = 20;
    /**
     * Stays true while the last page came back full; swipe-to-refresh fetches another page only
     * while it is true.
     */
    private boolean doLoadMore = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        setActionBar(getString(R.string.str_message));
        getIntentExtras();
        initializeRecyclerView();
        populateViews();
        findViewById(R.id.btn_send).setOnClickListener(this);
        findViewById(R.id.btn_send).requestFocus();
        AppUtils.hideSoftKeyboard(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paging restarts from the newest page each time the screen returns to the foreground.
        pageNo = 0;
        limit = 20;
        getChatHistory();
        // Dropping the adapter makes the next populateList build a fresh adapter instead of
        // merging into the old rows.
        adapter = null;
        setAdapter(null);
    }

    private void getIntentExtras() {
        if (getIntent().getExtras() != null) {
            jobId = getIntent().getStringExtra("job_id_extra_key");
        }
    }

    private void populateViews() {
        findViewById(R.id.btn_send).setOnClickListener(this);
        findFieldById(R.id.et_chat).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Keeps the send button disabled while the field is empty, including right after
                // onClick clears it.
                if (s.length() == 0) {
                    findImageButtonById(R.id.btn_send).setEnabled(false);
                } else {
                    findImageButtonById(R.id.btn_send).setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void initializeRecyclerView() {
        RecyclerView recyclerView = getRecyclerView();
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // Pulling down loads the next, older page; once the server has signalled the end, the
        // spinner is just stopped.
        getSwipeLayout().setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (doLoadMore) {
                    getChatHistory();
                } else {
                    getSwipeLayout().setRefreshing(false);
                }
            }
        });
    }

    private String chatThreadsURL;

    private void getChatHistory() {
        // Offset and limit come from the paging fields, so each call fetches the page after the
        // ones already counted in pageNo.
        chatThreadsURL = String.format("chatting/thread/%s?offset=%s&limit=%s", jobId, pageNo * limit, limit);
        HttpRequestItem httpRequestItem = new HttpRequestItem(AppConstants.getServerUrl(chatThreadsURL));
        httpRequestItem.setHttpRequestType("GET");
        httpRequestItem.setHeaderParams(AppUtils.getHeaderParams());
        SharedPreferenceManager.getInstance().read("locale", "Belize");
        Map<String, Object> params = new HashMap<>();
        params.put("country", AppConstants.getCountryName());
        httpRequestItem.setParams(params);
        new AppNetworkTask(getProgressDialog(false), this).execute(httpRequestItem);
    }


    private int statusCode = 0;

    @Override
    public void onNetworkSuccess(HttpResponseItem httpResponseItem) {
        super.onNetworkSuccess(httpResponseItem);
        try {
            // The refresh spinner is stopped before parsing, so it also stops when the body fails
            // to parse.
            getSwipeLayout().setRefreshing(false);
            MyJSONObject jsonObject = new MyJSONObject(httpResponseItem.getResponse());
            int status = jsonObject.getInt("success");
            if (status == 1) {
                JSONObject response = jsonObject.getJSONObject("data");
                String userName = response.getJSONObject("driverData").getString("name");
                String pictureURL = response.getJSONObject("driverData").getString("profileImage");
                setActionBar(userName);
                loadSpPicture(pictureURL);
                JSONArray chats = response.getJSONArray("messages");
                if (chats.length() > 0) {
                    // Gson builds Chat objects, which the adapter later casts back from BaseItem.
                    List<BaseItem> chatList = new Gson().fromJson(chats.toString(), new TypeToken<List<Chat>>() {
                    }.getType());
                    populateList(chatList);
                    // A full page means older messages may remain: pageNo advances so the next
                    // refresh asks for the following offset, e.g. 20 rows at limit 20 moves pageNo
                    // from 0 to 1.
                    if (limit == chats.length()) {
                        doLoadMore = true;
                        pageNo++;
                    } else {
                        doLoadMore = false;

                    }
                } else {
                    // An empty first page may mean the thread has no messages, so the empty-state
                    // text is refreshed; an empty later page just ends paging.
                    if (pageNo == 0) {
                        checkLoadedItems();
                    } else {
                        doLoadMore = false;
                    }
                }
            } else {
                // On a failed status the empty-state view is updated before the server's message
                // is shown.
                checkLoadedItems();
                showSnackBar(jsonObject.getString("message"));
            }
        } catch (JSONException ex) {
            Logger.caughtException(ex);
        }
    }

    private void loadSpPicture(String pictureURL) {
    }

    @Override
    public void onNetworkError(HttpResponseItem httpResponseItem) {
        super.onNetworkError(httpResponseItem);
        // On a network error the empty-state view is refreshed from whatever the adapter already
        // holds.
        checkLoadedItems();
    }

    /**
     * Merges a page of history, which is older than what is shown, into the list.
     */
    private void populateList(List<BaseItem> chatList) {
        //if this is the first time load
        if (adapter == null) {
            setAdapter(adapter = new ChatAdapter(this, chatList, this));
            // On the first load the view jumps to the last, newest message.
            getRecyclerView().scrollToPosition(adapter.getItemCount() - 1);
        } else {
            // Removes from the incoming page every message whose id is already shown, so
            // overlapping pages or socket-delivered messages are not listed twice.
            for (int i = 0; i < adapter.getItemCount(); i++) {
                BaseItem chat = adapter.getItemAt(i);
                int index = contains(chatList, chat);
                if (index != -1) {
                    chatList.remove(index);
                }
            }
            adapter.addToStart(chatList);
            // After prepending, the view scrolls to the last of the inserted rows, which keeps the
            // boundary between old and new rows in view.
            getRecyclerView().scrollToPosition(chatList.size() - 1);
        }
    }

    /**
     * Returns the first index in items whose id matches item's id, ignoring case, or -1 if none
     * does; both arguments must hold Chat objects or the cast fails.
     */
    public int contains(List<BaseItem> items, BaseItem item) {
        Chat itemValue = (Chat) item;
        for (int index = 0; index < items.size(); index++) {
            Chat currentChat = (Chat) items.get(index);
            if (currentChat.getId().equalsIgnoreCase(itemValue.getId())) {
                return index;
            }
        }
        return -1;
    }


    private void checkLoadedItems() {
        // The info text is shown only while no adapter exists or it holds no rows.
        findViewById(R.id.tv_info).setVisibility(isListEmpty() ? View.VISIBLE : View.GONE);
    }

    private boolean isListEmpty() {
        return adapter == null ? true : adapter.getItemCount() == 0;
    }

    @Override
    public void onClick(View view) {
        // Only the send button is wired to this listener, so every click is a send attempt;
        // clearing the field afterwards also disables the button through the text watcher.
        EditText editText = findViewById(R.id.et_chat);
        String message = editText.getText().toString();
        if (!message.isEmpty()) {
            sendMessage(message);
            editText.setText("");
        }
    }

    @Override
    public void onEventReceived(Intent intent) {
        super.onEventReceived(intent);
        // The event kind comes from the "Type" extra; kinds other than the three handled here are
        // ignored.
        String key = intent.getExtras().getString("Type");
        if (key.equalsIgnoreCase("messageSendingToReceiverKey")) {
            try {
                MyJSONObject messageData = new MyJSONObject(intent.getStringExtra("data"));
                onMessageReceived(messageData);
                try {
                    // The read receipt has its own try block, so a missing "_id" does not undo the
                    // message that was already added.
                    sendConfirmation(messageData.getString("_id"));
                } catch (JSONException ex) {
                    Logger.caughtException(ex);
                }
            } catch (JSONException ex) {
                Logger.caughtException(ex);
            }
        } else if (key.equalsIgnoreCase("spCancelledJob") || key.equalsIgnoreCase("jobCompleted")) {
            // Once the job is cancelled or completed the chat is closed.
            finish();
        }
    }

    private void onMessageReceived(JSONObject message) {
        Chat chat = new Gson().fromJson(message.toString(), Chat.class);
        // Gson returns null for a JSON null, so such payloads are skipped.
        if (chat == null) return;
        addToList(chat);
    }

    private void sendConfirmation(String messageId) {
        try {
            JSONObject object = new JSONObject();
            object.put("id", messageId);
            emitFromSocket("markAsRead", object);
        } catch (JSONException ex) {
            Logger.caughtException(ex);
        }
    }

    /**
     * Appends one new message at the end of the list, creating an empty adapter first if history
     * has not loaded yet.
     */
    private void addToList(Chat chat) {
        if (adapter == null) {
            setAdapter(adapter = new ChatAdapter(this, new ArrayList<BaseItem>(), this));
        }
        // A message can arrive both as the socket acknowledgement and as a pushed event, so ids
        // already present are dropped.
        if (checkChatDuplication(chat)) {
            Log.d("Duplication", "Removed");
            return;
        }
        adapter.add(chat);
        adapter.notifyDataSetChanged();
        getRecyclerView().scrollToPosition(adapter.getItemCount() - 1);
        checkLoadedItems();
    }


    /**
     * Returns true when any row in the adapter has the same id as chat, compared ignoring case.
     */
    private boolean checkChatDuplication(Chat chat) {
        boolean isRemained = false;
        for (BaseItem item : adapter.getAdapterItems().size() > 0 ? adapter.getAdapterItems() : new ArrayList<BaseItem>()) {
            Chat currentChat = (Chat) item;
            if (currentChat.getId().equalsIgnoreCase(chat.getId())) {
                isRemained = true;
            }
        }
        return isRemained;
    }


    private void sendMessage(String messageText) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("jobId", jobId);
            jsonObject.put("messageText", messageText);
            jsonObject.put("senderUserType", "user");
            jsonObject.put("receiverUserType", "driver");
            jsonObject.put("senderUserId", UserManager.getUserId());
            // The server's acknowledgement carries the stored message under "resource"; it is
            // added through the same path as incoming messages.
            emitFromSocket("messageSendingKey", jsonObject, new Ack() {
                @Override
                public void call(final Object... args) {
                    if (args.length > 0) {
                        // The acknowledgement may run off the main thread, so the adapter change
                        // is posted to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    JSONObject data = new JSONObject(args[0].toString());
                                    JSONObject resource = data.getJSONObject("resource");
                                    onMessageReceived(resource);
                                } catch (JSONException ex) {
                                    Logger.caughtException(ex);
                                }
                            }
                        });
                    }
                }
            });
        } catch (JSONException ex) {
            Logger.caughtException(ex);
        }
    }
}
