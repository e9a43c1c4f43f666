// Stand-in for Play Games' LeaderboardBuffer.
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.data.AbstractDataBuffer;

import java.util.Collection;

public class LeaderboardBuffer extends AbstractDataBuffer<Leaderboard> {
    LeaderboardBuffer(Collection<Leaderboard> leaderboards) {
        super(leaderboards);
    }
}
