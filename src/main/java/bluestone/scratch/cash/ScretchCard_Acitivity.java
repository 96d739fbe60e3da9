package bluestone.scratch.cash;

import a.b.f.a.m;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.listeners.ScratchAdCloseListener;
import app.listeners.ScratchDialogTask;
import app.listeners.ScratchListener;
import app.listeners.EarnDatabaseHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import scratchcard.view.ScratchView;

/**
 * Scratch screen. It shows the balance summed from the "_transaction" table, the current reward,
 * and the coupons left today, and adds one scratch view per round.
 */
public class ScretchCard_Acitivity extends m {

    public TextView balanceText, earnedText, couponsLeftText, titleText;
    public ImageView getButton, redeemButton;
    public int reward = 0;
    public EarnDatabaseHelper dbHelper;
    public LinearLayout scratchContainer;
    public Typeface typeface;
    public AdView adView;
    public InterstitialAd interstitialAd;
    public Dialog loadingDialog;

    /**
     * Static, so every instance shares one limit. extraCoupons is a plain instance field and is
     * not saved in the Bundle, so it starts at 0 again whenever the activity is recreated.
     */
    public static int dailyCouponLimit = 10;
    public int extraCoupons = 0;
    public int scratchCount = 0; // Track the number of times the get button is clicked


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_screen);

        loadingDialog = new Dialog(this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.ads_loading_dialog);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        adView = (AdView) findViewById(R.id.adView);
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_full));
        loadInterstitialAd();

        typeface = Typeface.createFromAsset(getAssets(), "RIGHTEOUS-REGULAR_1.TTF");

        titleText = findViewById(R.id.textView);
        titleText.setTypeface(typeface);
        dbHelper = new EarnDatabaseHelper(this);
        getButton = findViewById(R.id.btnGet);
        redeemButton = findViewById(R.id.btnReedom);


        getButton.setOnClickListener(new GetButtonListener());
        redeemButton.setOnClickListener(new RedeemButtonListener());
        Toast.makeText(this, "Welcome Back Enjoy Earning !!", Toast.LENGTH_LONG).show();
        refreshBalance();
        addScratchCardView();

    }

    class RedeemButtonListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            startActivity(new Intent(ScretchCard_Acitivity.this, Redeem_Activity.class));
        }
    }

    /**
     * The views are looked up again and the full sum is recomputed on every call. For example,
     * rows 10, 5 and 0 show "₹. 15". An empty table shows 0.
     */
    private void refreshBalance() {
        earnedText = findViewById(R.id.txtearnRs);
        balanceText = findViewById(R.id.txtBalance);
        couponsLeftText = findViewById(R.id.txtDayremaining);
        earnedText.setTypeface(typeface);
        balanceText.setTypeface(typeface);
        couponsLeftText.setTypeface(typeface);
        int totalBalance = 0;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String[] balCol = {"Amount"};
        Cursor cursor = db.query("_transaction", balCol, null, null, null, null, null);
        while (cursor.moveToNext()) {
            int amt = cursor.getInt(cursor.getColumnIndex("Amount"));
            totalBalance = totalBalance + amt;
        }
        cursor.close();
        balanceText.setText("₹. "+String.valueOf(totalBalance));
        // A new reward is drawn on every refresh, so each round gets its own value. A 0 reward
        // shows the "Better Luck" text instead of an amount.
        reward = EarnDatabaseHelper.generateReward(false, totalBalance);
        earnedText.setText(reward == 0 ? "Better Luck Next time" : "₹ " + reward);
        couponsLeftText.setText("आपके खाते मे आजके लिये टोटल कुपन्स है... " + remainingCoupons());
    }

    // Number of coupons left for today
    private int remainingCoupons() {
        // Not clamped. With a limit of 10, 2 extra and 4 counted today, this gives 8. A count
        // above limit plus extra gives a negative number.
        int coupons = dailyCouponLimit + extraCoupons - dbHelper.countTodayUnshared();
        return coupons;
    }

    @Override
    public void  onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. Request code 1 adds one extra coupon and refreshes the
        // labels. Any other request code only shows a toast.
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (requestCode == 1) {
                    extraCoupons++;
                    Toast.makeText(this.getApplicationContext(), "अभिनंदन!\nआपके खाते मे एक कुपन बढाया गया है", Toast.LENGTH_SHORT).show();
                    refreshBalance();
                    break;
                }
                Toast.makeText(this, "प्लिज शेअर किजिए", Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * This is today's count plus extras, for example 4 + 2 = 6, unlike remainingCoupons, which
     * subtracts the count.
     */
    private int totalCoupons() {
        int total = getCouponCount() + extraCoupons;
        return total;
    }

    // Number of coupons counted for today
    private int getCouponCount() {
        int couponCount = dbHelper.countTodayUnshared();
        return couponCount;
    }

    // Add a scratch card view to the container
    private void addScratchCardView() {
        // Each call appends a new ScratchView, and earlier ones stay in the container.
        scratchContainer = (LinearLayout) findViewById(R.id.lenTxt);
        final ScratchView scratchView = new ScratchView(this);
        scratchContainer.addView(scratchView);
        scratchView.setVisibility(View.VISIBLE);
        scratchView.setScratchDrawable(a.b.e.b.a_2.c(this, R.drawable.ic_scretch_card));
        scratchContainer.setBackground(getResources().getDrawable(R.drawable.ic_won));
        scratchView.setOnScratchListener(new ScratchListener(this, scratchView));
    }

   public class GetButtonListener implements View.OnClickListener {
        public final ScretchCard_Acitivity activity = ScretchCard_Acitivity.this;

        @Override
        public void onClick(View v) {
            // On the third tap with an ad loaded, this returns without a new round and
            // scratchCount stays at 3. Without a loaded ad, the count resets to 0 and the round
            // goes ahead as normal.
            scratchCount++;

            if (scratchCount == 3) {
                if (getInterstitialAd().isLoaded()) {
                    if (getLoadingDialog() != null) {
                        getLoadingDialog().show();
                    }

                    // Inside this inner class, this is the GetButtonListener, not the activity.
                    new Handler().postDelayed(new ScratchDialogTask(this), 1500); // Delay in milliseconds

                    getInterstitialAd().setAdListener(new ScratchAdCloseListener(this));
                    return;
                } else {
                    // Handle case where interstitial ad is not loaded
                    scratchCount = 0;
                }
            }

            refreshBalance();
            addScratchCardView();
        }
    }





    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }





    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
    // Accessors for the listener classes
    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public Dialog getLoadingDialog() {
        return loadingDialog;
    }

    public void reloadInterstitialAd() {
        loadInterstitialAd();
    }

    /**
     * These public wrappers expose the private counter, refresh and coupon helpers to listener
     * classes.
     */
    public int getScratchCount() {
        return scratchCount;
    }

    public void setScratchCount(int scratchCount) {
        this.scratchCount = scratchCount;
    }

    public void refreshScratchBalance() {
        refreshBalance();
    }

    public void setupScratchCard() {
        addScratchCardView();
    }

    public int getRemainingCoupons() {
        return remainingCoupons();
    }

    public int getTotalCoupons() {
        return totalCoupons();
    }


}
