// Stand-in for Play Games' Invitation: an invitation to the signed-in player.
package com.google.android.gms.games.multiplayer;

/**
 * Defines only the turn-based type; Play Games also has INVITATION_TYPE_REAL_TIME.
 */
public class Invitation {
    public static final int INVITATION_TYPE_TURN_BASED = 1;

    private final String invitationId;
    private final int invitationType;
    private final long creationTimestamp;

    public Invitation(String invitationId, int invitationType, long creationTimestamp) {
        this.invitationId = invitationId;
        this.invitationType = invitationType;
        this.creationTimestamp = creationTimestamp;
    }

    public String getInvitationId() { return invitationId; }
    public int getInvitationType() { return invitationType; }
    public long getCreationTimestamp() { return creationTimestamp; }
}
