package com.prisanex.mania.juni1289.comic.ads;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

//AdIntegrationActivity is the base of every activity that shows a banner ad in its ad strip
public class AdIntegrationActivity extends Activity {

    /**
     * Activities get the same banner as fragments, through AdIntegration's package-level static
     * method.
     */
    public void showAdd(Context context, LinearLayout adStrip, boolean load) {
        AdIntegration.addBanner(context, adStrip, load);
    }
}
