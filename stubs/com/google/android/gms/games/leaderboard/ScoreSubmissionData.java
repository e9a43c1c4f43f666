// Stand-in for Play Games' ScoreSubmissionData: the player's best after a submission, the same for
// every time span.
package com.google.android.gms.games.leaderboard;

public class ScoreSubmissionData {
    private final String leaderboardId;
    private final Result result;

    ScoreSubmissionData(String leaderboardId, long rawScore, boolean newBest) {
        this.leaderboardId = leaderboardId;
        this.result = new Result(rawScore, newBest);
    }

    public String getLeaderboardId() { return leaderboardId; }

    public Result getScoreResult(int timeSpan) { return result; }

    public static final class Result {
        public final long rawScore;
        public final boolean newBest;

        Result(long rawScore, boolean newBest) {
            this.rawScore = rawScore;
            this.newBest = newBest;
        }
    }
}
