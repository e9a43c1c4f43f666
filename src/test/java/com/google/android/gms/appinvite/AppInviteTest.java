/*
 * Under Robolectric, checks that a GoogleApiClient built with AppInvite.API gives its per-API
 * client the builder's activity, main looper, callbacks and failure listener, and that clicking
 * the first content child of PreviewActivity starts finishing it.
 */
package com.google.android.gms.appinvite;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.zzaqh;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppInviteTest {

    @Test
    public void theClientIsBuiltWithWhatTheBuilderWasGiven() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Empty callbacks are enough, since only their identity is compared with assertSame.
        GoogleApiClient.ConnectionCallbacks callbacks = new GoogleApiClient.ConnectionCallbacks() {
            @Override
            public void onConnected(Bundle connectionHint) {
            }
        };
        GoogleApiClient.OnConnectionFailedListener failedListener = new GoogleApiClient.OnConnectionFailedListener() {
            @Override
            public void onConnectionFailed(ConnectionResult result) {
            }
        };

        GoogleApiClient client = new GoogleApiClient.Builder(activity).addApi(AppInvite.API)
                .addConnectionCallbacks(callbacks).addOnConnectionFailedListener(failedListener).build();

        // getClient returns the client made for AppInvite.API; the cast to zzaqh gives access to
        // the getters checked below.
        zzaqh appInviteClient = (zzaqh) client.getClient(AppInvite.API);
        assertSame(activity, appInviteClient.getContext());
        // The builder was given no looper, so the activity's main looper is expected.
        assertSame(activity.getMainLooper(), appInviteClient.getLooper());
        assertSame(callbacks, appInviteClient.getConnectionCallbacks());
        assertSame(failedListener, appInviteClient.getOnConnectionFailedListener());
        // Only the presence of client settings is checked, not their contents.
        assertTrue(appInviteClient.getClientSettings() != null);
    }

    @Test
    public void thePreviewsCloseButtonFinishesIt() {
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class).setup().get();

        ViewGroup content = preview.findViewById(android.R.id.content);
        // The first child of the content frame is treated as the close control; one click must
        // leave the activity finishing.
        content.getChildAt(0).performClick();

        assertTrue(preview.isFinishing());
    }
}
