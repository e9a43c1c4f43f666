// Stand-in for Play Games' Events: the game's events.
package com.google.android.gms.games.event;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.GamesStatusCodes;

import java.util.ArrayList;
import java.util.List;

/**
 * Events come only from add, unlike Play Games, which loads them from its service; load ignores
 * its arguments and always succeeds.
 */
public class Events {
    private final List<Event> events = new ArrayList<Event>();

    public void add(Event event) {
        events.add(event);
    }

    public PendingResult<LoadEventsResult> load(GoogleApiClient client, boolean forceReload) {
        return new PendingResult<LoadEventsResult>(new LoadEventsResult(new Status(GamesStatusCodes.STATUS_OK), new EventBuffer(events)));
    }

    public static class LoadEventsResult implements Result {
        private final Status status;
        private final EventBuffer events;

        LoadEventsResult(Status status, EventBuffer events) {
            this.status = status;
            this.events = events;
        }

        public Status getStatus() { return status; }
        public EventBuffer getEvents() { return events; }
    }
}
