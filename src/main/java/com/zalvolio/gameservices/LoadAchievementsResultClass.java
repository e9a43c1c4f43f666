/*
 * Turns a loaded achievement buffer into one JSON message: a top-level status code plus a data
 * array with one object per achievement. The message is dispatched as an achievement-load event,
 * and the buffer is released afterwards. Incremental achievements report their step counts, while
 * other achievements get -1 steps. loadImg stands apart from that path and starts an asynchronous
 * image load through ImageManager into an ImageLoader built from destination and key.
 */
package com.zalvolio.gameservices;

import android.app.Activity;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.images.ImageManager;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.games.achievement.Achievements;

import java.util.Iterator;

import nativeTestGameServices.ExConsts;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LoadAchievementsResultClass implements ResultCallback<Achievements.LoadAchievementsResult>
{
    private Activity _activity;

    public LoadAchievementsResultClass(Activity activity)
    {
        _activity = activity;
    }

    public void dispose()
    {
    }

    @Override
    public void onResult(@NonNull Achievements.LoadAchievementsResult result)
    {
        dispose();

        // Every field is read from the buffer while iterating, so the buffer is released only
        // after the message has been sent.
        AchievementBuffer aBuffer = result.getAchievements();
        Iterator<Achievement> aIterator = aBuffer.iterator();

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
            Achievement ach = aIterator.next();

            JSONObject obj = new JSONObject();

            // A JSONException in any put drops this achievement from the array, because arr.put
            // runs last in the try; the loop then moves on to the next one.
            try {

                obj.put("id", ach.getAchievementId());
                obj.put("description", ach.getDescription());

                obj.put("lastUpdatedTimestamp", ach.getLastUpdatedTimestamp());
                obj.put("name", ach.getName());
                obj.put("state", ach.getState());
                obj.put("type", ach.getType());
                obj.put("xpValue", ach.getXpValue());

                if (ach.getType() == Achievement.TYPE_INCREMENTAL)
                {
                    obj.put("currentSteps", ach.getCurrentSteps());
                    obj.put("totalSteps", ach.getTotalSteps());
                    obj.put("formattedCurrentSteps", ach.getFormattedCurrentSteps());
                    obj.put("formattedTotalSteps", ach.getFormattedTotalSteps());
                }
                else
                {
                    // -1 stands for both step counts on achievements that are not incremental.
                    obj.put("currentSteps", -1);
                    obj.put("totalSteps", -1);
                    // Putting null into an org.json object removes the key, so for these
                    // achievements the formatted step fields are absent rather than null.
                    obj.put("formattedCurrentSteps", null);
                    obj.put("formattedTotalSteps", null);
                }

                // Each image URI is split into scheme, authority and path; a null URI leaves its
                // key out entirely.
                if(ach.getUnlockedImageUri()!=null)
                {
                    JSONObject unlockedImageUriObj = new JSONObject();
                    unlockedImageUriObj.put("scheme", ach.getUnlockedImageUri().getScheme());
                    unlockedImageUriObj.put("authority", ach.getUnlockedImageUri().getAuthority());
                    unlockedImageUriObj.put("path", ach.getUnlockedImageUri().getPath());

                    obj.put("unlockedImageUri", unlockedImageUriObj);
                }

                if(ach.getRevealedImageUri()!=null)
                {
                    JSONObject revealedImageUriObj = new JSONObject();
                    revealedImageUriObj.put("scheme", ach.getRevealedImageUri().getScheme());
                    revealedImageUriObj.put("authority", ach.getRevealedImageUri().getAuthority());
                    revealedImageUriObj.put("path", ach.getRevealedImageUri().getPath());

                    obj.put("revealedImageUri", revealedImageUriObj);
                }

                arr.put(obj);
            }
            catch(JSONException e)
            {
                e.printStackTrace();
            }
        }

        try {
            // data is always present, as an empty array when the buffer is empty, e.g.
            // {"status":0,"data":[]} for status code 0 and no achievements.
            finalObj.put("data", arr);
        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }

        MyExtension.AS3_CONTEXT.dispatchStatusEventAsync(ExConsts.ACHIEVEMENT_LOAD, finalObj.toString());

        //free up memory
        aBuffer.release();
    }

    /**
     * Each call creates a new ImageManager for the stored activity and a fresh ImageLoader. The
     * image arrives later through that loader, not as a return value.
     */
    public void loadImg(Uri uri, String destination, String key)
    {
        ImageLoader _imgLoader = new ImageLoader(destination, key);
        final ImageManager _imageManager = ImageManager.create(_activity);
        _imageManager.loadImage(_imgLoader, uri);

        if(ExConsts.DEBUGGING)
            Log.i(ExConsts.TAG, "start loading: "+ destination);
    }
}
