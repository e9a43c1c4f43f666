/*
 * Turns a loaded event buffer into one JSON message for the events-load event. The message holds
 * the status code and, when any events came back, a data array with the holder's eventToJsonObject
 * output for each event. The buffer is released only after dispatch, since the events are read
 * from it during conversion.
 */
package com.zalvolio.gameservices;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.event.Event;
import com.google.android.gms.games.event.EventBuffer;
import com.google.android.gms.games.event.Events;

import java.util.Iterator;

import nativeTestGameServices.ExConsts;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LoadEventsResultClass implements ResultCallback<Events.LoadEventsResult>
{
    private AirCommand _holder;

    public LoadEventsResultClass(Activity activity, AirCommand holder)
    {
        _holder=holder;
    }

    @Override
    public void onResult(@NonNull Events.LoadEventsResult loadEventsResult)
    {
        EventBuffer aBuffer = loadEventsResult.getEvents();
        Iterator<Event> aIterator = aBuffer.iterator();

        JSONObject finalObj = new JSONObject();

        try
        {
            finalObj.put("status", loadEventsResult.getStatus().getStatusCode());
        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }

        JSONArray arr = new JSONArray();

        //setup the iterator and go through the data items
        while (aIterator.hasNext())
        {
            Event event = aIterator.next();
            arr.put(_holder.eventToJsonObject(event));
        }

        try {

            // An empty result leaves data out, so the payload is then just {"status":code}, unlike
            // the invitation message, which always carries an array.
            if(arr.length()>0)
                finalObj.put("data", arr);
        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }

        MyExtension.AS3_CONTEXT.dispatchStatusEventAsync(ExConsts.EVENTS_LOAD_RESULT, finalObj.toString());

        //free up memory
        aBuffer.release();
    }
}
