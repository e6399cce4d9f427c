/*
 * One cell of a month grid: a date at midnight, whether it lies in the month shown and whether it
 * is today.
 */
package apps.midriva.user.common.utils.cosmocalendar.model;

import java.util.Calendar;

public class Day {

    private final Calendar calendar;
    private final boolean belongToMonth;
    private final boolean current;

    public Day(Calendar calendar, boolean belongToMonth) {
        this.calendar = calendar;
        this.belongToMonth = belongToMonth;
        this.current = calendar.getTimeInMillis() == startOfDay(System.currentTimeMillis());
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public boolean isBelongToMonth() {
        return belongToMonth;
    }

    public boolean isCurrent() {
        return current;
    }

    /**
     * Millis of midnight of the day that holds the given moment, in the default time zone.
     */
    public static long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
