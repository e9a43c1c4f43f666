// Stand-in for Play Games' Leaderboards: the game's leaderboards, by id, with every player's best
// score, ranked by each leaderboard's score order.
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesStatusCodes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers come from maps filled through add, not from the Play Games service, so no call reports a
 * failure status except for an unknown leaderboard id.
 */
public class Leaderboards {
    private final Map<String, Leaderboard> leaderboards = new LinkedHashMap<String, Leaderboard>();

    public void add(Leaderboard leaderboard) {
        leaderboards.put(leaderboard.getLeaderboardId(), leaderboard);
    }

    /**
     * One best per player serves every time span, where Play Games keeps separate daily, weekly
     * and all-time bests.
     */
    public PendingResult<SubmitScoreResult> submitScoreImmediate(GoogleApiClient client, String leaderboardId, long score) {
        Leaderboard leaderboard = leaderboards.get(leaderboardId);
        if (leaderboard == null) {
            return new PendingResult<SubmitScoreResult>(new SubmitScoreResult(new Status(GamesStatusCodes.STATUS_LEADERBOARD_UNKNOWN), null));
        }
        String player = Games.getCurrentAccountName(client);
        Long best = leaderboard.bestScores.get(player);
        boolean newBest = best == null || leaderboard.isBetter(score, best);
        if (newBest) {
            leaderboard.bestScores.put(player, score);
            leaderboard.bestTimes.put(player, System.currentTimeMillis());
        }
        return new PendingResult<SubmitScoreResult>(new SubmitScoreResult(new Status(GamesStatusCodes.STATUS_OK),
                new ScoreSubmissionData(leaderboardId, leaderboard.bestScores.get(player), newBest)));
    }

    /**
     * span and leaderboardCollection are ignored; the rank comes from the single ranking of all
     * stored bests.
     */
    public PendingResult<LoadPlayerScoreResult> loadCurrentPlayerLeaderboardScore(GoogleApiClient client, String leaderboardId, int span, int leaderboardCollection) {
        Leaderboard leaderboard = leaderboards.get(leaderboardId);
        if (leaderboard == null) {
            return new PendingResult<LoadPlayerScoreResult>(new LoadPlayerScoreResult(new Status(GamesStatusCodes.STATUS_LEADERBOARD_UNKNOWN), null));
        }
        LeaderboardScore playerScore = null;
        for (LeaderboardScore score : ranked(leaderboard)) {
            if (score.getScoreHolderDisplayName().equals(Games.getCurrentAccountName(client))) {
                playerScore = score;
            }
        }
        return new PendingResult<LoadPlayerScoreResult>(new LoadPlayerScoreResult(new Status(GamesStatusCodes.STATUS_OK), playerScore));
    }

    public PendingResult<LeaderboardMetadataResult> loadLeaderboardMetadata(GoogleApiClient client, boolean forceReload) {
        return new PendingResult<LeaderboardMetadataResult>(new LeaderboardMetadataResult(
                new Status(GamesStatusCodes.STATUS_OK), new LeaderboardBuffer(leaderboards.values())));
    }

    /**
     * span and leaderboardCollection are ignored, and maxResults is not checked against the 1 to
     * 25 range Play Games enforces; a negative value makes subList throw.
     */
    public PendingResult<LoadScoresResult> loadTopScores(GoogleApiClient client, String leaderboardId, int span, int leaderboardCollection, int maxResults) {
        Leaderboard leaderboard = leaderboards.get(leaderboardId);
        if (leaderboard == null) {
            return new PendingResult<LoadScoresResult>(new LoadScoresResult(new Status(GamesStatusCodes.STATUS_LEADERBOARD_UNKNOWN),
                    null, new LeaderboardScoreBuffer(new ArrayList<LeaderboardScore>())));
        }
        List<LeaderboardScore> scores = ranked(leaderboard);
        return new PendingResult<LoadScoresResult>(new LoadScoresResult(new Status(GamesStatusCodes.STATUS_OK),
                leaderboard, new LeaderboardScoreBuffer(scores.subList(0, Math.min(maxResults, scores.size())))));
    }

    private List<LeaderboardScore> ranked(final Leaderboard leaderboard) {
        List<Map.Entry<String, Long>> entries = new ArrayList<Map.Entry<String, Long>>(leaderboard.bestScores.entrySet());
        Collections.sort(entries, (a, b) -> leaderboard.isBetter(a.getValue(), b.getValue()) ? -1 : leaderboard.isBetter(b.getValue(), a.getValue()) ? 1 : 0);
        List<LeaderboardScore> scores = new ArrayList<LeaderboardScore>();
        for (Map.Entry<String, Long> entry : entries) {
            scores.add(new LeaderboardScore(scores.size() + 1, entry.getValue(), entry.getKey(), leaderboard.bestTimes.get(entry.getKey())));
        }
        return scores;
    }

    public static class SubmitScoreResult implements Result {
        private final Status status;
        private final ScoreSubmissionData scoreData;

        SubmitScoreResult(Status status, ScoreSubmissionData scoreData) {
            this.status = status;
            this.scoreData = scoreData;
        }

        public Status getStatus() { return status; }
        public ScoreSubmissionData getScoreData() { return scoreData; }
    }

    public static class LoadPlayerScoreResult implements Result {
        private final Status status;
        private final LeaderboardScore score;

        LoadPlayerScoreResult(Status status, LeaderboardScore score) {
            this.status = status;
            this.score = score;
        }

        public Status getStatus() { return status; }
        public LeaderboardScore getScore() { return score; }
    }

    public static class LeaderboardMetadataResult implements Result {
        private final Status status;
        private final LeaderboardBuffer leaderboards;

        LeaderboardMetadataResult(Status status, LeaderboardBuffer leaderboards) {
            this.status = status;
            this.leaderboards = leaderboards;
        }

        public Status getStatus() { return status; }
        public LeaderboardBuffer getLeaderboards() { return leaderboards; }
    }

    public static class LoadScoresResult implements Result {
        private final Status status;
        private final Leaderboard leaderboard;
        private final LeaderboardScoreBuffer scores;

        LoadScoresResult(Status status, Leaderboard leaderboard, LeaderboardScoreBuffer scores) {
            this.status = status;
            this.leaderboard = leaderboard;
            this.scores = scores;
        }

        public Status getStatus() { return status; }
        public Leaderboard getLeaderboard() { return leaderboard; }
        public LeaderboardScoreBuffer getScores() { return scores; }
    }
}
