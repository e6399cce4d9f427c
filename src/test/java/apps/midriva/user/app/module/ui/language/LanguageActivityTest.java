/*
 * Tests the language screen. choose opens it, selects an item and taps Continue, and
 * drawerAndHomeAfterRestart follows the restart into home and reads two of its labels. The single
 * test switches to Spanish and checks both stored preferences, the locale and home's Spanish
 * labels. It then switches back to English from the list, which is now shown in Spanish.
 */
package apps.midriva.user.app.module.ui.language;

import static org.junit.Assert.assertArrayEquals;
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
import apps.midriva.user.app.module.ui.main.MainActivity;
import apps.midriva.user.testutil.TestBackend;
import apps.midriva.user.testutil.TestRider;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {

    /** Opens the language screen, picks the item at position, which reads label, and taps Continue. */
    private LanguageActivity choose(int position, String label) {
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The list is measured and laid out in a 500 by 500 box so its rows exist as children,
        // since getChildAt counts only laid-out rows.
        list.measure(0, 0);
        list.layout(0, 0, 500, 500);
        // The label is checked first so the position really is the intended language.
        assertEquals(label, ((TextView) list.getChildAt(position).findViewById(R.id.tv_language)).getText().toString());
        list.getChildAt(position).findViewById(R.id.ll_select_language_wrapper).performClick();
        activity.findViewById(R.id.btn_continue).performClick();
        return activity;
    }

    /** The drawer's Payments item and home's Ride now tab of the home screen that the restart opens. */
    private String[] drawerAndHomeAfterRestart(LanguageActivity activity) {
        // Takes the intent the screen started, which must open home.
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        return new String[]{((TextView) main.findViewById(R.id.tv_payment)).getText().toString(),
                ((TextView) main.findViewById(R.id.tv_on_demand)).getText().toString()};
    }

    @Test
    public void chooseSpanishStoresItSwitchesTheLocaleAndRestartsTheApp() throws Exception {
        TestBackend.start();
        TestRider.signUp("+501604" + (1000 + (int) (Math.random() * 8999)), "Ana");
        // English is stored first so that choosing Spanish is a real change.
        LangPreferenceManager.getInstance().save("lang", "en");
        LanguageActivity activity = choose(1, "Spanish");
        assertEquals("es", LangPreferenceManager.getInstance().read("lang", "en"));
        // The choice is kept in two stores: the language preference and the shared preferred
        // language.
        assertEquals("es", SharedPreferenceManager.getInstance().read(PreferenceUtils.PREFERRED_LANGUAGE, ""));
        assertEquals("es", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The screen finishes itself as part of the restart.
        assertTrue(activity.isFinishing());
        assertArrayEquals(new String[]{"Pagos", "Viajar ahora"}, drawerAndHomeAfterRestart(activity));

        // Under Spanish the English item reads Inglés, so item 0 is still English.
        activity = choose(0, "Inglés");
        assertEquals("en", LangPreferenceManager.getInstance().read("lang", "es"));
        assertArrayEquals(new String[]{"Payments", "Ride now"}, drawerAndHomeAfterRestart(activity));
    }
}
