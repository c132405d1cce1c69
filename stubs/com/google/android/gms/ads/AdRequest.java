// Stand-in for the Google Mobile Ads SDK (not served in a version with this API): see README.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
