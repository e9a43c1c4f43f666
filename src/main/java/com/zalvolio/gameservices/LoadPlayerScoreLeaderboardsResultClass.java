/*
 * Reports a loaded player score as a JSON string. The status code is always included. When a score
 * exists, its display and numeric rank, display and raw score, holder display name, score tag and
 * timestamp in milliseconds are added.
 */
package com.zalvolio.gameservices;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.leaderboard.Leaderboards;

import nativeTestGameServices.ExConsts;

import org.json.JSONException;
import org.json.JSONObject;

class LoadPlayerScoreLeaderboardsResultClass implements ResultCallback<Leaderboards.LoadPlayerScoreResult>
{
    public LoadPlayerScoreLeaderboardsResultClass(Activity activity)
    {

    }

    @Override
    public void onResult(@NonNull Leaderboards.LoadPlayerScoreResult result)
    {
        JSONObject obj = new JSONObject();
        try
        {
            obj.put("status", result.getStatus().getStatusCode());

            // With no score, only the status is sent, e.g. {"status":code}. If a put throws, the
            // fields added before it are still dispatched.
            if(result.getScore()!=null)
            {
                obj.put("displayRank", result.getScore().getDisplayRank());
                obj.put("displayScore", result.getScore().getDisplayScore());
                obj.put("rank", result.getScore().getRank());
                obj.put("rawScore", result.getScore().getRawScore());
                obj.put("scoreHolderDisplayName", result.getScore().getScoreHolderDisplayName());
                obj.put("scoreTag", result.getScore().getScoreTag());
                obj.put("timestamp", result.getScore().getTimestampMillis());
            }

        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }

        MyExtension.AS3_CONTEXT.dispatchStatusEventAsync(ExConsts.LEADERBOARD_LOAD_PLAYER_SCORE_RESULT, obj.toString());
    }
}
