// Stand-in for Play services' AppInvite: its API builds the client with AppInviteClientBuilder.
package com.google.android.gms.appinvite;

import com.google.android.gms.common.api.Api;

public final class AppInvite {
    public static final Api API = new Api(new AppInviteClientBuilder());
}
