// Stand-in for Google's ads SDK ad size (an ad service: no registry here serves it): only the standard banner.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
