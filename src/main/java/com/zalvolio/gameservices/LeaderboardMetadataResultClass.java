/*
 * Turns loaded leaderboard metadata into a JSON event for AIR: a status code plus a data array
 * holding each leaderboard's display name, id and score order. Unlike the score loader it stores
 * no reference to the buffer, and releases it once the event is sent.
 */
package com.zalvolio.gameservices;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.leaderboard.Leaderboard;
import com.google.android.gms.games.leaderboard.LeaderboardBuffer;
import com.google.android.gms.games.leaderboard.Leaderboards;

import java.util.Iterator;

import nativeTestGameServices.ExConsts;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LeaderboardMetadataResultClass implements ResultCallback<Leaderboards.LeaderboardMetadataResult>
{

    public LeaderboardMetadataResultClass(Activity activity)
    {
    }

    @Override
    public void onResult(@NonNull Leaderboards.LeaderboardMetadataResult $result)
    {
        // Entries read from this buffer are valid only until release, so every field is copied
        // into JSON before that call.
        LeaderboardBuffer aBuffer = $result.getLeaderboards();
        Iterator<Leaderboard> aIterator = aBuffer.iterator();

        Leaderboard lea;

        JSONObject finalObj = new JSONObject();
        JSONObject obj;

        // set status
        try {
            finalObj.put("status", $result.getStatus().getStatusCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONArray arr = new JSONArray();
        // No leaderboards gives an empty data array.
        while (aIterator.hasNext())
        {
            lea = aIterator.next();

            obj = new JSONObject();
            try {
                obj.put("displayName", lea.getDisplayName());
                obj.put("leaderboardId", lea.getLeaderboardId());
                // The score order goes out as the integer constant from the Games API, unchanged.
                obj.put("scoreOrder", lea.getScoreOrder());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            arr.put(obj);
        }

        try {
            finalObj.put("data", arr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MyExtension.AS3_CONTEXT.dispatchStatusEventAsync(ExConsts.LEADERBOARD_LOAD_META_DATA_RESULT, finalObj.toString());

        // Released last, after the JSON string holding all copied values has been dispatched.
        aBuffer.release();
    }
}
