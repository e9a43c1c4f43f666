// Stand-in for Play Games' InvitationBuffer.
package com.google.android.gms.games.multiplayer;

import com.google.android.gms.common.data.AbstractDataBuffer;

import java.util.Collection;

public class InvitationBuffer extends AbstractDataBuffer<Invitation> {
    InvitationBuffer(Collection<Invitation> invitations) {
        super(invitations);
    }
}
