/*
 * Robolectric tests of the chat screen for one ride that a stub driver has accepted, paid in cash.
 * setUp signs a socket up, books the ride and takes the driver control. Each test then launches
 * the screen through start, either directly or via open, and drives it while the driver side sends
 * messages or cancels. tearDown winds the activity down before it destroys the socket, and it uses
 * controller without a null check, so each test must call start.
 */
package apps.midriva.user.app.module.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import apps.midriva.user.R;
import apps.midriva.user.app.data.models.Chat;
import apps.midriva.user.app.module.support.SocketService;
import apps.midriva.user.testutil.TestBackend;
import apps.midriva.user.testutil.TestRide;
import apps.midriva.user.testutil.TestRider;
import apps.midriva.user.testutil.TestSocket;
import stubs.backend.DriverControl;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    private DriverControl driver;
    private SocketService socket;
    private String jobId;
    /**
     * Set by start; tearDown pauses, stops and destroys it.
     */
    private ActivityController<ChatActivity> controller;

    @Before
    public void setUp() throws Exception {
        socket = TestSocket.signUp();
        jobId = TestRide.accepted(TestBackend.start(), "Cash");
        driver = TestBackend.start().driver();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        socket.onDestroy();
    }

    private void start() {
        // The ride id goes in as job_id_extra_key, and setup runs the activity through create,
        // start and resume.
        controller = Robolectric.buildActivity(ChatActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ChatActivity.class).putExtra("job_id_extra_key", jobId)).setup();
    }

    private ChatAdapter open() {
        start();
        return adapter();
    }

    private ChatAdapter adapter() {
        // The adapter is attached only after loading, so the helper polls until it exists before
        // casting it.
        TestBackend.waitFor(() -> controller.get().getRecyclerView().getAdapter() != null);
        return (ChatAdapter) controller.get().getRecyclerView().getAdapter();
    }

    private JSONArray thread() throws Exception {
        // Asks the backend, as the rider, for the first 50 messages so tests can count what the
        // server holds.
        return TestRider.call("chatting/thread/" + jobId, "offset=0&limit=50").getJSONObject("data").getJSONArray("messages");
    }

    private static String message(ChatAdapter adapter, int position) {
        return ((Chat) adapter.getItemAt(position)).getMessage();
    }

    @Test
    public void historyPagesSendAndLiveMessageMarkedRead() throws Exception {
        // Twenty-one messages is one more than the 20 the screen loads first, so pull-to-refresh
        // has exactly one older message to fetch.
        for (int i = 1; i <= 21; i++) {
            driver.chat(jobId, "Message " + i);
        }
        // the app's socket has had each of them before the screen opens, so none reaches it live
        TestBackend.waitFor(() -> ShadowLog.getLogsForTag("Socket Received").size() == 21);
        ChatAdapter adapter = open();
        ChatActivity activity = controller.get();
        JSONObject driverData = TestRider.call("chatting/thread/" + jobId, "").getJSONObject("data").getJSONObject("driverData");
        assertEquals(driverData.getString("name"), activity.getSupportActionBar().getTitle().toString());
        assertEquals(20, adapter.getItemCount());
        // The first page holds the newest 20, Message 2 to Message 21, with the oldest at position
        // 0.
        assertEquals("Message 2", message(adapter, 0));

        // mListener is read by reflection so the refresh can be fired as a pull gesture would fire
        // it, without a touch sequence.
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(activity.getSwipeLayout(), "mListener");
        pull.onRefresh();
        TestBackend.waitFor(() -> adapter.getItemCount() == 21);
        assertEquals("Message 1", message(adapter, 0));

        EditText field = activity.findViewById(R.id.et_chat);
        field.setText("I am at the gate");
        assertTrue(activity.findViewById(R.id.btn_send).isEnabled());
        activity.findViewById(R.id.btn_send).performClick();
        // The field is cleared by the click itself, before the sent message comes back to the
        // adapter.
        assertEquals("", field.getText().toString());
        TestBackend.waitFor(() -> adapter.getItemCount() == 22);
        assertEquals("I am at the gate", message(adapter, 21));
        // The rider's own message must use a different view type from the driver's message just
        // before it.
        assertNotEquals(adapter.getItemViewType(20), adapter.getItemViewType(21));

        driver.chat(jobId, "I see you");
        TestBackend.waitFor(() -> adapter.getItemCount() == 23);
        assertEquals("I see you", message(adapter, 22));
        // A message that arrives while the screen is open must be marked read, and the thread then
        // holds 21 + 1 sent + 1 live = 23.
        TestBackend.waitFor(() -> TestRide.unread(jobId) == 0);
        assertEquals(23, thread().length());

        driver.cancel(jobId);
        // Cancelling the ride from the driver side must close the chat screen.
        TestBackend.waitFor(activity::isFinishing);
    }

    @Test
    public void emptyMessageIsNotSent() throws Exception {
        start();
        ChatActivity activity = controller.get();
        // Waits for the info view to appear so the screen has loaded before typing starts.
        TestBackend.waitFor(() -> activity.findViewById(R.id.tv_info).getVisibility() == View.VISIBLE);
        EditText field = activity.findViewById(R.id.et_chat);
        field.setText("x");
        // Typing and then clearing makes the text change to empty, which must leave the send
        // button disabled.
        field.setText("");
        assertFalse(activity.findViewById(R.id.btn_send).isEnabled());
        // A click with empty text must send nothing, so afterwards the only message in the adapter
        // and on the server is Hello.
        activity.findViewById(R.id.btn_send).performClick();
        field.setText("Hello");
        activity.findViewById(R.id.btn_send).performClick();
        ChatAdapter adapter = adapter();
        assertEquals(1, adapter.getItemCount());
        assertEquals("Hello", message(adapter, 0));
        assertEquals(1, thread().length());
    }
}
