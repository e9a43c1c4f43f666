/*
 * Reports an achievement update as a plain string, not JSON: the status code and the achievement
 * id joined by four pipes. For example, status 0 for id A is sent as 0||||A, so receivers must
 * split on that separator.
 */
package com.zalvolio.gameservices;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.achievement.Achievements;

import nativeTestGameServices.ExConsts;

class UpdateAchievementsResultClass implements ResultCallback<Achievements.UpdateAchievementResult>
{
    public UpdateAchievementsResultClass(Activity activity)
    {
    }

    @Override
    public void onResult(@NonNull Achievements.UpdateAchievementResult result)
    {
        MyExtension.AS3_CONTEXT.dispatchStatusEventAsync(ExConsts.ACHIEVEMENT_UPDATE, result.getStatus().getStatusCode()+"||||"+result.getAchievementId());
    }
}
