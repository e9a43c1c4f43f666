// Stand-in for Play services' client settings (zzq), which GoogleApiClient hands to every client
// builder; this stand-in's clients read nothing from it.
package com.google.android.gms.common.internal;

public class zzq {
}
