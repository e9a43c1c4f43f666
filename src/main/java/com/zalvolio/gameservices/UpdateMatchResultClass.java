/*
 * Receives the outcome of a turn-based match update and reports it through the extension context
 * as a TURN_BASED_MATCH_UPDATE status event. When a match comes back, it becomes the holder's
 * current match and its id is sent with the status code. Otherwise only the status code is sent,
 * with a null id.
 */
package com.zalvolio.gameservices;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer;

import nativeTestGameServices.ExConsts;

class UpdateMatchResultClass implements ResultCallback<TurnBasedMultiplayer.UpdateMatchResult> {

	private AirCommand _holder;

	/**
	 * The Activity argument is not stored; only the holder is kept.
	 */
	public UpdateMatchResultClass( Activity act, AirCommand holder) {
		_holder = holder;
	}
	
	@Override
	public void onResult(@NonNull TurnBasedMultiplayer.UpdateMatchResult updateMatchResult) {

		if( null != updateMatchResult.getMatch() ){
			
			_holder._currMatch = updateMatchResult.getMatch();
			MyExtension.AS3_CONTEXT.dispatchStatusEventAsync(ExConsts.TURN_BASED_MATCH_UPDATE, _holder.matchToJsonObject( updateMatchResult.getMatch().getMatchId() , updateMatchResult.getStatus().getStatusCode()).toString() );

		} else {
			// No match returned, so the holder's current match is left as it was.
			MyExtension.AS3_CONTEXT.dispatchStatusEventAsync(ExConsts.TURN_BASED_MATCH_UPDATE, _holder.matchToJsonObject( null , updateMatchResult.getStatus().getStatusCode()).toString() );
		}
		
	}
	
}
