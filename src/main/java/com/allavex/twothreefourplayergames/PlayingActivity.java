/*
 * Shows a game's name and image with a short loading countdown, then opens the game's address in a
 * full-screen WebView. Intent extras drive everything: the name, game URL, image and connection
 * flag must all be present, or the error layout replaces the loader. The connection flag decides
 * whether the image is a bundled drawable or a remote picture, and whether the play count in the
 * Firebase "games" node is raised. Progress layout, WebView and error layout take turns being
 * visible. Back press asks for confirmation, then shows the interstitial that was preloaded in
 * onCreate, if one is ready, before the activity finishes.
 */
package com.allavex.twothreefourplayergames;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

@SuppressWarnings("ConstantConditions")
public class PlayingActivity extends AppCompatActivity {
    WebView web;
    ImageView imageView;
    String gameName;
    String gameLink;
    String gameImage;
    TextView gameNameTv;
    TextView timerText;
    private ProgressBar progressBar;
    private CountDownTimer mCountDownTimer;
    /**
     * Counts countdown ticks; each tick adds a quarter of the bar.
     */
    private int CurrentProgress = 0;
    Context context;
    /**
     * Stays null until a load succeeds, and is reset after the ad is dismissed or fails to show,
     * so one ad is never shown twice.
     */
    private InterstitialAd mInterstitialAd = null;
    ConstraintLayout progressBarLayout;
    int orientation;
    private LinearLayout errorLayout;
    /**
     * Root of the "games" node; each child is keyed by a game id and holds a playCount value.
     */
    DatabaseReference gamesReference;

    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_page);
        imageView = findViewById(R.id.gameImg);
        gameNameTv = findViewById(R.id.gameNameTv);
        timerText = findViewById(R.id.timerText);
        progressBarLayout = findViewById(R.id.progressBarLayout);
        progressBar = findViewById(R.id.progressBar);
        web = findViewById(R.id.web);
        errorLayout = findViewById(R.id.errorLayout);
        gamesReference = FirebaseDatabase.getInstance().getReference("games");

        // Only the loader is visible at first; the WebViewClient later reveals either the WebView
        // or the error layout.
        errorLayout.setVisibility(View.GONE);
        web.setVisibility(View.GONE);
        progressBarLayout.setVisibility(View.VISIBLE);

        WebSettings ws = web.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setLoadWithOverviewMode(true);
        ws.setLoadsImagesAutomatically(true);
        ws.setAllowFileAccess(true);
        ws.setAllowContentAccess(true);
        ws.setAllowFileAccessFromFileURLs(true);
        ws.setAllowUniversalAccessFromFileURLs(false);
        ws.setUseWideViewPort(true);
        ws.setSaveFormData(true);
        ws.setDatabaseEnabled(true);
        // Cached resources are used even when stale, and the network is used only for what is not
        // cached, so a game opened before can start faster.
        ws.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        web.setSoundEffectsEnabled(true);
        // This setting is static, so it applies to every WebView in the process, not just this
        // one.
        WebView.setWebContentsDebuggingEnabled(true);
        // Requesting the ad this early gives it time to load before the player leaves.
        loadAds();

        gameName = getIntent().getStringExtra("name");
        gameLink = getIntent().getStringExtra("gameUrl");
        gameImage = getIntent().getStringExtra("imgUrl");

        // These four extras are required; "gid" and "gameOri" are optional and read with defaults.
        if (getIntent().hasExtra("gameUrl") && getIntent().hasExtra("name")
                && getIntent().hasExtra("imgUrl") &&
                getIntent().hasExtra("needConnection")
        ) {
            gameNameTv.setText(gameName);
            // With needConnection 0, imgUrl is a drawable name resolved through getIdentifier, so
            // "zuma" loads R.drawable.zuma; otherwise it is passed to Glide as a URL.
            if (getIntent().getIntExtra("needConnection", 0) == 0) {
                Glide.with(this)
                        .load(getResources().getIdentifier(getIntent().
                                        getStringExtra("imgUrl"),
                                "drawable", getPackageName()))
                        .centerCrop()
                        .placeholder(R.drawable.ic_loading)
                        .into(imageView);
            } else {
                Glide.with(this)
                        .load(getIntent().
                                getStringExtra("imgUrl"))
                        .centerCrop()
                        .placeholder(R.drawable.ic_loading)
                        .into(imageView);
            }

            // Only the value 1 forces landscape; anything else keeps the orientation the manifest
            // declares.
            if (getIntent().getIntExtra("gameOri", 0) == 1) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            // Play counts are kept only for games flagged as needing a connection that also carry
            // a "gid".
            if(getIntent().getIntExtra("needConnection", 0) == 1){
                String gid = getIntent().getStringExtra("gid");
                if(gid!=null){
                    increasePlayCount(gid);
                }
            }

        } else {
            web.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            progressBarLayout.setVisibility(View.GONE);
        }

        // Runs for 4000 ms, ticking every 1000 ms; the game page is loaded only in onFinish,
        // whichever branch above ran.
        mCountDownTimer = new CountDownTimer(4000, 1000) {
            public void onTick(long millisUntilFinished) {
                CurrentProgress += 1;

                // Integer arithmetic: ticks 1, 2 and 3 give 25, 50 and 75 percent.
                progressBar.setProgress(CurrentProgress * 100 / 4);
                // The percent sign comes before the number, so the second tick shows "%50".
                timerText.setText("%"+CurrentProgress * 100 / 4);
            }

            public void onFinish() {

                CurrentProgress += 1;

                // The bar is set to 100 directly rather than computed from CurrentProgress.
                progressBar.setProgress(100);
                initWebView(gameLink);
            }
        }.start();
        // Full-screen mode hides the status bar for the whole session.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void loadAds() {
        //load inter
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from the "inter" string resource; the callback only stores the ad
        // or clears the field.
        InterstitialAd.load(this, getString(R.string.inter), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Reads the current count, then writes it back plus one as a separate request; if the read
     * fails, nothing is written.
     */
    private void increasePlayCount(String gid) {
        gamesReference.child(gid).child("playCount").get().addOnCompleteListener(new OnCompleteListener<DataSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DataSnapshot> task) {
                if (task.isSuccessful()) {

                    // The stored value is parsed through its string form, so a stored 41 becomes
                    // 42.
                    gamesReference.child(gid).
                            child("playCount").setValue(Integer.parseInt(task.getResult().getValue().toString()) + 1);
                }
            }
        });

    }

    /**
     * The super method is not called, so back never leaves directly; only the dialog's positive
     * button does.
     */
    @Override
    public void onBackPressed() {
        final Dialog dialog = new Dialog(PlayingActivity.this);
        dialog.setContentView(R.layout.d_e_i);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ImageButton positiveBtn = dialog.findViewById(R.id.positiveBtn);
        ImageButton negativeBtn = dialog.findViewById(R.id.negativeBtn);
        TextView dialogTitle = dialog.findViewById(R.id.dialogTitle);
        TextView dialogMsg = dialog.findViewById(R.id.dialogMsg);
        dialogTitle.setText(getString(R.string.exit_game));
        dialogMsg.setText(getString(R.string.exit_game_info));

        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is dismissed after the ad call, and showInterstitial finishes the
                // activity on every path.
                showInterstitial();
                dialog.dismiss();

            }
        });

        negativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * With no loaded ad the activity finishes at once; otherwise it finishes when the ad is shown,
     * dismissed or fails to show.
     */
    private void showInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(PlayingActivity.this);
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
            // Called when a click is recorded for an ad.
            }

           @Override
            public void onAdDismissedFullScreenContent() {
            // Clearing the field keeps a dismissed ad from being shown again.
            mInterstitialAd = null;
            finish();
          }

           @Override
           public void onAdFailedToShowFullScreenContent(AdError adError) {
               Log.d("testRun", adError.toString());
              mInterstitialAd = null;
             finish();
         }

           @Override
           public void onAdImpression() {
           // Called when an impression is recorded for an ad.
           }

           @Override
           public void onAdShowedFullScreenContent() {
                finish();
           }
          });
        } else {
              finish();
        }
    }

    private void initWebView(String path) {
        web.setWebChromeClient(new WebChromeClient() {

        });
        web.setWebViewClient(new WebViewClient() {
            // Remembers any load error for this client, so a later onPageFinished does not reveal
            // the WebView over the error layout.
            boolean wvError = false;

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished also fires after a failed load, which is why the flag is checked
                // here.
                if (!wvError) {
                    web.setVisibility(View.VISIBLE);
                    progressBarLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Any load error swaps the loader for the error layout and keeps the WebView
                // hidden.
                errorLayout.setVisibility(View.VISIBLE);
                progressBarLayout.setVisibility(View.GONE);
                web.setVisibility(View.GONE);
                wvError = true;
            }
        });
        // The path is the gameUrl extra exactly as received from the intent.
        web.loadUrl(path);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stop the loading countdown so it does not touch the destroyed WebView
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // The WebView is destroyed after the timer is cancelled, so onFinish cannot load a page
        // into it afterwards.
        web.destroy();

    }

   
}
