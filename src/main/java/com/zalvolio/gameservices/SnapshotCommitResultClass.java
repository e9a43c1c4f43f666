/*
 * Reports the end of a snapshot commit by dispatching a snapshot-save-ended event. Its payload is
 * just the status code as JSON, e.g. {"status":0} for status code 0. The constructor arguments are
 * not kept.
 */
package com.zalvolio.gameservices;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.snapshot.Snapshots;

import nativeTestGameServices.ExConsts;

import org.json.JSONException;
import org.json.JSONObject;

class SnapshotCommitResultClass implements ResultCallback<Snapshots.CommitSnapshotResult>
{
    public SnapshotCommitResultClass(Activity activity, AirCommand holder)
    {
    }

    @Override
    public void onResult(@NonNull Snapshots.CommitSnapshotResult result)
    {
        JSONObject obj = new JSONObject();

        try {
            obj.put("status", result.getStatus().getStatusCode());
        }catch (JSONException e){
            e.printStackTrace();
        }

        MyExtension.AS3_CONTEXT.dispatchStatusEventAsync(ExConsts.SNAPSHOT_SAVE_ENDED, obj.toString());
    }
}
