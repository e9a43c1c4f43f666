// Stand-in for Play Games' Players.
package com.google.android.gms.games;

import com.google.android.gms.common.api.GoogleApiClient;

public class Players {
    /**
     * Names the player after the account name, where Play Games gives the player's own display
     * name.
     */
    public Player getCurrentPlayer(GoogleApiClient client) {
        return new Player(Games.getCurrentAccountName(client));
    }
}
