// Stand-in for Play Games' LeaderboardScore: one player's best score and its rank.
package com.google.android.gms.games.leaderboard;

public class LeaderboardScore {
    private final long rank;
    private final long rawScore;
    private final String scoreHolderDisplayName;

    LeaderboardScore(long rank, long rawScore, String scoreHolderDisplayName) {
        this.rank = rank;
        this.rawScore = rawScore;
        this.scoreHolderDisplayName = scoreHolderDisplayName;
    }

    public long getRank() { return rank; }
    public String getDisplayRank() { return String.valueOf(rank); }
    public long getRawScore() { return rawScore; }
    public String getDisplayScore() { return String.valueOf(rawScore); }
    public String getScoreHolderDisplayName() { return scoreHolderDisplayName; }

    /** This stand-in keeps no score tags. */
    public String getScoreTag() { return null; }

    /** This stand-in keeps no score times. */
    public long getTimestampMillis() { return 0; }
}
