/*
 * Tests each game services command end to end under Robolectric: every test replaces the Play
 * Games service objects, adds a Google account, creates a context, runs init, then calls commands
 * as AIR would and checks the last status event's code and JSON level. Items are put straight into
 * the Games service objects, and some tests check the effect with a later load command.
 */
package com.zalvolio.gameservices;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.net.Uri;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.event.Event;
import com.google.android.gms.games.event.Events;
import com.google.android.gms.games.leaderboard.Leaderboard;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Invitations;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer;
import com.google.android.gms.games.quest.Milestone;
import com.google.android.gms.games.quest.Quest;
import com.google.android.gms.games.quest.Quests;
import com.google.android.gms.games.snapshot.Snapshots;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;

import nativeTestGameServices.ExConsts;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class GameServicesExtensionTest {

    private static final String PLAYER = "player@example.com";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Activity activity;
    private FREContext context;
    private FREFunction function;

    @Before
    public void init() {
        // The Games service fields are static, so fresh objects keep items added by one test out
        // of the next.
        Games.Achievements = new Achievements();
        Games.Leaderboards = new Leaderboards();
        Games.Events = new Events();
        Games.Invitations = new Invitations();
        Games.Quests = new Quests();
        Games.TurnBasedMultiplayer = new TurnBasedMultiplayer();
        Games.Snapshots = new Snapshots();

        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // init only connects while an account exists, as initConnectsOrReportsTheErrorCode shows.
        shadowOf(AccountManager.get(activity)).addAccount(new Account(PLAYER, "com.google"));
        context = new MyExtension().createContext("");
        context.setActivity(activity);
        function = context.getFunctions().get("command");
        // Run here so every test starts connected, with CONNECTION_SUCCESS as the first event.
        call("init");
    }

    /**
     * Numeric arguments are given as doubles, the type the commands read with AirToJava_Double.
     */
    private void call(Object... args) {
        FREObject[] params = new FREObject[args.length];
        for (int i = 0; i < args.length; i++)
            params[i] = FREObject.newObject(args[i]);
        function.call(context, params);
    }

    /** The level of the last status event, which must carry the given code. */
    private String last(String code) {
        // Only the newest event is checked, so the event under test must be the last one raised;
        // with no events at all this throws.
        FREContext.StatusEvent event = context.getStatusEvents().get(context.getStatusEvents().size() - 1);
        assertEquals(code, event.code);
        return event.level;
    }

    private JSONObject lastJson(String code) throws Exception {
        return new JSONObject(last(code));
    }

    private static Achievement achievement(String id, int type) {
        // Steps 2 of 5 back the incremental test, while a standard achievement reports -1 steps,
        // as achievementRules checks.
        return new Achievement(id, "First win", "Win once", type, Achievement.STATE_REVEALED, 2, 5, 100, null, null);
    }

    private static Quest quest(String id, int milestoneState) {
        // The milestone id is the quest id plus "-m", e.g. "q" gives "q-m", the id claimMilestone
        // passes.
        return new Quest(id, "Collector", new Milestone(id + "-m", milestoneState));
    }

    @Test
    public void initConnectsOrReportsTheErrorCode() {
        // The @Before init already raised the success event.
        last(ExConsts.CONNECTION_SUCCESS);

        // With no accounts a second init fails, and the level is the error code as a string, "4"
        // here.
        shadowOf(AccountManager.get(activity)).removeAllAccounts();
        call("init");
        assertEquals("4", last(ExConsts.CONNECTION_FAILURE));
    }

    @Test
    public void getAuthSendsTheTokenOfTheSignedInPlayer() throws Exception {
        // Runs the token task inline; the idle below then delivers its result on the main looper
        // before the event is read.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        call("getAuth");
        shadowOf(Looper.getMainLooper()).idle();

        JSONObject auth = lastJson(ExConsts.AUTH);
        assertEquals(PLAYER, auth.getString("email"));
        assertEquals(PLAYER, auth.getString("name"));
        assertTrue(auth.getString("scopes").contains(Games.SCOPE_GAMES.toString()));
        // Only the token length is checked, 36 characters, not its value.
        assertEquals(36, auth.getString("token").length());
    }

    @Test
    public void loadAchievementsSendsEachAchievement() throws Exception {
        Games.Achievements.add(achievement("steps", Achievement.TYPE_INCREMENTAL));
        call("loadAchievements");

        JSONObject steps = lastJson(ExConsts.ACHIEVEMENT_LOAD).getJSONArray("data").getJSONObject(0);
        assertEquals("steps", steps.getString("id"));
        assertEquals(2, steps.getInt("currentSteps"));
        assertEquals("5", steps.getString("formattedTotalSteps"));
    }

    @Test
    public void unlockAchievementUnlocksIt() throws Exception {
        Games.Achievements.add(achievement("win", Achievement.TYPE_STANDARD));
        call("unlockAchievement", "win");
        // The level is the status, then "||||", then the achievement id; 0 is the status expected
        // for a successful unlock.
        assertEquals("0||||win", last(ExConsts.ACHIEVEMENT_UPDATE));

        call("loadAchievements");
        // Reloading shows the unlock took effect on the stored achievement.
        assertEquals(Achievement.STATE_UNLOCKED, lastJson(ExConsts.ACHIEVEMENT_LOAD).getJSONArray("data").getJSONObject(0).getInt("state"));
    }

    @Test
    public void loadAchievementImageSavesItAsPng() throws Exception {
        // Writes a real 4 by 4 PNG so that success can be checked by reading the copy's width.
        File image = folder.newFile("in.png");
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", image);
        File destination = new File(folder.getRoot(), "out.png");

        call("loadAchievementImage", Uri.fromFile(image).toString(), destination.getPath(), "key1");

        // The success event carries the key passed as the fourth param, so AIR can match answer to
        // request.
        assertEquals("key1", last(ExConsts.ACHIEVEMENT_IMAGE_LOAD_SUCCESS));
        assertEquals(4, ImageIO.read(destination).getWidth());
    }

    @Test
    public void submitScoreReportsTheBestScore() throws Exception {
        Games.Leaderboards.add(new Leaderboard("lb", "High scores", Leaderboard.SCORE_ORDER_LARGER_IS_BETTER));
        // Larger is better: 120 is the first score and so an all-time high.
        call("submitScore", "lb", 120.0);
        assertTrue(lastJson(ExConsts.LEADERBOARD_SUBMIT_SCORE_RESULT).getBoolean("isHighScoreAllTime"));

        // 80 is not an improvement, and the reported score stays the best one, 120.
        call("submitScore", "lb", 80.0);
        JSONObject result = lastJson(ExConsts.LEADERBOARD_SUBMIT_SCORE_RESULT);
        assertFalse(result.getBoolean("isHighScoreAllTime"));
        assertEquals(120, result.getLong("score"));
    }

    @Test
    public void loadPlayerScoreSendsTheRankedScore() throws Exception {
        // Smaller is better: after 30 and 25 the kept score is 25, at rank 1.
        Games.Leaderboards.add(new Leaderboard("lb", "Fastest", Leaderboard.SCORE_ORDER_SMALLER_IS_BETTER));
        call("submitScore", "lb", 30.0);
        call("submitScore", "lb", 25.0);
        // 2.0 and 0.0 become span 2 and collection 0.
        call("loadPlayerScore", "lb", 2.0, 0.0);

        JSONObject score = lastJson(ExConsts.LEADERBOARD_LOAD_PLAYER_SCORE_RESULT);
        assertEquals(25, score.getLong("rawScore"));
        assertEquals(1, score.getLong("rank"));
    }

    @Test
    public void loadLeaderboardMetadataSendsEachLeaderboard() throws Exception {
        Games.Leaderboards.add(new Leaderboard("lb", "High scores", Leaderboard.SCORE_ORDER_LARGER_IS_BETTER));
        call("loadLeaderboardMetadata");

        assertEquals("High scores", lastJson(ExConsts.LEADERBOARD_LOAD_META_DATA_RESULT).getJSONArray("data").getJSONObject(0).getString("displayName"));
    }

    @Test
    public void loadTopScoresSendsTheScores() throws Exception {
        Games.Leaderboards.add(new Leaderboard("lb", "High scores", Leaderboard.SCORE_ORDER_LARGER_IS_BETTER));
        call("submitScore", "lb", 120.0);
        // At most 10 scores are asked for; the single submitted score comes back first, held by
        // the signed-in player.
        call("loadTopScores", "lb", 2.0, 0.0, 10.0);

        JSONObject top = lastJson(ExConsts.LEADERBOARD_LOAD_SCORES_RESULT).getJSONArray("data").getJSONObject(0);
        assertEquals(120, top.getLong("rawScore"));
        assertEquals(PLAYER, top.getString("scoreHolderDisplayName"));
    }

    @Test
    public void loadEventsSendsEachEvent() throws Exception {
        Games.Events.add(new Event("ev", "Coins found", 7));
        call("loadEvents");

        assertEquals(7, lastJson(ExConsts.EVENTS_LOAD_RESULT).getJSONArray("data").getJSONObject(0).getLong("value"));
    }

    @Test
    public void loadInvitationsSendsEachInvitation() throws Exception {
        // The timestamp 1000 is only there to build the invitation; the test checks the id.
        Games.Invitations.add(new Invitation("inv", Invitation.INVITATION_TYPE_TURN_BASED, 1000));
        call("loadInvitations");

        assertEquals("inv", lastJson(ExConsts.INVITATION_LOAD_RESULT).getJSONArray("data").getJSONObject(0).getString("invitationId"));
    }

    @Test
    public void loadQuestsSendsEachQuest() throws Exception {
        Games.Quests.add(quest("q", Milestone.STATE_NOT_STARTED));
        call("loadQuests");

        JSONObject loaded = lastJson(ExConsts.QUESTS_LOAD_RESULT);
        // A status of 0 comes with data when a quest exists.
        assertEquals(0, loaded.getInt("status"));
        assertEquals("q", loaded.getJSONArray("data").getJSONObject(0).getString("questId"));
    }

    @Test
    public void acceptQuestAcceptsIt() throws Exception {
        Games.Quests.add(quest("q", Milestone.STATE_NOT_STARTED));
        // Accepting moves the quest to accepted and its milestone from not started to not
        // completed.
        call("acceptQuest", "q");

        JSONObject quest = lastJson(ExConsts.QUESTS_ACCEPT_RESULT).getJSONObject("quest");
        assertEquals(Quest.STATE_ACCEPTED, quest.getInt("state"));
        assertEquals(Milestone.STATE_NOT_COMPLETED, quest.getJSONObject("currentMilestone").getInt("state"));
    }

    @Test
    public void claimMilestoneClaimsIt() throws Exception {
        Games.Quests.add(quest("q", Milestone.STATE_COMPLETED_NOT_CLAIMED));
        // "q-m" is the milestone id the quest helper built for quest "q".
        call("claimMilestone", "q", "q-m");

        JSONObject claimed = lastJson(ExConsts.QUESTS_CLAIM_MILESTONE_RESULT);
        assertEquals(0, claimed.getInt("status"));
        assertEquals(Milestone.STATE_CLAIMED, claimed.getJSONObject("milestone").getInt("state"));
    }

    @Test
    public void createMatchSendsTheNewMatch() throws Exception {
        call("createMatch", "rival");

        JSONObject match = lastJson(ExConsts.TURN_BASED_MATCH_AVAILABLE);
        // The creator comes first among participants and holds the first turn.
        assertEquals("[\"" + PLAYER + "\",\"rival\"]", match.getJSONArray("participantIds").toString());
        assertEquals(PLAYER, match.getString("pendingParticipantId"));
    }

    @Test
    public void takeTurnUpdatesTheCurrentMatch() throws Exception {
        call("createMatch", "rival");
        // takeTurn acts on the match createMatch made current, and "board" comes back through
        // getBytes and new String unchanged.
        call("takeTurn", "board", "rival");

        JSONObject match = lastJson(ExConsts.TURN_BASED_MATCH_UPDATE);
        assertEquals("board", match.getString("data"));
        assertEquals("rival", match.getString("pendingParticipantId"));
    }

    @Test
    public void leaveMatchCancelsTheCurrentMatch() throws Exception {
        call("createMatch", "rival");
        // Leaving the current match reports it as canceled.
        call("leaveMatch");

        assertEquals(TurnBasedMatch.MATCH_STATUS_CANCELED, lastJson(ExConsts.TURN_BASED_MATCH_LEAVE).getInt("matchStatus"));
    }

    @Test
    public void loadMatchSendsTheMatchOrTheErrorCode() throws Exception {
        Games.TurnBasedMultiplayer.add(new TurnBasedMatch("m", Arrays.asList(PLAYER, "rival"), "rival", TurnBasedMatch.MATCH_STATUS_ACTIVE));
        call("loadMatch", "m");
        assertEquals("m", lastJson(ExConsts.TURN_BASED_MATCH_LOAD).getString("matchId"));

        // For an unknown id the status is non-zero and no matchId is present, since
        // matchToJsonObject found no match.
        call("loadMatch", "gone");
        JSONObject missing = lastJson(ExConsts.TURN_BASED_MATCH_LOAD);
        assertTrue(missing.getInt("status") != 0);
        assertFalse(missing.has("matchId"));
    }

    @Test
    public void loadMatchesSortsThemIntoCompletedMyTurnAndTheirTurn() throws Exception {
        // Three matches: complete, active with the player pending, and active with someone else
        // pending, one for each list.
        Games.TurnBasedMultiplayer.add(new TurnBasedMatch("done", Arrays.asList(PLAYER, "a"), null, TurnBasedMatch.MATCH_STATUS_COMPLETE));
        Games.TurnBasedMultiplayer.add(new TurnBasedMatch("mine", Arrays.asList(PLAYER, "b"), PLAYER, TurnBasedMatch.MATCH_STATUS_ACTIVE));
        Games.TurnBasedMultiplayer.add(new TurnBasedMatch("theirs", Arrays.asList(PLAYER, "c"), "c", TurnBasedMatch.MATCH_STATUS_ACTIVE));
        call("loadMatches");

        JSONObject data = lastJson(ExConsts.TURN_BASED_MATCHES_LOAD).getJSONObject("data");
        assertEquals("[\"done\"]", data.getJSONArray("completedMatches").toString());
        assertEquals("[\"mine\"]", data.getJSONArray("myTurnMatches").toString());
        assertEquals("[\"theirs\"]", data.getJSONArray("theirTurnMatches").toString());

        // matchToJsonObject finds a loaded match in _matches as well as in _currMatch.
        assertEquals("c", ((AirCommand) function).matchToJsonObject("theirs", 0).getString("pendingParticipantId"));
    }

    @Test
    public void saveSnapshotWritesAndCommitsTheData() throws Exception {
        call("saveSnapshot", "slot", "level 3");

        assertEquals(0, lastJson(ExConsts.SNAPSHOT_SAVE_ENDED).getInt("status"));
        // Reopening the slot and reading its contents compares them with the bytes the command
        // wrote.
        Games.Snapshots.open(null, "slot").setResultCallback(result ->
                assertArrayEquals("level 3".getBytes(), result.getSnapshot().getSnapshotContents().readFully()));
    }

    @Test
    public void achievementRules() throws Exception {
        Games.Achievements.add(achievement("plain", Achievement.TYPE_STANDARD));
        call("loadAchievements");
        JSONObject plain = lastJson(ExConsts.ACHIEVEMENT_LOAD).getJSONArray("data").getJSONObject(0);
        // Standard achievements report -1 for both step counts and carry no formatted step fields.
        assertEquals(-1, plain.getInt("currentSteps"));
        assertEquals(-1, plain.getInt("totalSteps"));
        assertFalse(plain.has("formattedCurrentSteps") || plain.has("formattedTotalSteps"));

        call("unlockAchievement", "nope");
        // An unknown id gives a non-zero status in front of the id.
        assertEquals("3001||||nope", last(ExConsts.ACHIEVEMENT_UPDATE));
    }

    @Test
    public void questAndEventRules() throws Exception {
        call("loadQuests");
        JSONObject none = lastJson(ExConsts.QUESTS_LOAD_RESULT);
        // With no quests the status is 1 and data is left out.
        assertEquals(1, none.getInt("status"));
        assertFalse(none.has("data"));

        Games.Quests.add(quest("done", Milestone.STATE_COMPLETED_NOT_CLAIMED));
        // A quest whose milestone is already completed is not accepted: status 1 and no quest
        // object.
        call("acceptQuest", "done");
        JSONObject accepted = lastJson(ExConsts.QUESTS_ACCEPT_RESULT);
        assertEquals(1, accepted.getInt("status"));
        assertFalse(accepted.has("quest"));

        call("loadEvents");
        // With no events the result has no data key.
        assertFalse(lastJson(ExConsts.EVENTS_LOAD_RESULT).has("data"));
    }

    @Test
    public void failuresStillReport() throws Exception {
        // A missing source file yields the failure event, still carrying the key.
        call("loadAchievementImage", Uri.fromFile(new File(folder.getRoot(), "missing.png")).toString(), new File(folder.getRoot(), "out.png").getPath(), "key2");
        assertEquals("key2", last(ExConsts.ACHIEVEMENT_IMAGE_LOAD_FAILURE));

        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        shadowOf(AccountManager.get(activity)).removeAllAccounts();
        call("getAuth");
        shadowOf(Looper.getMainLooper()).idle();
        // Without accounts getAuth still answers AUTH, with a fixed message in place of a token.
        assertEquals("deprecated. to get signed in user token, you need to use GoogleSignIn ANE", lastJson(ExConsts.AUTH).getString("token"));
    }
}
