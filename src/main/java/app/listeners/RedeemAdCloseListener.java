/*
 * Ad listener that finishes the redeem activity once its interstitial closes, so the user leaves
 * that screen only after the ad.
 */
package app.listeners;

import bluestone.scratch.cash.Redeem_Activity;

import com.google.android.gms.ads.AdListener;

public class RedeemAdCloseListener extends AdListener {
    public final Redeem_Activity activity;

    public RedeemAdCloseListener(Redeem_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.finish();
    }
}
