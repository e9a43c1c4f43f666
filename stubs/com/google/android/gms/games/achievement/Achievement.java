// Stand-in for Play Games' Achievement.
package com.google.android.gms.games.achievement;

import android.net.Uri;

public class Achievement {
    public static final int TYPE_STANDARD = 0;
    public static final int TYPE_INCREMENTAL = 1;
    public static final int STATE_UNLOCKED = 0;
    public static final int STATE_REVEALED = 1;

    private final String achievementId;
    private final String name;
    private final String description;
    private final int type;
    private int state;
    private final int currentSteps;
    private final int totalSteps;
    private final long xpValue;
    private final Uri unlockedImageUri;
    private final Uri revealedImageUri;
    private long lastUpdatedTimestamp = System.currentTimeMillis();

    public Achievement(String achievementId, String name, String description, int type, int state, int currentSteps,
                       int totalSteps, long xpValue, Uri unlockedImageUri, Uri revealedImageUri) {
        this.achievementId = achievementId;
        this.name = name;
        this.description = description;
        this.type = type;
        this.state = state;
        this.currentSteps = currentSteps;
        this.totalSteps = totalSteps;
        this.xpValue = xpValue;
        this.unlockedImageUri = unlockedImageUri;
        this.revealedImageUri = revealedImageUri;
    }

    void unlock() {
        state = STATE_UNLOCKED;
        lastUpdatedTimestamp = System.currentTimeMillis();
    }

    public String getAchievementId() { return achievementId; }
    public String getName() { return name; }
    public String getDescription() { return description; }
    public int getType() { return type; }
    public int getState() { return state; }
    public int getCurrentSteps() { return currentSteps; }
    public int getTotalSteps() { return totalSteps; }
    /**
     * Gives plain digits with no grouping, where Play Games formats the step counts for the user's
     * locale.
     */
    public String getFormattedCurrentSteps() { return String.valueOf(currentSteps); }
    public String getFormattedTotalSteps() { return String.valueOf(totalSteps); }
    public long getXpValue() { return xpValue; }
    public long getLastUpdatedTimestamp() { return lastUpdatedTimestamp; }
    public Uri getUnlockedImageUri() { return unlockedImageUri; }
    public Uri getRevealedImageUri() { return revealedImageUri; }
}
