/*
 * Page 1 of the schedule screen: the time slots of the day picked on the date page, every half
 * hour, those already past left out. Picking one shows it in tv_selected_time and stores it in
 * HomeFragment.scheduleModel (seconds), which Save hands back to the home screen.
 */
package apps.midriva.user.app.module.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.midriva.user.R;
import apps.midriva.user.app.business.BaseItem;
import apps.midriva.user.app.data.models.TimeSlot;
import apps.midriva.user.app.module.ui.adapters.TimeFragmentAdapter;
import apps.midriva.user.common.base.BaseFragment;
import apps.midriva.user.common.base.recycler_view.BaseRecyclerViewHolder;
import apps.midriva.user.common.base.recycler_view.OnRecyclerViewItemClickListener;
import apps.midriva.user.common.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimeFragment extends BaseFragment implements OnRecyclerViewItemClickListener {

    private static final int SLOT_MINUTES = 30;

    TimeFragmentAdapter adapter;
    long selectedDayInMillis = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_time, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        adapter = new TimeFragmentAdapter(getContext(), new ArrayList<>(), this);
        recyclerView.setAdapter(adapter);
    }

    public void setSelectedDay(long dayInMillis) {
        // Reopening the page for the same day keeps its list and the slot picked in it.
        if (dayInMillis == selectedDayInMillis) {
            return;
        }
        selectedDayInMillis = dayInMillis;
        Calendar slot = Calendar.getInstance();
        slot.setTimeInMillis(dayInMillis);
        slot.set(Calendar.HOUR_OF_DAY, 0);
        slot.set(Calendar.MINUTE, 0);
        slot.set(Calendar.SECOND, 0);
        slot.set(Calendar.MILLISECOND, 0);
        int day = slot.get(Calendar.DAY_OF_YEAR);
        List<BaseItem> slots = new ArrayList<>();
        while (slot.get(Calendar.DAY_OF_YEAR) == day) {
            if (slot.getTimeInMillis() > System.currentTimeMillis()) {
                TimeSlot timeSlot = new TimeSlot();
                timeSlot.setDateInMillis(slot.getTimeInMillis());
                timeSlot.setDateText(DateUtils.convertDate(slot.getTimeInMillis(), "hh:mm a"));
                slots.add(timeSlot);
            }
            slot.add(Calendar.MINUTE, SLOT_MINUTES);
        }
        adapter.clearItems();
        adapter.addAll(slots);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRecyclerViewItemClick(BaseRecyclerViewHolder holder) {
        TimeSlot timeSlot = (TimeSlot) adapter.getItemAt(holder.getAdapterPosition());
        ((TextView) getActivity().findViewById(R.id.tv_selected_time)).setText(timeSlot.getDateText());
        HomeFragment.scheduleModel.setTimeLong(timeSlot.getDateInMillis() / 1000);
        HomeFragment.scheduleModel.setStringTime(timeSlot.getDateText());
    }

    @Override
    public void onRecyclerViewChildItemClick(BaseRecyclerViewHolder holder, int resId) {

    }

    @Override
    public String getTitle() {
        return null;
    }
}
