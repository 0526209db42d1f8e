package com.galleza.bbschedule;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;

/**
 * Configuration activity the widget host starts when a widget is placed. It draws the widget once
 * and hands back its id.
 */
public class NBAScheduleWidgetConfigure extends Activity {
    int mAppWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

/*
We set our result to "canceled" so that if our user terminates our configure activity,
the Intent we return will indicate that a widget wasn't created.
*/
        setResult(RESULT_CANCELED);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            mAppWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }

/*
If the appWidgetId is invalid, we cannot proceed with our initialization, so we terminate the Activity.
*/
        if (mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
            return;
        }

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        // The host sends no first update when a configure activity is declared, so the widget is
        // drawn here before the result is returned.
        NBAScheduleWidgetProvider.updateAppWidget(this, appWidgetManager, mAppWidgetId,"");

 /*
 We create the result Intent and tack on information indicating the
 appWidgetId so that the widget host knows to create a new instance of the widget.

 */
        Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);

 /*
 We then call setResult() to indicate a successful configuration and finish() to terminate the configuration activity:
*/
        setResult(RESULT_OK, resultValue);
        finish();
    }

}
