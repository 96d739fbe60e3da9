/*
 * Handles scratch progress: once the value passed in exceeds 0.3, it records the activity's reward
 * unless no coupons remain, and then hides the scratch view.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import bluestone.scratch.cash.ScretchCard_Acitivity;

import e.a.a.b_2;

public class ScratchListener implements b_2.a_2 {
    public final ScretchCard_Acitivity activity;
    public final b_2 scratchView;

    public ScratchListener(ScretchCard_Acitivity activity, b_2 scratchView) {
        this.activity = activity;
        this.scratchView = scratchView;
    }

    @Override
    public void a(b_2 view, float visiblePercent) {
        if (visiblePercent > 0.3) {
            if (activity.getRemainingCoupons() == 0) {
                Toast.makeText(activity, "आपके आजकी स्क्रॅच कार्ड की लिमिट समाप्त हो गई है.", Toast.LENGTH_LONG).show();
                activity.earnedText.setText("Limit Over");
            } else {
                // Rows written once the total reaches dailyCouponLimit get Shared 1 and use up one
                // extra coupon. Earlier rows get 0, which is what countTodayUnshared counts.
                if (ScretchCard_Acitivity.dailyCouponLimit <= activity.getTotalCoupons()) {
                    activity.dbHelper.insertTransaction(activity.reward, 1);
                    --activity.extraCoupons;
                } else {
                    activity.dbHelper.insertTransaction(activity.reward, 0);
                }
            }
            // This runs in both branches, so a card scratched past the limit is hidden without any
            // row being written.
            scratchView.setVisibility(View.GONE);
        }
    }
}
