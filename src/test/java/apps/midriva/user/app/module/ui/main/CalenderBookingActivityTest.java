/*
 * Drives the ride-later calendar screen under Robolectric. One test starts the screen from the
 * home screen and follows the chosen time back into the booking intent; the others open it
 * directly on a fresh schedule. Days are tapped through clickDay, which pages the month view to
 * the target month and back again. Times are picked through pickFirstSlot on the pager's second
 * page. The static HomeFragment.scheduleModel is state both screens share, and saved times are
 * compared in seconds: the day's start in milliseconds divided by 1000.
 */
package apps.midriva.user.app.module.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apps.midriva.user.R;
import apps.midriva.user.app.data.models.LocationData;
import apps.midriva.user.app.data.models.ScheduleModel;
import apps.midriva.user.common.utils.DateUtils;
import apps.midriva.user.common.utils.cosmocalendar.adapter.viewholder.DayHolder;
import apps.midriva.user.common.utils.cosmocalendar.model.Day;
import apps.midriva.user.common.utils.cosmocalendar.view.MonthView;
import apps.midriva.user.testutil.TestBackend;
import apps.midriva.user.testutil.TestRider;

@RunWith(RobolectricTestRunner.class)
public class CalenderBookingActivityTest {

    private CalenderBookingActivity activity;

    /** Opens the schedule screen on a fresh schedule, as the home screen leaves it. */
    private void open() {
        // Replaced before the build so that no schedule left in the static field by an earlier
        // test reaches this screen.
        HomeFragment.scheduleModel = new ScheduleModel();
        activity = Robolectric.buildActivity(CalenderBookingActivity.class).setup().get();
    }

    @Test
    public void scheduleFromHomeIsShownAndHandedToBooking() throws Exception {
        TestBackend.start();
        TestRider.signUp("+5016109001", "Sam Later");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switching to ride later shows the date row. Tapping that row starts the calendar screen,
        // and its intent is reused below so this screen gets the extras home sent.
        main.findViewById(R.id.rl_schedule).performClick();
        main.findViewById(R.id.rl_select_schedule_date_container).performClick();
        Intent request = started(main, CalenderBookingActivity.class);
        activity = Robolectric.buildActivity(CalenderBookingActivity.class, request).setup().get();

        Calendar tomorrow = day(1);
        clickDay(tomorrow);
        // The first slot of a future day is its midnight.
        pickFirstSlot();
        // After the slot is picked, the pager sits on its time page, index 1, and the label holds
        // that slot's time.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals("12:00 AM", text(R.id.tv_selected_time));
        shadowOf(activity).clickMenuItem(R.id.m_done);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ScheduleModel schedule = shadowOf(activity).getResultIntent().getParcelableExtra("schedule_date");
        // The result carries the schedule in seconds: tomorrow's start in milliseconds divided by
        // 1000.
        assertEquals(tomorrow.getTimeInMillis() / 1000, schedule.getTimeLong());

        // Handing the calendar's result back to home and idling lets home write the picked time
        // into its label in the hh:mm a, dd MMMM yyyy form.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        idle();
        assertEquals(DateUtils.convertDate(tomorrow.getTimeInMillis(), "hh:mm a, dd MMMM yyyy"),
                ((TextView) main.findViewById(R.id.tv_booking_pick_by_location)).getText().toString());
        // another day and time picked, then left with Back: the saved schedule stays the one booked
        main.findViewById(R.id.rl_select_schedule_date_container).performClick();
        Intent again = started(main, CalenderBookingActivity.class);
        activity = Robolectric.buildActivity(CalenderBookingActivity.class, again).setup().get();
        clickDay(day(2));
        pickFirstSlot();
        // Cancelled with no data. The asserts at the end check that this picked but unsaved day
        // did not replace tomorrow.
        shadowOf(main).receiveResult(again, Activity.RESULT_CANCELED, null);
        // Both places are set so Continue can start the booking. The different latitudes keep the
        // two places apart.
        choosePlace(main, R.id.tv_booking_pickup_location, 17.25);
        choosePlace(main, R.id.tv_booking_drop_off_location, 17.5);
        main.findViewById(R.id.rl_btn_section).performClick();
        Intent booking = started(main, BookRideActivity.class);
        assertTrue(booking.getBooleanExtra("isSchedule", false));
        assertEquals(tomorrow.getTimeInMillis() / 1000, booking.getLongExtra("time_key", 0));
    }

    /**
     * Taps a place field on home and answers the location chooser it started. The answer is a
     * place at the given latitude, a fixed longitude, and an address built from the latitude; for
     * example, 17.25 gives Place 17.25. It then idles so home applies the result.
     */
    private static void choosePlace(MainActivity main, int field, double latitude) {
        main.findViewById(field).performClick();
        LocationData place = new LocationData();
        place.setLatitude(latitude);
        place.setLongitude(-88.5);
        place.setAddress("Place " + latitude);
        shadowOf(main).receiveResult(started(main, ChooseLocationActivity.class), Activity.RESULT_OK, new Intent().putExtra("destination_location_key", place));
        idle();
    }

