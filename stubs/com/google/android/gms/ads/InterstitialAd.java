// Stand-in for Google's ads SDK interstitial ad (an ad service: no registry here serves it, and no ad network is
// reachable). Loading never succeeds, so it is never loaded and there is nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
