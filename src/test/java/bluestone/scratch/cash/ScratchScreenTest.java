/*
 * Opens ScretchCard_Acitivity and checks the balance and coupon texts, the cards in
 * scratchContainer, what a scratch stores, the daily limit, and extra coupons granted through
 * activity results. It also checks the next button's ad on every third tap and the redeem button.
 * Rows written here appear on the screen and rows the screen writes are read back here, so both
 * use the same database. Cards are scratched with touch events dispatched through the activity.
 */
package bluestone.scratch.cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.listeners.EarnDatabaseHelper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import scratchcard.view.ScratchView;

@RunWith(RobolectricTestRunner.class)
public class ScratchScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final EarnDatabaseHelper db = new EarnDatabaseHelper(app);

    private ScretchCard_Acitivity open() {
        return Robolectric.buildActivity(ScretchCard_Acitivity.class).setup().get();
    }

    private View lastCard(ScretchCard_Acitivity screen) {
        // The newest card is the last child, since the next button adds cards rather than
        // replacing them.
        return screen.scratchContainer.getChildAt(screen.scratchContainer.getChildCount() - 1);
    }

    // Drags a finger over the top and bottom halves of the last card, as a user scratches it.
    private void scratch(ScretchCard_Acitivity screen) {
        // Idles first so layout has run; a card with no size cannot be hit by the touch
        // coordinates.
        shadowOf(Looper.getMainLooper()).idle();
        View card = lastCard(screen);
        int[] at = new int[2];
        // Uses window coordinates because the events go to the activity, which routes them to the
        // view under them.
        card.getLocationInWindow(at);
        float w = card.getWidth(), h = card.getHeight();
        // Two horizontal strokes across the card, at a quarter and at three quarters of its
        // height, joined at the right edge.
        float[][] path = {{0, h / 4}, {w, h / 4}, {w, 3 * h / 4}, {0, 3 * h / 4}};
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < path.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            screen.dispatchTouchEvent(MotionEvent.obtain(down, down + i, action, at[0] + path[i][0], at[1] + path[i][1], 0));
        }
        screen.dispatchTouchEvent(MotionEvent.obtain(down, down + 9, MotionEvent.ACTION_UP, at[0], at[1] + 3 * h / 4, 0));
    }

    // Rows of _transaction as "Amount/Shared".
    private String rows() {
        StringBuilder all = new StringBuilder();
        // Ordered by id so rows come back in insertion order, for example "1/0 1/0 12/1" for two
        // plain rows and one shared row.
        try (Cursor c = db.getReadableDatabase().rawQuery("SELECT Amount, Shared FROM _transaction ORDER BY id", null)) {
            while (c.moveToNext()) {
                all.append(c.getInt(0)).append('/').append(c.getInt(1)).append(' ');
            }
        }
        return all.toString().trim();
    }

    private static String rewardText(ScretchCard_Acitivity screen) {
        // Builds the text the earned label must show for whatever reward the screen holds; a
        // reward of 0 has its own message.
        return screen.reward == 0 ? "Better Luck Next time" : "₹ " + screen.reward;
    }

    @Test
    public void opensWithBalanceRewardCouponsLeftAndOneCard() {
        db.insertTransaction(10, 0);
        db.insertTransaction(5, 0);
        ScretchCard_Acitivity screen = open();
        assertEquals("₹. 15", screen.balanceText.getText().toString());
        assertEquals(rewardText(screen), screen.earnedText.getText().toString());
        // Expects 8 with two unshared rows today, and a later test expects 11 with none and one
        // extra coupon. Both fit ten minus today's unshared rows plus extra coupons.
        assertTrue(screen.couponsLeftText.getText().toString().endsWith(" 8"));
        assertEquals(1, screen.scratchContainer.getChildCount());
        assertTrue(lastCard(screen) instanceof ScratchView);
    }

    @Test
    public void scratchingACardStoresOneUnsharedRewardAndHidesIt() {
        ScretchCard_Acitivity screen = open();
        scratch(screen);
        assertEquals(screen.reward + "/0", rows());
        assertEquals(View.GONE, lastCard(screen).getVisibility());
        scratch(screen);
        // A second scratch of the hidden card stores nothing, so the table still holds one row.
        assertEquals(screen.reward + "/0", rows());
    }

    @Test
    public void scratchingAtTheDailyLimitUsesAnExtraCouponElseStoresNothing() {
        for (int i = 0; i < ScretchCard_Acitivity.dailyCouponLimit; i++) {
            db.insertTransaction(1, 0);
        }
        ScretchCard_Acitivity screen = open();
        // Request 1 with RESULT_OK grants one extra coupon; with the day's limit already used, the
        // next scratch spends it.
        shadowOf(screen).callOnActivityResult(1, Activity.RESULT_OK, null);
        scratch(screen);
        assertEquals(0, screen.extraCoupons);
        // The row scratched with the extra coupon is stored with Shared 1, which keeps it out of
        // the unshared count.
        assertTrue(rows().endsWith(" " + screen.reward + "/1"));

        screen.findViewById(R.id.btnGet).performClick();
        scratch(screen);
        assertEquals("आपके आजकी स्क्रॅच कार्ड की लिमिट समाप्त हो गई है.", ShadowToast.getTextOfLatestToast());
        assertEquals("Limit Over", screen.earnedText.getText().toString());
        // The limit's rows plus the one from the extra coupon: the scratch without a coupon stored
        // nothing but still hid its card.
        assertEquals(ScretchCard_Acitivity.dailyCouponLimit + 1, rows().split(" ").length);
        assertEquals(View.GONE, lastCard(screen).getVisibility());
    }

    @Test
    public void nextCardRefreshesAndOnTheThirdTapShowsTheAdFirst() {
        ScretchCard_Acitivity screen = open();
        // Inserted after opening, so only the refresh on the next tap can show 7.
        db.insertTransaction(7, 0);
        View next = screen.findViewById(R.id.btnGet);
        next.performClick();
        assertEquals("₹. 7", screen.balanceText.getText().toString());
        assertEquals(rewardText(screen), screen.earnedText.getText().toString());
        assertEquals(2, screen.scratchContainer.getChildCount());
        next.performClick();
        next.performClick();
        assertTrue(screen.loadingDialog.isShowing());
        // On the third tap the dialog shows and no card is added yet. The fourth card comes once
        // the ad has been shown and closed, and scratchCount then starts over at 0.
        assertEquals(3, screen.scratchContainer.getChildCount());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(screen.loadingDialog.isShowing());
        assertTrue(screen.interstitialAd.isLoaded());
        assertEquals(4, screen.scratchContainer.getChildCount());
        assertEquals(0, screen.scratchCount);
    }

    @Test
    public void resultOkForRequestOneAddsACouponElseAsksToShare() {
        ScretchCard_Acitivity screen = open();
        shadowOf(screen).callOnActivityResult(1, Activity.RESULT_OK, null);
        assertEquals(1, screen.extraCoupons);
        assertEquals("अभिनंदन!\nआपके खाते मे एक कुपन बढाया गया है", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.couponsLeftText.getText().toString().endsWith(" 11"));

        shadowOf(screen).callOnActivityResult(2, Activity.RESULT_OK, null);
        // Any other request code leaves the coupons unchanged and asks the user to share instead.
        assertEquals(1, screen.extraCoupons);
        assertEquals("प्लिज शेअर किजिए", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void redeemButtonOpensTheRedeemScreen() {
        ScretchCard_Acitivity screen = open();
        screen.findViewById(R.id.btnReedom).performClick();
        assertEquals(Redeem_Activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
