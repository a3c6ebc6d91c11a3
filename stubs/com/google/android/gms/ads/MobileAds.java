// Stand-in for the ad service's start-up, which can't be had here: there is nothing to start.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Does nothing, while the real initialize starts the mobile ads SDK.
     */
    public static void initialize(Context context, String appId) {
    }
}
