// Stand-in for Play services' App Invite client (zzaqh): keeps what its builder gave it.
package com.google.android.gms.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.zzq;

public class zzaqh implements Api.zze {
    private final Context context;
    private final Looper looper;
    private final GoogleApiClient.ConnectionCallbacks connectionCallbacks;
    private final GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener;
    private final zzq clientSettings;

    public zzaqh(Context context, Looper looper, GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                 GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener, zzq clientSettings) {
        this.context = context;
        this.looper = looper;
        this.connectionCallbacks = connectionCallbacks;
        this.onConnectionFailedListener = onConnectionFailedListener;
        this.clientSettings = clientSettings;
    }

    public Context getContext() {
        return context;
    }

    public Looper getLooper() {
        return looper;
    }

    public GoogleApiClient.ConnectionCallbacks getConnectionCallbacks() {
        return connectionCallbacks;
    }

    public GoogleApiClient.OnConnectionFailedListener getOnConnectionFailedListener() {
        return onConnectionFailedListener;
    }

    public zzq getClientSettings() {
        return clientSettings;
    }
}
