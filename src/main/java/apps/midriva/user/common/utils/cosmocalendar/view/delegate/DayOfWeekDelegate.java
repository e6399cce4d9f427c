/*
 * Creates and binds day-of-week header cells. onCreateDayHolder inflates the view_day_of_week
 * layout into a DayOfWeekHolder tied to the shared calendar view, and onBindDayHolder hands that
 * holder a Day.
 */
package apps.midriva.user.common.utils.cosmocalendar.view.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import apps.midriva.user.R;
import apps.midriva.user.common.utils.cosmocalendar.adapter.viewholder.DayOfWeekHolder;
import apps.midriva.user.common.utils.cosmocalendar.model.Day;
import apps.midriva.user.common.utils.cosmocalendar.view.CalendarView;
import apps.midriva.user.common.utils.cosmocalendar.view.ItemViewType;

public class DayOfWeekDelegate extends BaseDelegate {

    public DayOfWeekDelegate(@NonNull CalendarView calendarView) {
        this.calendarView = calendarView;
    }

    @NonNull
    public DayOfWeekHolder onCreateDayHolder(@NonNull ViewGroup parent, @ItemViewType int viewType) {
        // The parent is passed so its layout params apply, but the view is not attached, since the
        // RecyclerView adds the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_day_of_week, parent, false);
        return new DayOfWeekHolder(view, calendarView);
    }

    public void onBindDayHolder(@NonNull Day day, @NonNull DayOfWeekHolder viewHolder, int position) {
        // Drawing of the cell is left entirely to DayOfWeekHolder.bind.
        viewHolder.bind(day);
    }
}
