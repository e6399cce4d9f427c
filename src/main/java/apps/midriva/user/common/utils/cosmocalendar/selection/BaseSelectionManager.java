/*
 * Decides which days are selected when the user taps one, and reports each pick to its listener.
 */
package apps.midriva.user.common.utils.cosmocalendar.selection;

import apps.midriva.user.common.utils.cosmocalendar.model.Day;

public abstract class BaseSelectionManager {

    protected OnDaySelectedListener onDaySelectedListener;

    public abstract void toggleDay(Day day);

    public abstract boolean isDaySelected(Day day);
}
