/*
 * Drives all five extensions as the AIR runtime would and prints what each call returns and each
 * status event it raises; it asserts nothing, so it never fails on output. load and call share the
 * context, function and printed fields, so every call must follow a load, and printed makes each
 * call print only the events added since the last print.
 */
package com.zalvolio;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.event.Event;
import com.google.android.gms.games.leaderboard.Leaderboard;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.quest.Milestone;
import com.google.android.gms.games.quest.Quest;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Does the AIR runtime's part, which can't be had here: makes the Activity, adds a Google account
 * to the device, puts a few items into the Play Games stand-in, loads each of the five extensions by
 * its MyExtension, calls a few commands of each and prints every status event as it arrives.
 * Run it with: mvn -q test -Dtest=AirRuntimeExample
 */
@RunWith(RobolectricTestRunner.class)
public class AirRuntimeExample {

    private Activity activity;
    private FREContext context;
    private FREFunction function;
    /**
     * Index of the first status event of the current context not yet printed; load resets it to 0
     * because each new context has its own event list.
     */
    private int printed;

    @Test
    public void run() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A Google account on the device lets init connect; the game services tests show init
        // failing once all accounts are removed.
        shadowOf(AccountManager.get(activity)).addAccount(new Account("player@example.com", "com.google"));
        // Seeded before any extension loads so the load commands below have items to return.
        Games.Achievements.add(new Achievement("first_win", "First win", "Win one game", Achievement.TYPE_STANDARD, Achievement.STATE_REVEALED, 0, 0, 50, null, null));
        Games.Leaderboards.add(new Leaderboard("high_scores", "High scores", Leaderboard.SCORE_ORDER_LARGER_IS_BETTER));
        Games.Events.add(new Event("coins", "Coins found", 12));
        Games.Quests.add(new Quest("collector", "Collector", new Milestone("collect_100", Milestone.STATE_NOT_STARTED)));
        Games.Invitations.add(new Invitation("invite_1", Invitation.INVITATION_TYPE_TURN_BASED, System.currentTimeMillis()));

        load(new com.zalvolio.dependency.appinvite.MyExtension());
        // The three dependency extensions answer any command name with null, so "anything" just
        // shows that they respond.
        call("anything");
        load(new com.zalvolio.dependency.auth.base.MyExtension());
        call("anything");
        load(new com.zalvolio.dependency.plus.MyExtension());
        call("anything");

        load(new com.zalvolio.firebase.analytics.MyExtension());
        call("initAnalytics");
        // The second argument is a JSON array of objects whose keys and values go into the logged
        // event's bundle.
        call("logEvent", "level_up", "[{\"level\":2},{\"character\":\"knight\"}]");
        call("getAppInstanceID");

        load(new com.zalvolio.gameservices.MyExtension());
        // init comes first because each later command here reads the client it builds.
        call("init");
        call("loadAchievements");
        call("unlockAchievement", "first_win");
        // Numbers are passed as doubles because the commands read them with AirToJava_Double;
        // 1200.0 is cast to the long 1200.
        call("submitScore", "high_scores", 1200.0);
        // Span 2, collection 0 and at most 10 results, in the order loadTopScores takes them.
        call("loadTopScores", "high_scores", 2.0, 0.0, 10.0);
        call("loadEvents");
        call("acceptQuest", "collector");
        call("loadInvitations");
        // createMatch makes a match current, which the takeTurn after it needs.
        call("createMatch", "rival@example.com");
        call("takeTurn", "board after turn 1", "rival@example.com");
        call("loadMatches");
    }

    /**
     * initialize, then createContext, then setActivity: the activity must be set before any call,
     * since AirCommand reads it from the context.
     */
    private void load(FREExtension extension) {
        System.out.println("== " + extension.getClass().getName());
        extension.initialize();
        context = extension.createContext("");
        context.setActivity(activity);
        function = context.getFunctions().get("command");
        printed = 0;
    }

    /**
     * Wraps each argument with FREObject.newObject, so position 0 is the command name and the rest
     * are its params.
     */
    private void call(Object... args) {
        FREObject[] params = new FREObject[args.length];
        for (int i = 0; i < args.length; i++)
            params[i] = FREObject.newObject(args[i]);
        FREObject result = function.call(context, params);
        System.out.println("call " + Arrays.toString(args) + " -> " + result);

        // Prints from printed up to the current size, so events raised by earlier calls are not
        // printed twice.
        List<FREContext.StatusEvent> events = context.getStatusEvents();
        for (; printed < events.size(); printed++)
            System.out.println("  event " + events.get(printed).code + " " + events.get(printed).level);
    }
}
