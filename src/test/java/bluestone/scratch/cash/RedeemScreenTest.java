/*
 * Opens Redeem_Activity directly, without a launch intent. It checks the title, both ads, that the
 * redeem button only shows a toast, and how back goes through the interstitial. It reuses
 * HomeActivityTest.pressBack, so key-up handling and looper idling match the home tests.
 */
package bluestone.scratch.cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.ads.InterstitialAd;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RedeemScreenTest {
    private Redeem_Activity open() {
        return Robolectric.buildActivity(Redeem_Activity.class).setup().get();
    }

    @Test
    public void opensWithTitleBannerAndInterstitial() {
        Redeem_Activity redeem = open();
        assertEquals("Redeem", redeem.titleText.getText().toString());
        assertNotNull(redeem.titleText.getTypeface());
        assertNotNull(redeem.adView.getBackground());
        assertTrue(redeem.interstitialAd.isLoaded());
    }

    @Test
    public void redeemTapOnlyShowsTheBalanceRule() {
        Redeem_Activity redeem = open();
        redeem.redeemButton.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("पहली बार आपका बॅलेन्स ५०००"));
        // Nothing is started and the activity is not finishing: the tap has no effect beyond the
        // toast.
        assertNull(shadowOf(redeem).getNextStartedActivity());
        assertFalse(redeem.isFinishing());
    }

    @Test
    public void backWithAdShowsLoadingThenAdThenFinishes() {
        Redeem_Activity redeem = open();
        HomeActivityTest.pressBack(redeem);
        assertTrue(redeem.loadingDialog.isShowing());
        assertFalse(redeem.isFinishing());
        // After 1500 ms the loading dialog has closed, the stub ad has closed as soon as it was
        // shown, and the activity is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(redeem.loadingDialog.isShowing());
        assertTrue(redeem.isFinishing());
    }

    @Test
    public void backWithoutAdFinishesAtOnce() {
        Redeem_Activity redeem = open();
        // A replacement that was never loaded makes isLoaded false, so back finishes without the
        // dialog.
        redeem.interstitialAd = new InterstitialAd(redeem);
        HomeActivityTest.pressBack(redeem);
        assertFalse(redeem.loadingDialog.isShowing());
        assertTrue(redeem.isFinishing());
    }
}
