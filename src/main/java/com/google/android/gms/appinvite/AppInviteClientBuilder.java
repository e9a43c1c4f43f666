/*
 * Supplies the factory hook for a GoogleApiClient API: its zza override builds a zzaqh from the
 * context, looper, connection callbacks, failure listener and client settings, and ignores the
 * options argument.
 */
package com.google.android.gms.appinvite;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.zzq;
import com.google.android.gms.internal.zzaqh;

/**
 * Builds the App Invite client.
 */
final class AppInviteClientBuilder extends Api.zza {
    public AppInviteClientBuilder() {
    }

    @Override
    public final Api.zze zza(Context context, Looper looper, zzq clientSettings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                       GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // The client settings are passed last here, although they come third among this method's
        // parameters.
        return new zzaqh(context, looper, connectionCallbacks, onConnectionFailedListener, clientSettings);
    }
}
