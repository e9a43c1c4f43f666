// Stand-in for Play Games' TurnBasedMatchBuffer.
package com.google.android.gms.games.multiplayer.turnbased;

import com.google.android.gms.common.data.AbstractDataBuffer;

import java.util.Collection;

public class TurnBasedMatchBuffer extends AbstractDataBuffer<TurnBasedMatch> {
    TurnBasedMatchBuffer(Collection<TurnBasedMatch> matches) {
        super(matches);
    }
}
