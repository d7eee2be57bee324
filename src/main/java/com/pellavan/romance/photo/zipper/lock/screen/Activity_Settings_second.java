/*
 * Shows a settings menu whose rows each open another screen, shows an interstitial ad around most
 * of those launches, and runs a banner ad tied to the activity lifecycle. onCreate builds the
 * interstitial and requests its first ad, loads the banner only when Global reports a connection,
 * then calls FindIDS. FindIDS applies an asset font and registers this activity as the one click
 * listener for every row and both header buttons. onClick dispatches by view id; most rows start
 * their activity and then call showInterstitial, which either shows a loaded ad or asks for one.
 * The interstitial's close callback starts the next load, so a fresh ad is requested after each
 * one is dismissed.
 */
package com.pellavan.romance.photo.zipper.lock.screen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.lockscreen.adnetwork.DeveloperHelpActivity;

/**
 * Acts as its own OnClickListener, so one onClick serves every clickable view registered in
 * FindIDS.
 */
public class Activity_Settings_second extends Activity implements View.OnClickListener {
	private TextView txtsetpasscode , txt_title;
	private TextView txtchangelocktheme;
	private RelativeLayout rel_changelocktheme,rel_setpasscode;
	private TextView txtphoto,txtchnagebackground;
	private RelativeLayout rel_chnagebackground,rel_photo;
	private RelativeLayout rel_helpdev;
	private TextView txthelpdev;
	private RelativeLayout rel_changecockcolor;
	private TextView txtchangecockcolor;
	private RelativeLayout rel_changedatecolor;
	private TextView txtchangedatecolor;
	private RelativeLayout rel_sound;
	private TextView txtsound;
	private ImageButton imgbtnfav,imgbtnback;
	private RelativeLayout rel_disablesystemlock;
	private TextView txtdisablesystemlock;

	private SharedPreferences pref;
	/**
	 * Created in onCreate before anything calls loadInterstitial; loadInterstitial dereferences it
	 * without a null check, so it must be set first.
	 */
	private InterstitialAd mInterstitialAd;
	/**
	 * Stays null when there was no connection in onCreate; onPause, onResume and onDestroy check
	 * for null before touching it.
	 */
	private AdView mAdView;
	/**
	 * Loaded once in FindIDS from the asset file and applied to the title and every row label.
	 */
	Typeface clock;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fades this screen in while the hold animation keeps the previous screen in place.
		overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
		setContentView(R.layout.settings_second);

		// Prepare the Interstitial Ad
		mInterstitialAd = new InterstitialAd(this);
		// Insert the Ad Unit ID
		mInterstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
		// Reloading on close keeps an ad ready for the next row tap, since a shown ad is used up.
		mInterstitialAd.setAdListener(new AdListener() {

			@Override
			public void onAdClosed() {
				loadInterstitial();
			}
		});

		// Initiate a generic request to load it with an ad
		loadInterstitial();

		// Mobile ads
		if (Global.isNetworkConnected(getApplicationContext())) {
			mAdView = (AdView) findViewById(R.id.admob_banner);
			AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
					.build();
			mAdView.loadAd(adRequest);
		}

