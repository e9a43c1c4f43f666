// Stand-in for Play Games' Player: the signed-in player, named after the account.
package com.google.android.gms.games;

public class Player {
    private final String name;

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
