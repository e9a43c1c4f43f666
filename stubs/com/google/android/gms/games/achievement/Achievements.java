// Stand-in for Play Games' Achievements: the signed-in player's achievements, by id.
package com.google.android.gms.games.achievement;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.GamesStatusCodes;

import java.util.LinkedHashMap;
import java.util.Map;

public class Achievements {
    private final Map<String, Achievement> achievements = new LinkedHashMap<String, Achievement>();

    public void add(Achievement achievement) {
        achievements.put(achievement.getAchievementId(), achievement);
    }

    /**
     * Ignores the client and forceReload, where Play Games, when forceReload is true, skips its
     * local cache and asks the server; this stub always answers STATUS_OK with every achievement
     * it holds.
     */
    public PendingResult<LoadAchievementsResult> load(GoogleApiClient client, boolean forceReload) {
        return new PendingResult<LoadAchievementsResult>(new LoadAchievementsResult(
                new Status(GamesStatusCodes.STATUS_OK), new AchievementBuffer(achievements.values())));
    }

    public PendingResult<UpdateAchievementResult> unlockImmediate(GoogleApiClient client, String id) {
        Achievement achievement = achievements.get(id);
        if (achievement == null) {
            return new PendingResult<UpdateAchievementResult>(new UpdateAchievementResult(new Status(GamesStatusCodes.STATUS_ACHIEVEMENT_UNKNOWN), id));
        }
        achievement.unlock();
        return new PendingResult<UpdateAchievementResult>(new UpdateAchievementResult(new Status(GamesStatusCodes.STATUS_OK), id));
    }

    public static class LoadAchievementsResult implements Result {
        private final Status status;
        private final AchievementBuffer achievements;

        LoadAchievementsResult(Status status, AchievementBuffer achievements) {
            this.status = status;
            this.achievements = achievements;
        }

        public Status getStatus() { return status; }
        public AchievementBuffer getAchievements() { return achievements; }
    }

    public static class UpdateAchievementResult implements Result {
        private final Status status;
        private final String achievementId;

        UpdateAchievementResult(Status status, String achievementId) {
            this.status = status;
            this.achievementId = achievementId;
        }

        public Status getStatus() { return status; }
        public String getAchievementId() { return achievementId; }
    }
}
