package com.prisanex.mania.juni1289.comic.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.prisanex.mania.juni1289.R;

//PreLoadIntersitial starts loading an interstitial ad as soon as a screen opens, to show it later
public class PreLoadIntersitial {
    private InterstitialAd ad;

    public PreLoadIntersitial(Context context) {
        ad = new InterstitialAd(context);
        ad.setAdUnitId(context.getString(R.string.interstitial_ad_unit_id));
        // Loading begins here in the constructor, so getAd can hand back an ad whose request has
        // not finished.
        ad.loadAd(new AdRequest.Builder().build());
    }

    public InterstitialAd getAd() {
        return ad;
    }
}
