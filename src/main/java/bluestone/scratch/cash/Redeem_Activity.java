package bluestone.scratch.cash;

import a.b.f.a.m;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.listeners.RedeemAdCloseListener;
import app.listeners.RedeemDialogTask;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Redeem screen. Tapping redeem only shows a balance-rule message. Back may show an interstitial
 * before leaving.
 */
public class Redeem_Activity extends m {

    public ImageView redeemButton;
    public TextView titleText;
    public AdView adView;
    public  com.google.android.gms.ads.InterstitialAd interstitialAd;
    public Dialog loadingDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_redeem);

        loadingDialog = new Dialog(this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.ads_loading_dialog);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
        // The interstitial is loaded inline here. This screen has no reload method, so at most one
        // ad is loaded per visit.
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this); // Initialize interstitial ad
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_full)); // Set your interstitial ad unit ID
        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(interstitialAdRequest);
        titleText=(TextView)findViewById(R.id.title_text);
        Typeface typeface=Typeface.createFromAsset(getAssets(),"RIGHTEOUS-REGULAR_1.TTF");
        titleText.setTypeface(typeface);
        redeemButton=(ImageView)findViewById(R.id.img_redeem_money);
        redeemButton.setOnClickListener(new BalanceClickListener());




    }
    class BalanceClickListener implements View.OnClickListener
    {

        @Override
        public void onClick(View v) {
            // This is only a message. The tap never starts a transfer.
            Toast.makeText(Redeem_Activity.this,"पहली बार आपका बॅलेन्स ५००० होने के बाद आप अपने बॅलेन्स को ट्रान्स्फर करवा सकते है ! और उसके बाद रोजाना बॅलेन्स ट्रान्स्फर करवा सकते है.",Toast.LENGTH_LONG).show();


        }
    }

    /**
     * finish() is called here only when no interstitial is loaded. Otherwise the loading dialog,
     * the task posted for 1.5 s later and RedeemAdCloseListener handle what happens next.
     */
    @Override
    public void onBackPressed() {
        // The field is set in onCreate, so it is non-null by the time Back can be pressed.
        com.google.android.gms.ads.InterstitialAd ad = getInterstitialAd();
        if (ad.isLoaded()) {
            Dialog loadingDialog = getLoadingDialog();
            if (loadingDialog != null) {
                loadingDialog.show();
            }

            new Handler().postDelayed(new RedeemDialogTask(this), 1500); // Delay in milliseconds

            ad.setAdListener(new RedeemAdCloseListener(this));
        } else {
            finish();
        }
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
    public com.google.android.gms.ads.InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public Dialog getLoadingDialog() {
        return loadingDialog;
    }

}
