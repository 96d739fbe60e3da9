/*
 * Runnable that goes through the owning button listener's activity to show the scratch screen's
 * interstitial, then dismisses the loading dialog when there is one.
 */
package app.listeners;

import bluestone.scratch.cash.ScretchCard_Acitivity;
import bluestone.scratch.cash.ScretchCard_Acitivity.GetButtonListener;

public class ScratchDialogTask implements Runnable {
    public final GetButtonListener owner;

    public ScratchDialogTask(GetButtonListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.getInterstitialAd().show();
        if (owner.activity.getLoadingDialog() != null) {
            owner.activity.getLoadingDialog().dismiss();
        }
    }
}
