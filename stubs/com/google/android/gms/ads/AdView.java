// Stand-in for Google's ads SDK banner view (an ad service: no registry here serves it, and no ad network is
// reachable). It takes its place in the ad strip and never receives an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public void loadAd(AdRequest request) {
    }
}
