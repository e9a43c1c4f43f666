// Stand-in for Play services' GoogleApiClient (a sign-in service): build() makes each added Api's
// client through that Api's builder; connect() signs in with the device's first Google account.
package com.google.android.gms.common.api;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zzq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleApiClient {
    private final Builder builder;
    private final Map<Api, Api.zze> clients = new HashMap<Api, Api.zze>();
    private Account account;

    private GoogleApiClient(Builder builder) {
        this.builder = builder;
        for (Api api : builder.apis) {
            clients.put(api, api.getClientBuilder().zza(builder.context, builder.context.getMainLooper(), new zzq(), null,
                    builder.connectionCallbacks, builder.onConnectionFailedListener));
        }
    }

    /**
     * Unlike Play services, whose connect() returns at once and reports the outcome later on the
     * main thread, this stub calls onConnectionFailed or onConnected before it returns, so callers
     * see the result synchronously.
     */
    public void connect() {
        Account[] accounts = AccountManager.get(builder.context).getAccountsByType("com.google");
        if (accounts.length == 0) {
            builder.onConnectionFailedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED));
            return;
        }
        account = accounts[0];
        builder.connectionCallbacks.onConnected(null);
    }

    /** The signed-in account, null before connect() succeeds. */
    public Account getAccount() {
        return account;
    }

    public Api.zze getClient(Api api) {
        return clients.get(api);
    }

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static class Builder {
        private final Context context;
        private final List<Api> apis = new ArrayList<Api>();
        private ConnectionCallbacks connectionCallbacks;
        private OnConnectionFailedListener onConnectionFailedListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addApi(Api api) {
            apis.add(api);
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks connectionCallbacks) {
            this.connectionCallbacks = connectionCallbacks;
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener onConnectionFailedListener) {
            this.onConnectionFailedListener = onConnectionFailedListener;
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(this);
        }
    }
}
