/*
 * Receives an image from the Play Games ImageManager, writes it as a PNG to a file path and tells
 * AIR whether that worked. Each loader carries its destination path and a key, and the key is the
 * payload of every success or failure event, so AIR can match each event to its request.
 */
package com.zalvolio.gameservices;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.common.images.ImageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import nativeTestGameServices.ExConsts;

class ImageLoader implements ImageManager.OnImageLoadedListener  {
    /**
     * Full file path; an existing file at this path is overwritten.
     */
    String _destination;
    String _key;

    public ImageLoader(String $destination, String $key)
    {
        _destination = $destination;
        _key = $key;
    }

    @Override
    public void onImageLoaded(Uri uri, Drawable drawable, boolean isRequestedDrawable) {
        if (ExConsts.DEBUGGING) Log.i(ExConsts.TAG, "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&");
        if (ExConsts.DEBUGGING) Log.i(ExConsts.TAG, "getHost >> " + uri.getHost());
        if (ExConsts.DEBUGGING) Log.i(ExConsts.TAG, "getPath >> " + uri.getPath());
        if (ExConsts.DEBUGGING) Log.i(ExConsts.TAG, "isRequestedDrawable >> " + isRequestedDrawable);
        // A drawable that is not the one requested counts as a failure, and nothing is written.
        if(!isRequestedDrawable)
        {
            MyExtension.AS3_CONTEXT.dispatchStatusEventAsync(ExConsts.ACHIEVEMENT_IMAGE_LOAD_FAILURE, _key);
            return;
        }

        // Assumes the loaded drawable is a BitmapDrawable; any other type throws
        // ClassCastException before the try block, and no event is sent.
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();

        File myFile = new File(_destination);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(myFile);
            // The quality value has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);

            // Success is reported before the stream is closed, so a failed close can send a
            // failure event for the same key afterwards.
            MyExtension.AS3_CONTEXT.dispatchStatusEventAsync(ExConsts.ACHIEVEMENT_IMAGE_LOAD_SUCCESS, _key);
        } catch (Exception e) {
            MyExtension.AS3_CONTEXT.dispatchStatusEventAsync(ExConsts.ACHIEVEMENT_IMAGE_LOAD_FAILURE, _key);
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                MyExtension.AS3_CONTEXT.dispatchStatusEventAsync(ExConsts.ACHIEVEMENT_IMAGE_LOAD_FAILURE, _key);
            }
        }
    }

}
