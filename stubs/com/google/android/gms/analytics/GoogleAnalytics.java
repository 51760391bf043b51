/*
 * Stand-in for the Google Analytics client. Maven Central has this client only as AAR shells that
 * Maven leaves off the class path, and the service it reports to no longer takes hits. One
 * instance is shared app-wide; it keeps the trackers it makes, and they keep the hits they are sent
 * instead of reporting them.
 */
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    public final List<Tracker> trackers = new ArrayList<>();

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public void setLocalDispatchPeriod(int seconds) {
    }

    public Tracker newTracker(String trackingId) {
        Tracker tracker = new Tracker();
        trackers.add(tracker);
        return tracker;
    }
}
