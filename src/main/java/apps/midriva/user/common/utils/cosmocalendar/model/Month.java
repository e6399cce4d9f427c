/*
 * A month as its grid shows it: whole weeks from the first day of the week that holds the 1st to
 * the end of the week that holds the last day; days of the months around it are marked as such.
 */
package apps.midriva.user.common.utils.cosmocalendar.model;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class Month {

    private final Day firstDay;
    private final List<Day> days = new ArrayList<>();

    /**
     * @param dayInMonth any moment of the month to build
     */
    public Month(long dayInMonth) {
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(Day.startOfDay(dayInMonth));
        first.set(Calendar.DAY_OF_MONTH, 1);
        firstDay = new Day(first, true);
        int month = first.get(Calendar.MONTH);

        Calendar cell = (Calendar) first.clone();
        while (cell.get(Calendar.DAY_OF_WEEK) != cell.getFirstDayOfWeek()) {
            cell.add(Calendar.DATE, -1);
        }
        while (days.size() % 7 != 0 || !cell.after(first) || cell.get(Calendar.MONTH) == month) {
            days.add(new Day((Calendar) cell.clone(), cell.get(Calendar.MONTH) == month));
            cell.add(Calendar.DATE, 1);
        }
    }

    public Day getFirstDay() {
        return firstDay;
    }

    public List<Day> getDays() {
        return days;
    }

    public String getMonthName() {
        return new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(firstDay.getCalendar().getTime());
    }
}
