/*
 * When the interstitial closes, reaches the scratch activity through the owner's activity field to
 * reload the ad, refresh the balance, set up a new card and reset the scratch count to 0.
 */
package app.listeners;

import bluestone.scratch.cash.ScretchCard_Acitivity;
import bluestone.scratch.cash.ScretchCard_Acitivity.GetButtonListener;

import com.google.android.gms.ads.AdListener;

public class ScratchAdCloseListener extends AdListener {
    public final GetButtonListener owner;

    public ScratchAdCloseListener(GetButtonListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClosed() {
        owner.activity.reloadInterstitialAd();
        owner.activity.refreshScratchBalance();
        owner.activity.setupScratchCard();
        owner.activity.setScratchCount(0);
    }
}
