package bluestone.scratch.cash;

import a.b.f.a.m;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.listeners.DismissFinishListener;
import app.listeners.HomeAdCloseListener;
import app.listeners.FinishDialogListener;
import app.listeners.RateAppClickListener;
import app.listeners.ShowDialogTask;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * Home screen. All five tappable views share this activity as their click listener, and onClick
 * switches on the view id. The public fields and the accessors at the bottom let listener classes
 * reach the ad and the loading dialog.
 */
public class Home_Activity extends m implements View.OnClickListener {
 public ImageView moreButton,getMoneyButton,shareButton,rateUsButton;
 public TextView policyText;
 public Typeface typeface;
 public AdView adView;
 public com.google.android.gms.ads.InterstitialAd interstitialAd;
 public Dialog loadingDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home);
        // The Mobile Ads SDK is initialised before any ad request below is made.
        MobileAds.initialize(this, getResources().getString(R.string.app_id), null); // Your Admob App ID
        // The offline check only warns. Setup continues and ads are still requested.
        // isNetworkAvailable already shows a toast when it returns false, so when offline the user
        // sees both the toast and this dialog.
        if (!isNetworkAvailable()) {
            // Any exception while building or showing the dialog is logged and swallowed, so
            // onCreate still finishes wiring the screen.
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                AlertDialog alert = builder.create();
                alert.setTitle("Info");
                alert.setMessage("Internet not available, Cross check your internet connectivity and try again");
                alert.setIcon(android.R.drawable.ic_dialog_alert);
                alert.setButton("OK", new FinishDialogListener(this));
                alert.show();
            } catch (Exception e) {
                Log.d("Hello", "Show Dialog: " + e.getMessage());
            }
        }

        // Built once and reused on every get-money tap. The transparent background means only the
        // layout's own content is visible.
        loadingDialog = new Dialog(this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.ads_loading_dialog);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_full)); // Set your interstitial ad unit ID
        loadInterstitialAd();

        typeface = Typeface.createFromAsset(getAssets(), "RIGHTEOUS-REGULAR_1.TTF");


        getMoneyButton=(ImageView)findViewById(R.id.img_getmoney);
        shareButton=(ImageView)findViewById(R.id.img_share);
        rateUsButton=(ImageView)findViewById(R.id.img_rateus);
        moreButton=(ImageView)findViewById(R.id.img_more);
        policyText=(TextView)findViewById(R.id.txt_policy);
        policyText.setText(Html.fromHtml("<u>Privacy Policy</u>"));
        policyText.setTypeface(typeface);
        getMoneyButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        rateUsButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        policyText.setOnClickListener(this);




    }

       /**
        * Returns true only when an active network exists and is both connected and available. A
        * null active network counts as offline. Every false result also shows a toast, so callers
        * get that message for free.
        */
       public boolean isNetworkAvailable() {
        ConnectivityManager connManager = (ConnectivityManager) this.getApplicationContext()
            .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connManager.getActiveNetworkInfo();
        if (info != null) {
            if (info.isConnected() && info.isAvailable()) {
                return true;
            }
        }
        Toast.makeText(this, "No Internet connection!", Toast.LENGTH_LONG).show();
        return false;
    }
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }


    /**
     * Builds a new rate dialog on each call. requestWindowFeature has to come before
     * setContentView, or the window throws.
     */
    public void showRateDialog()
    {
        Dialog rateDialog=new Dialog(this);
        rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rateDialog.getWindow().getAttributes().windowAnimations=R.style.DialogAnim;
        rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        rateDialog.setContentView(R.layout.dialog_rateus);
        rateDialog.show();
        Button cancelButton=(Button) rateDialog.findViewById(R.id.btn_cancel);
        Button rateusButton=(Button)rateDialog.findViewById(R.id.btn_rateus);
        TextView rateusTitle=(TextView)rateDialog.findViewById(R.id.tv_title);
        TextView rateusText=(TextView)rateDialog.findViewById(R.id.tv_content);
        rateusTitle.setTypeface(typeface);
        rateusText.setTypeface(typeface);
        cancelButton.setTypeface(typeface);
        rateusButton.setTypeface(typeface);
        cancelButton.setOnClickListener(new DismissFinishListener(this, rateDialog));
        rateusButton.setOnClickListener(new RateAppClickListener(this, rateDialog));
    }

    /**
     * super is not called, so Back never leaves this screen by itself. It only opens the rate
     * dialog, and leaving depends on that dialog's buttons.
     */
    @Override
    public void onBackPressed() {
        showRateDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            // With an interstitial ready, the loading dialog shows, a task runs 1.5 s later, and
            // the close listener carries the intent for the next screen. Without an ad, the next
            // screen opens at once. Each tap replaces the ad listener, so only the latest intent
            // is kept.
            case R.id.img_getmoney:
                Intent intent=new Intent(Home_Activity.this,ScretchCard_Acitivity.class);
                if (interstitialAd.isLoaded()) {
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }

                    // 1500 ms keeps the loading dialog up for 1.5 s before the posted task runs.
                    new Handler().postDelayed(new ShowDialogTask(this), 1500); // Delay in milliseconds

                    interstitialAd.setAdListener(new HomeAdCloseListener(this, intent));
                } else {
                    startActivity(intent);
                }
                break;
            case R.id.img_share:
                try {
                    // The store link at the end is built from the runtime package name, so it
                    // follows the installed application id.
                    String shareMessage="\n📱📱📱 सभी स्मार्टफोन यूजर ध्यान दे 📱📱📱"
                        +"ऑनलाइन पैसे 💰कमाने का एक बहुत ही सुनहरा अवसर हैं आपके पास, \"इसे एक बार जरूर प\u095dे\"| 👇👇👇👇👇 🎁🎁🎁 Scratch Cash  में आपका स्वागत हैं🎁🎁🎁"
                        +"ScratchCash दे रहा हैं पैसे कमाने का एक सुनहरा मौका | ScratchCash अप्प में आप रोजाना 400-500 रूपए आसानी से कमा सकते हो | महीने के 15000 से 20000 रूपए आपकी इनकम हो सकती हैं | ScratchCash आपको फ्री में Cash नहीं दे रहा हैं आपको रोजाना अप्प में 10 मिनट का वर्क करना हैं उसी के पैसे आपको दे रहा हैं तो दोस्तों पैसे कमाने के इस अच्छे मोके को गवांये नहीं और अभी डाउनलोड करे और वर्क स्टार्ट कर दे|"
                        +". \n\nhttps://play.google.com/store/apps/details?id="
                        + getApplicationContext().getPackageName()+"\n\n";

                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    // Any failure here is printed and ignored, so a tap with no share target does
                    // nothing instead of crashing.
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.img_rateus:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;
            case R.id.img_more:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
                }
                break;
            case R.id.txt_policy:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://sample-studio.example")));
                }
                catch (ActivityNotFoundException e){
                    startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://sample-studio.example")));
                }

                break;

        }


        }

    /**
     * The banner follows the activity lifecycle: destroyed here, paused and resumed below.
     */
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

    /**
     * An InterstitialAd shows a loaded ad only once, so a new load is needed before the next show.
     */
    public void reloadInterstitialAd() {
        loadInterstitialAd();
    }
}
