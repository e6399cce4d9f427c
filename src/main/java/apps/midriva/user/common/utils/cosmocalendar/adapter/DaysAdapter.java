/*
 * Fills a month grid: the seven weekday titles, then the month's days, those of the months around
 * it drawn as other days.
 */
package apps.midriva.user.common.utils.cosmocalendar.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import apps.midriva.user.R;
import apps.midriva.user.common.utils.cosmocalendar.adapter.viewholder.DayHolder;
import apps.midriva.user.common.utils.cosmocalendar.adapter.viewholder.DayOfWeekHolder;
import apps.midriva.user.common.utils.cosmocalendar.adapter.viewholder.OtherDayHolder;
import apps.midriva.user.common.utils.cosmocalendar.model.Day;
import apps.midriva.user.common.utils.cosmocalendar.model.Month;
import apps.midriva.user.common.utils.cosmocalendar.view.CalendarView;
import apps.midriva.user.common.utils.cosmocalendar.view.ItemViewType;
import apps.midriva.user.common.utils.cosmocalendar.view.delegate.DayOfWeekDelegate;
import apps.midriva.user.common.utils.cosmocalendar.view.delegate.OtherDayDelegate;

/**
 * Positions 0 to 6 are weekday titles, then one cell per entry of month.getDays(), so position p
 * from 7 up shows day p − 7. The weekday titles read the first seven days, so a month needs at
 * least seven entries.
 */
public class DaysAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int DAYS_IN_WEEK = 7;

    private final CalendarView calendarView;
    private final DayOfWeekDelegate dayOfWeekDelegate;
    private final OtherDayDelegate otherDayDelegate;
    private Month month;

    public DaysAdapter(CalendarView calendarView) {
        this.calendarView = calendarView;
        dayOfWeekDelegate = new DayOfWeekDelegate(calendarView);
        otherDayDelegate = new OtherDayDelegate(calendarView);
    }

    /**
     * Rebinds the whole grid; null empties it, since the count falls to 0.
     */
    public void setMonth(Month month) {
        this.month = month;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < DAYS_IN_WEEK) {
            return ItemViewType.DAY_OF_WEEK;
        }
        // Each Day decides whether it takes the other-month look, so padding days before and after
        // the month are styled apart.
        return getDay(position).isBelongToMonth() ? ItemViewType.MONTH_DAY : ItemViewType.OTHER_MONTH_DAY;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case ItemViewType.DAY_OF_WEEK:
                return dayOfWeekDelegate.onCreateDayHolder(parent, viewType);
            case ItemViewType.OTHER_MONTH_DAY:
                return otherDayDelegate.onCreateDayHolder(parent, viewType);
            // MONTH_DAY, and any type not listed above, gets a plain DayHolder inflated from
            // view_day.
            default:
                return new DayHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_day, parent, false), calendarView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class follows from the view type that onCreateViewHolder chose, so these
        // checks line up with getItemViewType.
        if (holder instanceof DayOfWeekHolder) {
            // The first week of the grid gives the weekday of each column.
            dayOfWeekDelegate.onBindDayHolder(month.getDays().get(position), (DayOfWeekHolder) holder, position);
        } else if (holder instanceof OtherDayHolder) {
            // Shares getDay's offset, so position 7 is the first entry of the month's days.
            otherDayDelegate.onBindDayHolder(getDay(position), (OtherDayHolder) holder, position);
        } else {
            ((DayHolder) holder).bind(getDay(position));
        }
    }

    @Override
    public int getItemCount() {
        // A month of 35 grid days gives 42 items: 7 titles plus 35 cells; with no month set,
        // nothing is bound.
        return month == null ? 0 : DAYS_IN_WEEK + month.getDays().size();
    }

    private Day getDay(int position) {
        // Skips the title row, so position 7 maps to index 0; title positions must never reach
        // here, or the index would be negative.
        return month.getDays().get(position - DAYS_IN_WEEK);
    }
}
