/*
 * Home-screen widget whose single button opens SplashActivity. On every update it builds one
 * RemoteViews and applies it to all given widget ids.
 */
package apps.midriva.user.app.module.ui.payment

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

import apps.midriva.user.R
import apps.midriva.user.app.module.ui.splash.SplashActivity

class DeepLinkAppWidgetProvider : AppWidgetProvider() {

    /** The widget's button opens the app at its start. */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val views = RemoteViews(context.packageName, R.layout.deep_link_appwidget)
        // Uses request code 0 and an immutable flag, so the same launch intent is reused across
        // updates.
        views.setOnClickPendingIntent(R.id.deep_link_button, PendingIntent.getActivity(context, 0,
            Intent(context, SplashActivity::class.java), PendingIntent.FLAG_IMMUTABLE))
        // One call pushes the same views to every instance listed in appWidgetIds.
        appWidgetManager.updateAppWidget(appWidgetIds, views)
    }
}
