package com.prisanex.mania.juni1289.comic.ads;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

//AdIntegrationActivity is the base of every activity that shows a banner ad in its ad strip
public class AdIntegrationActivity extends Activity {

    public void showAdd(Context context, LinearLayout adStrip, boolean load) {
        AdView adView = new AdView(context);
        adStrip.addView(adView);
        if (load) {
            adView.loadAd(new AdRequest.Builder().build());
        }
    }
}
