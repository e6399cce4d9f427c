/*
 * Creates and binds cells from the view_other_day layout, each an OtherDayHolder given the
 * calendar view held here. Unlike DayOfWeekDelegate, it keeps its own field instead of extending
 * BaseDelegate.
 */
package apps.midriva.user.common.utils.cosmocalendar.view.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import apps.midriva.user.R;
import apps.midriva.user.common.utils.cosmocalendar.adapter.viewholder.OtherDayHolder;
import apps.midriva.user.common.utils.cosmocalendar.model.Day;
import apps.midriva.user.common.utils.cosmocalendar.view.CalendarView;
import apps.midriva.user.common.utils.cosmocalendar.view.ItemViewType;

public class OtherDayDelegate {

    /**
     * Set once by the constructor and shared with every holder this delegate creates.
     */
    private CalendarView calendarView;

    public OtherDayDelegate(@NonNull CalendarView calendarView) {
        this.calendarView = calendarView;
    }

    @NonNull
    public OtherDayHolder onCreateDayHolder(@NonNull ViewGroup parent, @ItemViewType int viewType) {
        // Passing the parent without attaching applies the XML layout params while leaving
        // insertion to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_other_day, parent, false);
        return new OtherDayHolder(view, calendarView);
    }

    public void onBindDayHolder(@NonNull Day day, @NonNull OtherDayHolder viewHolder, int position) {
        viewHolder.bind(day);
    }
}
