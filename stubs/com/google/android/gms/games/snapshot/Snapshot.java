// Stand-in for Play Games' Snapshot: an open saved game.
package com.google.android.gms.games.snapshot;

public class Snapshot {
    private final String uniqueName;
    private final SnapshotContents contents;

    Snapshot(String uniqueName, byte[] bytes) {
        this.uniqueName = uniqueName;
        this.contents = new SnapshotContents(bytes);
    }

    String getUniqueName() { return uniqueName; }

    public SnapshotContents getSnapshotContents() { return contents; }
}
