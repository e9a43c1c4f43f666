/*
 * Reports a leaderboard score submission as JSON. The status code is always included. When score
 * data came back, the payload also holds the leaderboard id, a new-best flag for each of the
 * daily, weekly and all-time spans, and the raw score.
 */
package com.zalvolio.gameservices;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.leaderboard.Leaderboards;

import nativeTestGameServices.ExConsts;

import org.json.JSONException;
import org.json.JSONObject;

class SubmitScoreLeaderboardsResultClass implements ResultCallback<Leaderboards.SubmitScoreResult>
{
    public SubmitScoreLeaderboardsResultClass(Activity activity)
    {

    }

    @Override
    public void onResult(@NonNull Leaderboards.SubmitScoreResult result)
    {
        JSONObject obj = new JSONObject();
        try
        {
            obj.put("status", result.getStatus().getStatusCode());

            if(result.getScoreData()!=null)
            {
                obj.put("leaderboardId", result.getScoreData().getLeaderboardId());
                // Each flag reads newBest from the result for its own time span, so one submission
                // can be a daily best without being a weekly or all-time one.
                obj.put("isHighScoreToday", result.getScoreData().getScoreResult(LeaderboardVariant.TIME_SPAN_DAILY).newBest);
                obj.put("isHighScoreThisWeek", result.getScoreData().getScoreResult(LeaderboardVariant.TIME_SPAN_WEEKLY).newBest);
                obj.put("isHighScoreAllTime", result.getScoreData().getScoreResult(LeaderboardVariant.TIME_SPAN_ALL_TIME).newBest);
                // The score field always comes from the all-time span result.
                obj.put("score", result.getScoreData().getScoreResult(LeaderboardVariant.TIME_SPAN_ALL_TIME).rawScore);
            }

        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }

        MyExtension.AS3_CONTEXT.dispatchStatusEventAsync(ExConsts.LEADERBOARD_SUBMIT_SCORE_RESULT, obj.toString());
    }
}
