// Stand-in for Firebase Analytics: one per application; keeps what it would send, for the host to
// read.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * Events go into loggedEvents and are never uploaded, unlike Firebase Analytics, which sends them
 * to its service; logEvent drops events while collection is disabled. One instance is kept per
 * application context, and the setters only store their values.
 */
public final class FirebaseAnalytics {
    private static final Map<Context, FirebaseAnalytics> instances = new WeakHashMap<Context, FirebaseAnalytics>();

    public final List<Pair<String, Bundle>> loggedEvents = new ArrayList<Pair<String, Bundle>>();
    public final Map<String, String> userProperties = new HashMap<String, String>();
    public String userId;
    public long minimumSessionDuration;
    public long sessionTimeoutDuration;
    private boolean analyticsCollectionEnabled = true;
    private final String appInstanceId = UUID.randomUUID().toString();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (!instances.containsKey(application)) {
            instances.put(application, new FirebaseAnalytics());
        }
        return instances.get(application);
    }

    public void logEvent(String name, Bundle params) {
        if (analyticsCollectionEnabled) {
            loggedEvents.add(Pair.create(name, params));
        }
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        analyticsCollectionEnabled = enabled;
    }

    public void setMinimumSessionDuration(long milliseconds) {
        minimumSessionDuration = milliseconds;
    }

    public void setSessionTimeoutDuration(long milliseconds) {
        sessionTimeoutDuration = milliseconds;
    }

    public void setUserId(String id) {
        userId = id;
    }

    public void setUserProperty(String name, String value) {
        if (value == null) {
            userProperties.remove(name);
        } else {
            userProperties.put(name, value);
        }
    }

    public Task<String> getAppInstanceId() {
        if (!analyticsCollectionEnabled) {
            return new Task<String>(new IllegalStateException("Analytics collection is disabled"));
        }
        return new Task<String>(appInstanceId);
    }
}
