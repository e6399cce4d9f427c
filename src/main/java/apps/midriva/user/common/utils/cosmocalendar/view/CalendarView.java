/*
 * Month calendar: the month's name between previous/next arrows over a grid of its days. Days can
 * be disabled; a tap on an enabled day goes to the selection manager, and moving to another month
 * is reported to the month change listener.
 */
package apps.midriva.user.common.utils.cosmocalendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import apps.midriva.user.R;
import apps.midriva.user.common.utils.cosmocalendar.adapter.DaysAdapter;
import apps.midriva.user.common.utils.cosmocalendar.listeners.OnMonthChangeListener;
import apps.midriva.user.common.utils.cosmocalendar.model.Day;
import apps.midriva.user.common.utils.cosmocalendar.model.Month;
import apps.midriva.user.common.utils.cosmocalendar.selection.BaseSelectionManager;
import apps.midriva.user.common.utils.cosmocalendar.selection.SingleSelectionManager;

/**
 * Holds the month shown, the selection state, the disabled days and all styling. The day holders
 * read these back on each bind, so every setter here calls update to rebind the whole grid.
 */
public class CalendarView extends FrameLayout {

    private final MonthView monthView;
    private final TextView tvMonthName;
    /**
     * Replaced on each month change. changeMonth and getSelectedDays read the month currently
     * shown from it.
     */
    private Month month;
    /**
     * The default manager keeps one selected day and its listener does nothing. Callers that need
     * to hear about picks pass their own manager to setSelectionManager.
     */
    private BaseSelectionManager selectionManager = new SingleSelectionManager(() -> {
    });
    private OnMonthChangeListener onMonthChangeListener;
    /**
     * Holds the midnight millis, in the default time zone, of each disabled day, the same millis a
     * Day's calendar holds, so a plain contains check finds them.
     */
    private final Set<Long> disabledDays = new HashSet<>();

    /**
     * These four can change after construction through their setters. currentDayIconRes starts at
     * 0, which means no icon.
     */
    private int dayTextColor, weekendDayTextColor, selectedDayBackgroundColor, currentDayIconRes;
    /**
     * Set once from colour resources in the constructor; there are no setters for them.
     */
    private final int otherDayTextColor, disabledDayTextColor, weekDayTitleTextColor, selectedDayTextColor;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dayTextColor = ContextCompat.getColor(context, R.color.default_day_text_color);
        weekendDayTextColor = ContextCompat.getColor(context, R.color.default_weekend_day_text_color);
        selectedDayBackgroundColor = ContextCompat.getColor(context, R.color.default_selected_day_background_color);
        otherDayTextColor = ContextCompat.getColor(context, R.color.default_other_day_text_color);
        disabledDayTextColor = ContextCompat.getColor(context, R.color.default_disabled_day_text_color);
        weekDayTitleTextColor = ContextCompat.getColor(context, R.color.default_week_day_title_text_color);
        selectedDayTextColor = ContextCompat.getColor(context, R.color.default_selected_day_text_color);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Both layouts are attached to this frame, and month_view and tv_month_name are looked up
        // after both are inflated.
        inflater.inflate(R.layout.view_month, this, true);
        inflater.inflate(R.layout.calendar_navigation_buttons, this, true);
        monthView = findViewById(R.id.month_view);
        tvMonthName = findViewById(R.id.tv_month_name);
        // The adapter must be in place before showMonth, which hands the month to the month view.
        monthView.setAdapter(new DaysAdapter(this));
        findViewById(R.id.iv_previous_month).setOnClickListener(v -> changeMonth(-1));
        findViewById(R.id.iv_next_month).setOnClickListener(v -> changeMonth(1));
        // The calendar opens on the month that holds the current moment.
        showMonth(System.currentTimeMillis());
    }

    private void showMonth(long dayInMonth) {
        // Builds the whole grid for the month that holds the given moment, then refreshes the
        // title and the adapter.
        month = new Month(dayInMonth);
        tvMonthName.setText(month.getMonthName());
        monthView.initAdapter(month);
    }

    private void changeMonth(int offset) {
        // The clone keeps the shown month's calendar from moving. Starting from the 1st means
        // adding months never clamps the day, so 1 March with offset -1 gives 1 February.
        Calendar calendar = (Calendar) month.getFirstDay().getCalendar().clone();
        calendar.add(Calendar.MONTH, offset);
        showMonth(calendar.getTimeInMillis());
        // The listener hears only after the new month is shown, and it gets the new Month object.
        if (onMonthChangeListener != null) {
            onMonthChangeListener.onMonthChanged(month);
        }
    }

    public void onDayClicked(Day day) {
        // DayHolder calls this only for enabled days. The manager changes its state first, and
        // then the whole grid rebinds so the circles follow the new selection.
        selectionManager.toggleDay(day);
        update();
    }

    private void update() {
        // Rebinds every cell rather than only the ones that changed.
        monthView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Only in-month cells of the month now shown are checked. A selection that lies in another
     * month gives an empty list.
     */
    public List<Day> getSelectedDays() {
        List<Day> selectedDays = new ArrayList<>();
        for (Day day : month.getDays()) {
            if (day.isBelongToMonth() && selectionManager.isDaySelected(day)) {
                selectedDays.add(day);
            }
        }
        return selectedDays;
    }

    /**
     * Disables the days that hold the given moments, whatever their time of day.
     */
    public void setDisabledDays(Set<Long> disabledDays) {
        // Replaces the earlier set rather than adding to it.
        this.disabledDays.clear();
        for (Long millis : disabledDays) {
            // Normalised to midnight so that any time of day matches its cell: 08:00 and 15:30 on
            // one date give the same entry.
            this.disabledDays.add(Day.startOfDay(millis));
        }
        update();
    }

    public boolean isDayDisabled(Day day) {
        // An exact millis match, which works because both the Day calendars and the set are kept
        // at midnight.
        return disabledDays.contains(day.getCalendar().getTimeInMillis());
    }

    public BaseSelectionManager getSelectionManager() {
        return selectionManager;
    }

    public void setSelectionManager(BaseSelectionManager selectionManager) {
        this.selectionManager = selectionManager;
        // Rebinds so the cells show the new manager's selection at once.
        update();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener onMonthChangeListener) {
        // Passing null stops the reports, since changeMonth checks for null.
        this.onMonthChangeListener = onMonthChangeListener;
    }

    public int getDayTextColor() {
        return dayTextColor;
    }

    public void setDayTextColor(int dayTextColor) {
        this.dayTextColor = dayTextColor;
        update();
    }

    public int getWeekendDayTextColor() {
        return weekendDayTextColor;
    }

    public void setWeekendDayTextColor(int weekendDayTextColor) {
        this.weekendDayTextColor = weekendDayTextColor;
        update();
    }

    public int getSelectedDayBackgroundColor() {
        return selectedDayBackgroundColor;
    }

    public void setSelectedDayBackgroundColor(int selectedDayBackgroundColor) {
        this.selectedDayBackgroundColor = selectedDayBackgroundColor;
        update();
    }

    public int getCurrentDayIconRes() {
        return currentDayIconRes;
    }

    public void setCurrentDayIconRes(int currentDayIconRes) {
        this.currentDayIconRes = currentDayIconRes;
        update();
    }

    public int getOtherDayTextColor() {
        return otherDayTextColor;
    }

    public int getDisabledDayTextColor() {
        return disabledDayTextColor;
    }

    public int getWeekDayTitleTextColor() {
        return weekDayTitleTextColor;
    }

    public int getSelectedDayTextColor() {
        return selectedDayTextColor;
    }
}
