// Stand-in for the ad service's banner view, which can't be had here: an empty View that keeps
// what it was given and loads no ad (no network).
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Extends View directly, while the real AdView is a ViewGroup holding the ad's content.
 */
public class AdView extends View {
    public AdSize adSize;
    public String adUnitId;
    public AdRequest request;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Only stores the request; the real loadAd fetches and shows an ad.
     */
    public void loadAd(AdRequest request) {
        this.request = request;
    }
}
