// Stand-in for the ad service's request: no network, nothing to configure.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        /**
         * Keeps no settings; the SDK's builder also carries targeting and test-device options.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
