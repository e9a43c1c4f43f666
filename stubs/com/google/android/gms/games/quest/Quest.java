// Stand-in for Play Games' Quest: open until the player accepts it, completed once its milestone is
// claimed.
package com.google.android.gms.games.quest;

public class Quest {
    /**
     * Lacks Play Games' upcoming, expired and failed quest states.
     */
    public static final int STATE_OPEN = 2;
    public static final int STATE_ACCEPTED = 3;
    public static final int STATE_COMPLETED = 4;

    private final String questId;
    private final String name;
    private final Milestone milestone;
    int state = STATE_OPEN;

    public Quest(String questId, String name, Milestone milestone) {
        this.questId = questId;
        this.name = name;
        this.milestone = milestone;
    }

    public String getQuestId() { return questId; }
    public String getName() { return name; }
    public int getState() { return state; }
    public Milestone getCurrentMilestone() { return milestone; }
}
