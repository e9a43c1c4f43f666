// Stand-in for Play Games' LeaderboardVariant: its time spans. This stand-in keeps one all-time
// ranking, which answers for every span and collection.
package com.google.android.gms.games.leaderboard;

public final class LeaderboardVariant {
    public static final int TIME_SPAN_DAILY = 0;
    public static final int TIME_SPAN_WEEKLY = 1;
    public static final int TIME_SPAN_ALL_TIME = 2;
}
