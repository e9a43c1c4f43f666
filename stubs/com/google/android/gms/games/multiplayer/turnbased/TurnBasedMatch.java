// Stand-in for Play Games' TurnBasedMatch. Participants are named by their players' ids (account
// names); the pending participant is the one whose turn it is.
package com.google.android.gms.games.multiplayer.turnbased;

import java.util.ArrayList;
import java.util.List;

public class TurnBasedMatch {
    public static final int MATCH_STATUS_ACTIVE = 1;
    public static final int MATCH_STATUS_COMPLETE = 2;
    public static final int MATCH_STATUS_CANCELED = 4;

    private final String matchId;
    private final ArrayList<String> participantIds;
    String pendingParticipantId;
    int status;
    byte[] data;

    public TurnBasedMatch(String matchId, List<String> participantIds, String pendingParticipantId, int status) {
        this.matchId = matchId;
        this.participantIds = new ArrayList<String>(participantIds);
        this.pendingParticipantId = pendingParticipantId;
        this.status = status;
    }

    public String getMatchId() { return matchId; }
    public ArrayList<String> getParticipantIds() { return participantIds; }
    public String getPendingParticipantId() { return pendingParticipantId; }
    public int getStatus() { return status; }
    public byte[] getData() { return data; }

    /** A copy that stays valid after its buffer is released. */
    public TurnBasedMatch freeze() {
        TurnBasedMatch copy = new TurnBasedMatch(matchId, participantIds, pendingParticipantId, status);
        copy.data = data;
        return copy;
    }
}
