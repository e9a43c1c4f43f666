// Stand-in for Play Games' status codes. STATUS_OK is 0; the error codes are this stand-in's own,
// one for each kind of id that it doesn't hold.
package com.google.android.gms.games;

public final class GamesStatusCodes {
    public static final int STATUS_OK = 0;
    public static final int STATUS_ACHIEVEMENT_UNKNOWN = 3001;
    public static final int STATUS_LEADERBOARD_UNKNOWN = 3101;
    public static final int STATUS_MATCH_UNKNOWN = 6501;
    public static final int STATUS_QUEST_UNKNOWN = 8001;
    public static final int STATUS_MILESTONE_CLAIM_FAILED = 8002;
}
