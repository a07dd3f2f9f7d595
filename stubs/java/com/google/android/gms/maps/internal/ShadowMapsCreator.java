package com.google.android.gms.maps.internal;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for Google Play services' map side, which this host does not have: a Robolectric shadow
 * (listed under shadows in src/test/resources/robolectric.properties) of the play-services-maps
 * class that fetches the maps creator from Play services. It hands out StandInMap's creator
 * instead, so that MapsInitializer, MapView, SupportMapFragment, CameraUpdateFactory and
 * BitmapDescriptorFactory of the real package run on a map that keeps its state and draws nothing.
 */
@Implements(className = "com.google.android.gms.maps.internal.zzbz", isInAndroidSdk = false)
public class ShadowMapsCreator {

    @Implementation
    protected static zze zza(Context context) {
        return StandInMap.CREATOR;
    }
}
