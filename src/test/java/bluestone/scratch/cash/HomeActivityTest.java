/*
 * Drives Home_Activity under Robolectric, launched with the package manager's launcher intent. It
 * checks the start-up work, the offline path, the intent each button starts, and the rate dialog
 * that the back key opens. Started intents are read from the shadow application's queue, one per
 * getNextStartedActivity call, so each tap is followed by exactly one read. The ad classes and ba
 * are stubs: a requested banner shows as a grey background, an interstitial is ready as soon as it
 * is loaded, and showing it closes it at once.
 */
package bluestone.scratch.cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.google.android.gms.ads.InterstitialAd;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import bluestone.scratch.cash.Utils.DotsProgressBar;
import bluestone.scratch.cash.Utils.My_Application;
import d.c.ba;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * The store's web page for the app: the rate fallback when the store scheme cannot resolve,
     * and the link that the share text ends with.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=bluestone.scratch.cash";

    private final Application app = RuntimeEnvironment.getApplication();

    private Home_Activity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() runs create, start and resume and makes the window visible, so any dialogs and
        // toasts from onCreate are already recorded.
        return Robolectric.buildActivity(Home_Activity.class, launcher).setup().get();
    }

    private Uri tap(Home_Activity home, int id) {
        home.findViewById(id).performClick();
        // Returns the data of the one activity the click started; a click that started nothing
        // throws a NullPointerException here.
        return shadowOf(app).getNextStartedActivity().getData();
    }

    // Lets only the web store page resolve, as on a device with a browser and no store app.
    private void browserWithoutStore() {
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE)), browser);
        // With this on, startActivity throws ActivityNotFoundException for an intent nothing
        // resolves, so the market intent fails and only the web page can open.
        shadowOf(app).checkActivities(true);
    }

    /**
     * Sends both key actions because the back press is delivered on key up. It then idles the
     * looper so work the press posted, such as showing a dialog, has run. RedeemScreenTest uses it
     * too.
     */
    static void pressBack(android.app.Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void appStartSetsUpPushNotificationsShownAsNotification() {
        assertTrue(app instanceof My_Application);
        assertSame(app, ba.started.context);
        // ba.started is set only when a set-up's a() runs, so these lines read the settings the
        // application started the service with.
        assertEquals(ba.h.Notification, ba.started.i);
        assertFalse(ba.started.f);
    }

    @Test
    public void homeShowsItsLayoutRequestsAdsAndUnderlinesThePolicy() {
        Home_Activity home = launch();
        assertNotNull(home.findViewById(R.id.img_getmoney));
        // The stub AdView only sets a background in loadAd, so a background shows that a banner
        // was requested.
        assertNotNull(home.adView.getBackground());
        assertTrue(home.interstitialAd.isLoaded());
        assertEquals("Privacy Policy", home.policyText.getText().toString());
        Spanned policy = (Spanned) home.policyText.getText();
        assertEquals(1, policy.getSpans(0, policy.length(), UnderlineSpan.class).length);
        assertNotNull(home.typeface);
        assertSame(home.typeface, home.policyText.getTypeface());
    }

    @Test
    public void offlineShowsToastAndInfoDialogWhoseOkFinishes() {
        // Set before launch because the connectivity check runs while the activity starts.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Home_Activity home = launch();
        assertEquals("No Internet connection!", ShadowToast.getTextOfLatestToast());
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Info", shadowOf(info).getTitle());
        info.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void getMoneyWithAdShowsLoadingThenAdThenScratchScreen() {
        Home_Activity home = launch();
        home.findViewById(R.id.img_getmoney).performClick();
        assertTrue(home.loadingDialog.isShowing());
        ViewGroup content = home.loadingDialog.findViewById(android.R.id.content);
        DotsProgressBar dots = (DotsProgressBar) content.getChildAt(0);
        int before = dots.currentIndex;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // The highlighted dot moves one step in 400 ms; abs is used because it may be heading
        // either way.
        assertEquals(1, Math.abs(dots.currentIndex - before));
        assertTrue(home.loadingDialog.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());

        // At 1500 ms in all, the dialog has closed, the stub ad has closed as soon as it was
        // shown, and the scratch screen has started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertFalse(home.loadingDialog.isShowing());
        // The stub's show clears the loaded flag, so true here means a new ad was requested after
        // showing.
        assertTrue(home.interstitialAd.isLoaded());
        assertEquals(ScretchCard_Acitivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void getMoneyWithoutAdOpensScratchScreenAtOnce() {
        Home_Activity home = launch();
        // A fresh ad that was never loaded makes isLoaded false, which skips the loading dialog.
        home.interstitialAd = new InterstitialAd(home);
        home.findViewById(R.id.img_getmoney).performClick();
        assertFalse(home.loadingDialog.isShowing());
        assertEquals(ScretchCard_Acitivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareSendsTheStoreLinkThroughAChooser() {
        Home_Activity home = launch();
        home.findViewById(R.id.img_share).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Scratch Cash", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE + "\n\n"));
    }

    @Test
    public void rateOpensTheStoreAppElseTheWebPage() {
        Home_Activity home = launch();
        // Before browserWithoutStore, resolution is not checked, so the store-scheme intent starts
        // as it is.
        assertEquals("market://details?id=bluestone.scratch.cash", tap(home, R.id.img_rateus).toString());
        browserWithoutStore();
        // Now the store-scheme intent has no handler, so the web page opens instead.
        assertEquals(STORE, tap(home, R.id.img_rateus).toString());
    }

    @Test
    public void moreAppsOpensTheDeveloperPage() {
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio", tap(launch(), R.id.img_more).toString());
    }

    @Test
    public void policyOpensThePolicyPage() {
        assertEquals("https://sample-studio.example", tap(launch(), R.id.txt_policy).toString());
    }

    @Test
    public void backShowsRateDialogWhoseCancelFinishesHome() {
        Home_Activity home = launch();
        pressBack(home);
        // Back does not finish at once; it leaves the rate dialog showing.
        assertFalse(home.isFinishing());
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        rate.findViewById(R.id.btn_cancel).performClick();
        assertFalse(rate.isShowing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void rateUsInTheDialogOpensTheStoreAppElseTheWebPage() {
        Home_Activity home = launch();
        pressBack(home);
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.btn_rateus).performClick();
        assertFalse(rate.isShowing());
        assertEquals("market://details?id=bluestone.scratch.cash", shadowOf(app).getNextStartedActivity().getDataString());

        // Repeats the flow with the store scheme unresolvable. Unlike cancel, rate us never
        // finishes the activity.
        browserWithoutStore();
        pressBack(home);
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.btn_rateus).performClick();
        assertFalse(again.isShowing());
        assertEquals(STORE, shadowOf(app).getNextStartedActivity().getDataString());
        assertFalse(home.isFinishing());
    }
}
