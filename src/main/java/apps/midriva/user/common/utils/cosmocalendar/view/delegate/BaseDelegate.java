/*
 * Holds the calendar view that subclasses pass on to the holders they create.
 */
package apps.midriva.user.common.utils.cosmocalendar.view.delegate;

import apps.midriva.user.common.utils.cosmocalendar.view.CalendarView;

public class BaseDelegate {
    protected CalendarView calendarView;
}
