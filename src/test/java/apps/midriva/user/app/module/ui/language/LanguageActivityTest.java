package apps.midriva.user.app.module.ui.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apps.midriva.user.R;
import apps.midriva.user.app.data.preferences.LangPreferenceManager;
import apps.midriva.user.app.data.preferences.PreferenceUtils;
import apps.midriva.user.app.data.preferences.SharedPreferenceManager;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {

    @Test
    public void chooseSpanishStoresItSwitchesTheLocaleAndRestartsTheApp() {
        LangPreferenceManager.getInstance().save("lang", "en");
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 500, 500);
        assertEquals("Spanish", ((TextView) list.getChildAt(1).findViewById(R.id.tv_language)).getText().toString());

        list.getChildAt(1).findViewById(R.id.ll_select_language_wrapper).performClick();
        activity.findViewById(R.id.btn_continue).performClick();

        assertEquals("es", LangPreferenceManager.getInstance().read("lang", "en"));
        assertEquals("es", SharedPreferenceManager.getInstance().read(PreferenceUtils.PREFERRED_LANGUAGE, ""));
        assertEquals("es", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals("apps.midriva.user.app.module.ui.main.MainActivity", restart.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
