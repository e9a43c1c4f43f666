// Stand-in for Play services' Api: an API and the builder (zza) of its client (zze).
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.zzq;

public class Api {
    private final zza clientBuilder;

    public Api(zza clientBuilder) {
        this.clientBuilder = clientBuilder;
    }

    public zza getClientBuilder() {
        return clientBuilder;
    }

    public abstract static class zza {
        public abstract zze zza(Context context, Looper looper, zzq clientSettings, Object options,
                                GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                                GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener);
    }

    /** The client of one Api. */
    public interface zze {
    }
}
