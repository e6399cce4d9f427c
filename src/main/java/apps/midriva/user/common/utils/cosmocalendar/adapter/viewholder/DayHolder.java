/*
 * Cell of a day of the month shown: its number in the day or weekend colour, a circle when it is
 * selected, the current-day icon under today, greyed and not selectable when disabled.
 */
package apps.midriva.user.common.utils.cosmocalendar.adapter.viewholder;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;

import apps.midriva.user.R;
import apps.midriva.user.common.utils.cosmocalendar.model.Day;
import apps.midriva.user.common.utils.cosmocalendar.view.CalendarView;
import apps.midriva.user.common.utils.cosmocalendar.view.customviews.CircleAnimationTextView;

/**
 * Holder for one cell of a day inside the month shown. bind sets every visual property again: the
 * text, the icon, the circle, the colour, the enabled state and the click listener. So a recycled
 * holder keeps nothing from the day it showed before.
 */
public class DayHolder extends RecyclerView.ViewHolder {

    private final CircleAnimationTextView tvDayNumber;
    private final CalendarView calendarView;

    public DayHolder(View itemView, CalendarView calendarView) {
        super(itemView);
        this.calendarView = calendarView;
        tvDayNumber = itemView.findViewById(R.id.tv_day_number);
    }

    public void bind(Day day) {
        tvDayNumber.setText(String.valueOf(day.getCalendar().get(Calendar.DAY_OF_MONTH)));
        // The icon goes below the number, and resource id 0 clears it, so only today gets one.
        // currentDayIconRes stays 0 until a setter changes it, so by default even today shows no
        // icon.
        tvDayNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, day.isCurrent() ? calendarView.getCurrentDayIconRes() : 0);
        boolean disabled = calendarView.isDayDisabled(day);
        // A disabled day is never drawn as selected, even when the selection manager holds it.
        boolean selected = !disabled && calendarView.getSelectionManager().isDaySelected(day);
        int weekDay = day.getCalendar().get(Calendar.DAY_OF_WEEK);
        tvDayNumber.setCircleColor(selected ? calendarView.getSelectedDayBackgroundColor() : Color.TRANSPARENT);
        // Colour precedence is disabled, then selected, then weekend, then plain, so a selected
        // Saturday takes the selected colour. Weekend means Saturday or Sunday, whatever the
        // locale's first day of the week.
        tvDayNumber.setTextColor(disabled ? calendarView.getDisabledDayTextColor()
                : selected ? calendarView.getSelectedDayTextColor()
                : weekDay == Calendar.SATURDAY || weekDay == Calendar.SUNDAY ? calendarView.getWeekendDayTextColor()
                : calendarView.getDayTextColor());
        itemView.setEnabled(!disabled);
        // The listener is cleared for disabled days so that a recycled holder does not keep the
        // click of an enabled day it showed earlier.
        itemView.setOnClickListener(disabled ? null : v -> calendarView.onDayClicked(day));
    }
}
