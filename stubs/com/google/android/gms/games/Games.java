// Stand-in for Play Games (a game's server and a sign-in service): an in-memory store for the
// signed-in player. Each API below holds what the host puts in it and what the calls change; the
// host may replace one with a fresh, empty one.
package com.google.android.gms.games;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.zzq;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.event.Events;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.android.gms.games.multiplayer.Invitations;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer;
import com.google.android.gms.games.quest.Quests;
import com.google.android.gms.games.snapshot.Snapshots;

public final class Games {
    public static final Api API = new Api(new Api.zza() {
        @Override
        public Api.zze zza(Context context, Looper looper, zzq clientSettings, Object options,
                           GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                           GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
            return new Api.zze() {
            };
        }
    });
    public static final Scope SCOPE_GAMES = new Scope("https://www.googleapis.com/auth/games");

    public static Achievements Achievements = new Achievements();
    public static Leaderboards Leaderboards = new Leaderboards();
    public static Events Events = new Events();
    public static Invitations Invitations = new Invitations();
    public static Quests Quests = new Quests();
    public static TurnBasedMultiplayer TurnBasedMultiplayer = new TurnBasedMultiplayer();
    public static Snapshots Snapshots = new Snapshots();
    public static final Players Players = new Players();

    public static String getCurrentAccountName(GoogleApiClient client) {
        return client.getAccount().name;
    }
}
