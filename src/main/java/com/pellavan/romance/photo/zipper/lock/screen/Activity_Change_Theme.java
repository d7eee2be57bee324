/*
 * Lets the user pick one of two zipper themes, and runs ads on that screen. onCreate loads a
 * native express ad and an interstitial, applies a font from assets to the title, and sends clicks
 * from the four views to onClick. Picking a theme writes 0 or 1 through CommomPref, copies it into
 * the static LockScreenView.theme, and offers the interstitial. The favourite button opens
 * DeveloperHelpActivity only when Global.isNetworkConnected returns true.
 */
package com.pellavan.romance.photo.zipper.lock.screen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.lockscreen.adnetwork.DeveloperHelpActivity;

public class Activity_Change_Theme extends Activity implements View.OnClickListener {

    private ImageButton imgbtnfav, imgbtnback;
    private ImageView ziptheme1, ziptheme2;
    TextView txt_title;
    Typeface clock;
    /**
     * Reused across theme picks; the close listener reloads it so a fresh ad is ready for the next
     * pick.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       
        // Pairs with the hold and fade_out transition in onPause, so the screen fades in over the
        // previous one and fades out again.
        overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
        setContentView(R.layout.setziptheme);
        
        NativeExpressAdView adView = (NativeExpressAdView)this.findViewById(R.id.adView);
		AdRequest request = new AdRequest.Builder().build();
		adView.loadAd(request);
		
		mInterstitialAd = new InterstitialAd(this);
    	mInterstitialAd.setAdUnitId(this.getString(R.string.ad_unit_id));
    	// Reloading on close keeps one ad queued; without it, only the first pick could show an
    	// ad.
    	mInterstitialAd.setAdListener(new AdListener() {
    		public void onAdClosed() {
    			loadInterstitial();
    		}
    	});
    	loadInterstitial();
		
        clock = Typeface.createFromAsset(getAssets(), "montereyflf.ttf");
        
        imgbtnfav = (ImageButton) findViewById(R.id.imgbtnfav);
        imgbtnback = (ImageButton) findViewById(R.id.imgbtnback);

        ziptheme1 = (ImageView) findViewById(R.id.ziptheme1);
        ziptheme2 = (ImageView) findViewById(R.id.ziptheme2);
        txt_title = (TextView) findViewById(R.id.txt_title);
        txt_title.setTypeface(clock);

        imgbtnback.setOnClickListener(this);
        imgbtnfav.setOnClickListener(this);
        ziptheme1.setOnClickListener(this);
        ziptheme2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgbtnfav) {
          // Without a connection, the favourite button only shows a toast and stays on this
          // screen.
          if (Global.isNetworkConnected(Activity_Change_Theme.this)) {
               Intent i = new Intent(Activity_Change_Theme.this,DeveloperHelpActivity.class);
               startActivity(i);
           } else {
               Toast.makeText(getApplicationContext(), "Opps !! Require internet connection",
                                 Toast.LENGTH_SHORT).show();
                    }
        } else if (v.getId() == R.id.imgbtnback) {
            finish();
        } else if (v.getId() == R.id.ziptheme1) {
            CommomPref.setZipTheme(getApplicationContext(), 0);
            // Reads the stored value back rather than assigning 0 directly, so the static field
            // matches what the preference holds.
            LockScreenView.theme = CommomPref.getZipTheme(Activity_Change_Theme.this);
            showInterstitial();
            Toast.makeText(getApplicationContext(), "Change Theme Successfully !!",
                           Toast.LENGTH_SHORT).show();

        } else if (v.getId() == R.id.ziptheme2) {
            CommomPref.setZipTheme(getApplicationContext(), 1);
            LockScreenView.theme = CommomPref.getZipTheme(Activity_Change_Theme.this);
            showInterstitial();
            Toast.makeText(getApplicationContext(), "Change Theme Successfully !!",
                           Toast.LENGTH_SHORT).show();
        }

    }
    
    private void showInterstitial() {
    	// If no ad has finished loading yet, this pick shows nothing and only starts a load for a
    	// later pick.
    	if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
    		mInterstitialAd.show();
    	} else {
    		loadInterstitial();
    	}
    }
    
    private void loadInterstitial() {
    	// An ad that is already loaded and waiting is not requested again.
    	if (!mInterstitialAd.isLoaded()) {
    		AdRequest adRequest = new AdRequest.Builder().build();
    		mInterstitialAd.loadAd(adRequest);
    	}
    }
    
    @SuppressLint("NewApi")
	@Override
	public void onBackPressed() {
    	super.onBackPressed();
	}
    
    @SuppressLint("NewApi")
	@Override
	protected void onPause() {
		super.onPause();
		overridePendingTransition(R.anim.hold, android.R.anim.fade_out);
	}
}
