// Stand-in for Google's ads SDK banner view (an ad service: no registry here serves it, and no ad network is
// reachable). It takes its place in the ad strip and never receives an ad; as an ad view does, it refuses to load
// before its size and ad unit are set.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    private AdSize adSize;
    private String adUnitId;

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        if (adSize == null || adUnitId == null) {
            throw new IllegalStateException("an ad view needs its size and ad unit before it loads");
        }
    }
}
