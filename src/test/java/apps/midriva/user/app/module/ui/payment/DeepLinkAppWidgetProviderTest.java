/*
 * Places the widget provider's layout through Robolectric's shadow widget manager. It then clicks
 * the button in the placed widget's views and checks that the next activity the application
 * records as started is the splash screen.
 */
package apps.midriva.user.app.module.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import apps.midriva.user.R;
import apps.midriva.user.app.module.ui.splash.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkAppWidgetProviderTest {

    @Test
    public void thePlacedWidgetsButtonOpensTheAppAtItsStart() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // createWidget runs the provider for a new widget id, so the view read back is what the
        // provider built, including the button's click action.
        int widget = widgets.createWidget(DeepLinkAppWidgetProvider.class, R.layout.deep_link_appwidget);
        widgets.getViewFor(widget).findViewById(R.id.deep_link_button).performClick();
        // getNextStartedActivity takes the next intent from the application's queue of started
        // activities; it must name SplashActivity.
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
