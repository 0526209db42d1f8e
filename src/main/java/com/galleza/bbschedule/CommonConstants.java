package com.galleza.bbschedule;

/**
 * Contains values that are shared across the app.
 */
public final class CommonConstants {
    /**
     * Standard debug tag.
     */
    public static final String DEBUG_TAG = "PingMe";
    /**
     * Default timer duration.
     */
    public static final int DEFAULT_TIMER_DURATION = 5000;
    /**
     * Intent action for a ping.
     */
    public static final String ACTION_PING =
            "com.galleza.nbamatchtime.ACTION_PING";
    /**
     * Key for an intent extra representing the timer value.
     */
    public static final String EXTRA_TIMER =
            "com.galleza.nbamatchtime.EXTRA_TIMER";
    /**
     * Key for an intent extra representing the message.
     */
    public static final String EXTRA_MESSAGE =
            "com.galleza.nbamatchtime.EXTRA_MESSAGE";
    /**
     * Notification ID.
     */
    public static final int NOTIFICATION_ID = 1;
}
