/*
 * Holds a shared Google Analytics tracker and sends screen views and click events through it.
 * gaSetting has to run before gaEventSetting, which sends through the static tracker that
 * gaSetting creates.
 */
package com.CALLEVAN.TWLicenese.system;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class ga {

    public static GoogleAnalytics analytics;
    public static Tracker tracker;

    public static void gaSetting(Context applicationContext) {
        analytics = GoogleAnalytics.getInstance(applicationContext);
        // Hits queued on the device are dispatched every 1800 seconds, that is, every 30 minutes.
        analytics.setLocalDispatchPeriod(1800);
        tracker = analytics.newTracker("UA-00000000-0");
        tracker.enableExceptionReporting(true);
        tracker.enableAdvertisingIdCollection(true);
        tracker.enableAutoActivityTracking(true);
    }

    public void gaScreenSetting(Context mContext, String ScreenNM) {
        // Each call builds its own tracker instead of using the static one, so screen views do not
        // depend on gaSetting having run.
        Tracker screenTracker = GoogleAnalytics.getInstance(mContext).newTracker("UA-00000000-0");

        screenTracker.setScreenName(ScreenNM);
        // Send a screen view, which records the screen name set above.
        screenTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Every event is sent with the action click, and only the category and label vary; the static
     * tracker must already exist.
     */
    public void gaEventSetting(Context mContext, String mCategory, String mSetLabel) {
        // Build and send an Event.
        tracker.send(new HitBuilders.EventBuilder().setCategory(mCategory).setAction("click").setLabel(mSetLabel).build());
    }
}
