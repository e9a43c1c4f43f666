/*
 * Handles the result of starting a turn-based match: a returned match becomes the holder's current
 * match, and AIR gets a TURN_BASED_MATCH_AVAILABLE event built by the holder's matchToJsonObject
 * from the match id and status code.
 */
package com.zalvolio.gameservices;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer;

import nativeTestGameServices.ExConsts;

class InitiateMatchResultClass implements ResultCallback<TurnBasedMultiplayer.InitiateMatchResult> {

    private AirCommand _holder;

    public InitiateMatchResultClass(Activity activity, AirCommand $holder)
    {
        _holder = $holder;
    }

    @Override
    public void onResult(@NonNull TurnBasedMultiplayer.InitiateMatchResult initiateMatchResult) {
        // Without a match the id is sent as null along with the status code, and the holder's
        // previous current match is left in place.
        if(initiateMatchResult.getMatch() != null)
        {
            // store a reference to the current match
            _holder._currMatch = initiateMatchResult.getMatch();

            MyExtension.AS3_CONTEXT.dispatchStatusEventAsync(ExConsts.TURN_BASED_MATCH_AVAILABLE, _holder.matchToJsonObject(initiateMatchResult.getMatch().getMatchId(), initiateMatchResult.getStatus().getStatusCode()).toString());
        }
        else
        {
            MyExtension.AS3_CONTEXT.dispatchStatusEventAsync(ExConsts.TURN_BASED_MATCH_AVAILABLE, _holder.matchToJsonObject(null, initiateMatchResult.getStatus().getStatusCode()).toString());
        }
    }
}
