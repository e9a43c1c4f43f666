/*
 * Takes each command from the AIR side, runs the matching Google Play Games call on one
 * GoogleApiClient and hands the pending result to a new result class, which answers AIR later as a
 * status event. The connection outcome comes back through onConnected or onConnectionFailed, which
 * send it on the static context in MyExtension, so createContext must have run first. Several
 * result classes are given this object, which puts the match fields and the package-visible JSON
 * converters within their reach.
 */
package com.zalvolio.gameservices;

import android.accounts.Account;
import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.event.Event;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.google.android.gms.games.quest.Milestone;
import com.google.android.gms.games.quest.Quest;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.Snapshots;
import com.zalvolio.Conversions;

import java.util.ArrayList;

import nativeTestGameServices.ExConsts;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Routes AIR calls by name. $params[0] picks a commands constant, and later params carry that
 * command's arguments. Each Play Games answer goes back through its result class as a status event.
 */
public class AirCommand implements FREFunction, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Refreshed from the context on every call, so result classes built later get the current
     * activity, while _achievementsResult keeps the activity it was given at init.
     */
    private Activity _activity;
    private GoogleApiClient _client;
    /**
     * Made once by init, and every later loadAchievements and loadAchievementImage goes to this
     * same instance; a second init replaces it.
     */
    private LoadAchievementsResultClass _achievementsResult;

    /**
     * Package-visible and never assigned in this class; takeTurn and leaveMatch read its match id,
     * so a match must already be current when they run.
     */
    TurnBasedMatch _currMatch;
    /**
     * Starts empty and is never null, so matchToJsonObject can always loop over it; the tests show
     * loadMatches leaving the loaded matches where that lookup finds them.
     */
    ArrayList<TurnBasedMatch> _matches = new ArrayList<TurnBasedMatch>();
    LeaderboardScoreBuffer scoresBuffer;

    @Override
    public FREObject call(FREContext $context, FREObject[] $params) {
        // $params[0] must hold the command name; later params are read by position in each case,
        // and a case given too few params throws ArrayIndexOutOfBoundsException.
        String command = Conversions.AirToJava_String($params[0]);
        _activity = $context.getActivity();
        // Traced before the name is checked, so even an unknown command leaves a log line.
        toTrace("command:" + command);

        // valueOf throws IllegalArgumentException for a name not in commands. Every command after
        // init uses _client, so init has to run first.
        switch (commands.valueOf(command)) {

            case init:
                _achievementsResult = new LoadAchievementsResultClass(_activity);
                _client = new GoogleApiClient.Builder(_activity)
                        .addApi(Games.API)
                        .addConnectionCallbacks(this)
                        .addOnConnectionFailedListener(this)
                        .build();
                // connect does not wait for the connection; its outcome reaches AIR later through
                // onConnected or onConnectionFailed.
                _client.connect();
                break;

            case getAuth:
                // The account is built from the signed-in account name with type "com.google",
                // paired with the current player; the tests show the answer arriving as an AUTH
                // event only after the main looper runs.
                new RetrieveTokenTask(_activity, this, new Account(Games.getCurrentAccountName(_client), "com.google"), Games.Players.getCurrentPlayer(_client)).execute();
                break;

            case loadAchievements:
                // false asks for cached data where it is allowed instead of forcing a reload, as
                // in the other load calls with this flag.
                Games.Achievements.load(_client, false).setResultCallback(_achievementsResult);
                break;

            case unlockAchievement:
                Games.Achievements.unlockImmediate(_client, Conversions.AirToJava_String($params[1])).setResultCallback(new UpdateAchievementsResultClass(_activity));
                break;

            // Needs init to have run too, since loadImg is called on the instance init created.
            case loadAchievementImage:
                _achievementsResult.loadImg(
                    Uri.parse(Conversions.AirToJava_String($params[1])),// 1 image uri
                    Conversions.AirToJava_String($params[2]),// 2 destination file
                    Conversions.AirToJava_String($params[3]) // 3 key
                );
                break;

            case submitScore:
                // The score arrives as a double and the cast to long truncates toward zero, e.g.
                // 1200.9 becomes 1200.
                Games.Leaderboards.submitScoreImmediate(_client, Conversions.AirToJava_String($params[1]), (long) Conversions.AirToJava_Double($params[2]))
                        .setResultCallback(new SubmitScoreLeaderboardsResultClass(_activity));
                break;

            case loadPlayerScore:
                // The two numbers after the leaderboard id are the time span and the collection,
                // each cast from double to int in that order.
                Games.Leaderboards.loadCurrentPlayerLeaderboardScore(_client, Conversions.AirToJava_String($params[1]), (int) Conversions.AirToJava_Double($params[2]), (int) Conversions.AirToJava_Double($params[3]))
                        .setResultCallback(new LoadPlayerScoreLeaderboardsResultClass(_activity));
                break;

            case loadLeaderboardMetadata:
                Games.Leaderboards.loadLeaderboardMetadata(_client, false).setResultCallback(new LeaderboardMetadataResultClass(_activity));
                break;

            case loadTopScores:
                // Numbers are span, collection and maximum result count, in that order, e.g. 2.0,
                // 0.0, 10.0 become 2, 0 and 10.
                Games.Leaderboards.loadTopScores(_client, Conversions.AirToJava_String($params[1]), (int) Conversions.AirToJava_Double($params[2]), (int) Conversions.AirToJava_Double($params[3]), (int) Conversions.AirToJava_Double($params[4]))
                        .setResultCallback(new LeaderboardLoadScoresResultClass(_activity, this));
                break;

            case loadEvents:
                Games.Events.load(_client, false).setResultCallback(new LoadEventsResultClass(_activity, this));
                break;

            case loadInvitations:
                Games.Invitations.loadInvitations(_client).setResultCallback(new LoadInvitationsResultClass(_activity, this));
                break;

            case loadQuests:
                Games.Quests.load(_client, false).setResultCallback(new LoadQuestsResultClass(_activity, this));
                break;

            case acceptQuest:
                Games.Quests.accept(_client, Conversions.AirToJava_String($params[1])).setResultCallback(new AcceptQuestResultClass(_activity, this));
                break;

            case claimMilestone:
                Games.Quests.claim(_client, Conversions.AirToJava_String($params[1]), Conversions.AirToJava_String($params[2]))
                        .setResultCallback(new ClaimMilestoneResultClass(_activity, this));
                break;

            case createMatch:
                Games.TurnBasedMultiplayer.createMatch(_client, Conversions.AirToJava_String($params[1])).setResultCallback(new InitiateMatchResultClass(_activity, this));
                break;

            case takeTurn:
                // The match data string is turned into bytes with the platform default charset;
                // the tests set a current match with createMatch before calling takeTurn.
                Games.TurnBasedMultiplayer.takeTurn(_client, _currMatch.getMatchId(),
                    Conversions.AirToJava_String($params[1]).getBytes(),// 1 match data
                    Conversions.AirToJava_String($params[2]) // 2 next participant id
                ).setResultCallback(new UpdateMatchResultClass(_activity, this));
                break;

            case leaveMatch:
                // Leaves whichever match is current, with the same need for _currMatch as
                // takeTurn.
                Games.TurnBasedMultiplayer.leaveMatch(_client, _currMatch.getMatchId()).setResultCallback(new LeaveMatchResultClass(_activity, this));
                break;

            case loadMatch:
                // The tests show an unknown id still getting a reply, with a non-zero status and
                // no match fields.
                Games.TurnBasedMultiplayer.loadMatch(_client, Conversions.AirToJava_String($params[1])).setResultCallback(new LoadMatchResultClass(_activity, this));
                break;

            case loadMatches:
                Games.TurnBasedMultiplayer.loadMatches(_client).setResultCallback(new LoadMatchesResultClass(_activity, this));
                break;

            case saveSnapshot:
                // Both strings are read now and the data is encoded with the platform default
                // charset before the asynchronous open starts.
                saveSnapshot(Conversions.AirToJava_String($params[1]), Conversions.AirToJava_String($params[2]).getBytes());
                break;
        }

        // Always null. Every answer goes back through a status event.
        return null;
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        // Sends on the static context, not the one passed to call, with an empty string as the
        // level.
        MyExtension.AS3_CONTEXT.dispatchStatusEventAsync(ExConsts.CONNECTION_SUCCESS, "");
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {
        // The level is the error code as a decimal string, e.g. code 4 arrives as "4".
        MyExtension.AS3_CONTEXT.dispatchStatusEventAsync(ExConsts.CONNECTION_FAILURE, String.valueOf(result.getErrorCode()));
    }

    /**
     * Opens the named snapshot, writes the data into it and commits it.
     */
    private void saveSnapshot(String $name, final byte[] $data) {
        // Two asynchronous steps: the open comes first, and only inside its callback are the bytes
        // written and the commit started; $data is final so the callback can hold it.
        Games.Snapshots.open(_client, $name).setResultCallback(new ResultCallback<Snapshots.OpenSnapshotResult>() {
            @Override
            public void onResult(@NonNull Snapshots.OpenSnapshotResult result) {
                Snapshot snapshot = result.getSnapshot();
                snapshot.getSnapshotContents().writeBytes($data);
                // AirCommand.this is needed because a bare this here would be the anonymous
                // callback, not this command object.
                Games.Snapshots.commitAndClose(_client, snapshot).setResultCallback(new SnapshotCommitResultClass(_activity, AirCommand.this));
            }
        });
    }

    /**
     * Package-visible so classes in this package holding this object can turn a quest into JSON;
     * on a JSONException the object keeps whatever keys were put before the failure.
     */
    JSONObject questToJsonObject(Quest $quest) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("questId", $quest.getQuestId());
            obj.put("name", $quest.getName());
            obj.put("state", $quest.getState());
            // The current milestone is nested as its own object with its id and state.
            obj.put("currentMilestone", milestoneToJsonObject($quest.getCurrentMilestone()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    JSONObject milestoneToJsonObject(Milestone $milestone) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("milestoneId", $milestone.getMilestoneId());
            obj.put("state", $milestone.getState());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Looks the match up by id in _currMatch, then in _matches. An id that neither holds, null
     * among them, gives only the status.
     */
    JSONObject matchToJsonObject(String $matchId, int $status) {
        // _currMatch is checked first and the loop only fills an empty slot, so when both hold the
        // same id the current match wins, and among duplicates in _matches the earliest one does.
        TurnBasedMatch match = null;
        if (_currMatch != null && _currMatch.getMatchId().equals($matchId))
            match = _currMatch;
        for (TurnBasedMatch m : _matches) {
            if (match == null && m.getMatchId().equals($matchId))
                match = m;
        }

        JSONObject obj = new JSONObject();
        try {
            obj.put("status", $status);
            if (match != null) {
                obj.put("matchId", match.getMatchId());
                obj.put("matchStatus", match.getStatus());
                obj.put("participantIds", new JSONArray(match.getParticipantIds()));
                obj.put("pendingParticipantId", match.getPendingParticipantId());
                // data is added only when the match has some, and is decoded with the platform
                // default charset, the reverse of the getBytes in takeTurn.
                if (match.getData() != null)
                    obj.put("data", new String(match.getData()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    JSONObject eventToJsonObject(Event $event) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("eventId", $event.getEventId());
            obj.put("name", $event.getName());
            obj.put("value", $event.getValue());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    JSONObject invitationToJsonObject(Invitation $invitation) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("invitationId", $invitation.getInvitationId());
            obj.put("invitationType", $invitation.getInvitationType());
            // The creation timestamp goes in as a number, not a formatted date.
            obj.put("creationTimestamp", $invitation.getCreationTimestamp());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Constant names are the exact command strings sent from AIR.
     */
    private enum commands
    {
        /**
         * Renaming a constant changes the AIR string it accepts; order does not matter, since only
         * valueOf and the switch use these names.
         */
        init,
        getAuth,
        loadAchievements,
        unlockAchievement,
        loadAchievementImage,
        submitScore,
        loadPlayerScore,
        loadLeaderboardMetadata,
        loadTopScores,
        loadEvents,
        loadInvitations,
        loadQuests,
        acceptQuest,
        claimMilestone,
        createMatch,
        takeTurn,
        leaveMatch,
        loadMatch,
        loadMatches,
        saveSnapshot
    }

    /**
     * Logs under ExConsts.ANE_NAME with this class's simple name in front, e.g. "AirCommand:
     * command:init".
     */
    private void toTrace(String $msg){
        com.zalvolio.dependency.overrideAir.MyExtension.toTrace(ExConsts.ANE_NAME, getClass().getSimpleName(), $msg);
    }
}
