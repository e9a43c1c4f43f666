// Stand-in for Play Games' LeaderboardScore: one player's best score and its rank.
package com.google.android.gms.games.leaderboard;

public class LeaderboardScore {
    private final long rank;
    private final long rawScore;
    private final String scoreHolderDisplayName;
    private final long timestampMillis;

    LeaderboardScore(long rank, long rawScore, String scoreHolderDisplayName, long timestampMillis) {
        this.rank = rank;
        this.rawScore = rawScore;
        this.scoreHolderDisplayName = scoreHolderDisplayName;
        this.timestampMillis = timestampMillis;
    }

    public long getRank() { return rank; }
    /**
     * Plain digits; Play Games formats rank and score.
     */
    public String getDisplayRank() { return String.valueOf(rank); }
    public long getRawScore() { return rawScore; }
    public String getDisplayScore() { return String.valueOf(rawScore); }
    public String getScoreHolderDisplayName() { return scoreHolderDisplayName; }

    /** No call of this stand-in submits a score tag. */
    public String getScoreTag() { return null; }

    public long getTimestampMillis() { return timestampMillis; }
}
