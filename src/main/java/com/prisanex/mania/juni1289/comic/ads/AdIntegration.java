package com.prisanex.mania.juni1289.comic.ads;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.prisanex.mania.juni1289.R;

//AdIntegration is the base of every fragment that shows a banner ad in its ad strip
public class AdIntegration extends Fragment {

    public void showAdd(Context context, LinearLayout adStrip, boolean load) {
        addBanner(context, adStrip, load);
    }

    //puts a banner ad view in the ad strip, and asks for an ad when load is set
    static void addBanner(Context context, LinearLayout adStrip, boolean load) {
        // Every call adds a new AdView and never clears the strip, so two calls leave two banners.
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(context.getString(R.string.banner_ad_unit_id));
        adStrip.addView(adView);
        // Without load, the banner sits in the strip empty until loadAd is called on it.
        if (load) {
            adView.loadAd(new AdRequest.Builder().build());
        }
    }
}
