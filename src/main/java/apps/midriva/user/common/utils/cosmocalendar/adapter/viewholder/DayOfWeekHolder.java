/*
 * Header cell of a month grid: the short name of the weekday of the day it is given.
 */
package apps.midriva.user.common.utils.cosmocalendar.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Locale;

import apps.midriva.user.R;
import apps.midriva.user.common.utils.cosmocalendar.model.Day;
import apps.midriva.user.common.utils.cosmocalendar.view.CalendarView;

/**
 * Header cell of the grid. Only the weekday of the given day's date is used, so any date that
 * falls on the wanted weekday gives the same title.
 */
public class DayOfWeekHolder extends RecyclerView.ViewHolder {

    private final TextView tvDayName;
    private final CalendarView calendarView;

    public DayOfWeekHolder(View itemView, CalendarView calendarView) {
        super(itemView);
        this.calendarView = calendarView;
        tvDayName = itemView.findViewById(R.id.tv_day_name);
    }

    public void bind(Day day) {
        // EEE in the device's default locale gives the short name, such as "Mon" in English. A new
        // formatter is built on every bind.
        tvDayName.setText(new SimpleDateFormat("EEE", Locale.getDefault()).format(day.getCalendar().getTime()));
        tvDayName.setTextColor(calendarView.getWeekDayTitleTextColor());
    }
}
