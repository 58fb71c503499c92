// Stand-in for Google's ads SDK interstitial ad (an ad service: no registry here serves it, and no ad network is
// reachable). Loading never succeeds, so it is never loaded and there is nothing to show; as an interstitial does,
// it refuses to load before its ad unit is set.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    private String adUnitId;

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        if (adUnitId == null) {
            throw new IllegalStateException("an interstitial needs its ad unit before it loads");
        }
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
