// Stand-in for the ad service's banner size, which can't be had here: `a` is the banner.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize a = new AdSize();
}
