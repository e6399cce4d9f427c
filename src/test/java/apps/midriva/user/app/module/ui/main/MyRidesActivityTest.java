/*
 * Checks the rides screen against a backend that each test starts and fills through the rider API.
 * Every action that sends a request is followed by waitForRides, which polls the RecyclerView's
 * adapter until the answer is shown. settle then idles a little longer, so a request sent twice
 * would show up as extra rows. The first test pages through 40 cancelled rides and checks that
 * coming back shows only the first page again. The second checks which screen a tap on an active
 * ride or a past ride starts.
 */
package apps.midriva.user.app.module.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashSet;
import java.util.Set;

import apps.midriva.user.R;
import apps.midriva.user.app.data.models.JobModel;
import apps.midriva.user.app.module.ui.adapters.RideAdapter;
import apps.midriva.user.common.utils.AppUtils;
import apps.midriva.user.testutil.TestBackend;
import apps.midriva.user.testutil.TestRide;
import apps.midriva.user.testutil.TestRider;
import stubs.backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class MyRidesActivityTest {

    /**
     * Kept from setUp so a test can drive the driver's side of a booked ride.
     */
    private Backend backend;
    private ActivityController<MyRidesActivity> controller;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        // The suffix runs from 1000 to 9998, so each test signs up a new rider and sees none of
        // the rides booked by earlier tests.
        TestRider.signUp("+501610" + (1000 + (int) (Math.random() * 8999)), "Ana");
    }

    private static String book() throws Exception {
        return TestRide.book("Cash");
    }

    private static String cancelled() throws Exception {
        String jobId = book();
        // Cancelling the driver search turns the booking into a ride that the tests treat as past.
        TestRider.call("user/job/" + jobId + "/cancel/driver/search", "");
        return jobId;
    }

    private void open() {
        controller = Robolectric.buildActivity(MyRidesActivity.class).setup();
        list = controller.get().getRecyclerView();
        // -1 accepts any row count, so this waits only for the first answer to arrive.
        waitForRides(-1);
    }

    /** Waits until the request is answered: no loading row is left, and there are so many ride rows (-1: any). */
    private void waitForRides(int count) {
        TestBackend.waitFor(() -> {
            RecyclerView.Adapter<?> adapter = list.getAdapter();
            // An empty adapter, or a last row of view type 3 (the loading row), means the answer
            // is not shown yet.
            if (adapter == null || adapter.getItemCount() == 0 || adapter.getItemViewType(adapter.getItemCount() - 1) == 3) {
                return false;
            }
            // && binds tighter than ||. With a count, the total must match exactly and row 0 must
            // be of view type 5. For example, waitForRides(20) passes once the first page's 20
            // rows are bound and the loading row is gone.
            return count < 0 || adapter.getItemCount() == count && adapter.getItemViewType(0) == 5;
        });
    }

    private void selectTab(int position) {
        ((TabLayout) controller.get().findViewById(R.id.tab_layout)).getTabAt(position).select();
    }

    private String rideAt(int position) {
        // Assumes the adapter is a RideAdapter whose rows hold JobModel items.
        return ((JobModel) ((RideAdapter) list.getAdapter()).getItemAt(position)).getId();
    }

    /** Idles a moment more, so that a request sent twice would be answered twice. */
    private static void settle() {
        // The deadline is fixed once, outside the lambda, so polling stops about 500 ms from this
        // call.
        long end = System.currentTimeMillis() + 500;
        TestBackend.waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPagesAndReturningReloadsTheFirst() throws Exception {
        String newest = null;
        // 40 rides fill the two 20-row pages the later waits expect, and newest keeps the last id
        // booked, which must come first.
        for (int i = 0; i < 40; i++) {
            newest = cancelled();
        }
        open();
        assertEquals(1, list.getAdapter().getItemViewType(0)); // no active ride: the empty row
        selectTab(1);
        waitForRides(20);
        // Scrolling to the last row of the first page asks for the second page.
        list.scrollToPosition(19);
        waitForRides(40);
        list.scrollToPosition(39); // the third page is empty: the rides stay, the loading row goes
        settle();
        assertEquals(40, list.getAdapter().getItemCount());
        assertEquals(newest, rideAt(0));
        Set<String> ids = new HashSet<>();
        for (int i = 0; i < 40; i++) {
            ids.add(rideAt(i));
        }
        // All 40 ids must be distinct, so no ride is repeated across pages.
        assertEquals(40, ids.size());

        // After a pause and resume, the list must drop back to the first page.
        controller.pause().resume();
        waitForRides(20);
        // Leaving the tab and returning must likewise reload only the first 20 rows.
        selectTab(0);
        waitForRides(-1);
        selectTab(1);
        waitForRides(20);
        settle();
        assertEquals(20, list.getAdapter().getItemCount());
    }

    @Test
    public void anActiveRideOpensTheCurrentRideAndAPastOneItsDetail() throws Exception {
        // The past ride is booked and cancelled first, then a second booking is accepted by the
        // driver, so tab 0 holds the active ride at row 0.
        String past = cancelled();
        String active = book();
        backend.driver().accept(active);
        open();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("apps.midriva.user.app.module.ui.main.CurrentRideActivity", next.getComponent().getClassName());
        assertEquals(active, next.getStringExtra("job_id_extra_key"));

        selectTab(1);
        // Only the cancelled ride is listed here; the accepted one stays on the first tab.
        waitForRides(1);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // "Jan 01, 1970" is how a zero timestamp would format, so a real ride date must have been
        // read.
        assertNotEquals("Jan 01, 1970", ((TextView) row.findViewById(R.id.tv_ride_date)).getText().toString());
        assertEquals(AppUtils.getAmount("BZ$", 0), ((TextView) row.findViewById(R.id.tv_ride_amount)).getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(RideDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(past, next.getStringExtra("job_id_extra_key"));
    }
}
