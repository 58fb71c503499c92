// Stand-in for Google's ads SDK ad request (an ad service: no registry here serves it).
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
