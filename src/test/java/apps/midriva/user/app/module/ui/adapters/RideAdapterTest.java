/*
 * Checks that a recycled ride row is rebound from its new item and keeps nothing from the old one.
 * The same holder is bound to a ride with job type 1 and then to a ride with job type 2. The
 * job-type label must be hidden for the first and shown, with the schedule text, for the second. A
 * bare activity given the app theme supplies the context, and the rides come from JSON through
 * Gson as JobModel items.
 */
package apps.midriva.user.app.module.ui.adapters;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import apps.midriva.user.R;
import apps.midriva.user.app.business.BaseItem;
import apps.midriva.user.app.data.models.JobModel;
import apps.midriva.user.common.base.recycler_view.BaseRecyclerViewHolder;

@RunWith(RobolectricTestRunner.class)
public class RideAdapterTest {

    @Test
    public void aRecycledRowShowsTheJobTypeOfItsNextRide() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set before any row is inflated so that themed attributes in the row layout
        // resolve.
        activity.setTheme(R.style.AppTheme);
        List<BaseItem> rides = new Gson().fromJson("[{\"status\":\"Accepted\",\"jobType\":1,\"paymentMethod\":\"Cash\"},"
                + "{\"status\":\"Completed\",\"jobType\":2,\"paymentMethod\":\"Cash\"}]", new TypeToken<List<JobModel>>() {
        }.getType());
        RideAdapter adapter = new RideAdapter(activity, rides, null);
        // The row is created under a throwaway parent with view type 5 and then reused for both
        // positions.
        BaseRecyclerViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), 5);
        adapter.onBindViewHolder(row, 0);
        TextView jobType = row.itemView.findViewById(R.id.tv_job_type);
        // A ride of job type 1 shows no label.
        assertEquals(View.GONE, jobType.getVisibility());
        adapter.onBindViewHolder(row, 1);
        assertEquals(View.VISIBLE, jobType.getVisibility());
        // A ride of job type 2 shows the schedule text.
        assertEquals(activity.getString(R.string.schedule), jobType.getText().toString());
    }
}
