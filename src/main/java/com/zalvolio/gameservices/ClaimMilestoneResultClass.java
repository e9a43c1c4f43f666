/*
 * Reports the outcome of claiming a quest milestone to AIR as a JSON status event. The raw status
 * code is included, and the quest and milestone are added only when the result carries them, each
 * serialized by the holder AirCommand so the format matches other quest events. Debug logging of
 * the status and payload runs only when ExConsts.DEBUGGING is set.
 */
package com.zalvolio.gameservices;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.quest.Milestone;
import com.google.android.gms.games.quest.Quest;
import com.google.android.gms.games.quest.Quests;

import nativeTestGameServices.ExConsts;

import org.json.JSONException;
import org.json.JSONObject;

class ClaimMilestoneResultClass implements ResultCallback<Quests.ClaimMilestoneResult> {

    /**
     * Provides the shared quest and milestone serializers; it is not modified here.
     */
    private AirCommand _holder;

    public ClaimMilestoneResultClass(Activity activity, AirCommand $holder)
    {
        _holder = $holder;
    }

    @Override
    public void onResult(@NonNull Quests.ClaimMilestoneResult claimMilestoneResult)
    {
    if(ExConsts.DEBUGGING) Log.i(ExConsts.TAG, "ClaimMilestoneResult");
        Quest quest = claimMilestoneResult.getQuest();

        Milestone milestone = claimMilestoneResult.getMilestone();

        JSONObject finalObj = new JSONObject();

            if(ExConsts.DEBUGGING) Log.i(ExConsts.TAG, "0.1 >" +claimMilestoneResult.getStatus().getStatusMessage());
            if(ExConsts.DEBUGGING) Log.i(ExConsts.TAG, "0.2 >" +claimMilestoneResult.getStatus().getStatusCode());

        try {
            // The status code is sent unchanged, so a failed claim still reaches AIR, simply
            // without the objects that came back null.
            finalObj.put("status", claimMilestoneResult.getStatus().getStatusCode());



            if(quest != null)
                    finalObj.put("quest", _holder.questToJsonObject(quest));


            if(milestone != null)
                    finalObj.put("milestone", _holder.milestoneToJsonObject(milestone));


        } catch (JSONException e) {
            e.printStackTrace();
        }



    if(ExConsts.DEBUGGING) Log.i(ExConsts.TAG, "finalObj.toString() = " +finalObj.toString());


    // Uses the static extension context, which must still be set when this callback fires.
    MyExtension.AS3_CONTEXT.dispatchStatusEventAsync(ExConsts.QUESTS_CLAIM_MILESTONE_RESULT, finalObj.toString());
    }
}
