// Stand-in for Play Games' Invitations: the signed-in player's pending invitations.
package com.google.android.gms.games.multiplayer;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.GamesStatusCodes;

import java.util.ArrayList;
import java.util.List;

/**
 * Invitations come only from add and none is ever removed; loading always succeeds instead of
 * querying the Play Games service.
 */
public class Invitations {
    private final List<Invitation> invitations = new ArrayList<Invitation>();

    public void add(Invitation invitation) {
        invitations.add(invitation);
    }

    public PendingResult<LoadInvitationsResult> loadInvitations(GoogleApiClient client) {
        return new PendingResult<LoadInvitationsResult>(new LoadInvitationsResult(new Status(GamesStatusCodes.STATUS_OK), new InvitationBuffer(invitations)));
    }

    public static class LoadInvitationsResult implements Result {
        private final Status status;
        private final InvitationBuffer invitations;

        LoadInvitationsResult(Status status, InvitationBuffer invitations) {
            this.status = status;
            this.invitations = invitations;
        }

        public Status getStatus() { return status; }
        public InvitationBuffer getInvitations() { return invitations; }
    }
}
