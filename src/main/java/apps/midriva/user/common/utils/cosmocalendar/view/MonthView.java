/*
 * Shows one month as a seven-column grid of day cells held in an inner RecyclerView, which every
 * constructor builds through init. A DaysAdapter must be attached with setAdapter before
 * initAdapter is called, because initAdapter reads the adapter back from the list and hands it the
 * Month to show.
 */
package apps.midriva.user.common.utils.cosmocalendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apps.midriva.user.common.utils.cosmocalendar.adapter.DaysAdapter;
import apps.midriva.user.common.utils.cosmocalendar.model.Month;

/**
 * Class, representing month ({@link Month}) table.
 */
public class MonthView extends FrameLayout {

    private RecyclerView rvDays;

    public MonthView(@NonNull Context context) {
        super(context);
        init();
    }

    public MonthView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MonthView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MonthView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        rvDays = new RecyclerView(getContext());
        // Fixed size tells the list that its own size does not depend on adapter changes, and
        // nested scrolling is off so an enclosing scroller handles the gestures.
        rvDays.setHasFixedSize(true);
        rvDays.setNestedScrollingEnabled(false);
        rvDays.setLayoutParams(generateLayoutParams());
        // Seven spans put one week on each row.
        rvDays.setLayoutManager(new GridLayoutManager(getContext(), 7));
        addView(rvDays);
    }

    public void setAdapter(@NonNull DaysAdapter daysAdapter) {
        rvDays.setAdapter(daysAdapter);
    }

    public DaysAdapter getAdapter() {
        // Returns null before setAdapter has been called, and the cast throws if some other
        // adapter type was set on the list.
        return (DaysAdapter) rvDays.getAdapter();
    }

    public void initAdapter(@NonNull Month month) {
        getAdapter().setMonth(month);
    }

    private FrameLayout.LayoutParams generateLayoutParams() {
        // Width fills the month view while height follows the rows the adapter produces.
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }
}
