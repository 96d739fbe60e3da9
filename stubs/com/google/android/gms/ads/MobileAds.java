// Stand-in for the ad service's start-up: no network, nothing to start.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Does nothing here; the SDK starts its ad service.
     */
    public static void initialize(Context context, String applicationCode, Object settings) {
    }
}
