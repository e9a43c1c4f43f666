// Stand-in for Play Games' TurnBasedMultiplayer: the signed-in player's turn-based matches, by id.
package com.google.android.gms.games.multiplayer.turnbased;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesStatusCodes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class TurnBasedMultiplayer {
    private final Map<String, TurnBasedMatch> matches = new LinkedHashMap<String, TurnBasedMatch>();

    public void add(TurnBasedMatch match) {
        matches.put(match.getMatchId(), match);
    }

    /** A new active match with the invited player, in which the creator takes the first turn. */
    public PendingResult<InitiateMatchResult> createMatch(GoogleApiClient client, String invitedPlayerId) {
        // Takes a player id instead of a TurnBasedMatchConfig, and the invitee joins at once with
        // no invitation to accept.
        String me = Games.getCurrentAccountName(client);
        TurnBasedMatch match = new TurnBasedMatch(UUID.randomUUID().toString(), Arrays.asList(me, invitedPlayerId), me, TurnBasedMatch.MATCH_STATUS_ACTIVE);
        add(match);
        return new PendingResult<InitiateMatchResult>(new InitiateMatchResult(new Status(GamesStatusCodes.STATUS_OK), match));
    }

    public PendingResult<UpdateMatchResult> takeTurn(GoogleApiClient client, String matchId, byte[] matchData, String pendingParticipantId) {
        // Unlike Play Games, this does not check that the match is active or that it is the
        // caller's turn.
        TurnBasedMatch match = matches.get(matchId);
        if (match != null) {
            match.data = matchData;
            match.pendingParticipantId = pendingParticipantId;
        }
        return new PendingResult<UpdateMatchResult>(new UpdateMatchResult(status(match), match));
    }

    /** The player leaves, which cancels the match for every participant. */
    public PendingResult<LeaveMatchResult> leaveMatch(GoogleApiClient client, String matchId) {
        // Doesn't check whose turn it is, though Play Games has leaveMatchDuringTurn for leaving
        // on one's own turn.
        TurnBasedMatch match = matches.get(matchId);
        if (match != null) {
            match.status = TurnBasedMatch.MATCH_STATUS_CANCELED;
        }
        return new PendingResult<LeaveMatchResult>(new LeaveMatchResult(status(match), match));
    }

    public PendingResult<LoadMatchResult> loadMatch(GoogleApiClient client, String matchId) {
        TurnBasedMatch match = matches.get(matchId);
        return new PendingResult<LoadMatchResult>(new LoadMatchResult(status(match), match));
    }

    public PendingResult<LoadMatchesResult> loadMatches(GoogleApiClient client) {
        String me = Games.getCurrentAccountName(client);
        List<TurnBasedMatch> completed = new ArrayList<TurnBasedMatch>();
        List<TurnBasedMatch> myTurn = new ArrayList<TurnBasedMatch>();
        List<TurnBasedMatch> theirTurn = new ArrayList<TurnBasedMatch>();
        // Every stored match counts, even one without the current account, which then lands among
        // their-turn matches; Play Games returns only the player's own.
        for (TurnBasedMatch match : matches.values()) {
            if (match.status == TurnBasedMatch.MATCH_STATUS_COMPLETE) {
                completed.add(match);
            } else if (match.status == TurnBasedMatch.MATCH_STATUS_ACTIVE) {
                (me.equals(match.pendingParticipantId) ? myTurn : theirTurn).add(match);
            }
        }
        return new PendingResult<LoadMatchesResult>(new LoadMatchesResult(new Status(GamesStatusCodes.STATUS_OK), new LoadMatchesResponse(
                new TurnBasedMatchBuffer(completed), new TurnBasedMatchBuffer(myTurn), new TurnBasedMatchBuffer(theirTurn))));
    }

    private static Status status(TurnBasedMatch match) {
        return new Status(match == null ? GamesStatusCodes.STATUS_MATCH_UNKNOWN : GamesStatusCodes.STATUS_OK);
    }

    public static class MatchResult implements Result {
        private final Status status;
        private final TurnBasedMatch match;

        MatchResult(Status status, TurnBasedMatch match) {
            this.status = status;
            this.match = match;
        }

        public Status getStatus() { return status; }
        public TurnBasedMatch getMatch() { return match; }
    }

    public static class InitiateMatchResult extends MatchResult {
        InitiateMatchResult(Status status, TurnBasedMatch match) { super(status, match); }
    }

    public static class UpdateMatchResult extends MatchResult {
        UpdateMatchResult(Status status, TurnBasedMatch match) { super(status, match); }
    }

    public static class LeaveMatchResult extends MatchResult {
        LeaveMatchResult(Status status, TurnBasedMatch match) { super(status, match); }
    }

    public static class LoadMatchResult extends MatchResult {
        LoadMatchResult(Status status, TurnBasedMatch match) { super(status, match); }
    }

    public static class LoadMatchesResult implements Result {
        private final Status status;
        private final LoadMatchesResponse matches;

        LoadMatchesResult(Status status, LoadMatchesResponse matches) {
            this.status = status;
            this.matches = matches;
        }

        public Status getStatus() { return status; }
        public LoadMatchesResponse getMatches() { return matches; }
    }
}
