/*
 * Turns the result of accepting a quest into a JSON string and sends it to AIR as a status event.
 * The quest is serialized by the holder AirCommand's questToJsonObject, so its layout matches
 * other quest events. The payload carries a status code, plus the quest unless the accept
 * succeeded with a milestone that is already done.
 */
package com.zalvolio.gameservices;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.quest.Milestone;
import com.google.android.gms.games.quest.Quest;
import com.google.android.gms.games.quest.Quests;

import nativeTestGameServices.ExConsts;

import org.json.JSONException;
import org.json.JSONObject;

class AcceptQuestResultClass implements ResultCallback<Quests.AcceptQuestResult> {

    /**
     * Provides the shared quest serializer; the callback reads it but never changes it.
     */
    private AirCommand _holder;

    public AcceptQuestResultClass(Activity activity, AirCommand $holder)
    {
        _holder = $holder;
    }

    @Override
    public void onResult(@NonNull Quests.AcceptQuestResult acceptQuestResult)
    {
        Quest quest = acceptQuestResult.getQuest();

        JSONObject finalObj = new JSONObject();

        // An accepted quest whose current milestone is already completed is dropped and reported with status 1.

        try {
            // A failed accept forwards the service's status code, and the quest is still attached
            // below if getQuest returned one.
            if(acceptQuestResult.getStatus().getStatusCode() != GamesStatusCodes.STATUS_OK)
            {
                finalObj.put("status", acceptQuestResult.getStatus().getStatusCode());
            }else
            {
                // Assumes an accepted quest has a current milestone; both claimed and
                // completed-but-unclaimed count as already done.
                if(quest.getCurrentMilestone().getState() == Milestone.STATE_CLAIMED || quest.getCurrentMilestone().getState() == Milestone.STATE_COMPLETED_NOT_CLAIMED)
                {
                    quest = null;

                    finalObj.put("status", 1);
                }else
                {
                    // Only this branch sends a success status together with the quest.
                    finalObj.put("status", acceptQuestResult.getStatus().getStatusCode());
                }
            }



            if(quest != null)
                finalObj.put("quest", _holder.questToJsonObject(quest));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        if(ExConsts.DEBUGGING)
            Log.i(ExConsts.TAG, "0.3 >" + finalObj.toString());



        // Sent even if JSON building threw partway, in which case the payload may lack the status
        // or the quest.
        MyExtension.AS3_CONTEXT.dispatchStatusEventAsync(ExConsts.QUESTS_ACCEPT_RESULT, finalObj.toString());
    }
}
