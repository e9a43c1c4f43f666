/*
 * Converts a loaded page of leaderboard scores into JSON for AIR. The score buffer is stored on
 * the holder AirCommand, iterated into a data array of per-score objects next to the status code,
 * sent as a LEADERBOARD_LOAD_SCORES_RESULT event, and then released. Because the release happens
 * at the end of this callback, the holder's scoresBuffer is no longer usable once it returns.
 */
package com.zalvolio.gameservices;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.Leaderboards;

import java.util.Iterator;

import nativeTestGameServices.ExConsts;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LeaderboardLoadScoresResultClass implements ResultCallback<Leaderboards.LoadScoresResult> {

    private AirCommand _holder;

    public LeaderboardLoadScoresResultClass(Activity activity, AirCommand $holder)
    {
        _holder = $holder;
    }

    @Override
    public void onResult(@NonNull Leaderboards.LoadScoresResult $result)
    {
        // Overwrites any buffer stored by an earlier load, without releasing that one here.
        _holder.scoresBuffer = $result.getScores();

        Iterator<LeaderboardScore> aIterator = _holder.scoresBuffer.iterator();

        LeaderboardScore score;

        JSONObject finalObj = new JSONObject();
        JSONObject obj;

        // set status
        try {
            finalObj.put("status", $result.getStatus().getStatusCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // set the scores
        JSONArray arr = new JSONArray();
        // An empty buffer yields an empty data array rather than a missing key.
        while (aIterator.hasNext())
        {
            score = aIterator.next();

            obj = new JSONObject();
            // If one field throws, that score's object is left partly filled but is still added to
            // the array.
            try {
                obj.put("displayRank", score.getDisplayRank());
                obj.put("displayScore", score.getDisplayScore());
                obj.put("rank", score.getRank());
                obj.put("rawScore", score.getRawScore());
                obj.put("scoreHolderDisplayName", score.getScoreHolderDisplayName());
                obj.put("scoreTag", score.getScoreTag());
                // Milliseconds since the epoch, as returned by getTimestampMillis.
                obj.put("timestamp", score.getTimestampMillis());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            arr.put(obj);
        }


        $result.getLeaderboard();

        try {
            finalObj.put("data", arr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MyExtension.AS3_CONTEXT.dispatchStatusEventAsync(ExConsts.LEADERBOARD_LOAD_SCORES_RESULT, finalObj.toString());

        // Released only after the event string is built, so every value AIR receives was copied
        // out of the buffer first.
        _holder.scoresBuffer.release();
    }
}
