/*
 * Told which month the calendar shows after the user moves to another one.
 */
package apps.midriva.user.common.utils.cosmocalendar.listeners;

import apps.midriva.user.common.utils.cosmocalendar.model.Month;

public interface OnMonthChangeListener {
    void onMonthChanged(Month month);
}
