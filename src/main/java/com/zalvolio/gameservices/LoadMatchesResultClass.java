/*
 * Gathers the completed, my-turn and their-turn match lists into the holder's shared _matches list
 * and reports their ids in one message. Each list is walked by index. Every match is frozen into
 * _matches while its id goes into the matching array, and the list's buffer is released right
 * after. The payload has the shape
 * {"status":code,"data":{"completedMatches":[ids],"myTurnMatches":[ids],"theirTurnMatches":[ids]}}.
 */
package com.zalvolio.gameservices;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer;

import nativeTestGameServices.ExConsts;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LoadMatchesResultClass implements ResultCallback<TurnBasedMultiplayer.LoadMatchesResult>
{
    private AirCommand _holder;

    public LoadMatchesResultClass(Activity activity, AirCommand holder)
    {
        _holder=holder;
        // The shared list is emptied when this callback is constructed, not when results arrive,
        // so matches from an earlier load are gone as soon as a new load is set up.
        _holder._matches.clear();
    }

    @Override
    public void onResult(@NonNull TurnBasedMultiplayer.LoadMatchesResult result)
    {
        JSONObject finalObj = new JSONObject();
        JSONObject dataObj = new JSONObject();
        JSONArray completedMatchesArr = new JSONArray();
        JSONArray myTurnMatchesArr = new JSONArray();
        JSONArray theirTurnMatchesArr = new JSONArray();

        try
        {
            finalObj.put("status", result.getStatus().getStatusCode());
            // dataObj and the three arrays are attached before they are filled; the JSON objects
            // hold references, so ids added below still show up in finalObj's output.
            finalObj.put("data", dataObj);

            dataObj.put("completedMatches", completedMatchesArr);
            dataObj.put("myTurnMatches", myTurnMatchesArr);
            dataObj.put("theirTurnMatches", theirTurnMatchesArr);
        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }


        if(result.getMatches().getCompletedMatches()!=null) {
            for (int i = 0; i < result.getMatches().getCompletedMatches().getCount(); i++) {
                TurnBasedMatch match = result.getMatches().getCompletedMatches().get(i);
                // freeze keeps a copy that stays usable after the buffer is released below, which
                // lets _matches outlive this callback.
                _holder._matches.add(match.freeze());
                completedMatchesArr.put(match.getMatchId());
            }
            // Each buffer is released right after its loop, once every entry in it has been frozen
            // and its id recorded.
            result.getMatches().getCompletedMatches().release();
        }

        if(result.getMatches().getMyTurnMatches()!=null) {
            for (int i = 0; i < result.getMatches().getMyTurnMatches().getCount(); i++) {
                TurnBasedMatch match = result.getMatches().getMyTurnMatches().get(i);
                _holder._matches.add(match.freeze());
                myTurnMatchesArr.put(match.getMatchId());
            }
            result.getMatches().getMyTurnMatches().release();
        }

        if(result.getMatches().getTheirTurnMatches()!=null) {
            for (int i = 0; i < result.getMatches().getTheirTurnMatches().getCount(); i++) {
                TurnBasedMatch match = result.getMatches().getTheirTurnMatches().get(i);
                _holder._matches.add(match.freeze());
                theirTurnMatchesArr.put(match.getMatchId());
            }
            result.getMatches().getTheirTurnMatches().release();
        }



        if(ExConsts.DEBUGGING)
            Log.i(ExConsts.TAG, "ExConsts.TURN_BASED_MATCHES_LOAD, finalObj.toString() = " + finalObj.toString());

        MyExtension.AS3_CONTEXT.dispatchStatusEventAsync(ExConsts.TURN_BASED_MATCHES_LOAD, finalObj.toString());
    }
}
