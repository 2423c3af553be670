// Stand-in for Adjust's SDK entry point (com.adjust.sdk). Nothing is sent: each call is written
// to the log (tag "Adjust").
package com.adjust.sdk;

import android.util.Log;

public final class Adjust {
    private static final String TAG = "Adjust";

    private Adjust() {
    }

    public static void initSdk(AdjustConfig config) {
        Log.d(TAG, "initSdk appToken=" + config.appToken + " environment=" + config.environment
                + " logLevel=" + config.logLevel);
    }

    /**
     * The real Adjust SDK starts and pauses session tracking in these calls; this stub keeps no
     * session and only logs.
     */
    public static void onResume() {
        Log.v(TAG, "onResume");
    }

    public static void onPause() {
        Log.v(TAG, "onPause");
    }

    public static void trackEvent(AdjustEvent event) {
        Log.d(TAG, "trackEvent token=" + event.eventToken
                + (event.revenue == null ? "" : " revenue=" + event.revenue + " " + event.currency));
    }

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
        Log.d(TAG, "trackAdRevenue source=" + adRevenue.source
                + (adRevenue.revenue == null ? "" : " revenue=" + adRevenue.revenue + " "
                + adRevenue.currency));
    }
}
