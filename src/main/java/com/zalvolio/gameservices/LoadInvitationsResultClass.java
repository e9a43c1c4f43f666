/*
 * Builds the invitation-load message: the status code plus a data array with the holder's
 * invitationToJsonObject output for each invitation, in buffer order. The message is dispatched as
 * an invitation-load event. The buffer is released afterwards, so conversion must finish while it
 * is still open.
 */
package com.zalvolio.gameservices;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.InvitationBuffer;
import com.google.android.gms.games.multiplayer.Invitations;

import java.util.Iterator;

import nativeTestGameServices.ExConsts;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LoadInvitationsResultClass implements ResultCallback<Invitations.LoadInvitationsResult>
{
    private AirCommand _holder;

    public LoadInvitationsResultClass(Activity activity, AirCommand holder)
    {
        _holder=holder;
    }

    @Override
    public void onResult(@NonNull Invitations.LoadInvitationsResult result)
    {
        InvitationBuffer aBuffer = result.getInvitations();
        Iterator<Invitation> aIterator = aBuffer.iterator();

        JSONObject finalObj = new JSONObject();

        try
        {
            finalObj.put("status", result.getStatus().getStatusCode());
        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }

        JSONArray arr = new JSONArray();

        //setup the iterator and go through the data items
        while (aIterator.hasNext())
        {
            Invitation inv = aIterator.next();
            arr.put(_holder.invitationToJsonObject(inv));
        }


        try {
            // data is always set, as an empty array when there are no invitations, so readers of
            // this event can rely on the key being there.
            finalObj.put("data", arr);
        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }

        MyExtension.AS3_CONTEXT.dispatchStatusEventAsync(ExConsts.INVITATION_LOAD_RESULT, finalObj.toString());

        //free up memory
        aBuffer.release();
    }
}
