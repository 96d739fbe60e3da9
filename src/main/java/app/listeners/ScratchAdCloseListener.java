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
        // After the ad closes, the balance is refreshed before the card is rebuilt, and the
        // scratch count returns to zero for the next round.
        ScretchCard_Acitivity.reloadInterstitialAd(owner.activity);
        ScretchCard_Acitivity.refreshScratchBalance(owner.activity);
        ScretchCard_Acitivity.setupScratchCard(owner.activity);
        ScretchCard_Acitivity.setScratchCount(owner.activity, 0);
    }
}
