// Stand-in for Play Games' Snapshots: the player's saved games, by name. Opening a name it doesn't
// hold opens a new, empty one; what is written reaches the store when committed.
package com.google.android.gms.games.snapshot;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.GamesStatusCodes;

import java.util.HashMap;
import java.util.Map;

public class Snapshots {
    private final Map<String, byte[]> saved = new HashMap<String, byte[]>();

    /**
     * Takes no createIfNotFound flag and never reports a snapshot conflict, unlike Play Games'
     * open.
     */
    public PendingResult<OpenSnapshotResult> open(GoogleApiClient client, String name) {
        byte[] bytes = saved.containsKey(name) ? saved.get(name) : new byte[0];
        return new PendingResult<OpenSnapshotResult>(new OpenSnapshotResult(new Status(GamesStatusCodes.STATUS_OK), new Snapshot(name, bytes)));
    }

    /**
     * Takes no SnapshotMetadataChange, which Play Games' commitAndClose also requires.
     */
    public PendingResult<CommitSnapshotResult> commitAndClose(GoogleApiClient client, Snapshot snapshot) {
        saved.put(snapshot.getUniqueName(), snapshot.getSnapshotContents().readFully());
        return new PendingResult<CommitSnapshotResult>(new CommitSnapshotResult(new Status(GamesStatusCodes.STATUS_OK)));
    }

    public static class OpenSnapshotResult implements Result {
        private final Status status;
        private final Snapshot snapshot;

        OpenSnapshotResult(Status status, Snapshot snapshot) {
            this.status = status;
            this.snapshot = snapshot;
        }

        public Status getStatus() { return status; }
        public Snapshot getSnapshot() { return snapshot; }
    }

    public static class CommitSnapshotResult implements Result {
        private final Status status;

        CommitSnapshotResult(Status status) {
            this.status = status;
        }

        public Status getStatus() { return status; }
    }
}
