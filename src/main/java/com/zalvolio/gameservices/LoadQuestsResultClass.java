/*
 * Sends the loaded quests as a quests-load event: a status field plus, for a non-empty buffer, a
 * data array with the holder's questToJsonObject output for each quest. With debugging on, the
 * quest count and every quest's name and id are logged first. The buffer is released after
 * dispatch, because the quests are read from it until then.
 */
package com.zalvolio.gameservices;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.quest.Quest;
import com.google.android.gms.games.quest.QuestBuffer;
import com.google.android.gms.games.quest.Quests;

import java.util.Iterator;

import nativeTestGameServices.ExConsts;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LoadQuestsResultClass implements ResultCallback<Quests.LoadQuestsResult>
{
    private AirCommand _holder;

    public LoadQuestsResultClass(Activity activity, AirCommand holder)
    {
        _holder=holder;
    }

    @Override
    public void onResult(@NonNull Quests.LoadQuestsResult loadQuestsResult)
    {
        QuestBuffer aBuffer = loadQuestsResult.getQuests();

        // The log reads entries by index before the iterator is created, so it does not use up the
        // iteration below.
        if (ExConsts.DEBUGGING)
        {
            Log.i(ExConsts.TAG, "Number of quests: " + aBuffer.getCount());
            for (int i = 0; i < aBuffer.getCount(); i++) {
                Log.i(ExConsts.TAG, "Quest: " + aBuffer.get(i).getName() + " id: " + aBuffer.get(i).getQuestId());
            }
        }

        Iterator<Quest> aIterator = aBuffer.iterator();

        JSONObject finalObj = new JSONObject();

        try
        {
            // an empty quest list is reported with status 1
            if(aBuffer.getCount()<1)
                finalObj.put("status", 1);
            else
                finalObj.put("status", loadQuestsResult.getStatus().getStatusCode());
        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }

        JSONArray arr = new JSONArray();

        //setup the iterator and go through the data items
        while (aIterator.hasNext())
        {
            Quest quest = aIterator.next();
            arr.put(_holder.questToJsonObject(quest));
        }

        try {

            // This check matches the status rule above: an empty buffer gives exactly {"status":1}
            // with no data key.
            if(arr.length()>0)
                finalObj.put("data", arr);
        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }

        MyExtension.AS3_CONTEXT.dispatchStatusEventAsync(ExConsts.QUESTS_LOAD_RESULT, finalObj.toString());

        //free up memory
        aBuffer.release();
    }
}
