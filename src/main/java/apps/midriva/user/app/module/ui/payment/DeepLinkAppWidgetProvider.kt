package apps.midriva.user.app.module.ui.payment

import android.appwidget.AppWidgetProvider

class DeepLinkAppWidgetProvider : AppWidgetProvider()
