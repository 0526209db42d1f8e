package com.galleza.bbschedule;

import android.app.Activity;

import java.util.Locale;

/**
 * v_user_lang is set once when the class loads, so a later change of device language leaves it as
 * it was until code assigns it.
 */
public class MainActivity extends Activity {
    /* The user's language, as the device shows it: "العربية" gives Arabic names */
    public static String v_user_lang = Locale.getDefault().getDisplayLanguage();
}
