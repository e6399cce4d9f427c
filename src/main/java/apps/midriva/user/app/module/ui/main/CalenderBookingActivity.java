/*
 * Lets the user pick a schedule on a two-page ViewPager, with the date page at index 0 and the
 * time page at index 1. The date page reports the chosen day through onDaySelected. Tapping the
 * time header moves to page 1 only after a day is set, and then hands that day to the
 * TimeFragment. Save finishes with RESULT_OK only once a time slot has been picked.
 */
package apps.midriva.user.app.module.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import apps.midriva.user.R;
import apps.midriva.user.app.module.ui.adapters.TimeDateAdapter;
import apps.midriva.user.common.base.BaseActivity;

public class CalenderBookingActivity extends BaseActivity implements View.OnClickListener, DateFragment.DaySelectedInterface {

    ViewPager viewPager;

    /**
     * Zero means no day has been chosen yet; onClick checks it before allowing the time page.
     */
    long selectedDayInMillis = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setUpViewPager and clickListeners, because both look up
        // views in it.
        setContentView(R.layout.activity_pickup_calender);
        setActionBar(getString(R.string.select_schedule));
        setUpViewPager();
        clickListeners();
    }

    private void clickListeners() {
        findViewById(R.id.rl_date).setOnClickListener(this);
        findViewById(R.id.rl_time).setOnClickListener(this);
    }

    private void setUpViewPager() {
        viewPager = findViewById(R.id.viewPager);
        TimeDateAdapter adapter = new TimeDateAdapter(getSupportFragmentManager(), CalenderBookingActivity.this);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        switch (id) {
            case R.id.rl_date:
                viewPager.setCurrentItem(0, true);
                break;
            case R.id.rl_time:
                // Without a day, the pager stays where it is and a prompt is shown instead.
                if (selectedDayInMillis == 0) {
                    showSnackBar(getString(R.string.select_day));
                } else {
                    // The selected day is pushed into the time page each time it is opened, so a
                    // later change of day also reaches it.
                    viewPager.setCurrentItem(1, true);
                    // Tag under which the pager adapter registers the time page
                    ((TimeFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":1")).setSelectedDay(selectedDayInMillis);
                }
                break;
        }
    }


    @Override
    public void onDaySelected(long day) {
        this.selectedDayInMillis = day;
        // A time chosen belongs to the day it was chosen on: a new day waits for its own
        HomeFragment.scheduleModel.setTimeLong(0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_done, menu);
        MenuItem item = menu.getItem(0);
        SpannableString s = new SpannableString(getResources().getString(R.string.save));
        // A ForegroundColorSpan covering the whole title, from 0 to its length, draws the first
        // menu item's text in black.
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), 0, s.length(), 0);
        item.setTitle(s);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == R.id.m_done) {

            // Until a time slot is picked, tv_selected_time holds the current time or a placeholder
            // and the schedule has no time, so Save is refused and the method returns false.
            if (findTextViewById(R.id.tv_selected_time).getText().toString().isEmpty() || HomeFragment.scheduleModel.getTimeLong() == 0) {
                showSnackBar(getString(R.string.select_date_time_both));
                return false;
            } else {
                setResultAndGoBack();
                return true;
            }
        } else if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return false;
    }

    private void setResultAndGoBack() {
        Intent intent = new Intent();
        // The result carries whatever HomeFragment.scheduleModel holds at this moment under the
        // key "schedule_date"; this activity never assigns that field itself.
        intent.putExtra("schedule_date", HomeFragment.scheduleModel);
        setResult(RESULT_OK, intent);
        finish();
    }
}
