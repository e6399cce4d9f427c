/*
 * Cell of a day from the month before or after the one shown: its number, greyed, not selectable.
 */
package apps.midriva.user.common.utils.cosmocalendar.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;

import apps.midriva.user.R;
import apps.midriva.user.common.utils.cosmocalendar.model.Day;
import apps.midriva.user.common.utils.cosmocalendar.view.CalendarView;

/**
 * Holder for cells of the neighbouring months. It sets no click listener and no enabled state, so
 * nothing here reacts to a tap on these cells.
 */
public class OtherDayHolder extends RecyclerView.ViewHolder {

    private final TextView tvDayNumber;
    private final CalendarView calendarView;

    public OtherDayHolder(View itemView, CalendarView calendarView) {
        super(itemView);
        this.calendarView = calendarView;
        tvDayNumber = itemView.findViewById(R.id.tv_day_number);
    }

    public void bind(Day day) {
        tvDayNumber.setText(String.valueOf(day.getCalendar().get(Calendar.DAY_OF_MONTH)));
        // Every such day takes the one other-day colour, with no weekend, selected or today
        // styling.
        tvDayNumber.setTextColor(calendarView.getOtherDayTextColor());
    }
}
