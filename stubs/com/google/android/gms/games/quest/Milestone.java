// Stand-in for Play Games' Milestone: the goal of a quest.
package com.google.android.gms.games.quest;

/**
 * Holds only a state; Play Games' Milestone also reports current and target progress.
 */
public class Milestone {
    public static final int STATE_NOT_STARTED = 1;
    public static final int STATE_NOT_COMPLETED = 2;
    public static final int STATE_COMPLETED_NOT_CLAIMED = 3;
    public static final int STATE_CLAIMED = 4;

    private final String milestoneId;
    int state;

    public Milestone(String milestoneId, int state) {
        this.milestoneId = milestoneId;
        this.state = state;
    }

    public String getMilestoneId() { return milestoneId; }
    public int getState() { return state; }
}