		// Must run after setContentView, because every lookup in FindIDS searches the inflated
		// layout.
		FindIDS();

	}

	/**
	 * Each id must exist in settings_second, or the setTypeface and setOnClickListener calls below
	 * throw NullPointerException on the null view.
	 */
	private void FindIDS() {

		clock = Typeface.createFromAsset(getAssets(),
				"montereyflf.ttf");

		imgbtnfav = (ImageButton) findViewById(R.id.imgbtnfav);
		imgbtnback = (ImageButton) findViewById(R.id.imgbtnback);
		txt_title = (TextView) findViewById(R.id.txt_title);

		txtchangelocktheme = (TextView) findViewById(R.id.txtchangelocktheme);
		txtchnagebackground = (TextView) findViewById(R.id.txtchnagebackground);
		txtchangecockcolor = (TextView) findViewById(R.id.txtchangecockcolor);
		txtchangedatecolor = (TextView) findViewById(R.id.txtchangedatecolor);
		txtsetpasscode = (TextView) findViewById(R.id.txtsetpasscode);
		txtphoto = (TextView) findViewById(R.id.txtphoto);
		txtsound = (TextView) findViewById(R.id.txtsound);
		txtdisablesystemlock = (TextView) findViewById(R.id.txtdisablesystemlock);
		txthelpdev = (TextView) findViewById(R.id.txthelpdev);

		txt_title.setTypeface(clock);
		txtchangelocktheme.setTypeface(clock);
		txtchnagebackground.setTypeface(clock);
		txtchangecockcolor.setTypeface(clock);
		txtchangedatecolor.setTypeface(clock);
		txtsound.setTypeface(clock);
		txtdisablesystemlock.setTypeface(clock);
		txthelpdev.setTypeface(clock);
		txtsetpasscode.setTypeface(clock);
		txtphoto.setTypeface(clock);

		rel_changelocktheme = (RelativeLayout) findViewById(R.id.rel_changelocktheme);
		rel_setpasscode = (RelativeLayout) findViewById(R.id.rel_setpasscode);
		rel_chnagebackground = (RelativeLayout) findViewById(R.id.rel_chnagebackground);
		rel_photo = (RelativeLayout) findViewById(R.id.rel_photo);
		rel_changecockcolor = (RelativeLayout) findViewById(R.id.rel_changecockcolor);
		rel_changedatecolor = (RelativeLayout) findViewById(R.id.rel_changedatecolor);
		rel_sound = (RelativeLayout) findViewById(R.id.rel_sound);
		rel_disablesystemlock = (RelativeLayout) findViewById(R.id.rel_disablesystemlock);
		rel_helpdev = (RelativeLayout) findViewById(R.id.rel_helpdev);


		// All eleven views share this listener; a view added here needs a matching branch in
		// onClick, or its clicks do nothing.
		rel_setpasscode.setOnClickListener(this);
		rel_changelocktheme.setOnClickListener(this);
		rel_chnagebackground.setOnClickListener(this);
		rel_photo.setOnClickListener(this);
		rel_changecockcolor.setOnClickListener(this);
		rel_changedatecolor.setOnClickListener(this);
		rel_sound.setOnClickListener(this);
		rel_disablesystemlock.setOnClickListener(this);
		rel_helpdev.setOnClickListener(this);
		imgbtnback.setOnClickListener(this);
		imgbtnfav.setOnClickListener(this);



	}

	@Override
	public void onClick(View v) {

		// The if/else chain runs only the first branch whose id matches. Each navigation row
		// starts its target activity and only then calls showInterstitial, so the ad is requested
		// after the new screen has been launched.
		if (v.getId() == R.id.rel_changelocktheme) {
			Intent i = new Intent(Activity_Settings_second.this,
					Activity_Change_Theme.class);
			startActivity(i);

			showInterstitial();

		} else if (v.getId() == R.id.rel_setpasscode) {
			Intent i = new Intent(Activity_Settings_second.this,
					Activity_SetPassscode.class);
			startActivity(i);

			showInterstitial();

		} else if (v.getId() == R.id.rel_chnagebackground) {

			Intent i = new Intent(Activity_Settings_second.this,
					Activity_List_Background.class);
			startActivity(i);

			showInterstitial();

		} else if (v.getId() == R.id.rel_photo) {
			Intent i = new Intent(Activity_Settings_second.this,
					Activity_Background.class);
			startActivity(i);

			showInterstitial();

		} else if (v.getId() == R.id.rel_changecockcolor) {
			Intent i = new Intent(Activity_Settings_second.this,
					Activity_Change_Clock_Color.class);
			startActivity(i);

			showInterstitial();

		} else if (v.getId() == R.id.rel_changedatecolor) {
			Intent i = new Intent(Activity_Settings_second.this,
					Activity_Change_Date_Color.class);
			startActivity(i);

			showInterstitial();

		} else if (v.getId() == R.id.rel_sound) {
			Intent i = new Intent(Activity_Settings_second.this,
					Activity_Sound.class);
			startActivity(i);

			showInterstitial();

		} else if (v.getId() == R.id.rel_helpdev) {

			// Without a connection this shows a short toast and starts nothing. With one,
			// Global.isaddnetwork equal to "1" in any case opens DeveloperHelpActivity; any other
			// value opens a store page through a market: URI.
			if (Global.isNetworkConnected(this)) {
				if(Global.isaddnetwork.equalsIgnoreCase("1")){
					Intent i = new Intent(Activity_Settings_second.this, DeveloperHelpActivity.class);
					startActivity(i);
				}else {
					Uri uri = Uri.parse("market://details?id=com.prank.call.photo.mixer.editor");
					Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
					// The market: scheme needs an installed app that handles it; the catch turns a
					// missing handler into a long toast instead of a crash.
					try {
						startActivity(myAppLinkToMarket);
					} catch (ActivityNotFoundException e) {
						Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
					}
				}
			} else {
				Toast.makeText(
						getApplicationContext(),
						"Opps !! Require internet connection",
						Toast.LENGTH_SHORT).show();
			}

		} else if (v.getId() == R.id.imgbtnfav) {

			// Unlike rel_helpdev, this button ignores Global.isaddnetwork and always opens
			// DeveloperHelpActivity when connected.
			if (Global.isNetworkConnected(this)) {

				Intent i = new Intent(Activity_Settings_second.this, DeveloperHelpActivity.class);
				startActivity(i);

			} else {
				Toast.makeText(
						getApplicationContext(),
						"Opps !! Require internet connection",
						Toast.LENGTH_SHORT).show();
			}

		} else if (v.getId() == R.id.imgbtnback) {
			// Closes this screen, which runs onPause and so sets the fade-out transition.
			finish();

		} else if (v.getId() == R.id.rel_disablesystemlock) {

			// This is started without a try, so a device with no handler for it throws
			// ActivityNotFoundException.
			// No interstitial is shown for this item or for the help entries.
			Intent intent = new Intent();
			intent.setAction(DevicePolicyManager.ACTION_SET_NEW_PASSWORD);
			startActivity(intent);

		}

	}

	/**
	 * When the ad is not ready the tap shows nothing and only starts a load, so a later qualifying
	 * tap may be the one that shows it.
	 */
	private void showInterstitial() {
		// Show the ad if it's ready, otherwise request a new one.
		if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		} else {
			loadInterstitial();
		}
	}



	/**
	 * Skips the request when an ad is already loaded, so the calls from onCreate, onAdClosed and
	 * showInterstitial never replace a ready ad.
	 */
	private void loadInterstitial() {
		// Request a new ad if one isn't already loaded.
		if (!mInterstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder().build();
			mInterstitialAd.loadAd(adRequest);
		}
	}

    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        // Runs on every pause, including when a row opens another screen, so hold and fade_out
        // apply to that pending transition as well as to leaving.
        overridePendingTransition(R.anim.hold, android.R.anim.fade_out);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        // Releases the banner before teardown; skipped when no banner was loaded in onCreate.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

}
