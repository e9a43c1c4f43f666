// Stand-in for Play Games' LoadMatchesResponse: the signed-in player's matches, sorted.
package com.google.android.gms.games.multiplayer.turnbased;

/**
 * Lacks the getInvitations and release methods of Play Games' LoadMatchesResponse.
 */
public class LoadMatchesResponse {
    private final TurnBasedMatchBuffer completedMatches;
    private final TurnBasedMatchBuffer myTurnMatches;
    private final TurnBasedMatchBuffer theirTurnMatches;

    LoadMatchesResponse(TurnBasedMatchBuffer completedMatches, TurnBasedMatchBuffer myTurnMatches, TurnBasedMatchBuffer theirTurnMatches) {
        this.completedMatches = completedMatches;
        this.myTurnMatches = myTurnMatches;
        this.theirTurnMatches = theirTurnMatches;
    }

    public TurnBasedMatchBuffer getCompletedMatches() { return completedMatches; }
    public TurnBasedMatchBuffer getMyTurnMatches() { return myTurnMatches; }
    public TurnBasedMatchBuffer getTheirTurnMatches() { return theirTurnMatches; }
}
