/*
 * Tests the widget through the same entry points the home screen uses: the configure screen
 * started with a widget id, and the update broadcast. The tests check the result code and the text
 * each widget shows. Every test starts with a new database handler and restores the user language,
 * because both are static and shared.
 */
package com.galleza.bbschedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/* The widget, as the home screen runs it */
@RunWith(RobolectricTestRunner.class)
public class NBAScheduleWidgetTest {
    Context context;
    ShadowAppWidgetManager widgets;
    String v_lang;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        widgets = shadowOf(AppWidgetManager.getInstance(context));
        v_lang = MainActivity.v_user_lang;
        // Without this, getInstance would hand back a handler left over from an earlier test.
        DatabaseHandler.sInstance = null;
    }

    @After
    public void tearDown() {
        DatabaseHandler.getInstance(context).close();
        DatabaseHandler.sInstance = null;
        MainActivity.v_user_lang = v_lang;
    }

    /* a match today at 23:59, never before now: Boston - Chicago, with Chicago favourite or not */
    void addTodaysMatch(String v_fav) {
        DatabaseHandler db = DatabaseHandler.getInstance(context);
        db.updateFavTeam("Chicago Bulls", v_fav);
        String v_today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // The 23:59 time keeps the match at or after the current minute whenever the test runs, so
        // it counts as the next match of today.
        db.addMatches(Arrays.asList(new Match(v_today, "23:59", "2", "5", "m1")));
    }

    String shown(int widgetId, int viewId) {
        return ((TextView) widgets.getViewFor(widgetId).findViewById(viewId)).getText().toString();
    }

    /* the home screen adds a widget, then starts its configure screen with the widget's id */
    Activity configure(int widgetId) {
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        ActivityController<NBAScheduleWidgetConfigure> controller = Robolectric.buildActivity(NBAScheduleWidgetConfigure.class, intent);
        // The result and the widget update are expected without resume, so the configure screen
        // must do both in onCreate.
        return controller.create().get();
    }

    @Test
    public void addingAWidgetShowsTodaysNextFavouriteMatch() {
        int widgetId = widgets.createWidget(NBAScheduleWidgetProvider.class, R.layout.nba_schedule_widget);
        addTodaysMatch("Y");
        Activity activity = configure(widgetId);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(widgetId, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        assertTrue(activity.isFinishing());
        // The line is the time followed by team1 - team2. The message line below is expected to be
        // empty.
        assertEquals("23:59 Boston Celtics - Chicago Bulls", shown(widgetId, R.id.wid_match));
        assertEquals("", shown(widgetId, R.id.wid_message));
    }

    @Test
    public void theWidgetShowsArabicNamesToAnArabicUser() {
        int widgetId = widgets.createWidget(NBAScheduleWidgetProvider.class, R.layout.nba_schedule_widget);
        addTodaysMatch("Y");
        // The language is switched after the match is stored but before configuring. The names are
        // chosen when the widget is drawn, not when the match is stored.
        MainActivity.v_user_lang = "العربية";
        configure(widgetId);
        assertEquals("23:59 بوسطن سلتيكس - شيكاغو بولز", shown(widgetId, R.id.wid_match));
    }

    @Test
    public void withNoFavouriteMatchLeftTodayTheWidgetSaysSo() {
        // Here the match exists before the widget does, and it is still left out because Chicago
        // is not a favourite.
        addTodaysMatch("N");
        int widgetId = widgets.createWidget(NBAScheduleWidgetProvider.class, R.layout.nba_schedule_widget);
        configure(widgetId);
        assertEquals(context.getString(R.string.wid_no_match), shown(widgetId, R.id.wid_match));
    }

    @Test
    public void startedWithoutAWidgetIdTheConfigureScreenCancels() {
        // With no EXTRA_APPWIDGET_ID, the screen must cancel and finish rather than update
        // anything.
        Activity activity = Robolectric.buildActivity(NBAScheduleWidgetConfigure.class).create().get();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void thePeriodicUpdateRefreshesEveryWidget() {
        int[] widgetIds = widgets.createWidgets(NBAScheduleWidgetProvider.class, R.layout.nba_schedule_widget, 2);
        addTodaysMatch("Y");
        // This is the same broadcast the system sends on a periodic update. It is addressed to the
        // provider and carries both ids, so onUpdate gets the array.
        context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(new ComponentName(context, NBAScheduleWidgetProvider.class))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds));
        // The broadcast is delivered on the main looper, so the widgets only change after it runs.
        shadowOf(Looper.getMainLooper()).idle();
        for (int widgetId : widgetIds)
            assertEquals("23:59 Boston Celtics - Chicago Bulls", shown(widgetId, R.id.wid_match));
    }
}
