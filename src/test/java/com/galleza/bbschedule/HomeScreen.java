/*
 * Runs the whole widget flow in Robolectric as a launcher would: it creates a widget, starts the
 * configure screen with the widget's id, then prints the result code and the two text lines the
 * widget shows. It prints rather than asserts, so it passes whatever the widget shows.
 */
package com.galleza.bbschedule;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/* The start: plays the home screen in Robolectric, adds the widget as a launcher does and prints what it shows */
@RunWith(RobolectricTestRunner.class)
public class HomeScreen {

    @Test
    public void addTheWidget() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        int widgetId = widgets.createWidget(NBAScheduleWidgetProvider.class, R.layout.nba_schedule_widget);

        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        // Only create() is run, so whatever the configure screen does to the widget and to its
        // result happens in onCreate.
        Activity activity = Robolectric.buildActivity(NBAScheduleWidgetConfigure.class, intent).create().get();
        int v_result = shadowOf(activity).getResultCode();
        System.out.println(v_result == Activity.RESULT_OK ? "RESULT_OK" : "RESULT_CANCELED");

        // getViewFor gives the views last pushed for this id, so the printed text is what the
        // configure step left.
        View view = widgets.getViewFor(widgetId);
        System.out.println(((TextView) view.findViewById(R.id.wid_match)).getText());
        System.out.println(((TextView) view.findViewById(R.id.wid_message)).getText());
    }
}
