/*
 * Exercises the Firebase Analytics command function with Robolectric, calling it as AIR would and
 * reading the outcome from the FirebaseAnalytics instance for the application, from the context's
 * status events, from the latest dialog or from the Android log. Every test starts after
 * initAnalytics has run.
 */
package com.zalvolio.firebase.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FirebaseAnalyticsExtensionTest {

    private Activity activity;
    private FREContext context;
    private FREFunction function;

    @Before
    public void initAnalytics() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The context is made straight from createContext, and the activity is set before any call
        // so the commands can reach it.
        context = new MyExtension().createContext("");
        context.setActivity(activity);
        function = context.getFunctions().get("command");
        // Runs before every test, which is why its trace line is the first one under the
        // FirebaseAnalytics tag.
        call("initAnalytics");
    }

    private void call(Object... args) {
        FREObject[] params = new FREObject[args.length];
        for (int i = 0; i < args.length; i++)
            params[i] = FREObject.newObject(args[i]);
        function.call(context, params);
    }

    private FirebaseAnalytics analytics() {
        return FirebaseAnalytics.getInstance(activity.getApplication());
    }

    @Test
    public void isTestVersionShowsTheNoticeAndOkClosesIt() {
        call("isTestVersion");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the dismissal that the click queued before isShowing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void logEventKeepsTheEventWithItsTypedBundle() {
        // Expected: the later level 4 replaces 3.7 and is kept as the long 4, the string "2.5"
        // under price comes back as the double 2.5, and the number 5 under item_name as the string
        // "5".
        call("logEvent", "purchase", "[{\"level\":3.7,\"price\":\"2.5\"},{\"item_name\":5,\"level\":4}]");

        assertEquals("purchase", analytics().loggedEvents.get(0).first);
        Bundle bundle = analytics().loggedEvents.get(0).second;
        assertEquals(4L, bundle.get("level"));
        assertEquals(2.5, bundle.get("price"));
        assertEquals("5", bundle.get("item_name"));
    }

    @Test
    public void badJsonKeepsWhatWasAddedBeforeIt() {
        // The second element is not an object: score from the first is kept, tax from after the
        // bad element never lands, and the event is still logged.
        call("logEvent", "broken", "[{\"score\":9},\"not an object\",{\"tax\":1}]");

        Bundle bundle = analytics().loggedEvents.get(0).second;
        assertEquals(9L, bundle.get("score"));
        assertFalse(bundle.containsKey("tax"));
    }

    @Test
    public void eventsAreNotKeptWhileCollectionIsOff() {
        // The event logged while collection is off is dropped, so only "kept" is recorded, giving
        // a count of one.
        call("setAnalyticsCollectionEnabled", false);
        call("logEvent", "dropped", "[]");
        call("setAnalyticsCollectionEnabled", true);
        call("logEvent", "kept", "[]");

        assertEquals(1, analytics().loggedEvents.size());
        assertEquals("kept", analytics().loggedEvents.get(0).first);
    }

    @Test
    public void sessionDurationsAreTruncatedToLong() {
        // The durations are truncated, not rounded: 1500.9 becomes 1500 and 60000.2 becomes 60000.
        call("setMinimumSessionDuration", 1500.9);
        call("setSessionTimeoutDuration", 60000.2);

        assertEquals(1500L, analytics().minimumSessionDuration);
        assertEquals(60000L, analytics().sessionTimeoutDuration);
    }

    @Test
    public void userIdAndAnEmptyPropertyValueClearsIt() {
        call("setUserId", "player-1");
        call("setUserProperty", "house", "red");
        assertEquals("red", analytics().userProperties.get("house"));

        // An empty value removes the property, and the user id set earlier is left as it was.
        call("setUserProperty", "house", "");
        assertEquals("player-1", analytics().userId);
        assertNull(analytics().userProperties.get("house"));
    }

    @Test
    public void getAppInstanceIdSendsTheIdAsAStatusEventAndAnEmptyOneWhenItFails() {
        call("getAppInstanceID");

        FREContext.StatusEvent event = context.getStatusEvents().get(0);
        assertEquals("onAppInstanceId", event.code);
        assertEquals(analytics().getAppInstanceId().getResult(), event.level);

        call("setAnalyticsCollectionEnabled", false);
        // With collection off the id lookup fails, and the second event carries an empty string as
        // its level.
        call("getAppInstanceID");
        assertEquals("", context.getStatusEvents().get(1).level);
    }

    @Test
    public void traceLinesReachTheAndroidLog() {
        // The log line is the class's simple name, a colon, then the traced message.
        assertEquals("AirCommand: command:initAnalytics", ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg);
    }

    @Test(expected = IllegalArgumentException.class)
    public void anUnknownCommandNameIsRefused() {
        // logScreen is not a command name, so the call throws instead of being ignored.
        call("logScreen");
    }
}
