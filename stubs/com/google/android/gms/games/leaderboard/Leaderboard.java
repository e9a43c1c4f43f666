// Stand-in for Play Games' Leaderboard: also holds each player's best score on it, and when it
// was made.
package com.google.android.gms.games.leaderboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Leaderboard {
    public static final int SCORE_ORDER_SMALLER_IS_BETTER = 0;
    public static final int SCORE_ORDER_LARGER_IS_BETTER = 1;

    private final String leaderboardId;
    private final String displayName;
    private final int scoreOrder;
    final Map<String, Long> bestScores = new LinkedHashMap<String, Long>();
    final Map<String, Long> bestTimes = new LinkedHashMap<String, Long>();

    public Leaderboard(String leaderboardId, String displayName, int scoreOrder) {
        this.leaderboardId = leaderboardId;
        this.displayName = displayName;
        this.scoreOrder = scoreOrder;
    }

    boolean isBetter(long score, long than) {
        return scoreOrder == SCORE_ORDER_LARGER_IS_BETTER ? score > than : score < than;
    }

    public String getLeaderboardId() { return leaderboardId; }
    public String getDisplayName() { return displayName; }
    public int getScoreOrder() { return scoreOrder; }
}
