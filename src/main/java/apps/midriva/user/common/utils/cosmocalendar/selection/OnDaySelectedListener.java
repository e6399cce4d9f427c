/*
 * Told each time the user picks a day.
 */
package apps.midriva.user.common.utils.cosmocalendar.selection;

public interface OnDaySelectedListener {
    void onDaySelected();
}
