/*
 * Builds the home-screen widget's text from the database. For each widget id, it asks for today's
 * favourite matches from the current minute on and turns the first one into a single line. It then
 * pushes that line, with a message, into the widget layout. onUpdate runs this for every id it
 * receives, passing an empty message. updateAppWidget is static, so other code can refresh one
 * widget with its own message.
 */
package com.galleza.bbschedule;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.widget.RemoteViews;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NBAScheduleWidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId, "");
        }
    }

    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId, String v_message) {
        // Dates and times are stored as text: yyyy-MM-dd and HH:mm, with Latin digits whatever the device's language
        Date now = new Date();
        // Both strings come from the same Date object, so the day and the minute cannot fall on
        // either side of midnight.
        String v_today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now);
        String v_now = new SimpleDateFormat("HH:mm", Locale.US).format(now);

        // Next favourite match of the day
        List<Match> matchList = DatabaseHandler.getInstance(context).getWidMatches(v_today, v_now);
        String v_match_text;
        if (matchList.isEmpty()) {
            v_match_text = context.getString(R.string.wid_no_match);
        } else {
            // Only the first row is shown, so the query's row order decides which match appears.
            Match match = matchList.get(0);
            // This is an exact comparison with the Arabic display name that MainActivity records.
            // Any other language gets the English names.
            if (MainActivity.v_user_lang.equals("العربية"))
                v_match_text = context.getString(R.string.wid_match, match.getTime(), match.getTeam1_ar(), match.getTeam2_ar());
            else
                v_match_text = context.getString(R.string.wid_match, match.getTime(), match.getTeam1(), match.getTeam2());
        }

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.nba_schedule_widget);
        views.setTextViewText(R.id.wid_match, v_match_text);
        views.setTextViewText(R.id.wid_message, v_message);
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }
}
