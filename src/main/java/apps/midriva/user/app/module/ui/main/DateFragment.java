/*
 * Shows a month calendar in which the user picks one day that is not in the past, and reports that
 * day to the host activity. The host must implement DaySelectedInterface, which receives the
 * picked day in milliseconds. The fragment also writes directly to the host's own tv_selected_time
 * and tv_selected_date views. Past days are kept in one shared set, which is filled for the
 * opening month when the view is created, then cleared and rebuilt each time the shown month
 * changes.
 */
package apps.midriva.user.app.module.ui.main;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apps.midriva.user.R;
import apps.midriva.user.common.base.BaseFragment;
import apps.midriva.user.common.utils.DateUtils;
import apps.midriva.user.common.utils.cosmocalendar.selection.SingleSelectionManager;
import apps.midriva.user.common.utils.cosmocalendar.view.CalendarView;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

public class DateFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Timestamps passed to the calendar as disabled days. Both disableCurrentMonthPreviousDates
     * and the month listener write to it, and the listener clears it first each time.
     */
    Set<Long> disabledDaysSet = new HashSet<Long>();
    DaySelectedInterface daySelectedInterface;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_date, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement DaySelectedInterface, otherwise this cast throws
        // ClassCastException at attach time.
        daySelectedInterface = (DaySelectedInterface) context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CalendarView calendarView = (CalendarView) findViewById(R.id.calender);

        calendarView.setDayTextColor(getResources().getColor(R.color.black));
        calendarView.setSelectedDayBackgroundColor(getResources().getColor(R.color.black));
        calendarView.setWeekendDayTextColor(getResources().getColor(R.color.black));
        calendarView.setCurrentDayIconRes(R.drawable.dot_black);
        disableCurrentMonthPreviousDates(calendarView);
        // Before any day is picked, the header shows the current clock time and today's month and
        // day.
        setCurrentDayDateToView(DateUtils.convertDate(System.currentTimeMillis(), "hh:mm a"), DateUtils.convertDate(System.currentTimeMillis(), "MMMM dd"));


        // When a day is picked, the time header goes back to its prompt and the date header then
        // shows the picked day. get(0) reads the first selected day, and its time in milliseconds
        // is passed to the host.
        calendarView.setSelectionManager(new SingleSelectionManager(() -> {
            setCurrentDayDateToView(getString(R.string.select_time), getString(R.string.select_date));
            ((TextView) getActivity().findViewById(R.id.tv_selected_date)).setText(DateUtils.convertDate(calendarView.getSelectedDays().get(0).getCalendar().getTimeInMillis(), "MMMM dd"));
            daySelectedInterface.onDaySelected(calendarView.getSelectedDays().get(0).getCalendar().getTimeInMillis());
        }));
        calendarView.setOnMonthChangeListener(month -> {
            disabledDaysSet.clear();
            long current = System.currentTimeMillis();

            // Yesterday at the current time of day; days before it are disabled in the current month
            Calendar calendar = Calendar.getInstance();
            int today = calendar.get(Calendar.DATE);
            // Passing today - 1 on the 1st gives day 0, which a default lenient Calendar rolls
            // back to the last day of the previous month.
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), today - 1, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));

            // There are three cases. If the shown month has begun and its name matches now
            // formatted as MMMM yyyy, only days before the cutoff are disabled; on the 10th at
            // 14:00 the cutoff is the 9th at 14:00. Any other month that has begun is an earlier
            // one and is fully disabled. A month that has not begun has no disabled days.
            if (current > month.getFirstDay().getCalendar().getTime().getTime()) {
                for (int i = 0; i < month.getDays().size(); i++) {
                    if (month.getMonthName().equalsIgnoreCase(DateUtils.convertDate(current, "MMMM yyyy"))) {
                        if (month.getDays().get(i).getCalendar().getTimeInMillis() < calendar.getTimeInMillis()) {
                            disabledDaysSet.add(month.getDays().get(i).getCalendar().getTimeInMillis());
                        }
                    } else {
                        disabledDaysSet.add(month.getDays().get(i).getCalendar().getTimeInMillis());
                    }
                }
                calendarView.setDisabledDays(disabledDaysSet);
            } else {
                disabledDaysSet.clear();
                calendarView.setDisabledDays(disabledDaysSet);
            }
        });
    }

    private void setCurrentDayDateToView(String time, String date) {
        ((TextView) getActivity().findViewById(R.id.tv_selected_time)).setText(time);
        ((TextView) getActivity().findViewById(R.id.tv_selected_date)).setText(date);
    }

    /**
     * Walks back from yesterday to the 1st, adding each day at the current time of day. On the 4th
     * it adds the 3rd, 2nd and 1st; on the 1st it adds nothing.
     */
    private void disableCurrentMonthPreviousDates(CalendarView calendarView) {
        Calendar cal = Calendar.getInstance();

        int dateDay = cal.get(Calendar.DATE);
        while (dateDay != 1) {
            cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), --dateDay, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND));
            disabledDaysSet.add(cal.getTimeInMillis());
        }
        calendarView.setDisabledDays(disabledDaysSet);
    }

    public interface DaySelectedInterface {
        void onDaySelected(long time);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public String getTitle() {
        return null;
    }


}
