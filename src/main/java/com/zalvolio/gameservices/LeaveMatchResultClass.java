/*
 * Handles the result of leaving a turn-based match. When the result carries a match, that match
 * becomes the holder's _currMatch. In every case a leave event is dispatched, and its payload is
 * the string form of the holder's matchToJsonObject output for the match id (or null) and the
 * status code.
 */
package com.zalvolio.gameservices;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer;

import nativeTestGameServices.ExConsts;

class LeaveMatchResultClass implements ResultCallback<TurnBasedMultiplayer.LeaveMatchResult>
{
    private AirCommand _holder;

    public LeaveMatchResultClass(Activity activity, AirCommand holder)
    {
        _holder=holder;
    }

    @Override
    public void onResult(@NonNull TurnBasedMultiplayer.LeaveMatchResult leaveMatchResult)
    {
        // With no match in the result, _currMatch keeps its earlier value and null is passed in
        // place of an id.
        if (leaveMatchResult.getMatch() != null)
        {
            _holder._currMatch = leaveMatchResult.getMatch();
            MyExtension.AS3_CONTEXT.dispatchStatusEventAsync(ExConsts.TURN_BASED_MATCH_LEAVE, _holder.matchToJsonObject(leaveMatchResult.getMatch().getMatchId(), leaveMatchResult.getStatus().getStatusCode()).toString());
        }
        else
        {
            MyExtension.AS3_CONTEXT.dispatchStatusEventAsync(ExConsts.TURN_BASED_MATCH_LEAVE, _holder.matchToJsonObject(null, leaveMatchResult.getStatus().getStatusCode()).toString());
        }
    }
}
