/*
 * Keeps at most one selected day: a tap selects the tapped day in place of the previous one.
 */
package apps.midriva.user.common.utils.cosmocalendar.selection;

import apps.midriva.user.common.utils.cosmocalendar.model.Day;

public class SingleSelectionManager extends BaseSelectionManager {

    private Day day;

    public SingleSelectionManager(OnDaySelectedListener onDaySelectedListener) {
        this.onDaySelectedListener = onDaySelectedListener;
    }

    @Override
    public void toggleDay(Day day) {
        this.day = day;
        onDaySelectedListener.onDaySelected();
    }

    @Override
    public boolean isDaySelected(Day day) {
        // Days are kept at midnight, so the same date gives the same millis in every month built.
        return this.day != null && this.day.getCalendar().getTimeInMillis() == day.getCalendar().getTimeInMillis();
    }
}
