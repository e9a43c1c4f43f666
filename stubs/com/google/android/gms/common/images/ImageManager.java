// Stand-in for Play services' ImageManager: loads the image that a file or content Uri points at.
package com.google.android.gms.common.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class ImageManager {
    private final Context context;

    private ImageManager(Context context) {
        this.context = context;
    }

    public static ImageManager create(Context context) {
        return new ImageManager(context);
    }

    /** Calls back with the image and true, or with null and false when it can't be read. */
    public void loadImage(OnImageLoadedListener listener, Uri uri) {
        // Calls back before returning, unlike Play services, which loads the image asynchronously.
        Bitmap bitmap = null;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            // left null: the image can't be read
        }
        if (bitmap == null) {
            listener.onImageLoaded(uri, null, false);
        } else {
            listener.onImageLoaded(uri, new BitmapDrawable(context.getResources(), bitmap), true);
        }
    }

    public interface OnImageLoadedListener {
        void onImageLoaded(Uri uri, Drawable drawable, boolean isRequestedDrawable);
    }
}
