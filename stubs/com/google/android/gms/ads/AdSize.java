// Stand-in for the ad service's banner size, which can't be had here: BANNER is the only size used.
package com.google.android.gms.ads;

public class AdSize {
    /**
     * Unlike the real AdSize, this BANNER carries no width or height.
     */
    public static final AdSize BANNER = new AdSize();
}