    /**
     * Pops started intents until one targets type, so intents for other screens started earlier
     * are consumed and dropped.
     */
    private static Intent started(Activity from, Class<?> type) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (!intent.getComponent().getClassName().equals(type.getName()));
        return intent;
    }

    /**
     * Checks the screen's guards: the time tab does nothing before a day is picked, Done without a
     * time leaves the screen open, and changing the day after picking a time drops that time.
     */
    @Test
    public void timePageAndSaveRefusedUntilChosen() {
        open();
        click(R.id.rl_time);
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());

        clickDay(day(1));
        shadowOf(activity).clickMenuItem(R.id.m_done);
        assertFalse(activity.isFinishing());

        // a time, then another day: Save waits for a time on the new day, and gives the new day
        pickFirstSlot();
        click(R.id.rl_date);
        clickDay(day(2));
        assertEquals(activity.getString(R.string.select_time), text(R.id.tv_selected_time));
        shadowOf(activity).clickMenuItem(R.id.m_done);
        assertFalse(activity.isFinishing());
        pickFirstSlot();
        shadowOf(activity).clickMenuItem(R.id.m_done);
        ScheduleModel schedule = shadowOf(activity).getResultIntent().getParcelableExtra("schedule_date");
        assertEquals(day(2).getTimeInMillis() / 1000, schedule.getTimeLong());
    }

    /** Opens the time page and picks its first slot. */
    private void pickFirstSlot() {
        click(R.id.rl_time);
        // The time list lives in the pager's fragment, found by the tag the pager gave it. The
        // slot label of the first laid-out row is tapped.
        RecyclerView slots = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:2131362808:1").getView().findViewById(R.id.recycler_view);
        slots.getChildAt(0).findViewById(R.id.tv_slot_time).performClick();
    }

    /**
     * A day before today is ignored: the date label stays as it was and the time page stays
     * closed.
     */
    @Test
    public void pastDayCannotBePicked() {
        open();
        String date = text(R.id.tv_selected_date);
        // On the 1st of a month, yesterday falls in the previous month, which clickDay reaches by
        // paging back.
        clickDay(day(-1));
        assertEquals(date, text(R.id.tv_selected_date));
        click(R.id.rl_time);
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
    }

    /**
     * Returns the start of today, as Day.startOfDay gives it, moved by offset days. Calendar.add
     * rolls months and years, so offset 1 on the last day of a month lands on the 1st of the next
     * month.
     */
    private static Calendar day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(Day.startOfDay(System.currentTimeMillis()));
        calendar.add(Calendar.DATE, offset);
        return calendar;
    }

    /** Moves the calendar to the day's month, taps the day's cell and moves back to this month. */
    private void clickDay(Calendar day) {
        // Month distance from the current month, counting years. For today in December and a day
        // in January of next year, 1*12 + 0 - 11 = 1, which means one tap on next month.
        int months = (day.get(Calendar.YEAR) - Calendar.getInstance().get(Calendar.YEAR)) * 12
                + day.get(Calendar.MONTH) - Calendar.getInstance().get(Calendar.MONTH);
        for (int i = 0; i < Math.abs(months); i++) {
            click(months > 0 ? R.id.iv_next_month : R.id.iv_previous_month);
        }
        RecyclerView days = (RecyclerView) ((MonthView) activity.findViewById(R.id.month_view)).getChildAt(0);
        // Only DayHolder cells are matched, and only by their day-number text, so other rows never
        // count. The first cell whose number matches wins.
        for (int i = 0; i < days.getChildCount(); i++) {
            View cell = days.getChildAt(i);
            if (days.getChildViewHolder(cell) instanceof DayHolder
                    && ((TextView) cell.findViewById(R.id.tv_day_number)).getText().toString().equals(String.valueOf(day.get(Calendar.DAY_OF_MONTH)))) {
                cell.performClick();
                idle();
                // Paging back restores the current month, so the next clickDay, which measures
                // from the real current month, starts where it expects.
                for (int back = 0; back < Math.abs(months); back++) {
                    click(months > 0 ? R.id.iv_previous_month : R.id.iv_next_month);
                }
                return;
            }
        }
        // Reached when no laid-out day cell shows the day's number.
        throw new AssertionError("no cell for " + day.getTime());
    }

    /**
     * Clicks by id and then idles, so work posted by the click has run before the next step.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Advances the main looper clock by one second, so runnables posted with a delay of up to that
     * long run too, not only those due now.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
