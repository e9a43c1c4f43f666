/*
 * Handles the result of loading one turn-based match. A returned match is stored as the holder's
 * _currMatch. Then a match-load event is dispatched with the holder's matchToJsonObject output for
 * that match id, or for null, and the status code.
 */
package com.zalvolio.gameservices;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer;

import nativeTestGameServices.ExConsts;

class LoadMatchResultClass implements ResultCallback<TurnBasedMultiplayer.LoadMatchResult>
{
    private AirCommand _holder;

    public LoadMatchResultClass(Activity activity, AirCommand holder)
    {
        _holder=holder;
    }

    @Override
    public void onResult(@NonNull TurnBasedMultiplayer.LoadMatchResult loadMatchResult)
    {
        // Without a match, the earlier _currMatch is kept unchanged.
        if (loadMatchResult.getMatch() != null)
        {
            _holder._currMatch = loadMatchResult.getMatch();
            MyExtension.AS3_CONTEXT.dispatchStatusEventAsync(ExConsts.TURN_BASED_MATCH_LOAD, _holder.matchToJsonObject(loadMatchResult.getMatch().getMatchId(), loadMatchResult.getStatus().getStatusCode()).toString());
        }
        else
        {
            MyExtension.AS3_CONTEXT.dispatchStatusEventAsync(ExConsts.TURN_BASED_MATCH_LOAD, _holder.matchToJsonObject(null, loadMatchResult.getStatus().getStatusCode()).toString());
        }
    }
}
