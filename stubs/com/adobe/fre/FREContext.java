// Stand-in for the AIR runtime's FREContext: keeps the Activity that the host hands it and the
// status events, in order, for the host to read.
package com.adobe.fre;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FREContext {
    private Activity activity;
    private final List<StatusEvent> statusEvents = new ArrayList<StatusEvent>();

    public abstract Map<String, FREFunction> getFunctions();

    public abstract void dispose();

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * The AIR runtime delivers this event to the ActionScript side; this stub only records it, in
     * call order, for getStatusEvents, which returns a copy.
     */
    public synchronized void dispatchStatusEventAsync(String code, String level) {
        statusEvents.add(new StatusEvent(code, level));
    }

    public synchronized List<StatusEvent> getStatusEvents() {
        return new ArrayList<StatusEvent>(statusEvents);
    }

    public static class StatusEvent {
        public final String code;
        public final String level;

        StatusEvent(String code, String level) {
            this.code = code;
            this.level = level;
        }
    }
}
