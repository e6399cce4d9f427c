/*
 * Pages of the schedule screen: 0 the date (DateFragment), 1 the time (TimeFragment). A
 * FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", the tag under which
 * CalenderBookingActivity finds the time page.
 */
package apps.midriva.user.app.module.ui.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import apps.midriva.user.app.module.ui.main.DateFragment;
import apps.midriva.user.app.module.ui.main.TimeFragment;

public class TimeDateAdapter extends FragmentPagerAdapter {

    public TimeDateAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new DateFragment() : new TimeFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
