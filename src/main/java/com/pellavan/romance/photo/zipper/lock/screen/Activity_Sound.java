/*
 * Shows a list of ten sound choices, saves the one the user picks as a number from 1 to 10 through
 * CommomPref, and marks it with a tick background while the other nine buttons get the trans
 * background. onCreate builds the layout, applies one asset font to the labels, registers the
 * activity as click handler for every row, button and image button, then reads the stored number
 * back so the saved pick is marked when the screen opens. onClick picks a branch by view id: back
 * closes the screen, the favourite button opens DeveloperHelpActivity only when Global reports a
 * network, and a row or button stores its number and repaints the ten ticks. A single interstitial
 * ad is created in onCreate, reloaded after each close and shown after most picks, while the
 * banner is loaded only when a network is present at creation and is paused, resumed and destroyed
 * along with the activity.
 */
package com.pellavan.romance.photo.zipper.lock.screen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
 * Implements View.OnClickListener so one onClick method serves all twenty-two clickable views: two
 * image buttons, ten rows and ten buttons.
 */
public class Activity_Sound extends Activity implements View.OnClickListener {

	/**
	 * Each row is a larger tap target for its sound; its id is tested in the same branch as the
	 * matching button id, so tapping either has the same effect.
	 */
	private RelativeLayout rel_sound1, rel_sound2, rel_sound3, rel_sound4,
	rel_sound5, rel_sound6, rel_sound7, rel_sound8, rel_sound9,
	rel_sound10;
	/**
	 * Only these buttons show the selection: the chosen one gets the tick drawable and every other
	 * one gets trans, so at most one tick is visible.
	 */
	private Button btn_sound1, btn_sound2, btn_sound3, btn_sound4, btn_sound5,
	btn_sound6, btn_sound7, btn_sound8, btn_sound9, btn_sound10;
	/**
	 * The title and the ten row labels, all eleven drawn in the font held by clock.
	 */
	private TextView txt_title, textsound1, textsound2, textsound3,
	textsound4, textsound5, textsound6, textsound7, textsound8,
	textsound9, textsound10;

	private ImageButton imgbtnback, imgbtnfav;
	/**
	 * Built once in onCreate from the assets folder and shared by all eleven text views, so the
	 * file is read only once per activity instance.
	 */
	Typeface clock;


	/**
	 * Assigned only when a network is found in onCreate; otherwise it stays null, which is why
	 * onPause, onResume and onDestroy test it before use.
	 */
	private AdView mAdView;

	/**
	 * Created in onCreate before any click can arrive, so both showInterstitial and
	 * loadInterstitial find it set.
	 */
	private InterstitialAd mInterstitialAd;
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Called straight after super.onCreate so the new screen fades in while the previous one
		// keeps its place through the hold animation.
		overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
		// Must come before every findViewById below; without the inflated layout those lookups
		// return null and the first setTypeface or setOnClickListener call throws.
		setContentView(R.layout.setsound);


		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
		// The listener reloads the ad as soon as the user closes it, because an interstitial that
		// has been shown cannot be shown again and the next pick needs a fresh one.
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				loadInterstitial();
			}
		});
		// The first request starts at once whatever the network state; only the banner below is
		// gated by the connection check.
		loadInterstitial();
		if(Global.isNetworkConnected(getApplicationContext()))
		{
			mAdView = (AdView) findViewById(R.id.admob_banner);
			// The banner request flags the emulator as a test device, which the interstitial
			// requests in loadInterstitial do not do.
			AdRequest adRequest = new AdRequest.Builder()
			.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
			mAdView.loadAd(adRequest);
		}

		// The typeface is taken from the assets folder by file name, so that file must be packaged
		// with the app.
		clock = Typeface
				.createFromAsset(getAssets(), "montereyflf.ttf");
		imgbtnfav = (ImageButton) findViewById(R.id.imgbtnfav);
		imgbtnback = (ImageButton) findViewById(R.id.imgbtnback);
		txt_title = (TextView) findViewById(R.id.txt_title);
		textsound1 = (TextView) findViewById(R.id.textsound1);
		textsound2 = (TextView) findViewById(R.id.textsound2);
		textsound3 = (TextView) findViewById(R.id.textsound3);
		textsound4 = (TextView) findViewById(R.id.textsound4);
		textsound5 = (TextView) findViewById(R.id.textsound5);
		textsound6 = (TextView) findViewById(R.id.textsound6);
		textsound7 = (TextView) findViewById(R.id.textsound7);
		textsound8 = (TextView) findViewById(R.id.textsound8);
		textsound9 = (TextView) findViewById(R.id.textsound9);
		textsound10 = (TextView) findViewById(R.id.textsound10);
		txt_title.setTypeface(clock);

		textsound1.setTypeface(clock);

		textsound2.setTypeface(clock);

		textsound3.setTypeface(clock);
		textsound4.setTypeface(clock);
		textsound5.setTypeface(clock);
		textsound6.setTypeface(clock);
		textsound7.setTypeface(clock);
		textsound8.setTypeface(clock);
		textsound9.setTypeface(clock);
		textsound10.setTypeface(clock);
		rel_sound1 = (RelativeLayout) findViewById(R.id.rel_sound1);
		rel_sound2 = (RelativeLayout) findViewById(R.id.rel_sound2);
		rel_sound3 = (RelativeLayout) findViewById(R.id.rel_sound3);
		rel_sound4 = (RelativeLayout) findViewById(R.id.rel_sound4);
		rel_sound5 = (RelativeLayout) findViewById(R.id.rel_sound5);
		rel_sound6 = (RelativeLayout) findViewById(R.id.rel_sound6);
		rel_sound7 = (RelativeLayout) findViewById(R.id.rel_sound7);
		rel_sound8 = (RelativeLayout) findViewById(R.id.rel_sound8);
		rel_sound9 = (RelativeLayout) findViewById(R.id.rel_sound9);
		rel_sound10 = (RelativeLayout) findViewById(R.id.rel_sound10);

		btn_sound1 = (Button) findViewById(R.id.btn_sound1);
		btn_sound2 = (Button) findViewById(R.id.btn_sound2);
		btn_sound3 = (Button) findViewById(R.id.btn_sound3);
		btn_sound4 = (Button) findViewById(R.id.btn_sound4);
		btn_sound5 = (Button) findViewById(R.id.btn_sound5);
		btn_sound6 = (Button) findViewById(R.id.btn_sound6);
		btn_sound7 = (Button) findViewById(R.id.btn_sound7);
		btn_sound8 = (Button) findViewById(R.id.btn_sound8);
		btn_sound9 = (Button) findViewById(R.id.btn_sound9);
		btn_sound10 = (Button) findViewById(R.id.btn_sound10);

		// Every view registered here reports to onClick, which tells them apart only by id.
		imgbtnback.setOnClickListener(this);
		imgbtnfav.setOnClickListener(this);

		rel_sound1.setOnClickListener(this);
		rel_sound2.setOnClickListener(this);
		rel_sound3.setOnClickListener(this);
		rel_sound4.setOnClickListener(this);
		rel_sound5.setOnClickListener(this);
		rel_sound6.setOnClickListener(this);
		rel_sound7.setOnClickListener(this);
		rel_sound8.setOnClickListener(this);
		rel_sound9.setOnClickListener(this);
		rel_sound10.setOnClickListener(this);

		btn_sound1.setOnClickListener(this);
		btn_sound2.setOnClickListener(this);
		btn_sound3.setOnClickListener(this);
		btn_sound4.setOnClickListener(this);
		btn_sound5.setOnClickListener(this);
		btn_sound6.setOnClickListener(this);
		btn_sound7.setOnClickListener(this);
		btn_sound8.setOnClickListener(this);
		btn_sound9.setOnClickListener(this);
		btn_sound10.setOnClickListener(this);

		// Restores the saved pick, for example a stored 3 reaches the branch that ticks btn_sound3
		// and sets the other nine to trans; a value outside 1 to 10 matches no branch, so all ten
		// buttons keep the background set by the layout. The branches test equality, so the
		// position of the 10 case among them does not change the result.
		int sound_pos = CommomPref.getSound_position(getApplicationContext());
		// Each branch repaints all ten buttons, not just the ticked one, so the screen never
		// depends on the layout default for the other nine.
		if (sound_pos == 1) {
			btn_sound1.setBackgroundResource(R.drawable.tick);
			btn_sound2.setBackgroundResource(R.drawable.trans);
			btn_sound3.setBackgroundResource(R.drawable.trans);
			btn_sound4.setBackgroundResource(R.drawable.trans);
			btn_sound5.setBackgroundResource(R.drawable.trans);
			btn_sound6.setBackgroundResource(R.drawable.trans);
			btn_sound7.setBackgroundResource(R.drawable.trans);
			btn_sound8.setBackgroundResource(R.drawable.trans);
			btn_sound9.setBackgroundResource(R.drawable.trans);
			btn_sound10.setBackgroundResource(R.drawable.trans);
		} else if (sound_pos == 2) {
			btn_sound1.setBackgroundResource(R.drawable.trans);
			btn_sound2.setBackgroundResource(R.drawable.tick);
			btn_sound3.setBackgroundResource(R.drawable.trans);
			btn_sound4.setBackgroundResource(R.drawable.trans);
			btn_sound5.setBackgroundResource(R.drawable.trans);
			btn_sound6.setBackgroundResource(R.drawable.trans);
			btn_sound7.setBackgroundResource(R.drawable.trans);
			btn_sound8.setBackgroundResource(R.drawable.trans);
			btn_sound9.setBackgroundResource(R.drawable.trans);
			btn_sound10.setBackgroundResource(R.drawable.trans);
		} else if (sound_pos == 10) {
			btn_sound1.setBackgroundResource(R.drawable.trans);
			btn_sound2.setBackgroundResource(R.drawable.trans);
			btn_sound3.setBackgroundResource(R.drawable.trans);
			btn_sound4.setBackgroundResource(R.drawable.trans);
			btn_sound5.setBackgroundResource(R.drawable.trans);
			btn_sound6.setBackgroundResource(R.drawable.trans);
			btn_sound7.setBackgroundResource(R.drawable.trans);
			btn_sound8.setBackgroundResource(R.drawable.trans);
			btn_sound9.setBackgroundResource(R.drawable.trans);
			btn_sound10.setBackgroundResource(R.drawable.tick);
		} else if (sound_pos == 3) {
			btn_sound1.setBackgroundResource(R.drawable.trans);
			btn_sound2.setBackgroundResource(R.drawable.trans);
			btn_sound3.setBackgroundResource(R.drawable.tick);
			btn_sound4.setBackgroundResource(R.drawable.trans);
			btn_sound5.setBackgroundResource(R.drawable.trans);
			btn_sound6.setBackgroundResource(R.drawable.trans);
			btn_sound7.setBackgroundResource(R.drawable.trans);
			btn_sound8.setBackgroundResource(R.drawable.trans);
			btn_sound9.setBackgroundResource(R.drawable.trans);
			btn_sound10.setBackgroundResource(R.drawable.trans);
		} else if (sound_pos == 4) {
			btn_sound1.setBackgroundResource(R.drawable.trans);
			btn_sound2.setBackgroundResource(R.drawable.trans);
			btn_sound3.setBackgroundResource(R.drawable.trans);
			btn_sound4.setBackgroundResource(R.drawable.tick);
			btn_sound5.setBackgroundResource(R.drawable.trans);
			btn_sound6.setBackgroundResource(R.drawable.trans);
			btn_sound7.setBackgroundResource(R.drawable.trans);
			btn_sound8.setBackgroundResource(R.drawable.trans);
			btn_sound9.setBackgroundResource(R.drawable.trans);
			btn_sound10.setBackgroundResource(R.drawable.trans);
		} else if (sound_pos == 5) {
			btn_sound1.setBackgroundResource(R.drawable.trans);
			btn_sound2.setBackgroundResource(R.drawable.trans);
			btn_sound3.setBackgroundResource(R.drawable.trans);
			btn_sound4.setBackgroundResource(R.drawable.trans);
			btn_sound5.setBackgroundResource(R.drawable.tick);
			btn_sound6.setBackgroundResource(R.drawable.trans);
			btn_sound7.setBackgroundResource(R.drawable.trans);
			btn_sound8.setBackgroundResource(R.drawable.trans);
			btn_sound9.setBackgroundResource(R.drawable.trans);
			btn_sound10.setBackgroundResource(R.drawable.trans);
		} else if (sound_pos == 6) {
			btn_sound1.setBackgroundResource(R.drawable.trans);
			btn_sound2.setBackgroundResource(R.drawable.trans);
			btn_sound3.setBackgroundResource(R.drawable.trans);
			btn_sound4.setBackgroundResource(R.drawable.trans);
			btn_sound5.setBackgroundResource(R.drawable.trans);
			btn_sound6.setBackgroundResource(R.drawable.tick);
			btn_sound7.setBackgroundResource(R.drawable.trans);
			btn_sound8.setBackgroundResource(R.drawable.trans);
			btn_sound9.setBackgroundResource(R.drawable.trans);
			btn_sound10.setBackgroundResource(R.drawable.trans);
		} else if (sound_pos == 7) {
			btn_sound1.setBackgroundResource(R.drawable.trans);
			btn_sound2.setBackgroundResource(R.drawable.trans);
			btn_sound3.setBackgroundResource(R.drawable.trans);
			btn_sound4.setBackgroundResource(R.drawable.trans);
			btn_sound5.setBackgroundResource(R.drawable.trans);
			btn_sound6.setBackgroundResource(R.drawable.trans);
			btn_sound7.setBackgroundResource(R.drawable.tick);
			btn_sound8.setBackgroundResource(R.drawable.trans);
			btn_sound9.setBackgroundResource(R.drawable.trans);
			btn_sound10.setBackgroundResource(R.drawable.trans);
		} else if (sound_pos == 8) {
			btn_sound1.setBackgroundResource(R.drawable.trans);
			btn_sound2.setBackgroundResource(R.drawable.trans);
			btn_sound3.setBackgroundResource(R.drawable.trans);
			btn_sound4.setBackgroundResource(R.drawable.trans);
			btn_sound5.setBackgroundResource(R.drawable.trans);
			btn_sound6.setBackgroundResource(R.drawable.trans);
			btn_sound7.setBackgroundResource(R.drawable.trans);
			btn_sound8.setBackgroundResource(R.drawable.tick);
			btn_sound9.setBackgroundResource(R.drawable.trans);
			btn_sound10.setBackgroundResource(R.drawable.trans);
		} else if (sound_pos == 9) {
			btn_sound1.setBackgroundResource(R.drawable.trans);
			btn_sound2.setBackgroundResource(R.drawable.trans);
			btn_sound3.setBackgroundResource(R.drawable.trans);
			btn_sound4.setBackgroundResource(R.drawable.trans);
			btn_sound5.setBackgroundResource(R.drawable.trans);
			btn_sound6.setBackgroundResource(R.drawable.trans);
			btn_sound7.setBackgroundResource(R.drawable.trans);
			btn_sound8.setBackgroundResource(R.drawable.trans);
			btn_sound9.setBackgroundResource(R.drawable.tick);
			btn_sound10.setBackgroundResource(R.drawable.trans);
		}

	}

	@Override
	public void onClick(View v) {

		// The two image buttons are checked first; the remaining branches each accept either a row
		// id or its button id.
		if (v.getId() == R.id.imgbtnfav) {

			// The help screen needs a network, so without one only a short toast is shown and no
			// activity starts.
			if(Global.isNetworkConnected(this))
			{
				Intent i=new Intent(this, DeveloperHelpActivity.class);
				startActivity(i);
			}
			else
			{
				Toast.makeText(getApplicationContext(), "Opps !! Require internet connection",Toast.LENGTH_SHORT).show();
			}
		} else if (v.getId() == R.id.imgbtnback) {
			// Closing here leads to onPause, which sets the hold and fade-out pair for the way
			// back.
			finish();
		} else if (v.getId() == R.id.rel_sound1 || v.getId() == R.id.btn_sound1) {
			// The number is stored first and then the ten buttons are repainted exactly as the
			// matching branch in onCreate would, so the screen and the saved value agree and
			// reopening the screen shows the same tick.
			CommomPref.setSound_position(getApplicationContext(), 1);
			btn_sound1.setBackgroundResource(R.drawable.tick);
			btn_sound2.setBackgroundResource(R.drawable.trans);
			btn_sound3.setBackgroundResource(R.drawable.trans);
			btn_sound4.setBackgroundResource(R.drawable.trans);
			btn_sound5.setBackgroundResource(R.drawable.trans);
			btn_sound6.setBackgroundResource(R.drawable.trans);
			btn_sound7.setBackgroundResource(R.drawable.trans);
			btn_sound8.setBackgroundResource(R.drawable.trans);
			btn_sound9.setBackgroundResource(R.drawable.trans);
			btn_sound10.setBackgroundResource(R.drawable.trans);
			// Tries to show an ad after the pick; if none has finished loading, showInterstitial
			// only starts a load, so early taps may show nothing.
			showInterstitial();
		} else if (v.getId() == R.id.rel_sound2 || v.getId() == R.id.btn_sound2) {
			CommomPref.setSound_position(getApplicationContext(), 2);
			btn_sound1.setBackgroundResource(R.drawable.trans);
			btn_sound2.setBackgroundResource(R.drawable.tick);
			btn_sound3.setBackgroundResource(R.drawable.trans);
			btn_sound4.setBackgroundResource(R.drawable.trans);
			btn_sound5.setBackgroundResource(R.drawable.trans);
			btn_sound6.setBackgroundResource(R.drawable.trans);
			btn_sound7.setBackgroundResource(R.drawable.trans);
			btn_sound8.setBackgroundResource(R.drawable.trans);
			btn_sound9.setBackgroundResource(R.drawable.trans);
			btn_sound10.setBackgroundResource(R.drawable.trans);
			showInterstitial();
		} else if (v.getId() == R.id.rel_sound3 || v.getId() == R.id.btn_sound3) {
			CommomPref.setSound_position(getApplicationContext(), 3);
			btn_sound1.setBackgroundResource(R.drawable.trans);
			btn_sound2.setBackgroundResource(R.drawable.trans);
			btn_sound3.setBackgroundResource(R.drawable.tick);
			btn_sound4.setBackgroundResource(R.drawable.trans);
			btn_sound5.setBackgroundResource(R.drawable.trans);
			btn_sound6.setBackgroundResource(R.drawable.trans);
			btn_sound7.setBackgroundResource(R.drawable.trans);
			btn_sound8.setBackgroundResource(R.drawable.trans);
			btn_sound9.setBackgroundResource(R.drawable.trans);
			btn_sound10.setBackgroundResource(R.drawable.trans);
			showInterstitial();
		} else if (v.getId() == R.id.rel_sound4 || v.getId() == R.id.btn_sound4) {
			// Picks 4, 6 and 8 save the number and repaint the ticks but end without calling
			// showInterstitial, so they never bring up an ad.
			CommomPref.setSound_position(getApplicationContext(), 4);
			btn_sound1.setBackgroundResource(R.drawable.trans);
			btn_sound2.setBackgroundResource(R.drawable.trans);
			btn_sound3.setBackgroundResource(R.drawable.trans);
			btn_sound4.setBackgroundResource(R.drawable.tick);
			btn_sound5.setBackgroundResource(R.drawable.trans);
			btn_sound6.setBackgroundResource(R.drawable.trans);
			btn_sound7.setBackgroundResource(R.drawable.trans);
			btn_sound8.setBackgroundResource(R.drawable.trans);
			btn_sound9.setBackgroundResource(R.drawable.trans);
			btn_sound10.setBackgroundResource(R.drawable.trans);
		} else if (v.getId() == R.id.rel_sound5 || v.getId() == R.id.btn_sound5) {
			CommomPref.setSound_position(getApplicationContext(), 5);
			btn_sound1.setBackgroundResource(R.drawable.trans);
			btn_sound2.setBackgroundResource(R.drawable.trans);
			btn_sound3.setBackgroundResource(R.drawable.trans);
			btn_sound4.setBackgroundResource(R.drawable.trans);
			btn_sound5.setBackgroundResource(R.drawable.tick);
			btn_sound6.setBackgroundResource(R.drawable.trans);
			btn_sound7.setBackgroundResource(R.drawable.trans);
			btn_sound8.setBackgroundResource(R.drawable.trans);
			btn_sound9.setBackgroundResource(R.drawable.trans);
			btn_sound10.setBackgroundResource(R.drawable.trans);
			showInterstitial();
		} else if (v.getId() == R.id.rel_sound6 || v.getId() == R.id.btn_sound6) {
			CommomPref.setSound_position(getApplicationContext(), 6);
			btn_sound1.setBackgroundResource(R.drawable.trans);
			btn_sound2.setBackgroundResource(R.drawable.trans);
			btn_sound3.setBackgroundResource(R.drawable.trans);
			btn_sound4.setBackgroundResource(R.drawable.trans);
			btn_sound5.setBackgroundResource(R.drawable.trans);
			btn_sound6.setBackgroundResource(R.drawable.tick);
			btn_sound7.setBackgroundResource(R.drawable.trans);
			btn_sound8.setBackgroundResource(R.drawable.trans);
			btn_sound9.setBackgroundResource(R.drawable.trans);
			btn_sound10.setBackgroundResource(R.drawable.trans);
		} else if (v.getId() == R.id.rel_sound7 || v.getId() == R.id.btn_sound7) {
			CommomPref.setSound_position(getApplicationContext(), 7);
			btn_sound1.setBackgroundResource(R.drawable.trans);
			btn_sound2.setBackgroundResource(R.drawable.trans);
			btn_sound3.setBackgroundResource(R.drawable.trans);
			btn_sound4.setBackgroundResource(R.drawable.trans);
			btn_sound5.setBackgroundResource(R.drawable.trans);
			btn_sound6.setBackgroundResource(R.drawable.trans);
			btn_sound7.setBackgroundResource(R.drawable.tick);
			btn_sound8.setBackgroundResource(R.drawable.trans);
			btn_sound9.setBackgroundResource(R.drawable.trans);
			btn_sound10.setBackgroundResource(R.drawable.trans);
			showInterstitial();
		} else if (v.getId() == R.id.rel_sound8 || v.getId() == R.id.btn_sound8) {
			CommomPref.setSound_position(getApplicationContext(), 8);
			btn_sound1.setBackgroundResource(R.drawable.trans);
			btn_sound2.setBackgroundResource(R.drawable.trans);
			btn_sound3.setBackgroundResource(R.drawable.trans);
			btn_sound4.setBackgroundResource(R.drawable.trans);
			btn_sound5.setBackgroundResource(R.drawable.trans);
			btn_sound6.setBackgroundResource(R.drawable.trans);
			btn_sound7.setBackgroundResource(R.drawable.trans);
			btn_sound8.setBackgroundResource(R.drawable.tick);
			btn_sound9.setBackgroundResource(R.drawable.trans);
			btn_sound10.setBackgroundResource(R.drawable.trans);
		} else if (v.getId() == R.id.rel_sound9 || v.getId() == R.id.btn_sound9) {
			CommomPref.setSound_position(getApplicationContext(), 9);
			btn_sound1.setBackgroundResource(R.drawable.trans);
			btn_sound2.setBackgroundResource(R.drawable.trans);
			btn_sound3.setBackgroundResource(R.drawable.trans);
			btn_sound4.setBackgroundResource(R.drawable.trans);
			btn_sound5.setBackgroundResource(R.drawable.trans);
			btn_sound6.setBackgroundResource(R.drawable.trans);
			btn_sound7.setBackgroundResource(R.drawable.trans);
			btn_sound8.setBackgroundResource(R.drawable.trans);
			btn_sound9.setBackgroundResource(R.drawable.tick);
			btn_sound10.setBackgroundResource(R.drawable.trans);
			showInterstitial();
		} else if (v.getId() == R.id.rel_sound10 || v.getId() == R.id.btn_sound10) {
			// The value 10 is the highest written here, which matches the ten branches read back
			// in onCreate.
			CommomPref.setSound_position(getApplicationContext(), 10);
			btn_sound1.setBackgroundResource(R.drawable.trans);
			btn_sound2.setBackgroundResource(R.drawable.trans);
			btn_sound3.setBackgroundResource(R.drawable.trans);
			btn_sound4.setBackgroundResource(R.drawable.trans);
			btn_sound5.setBackgroundResource(R.drawable.trans);
			btn_sound6.setBackgroundResource(R.drawable.trans);
			btn_sound7.setBackgroundResource(R.drawable.trans);
			btn_sound8.setBackgroundResource(R.drawable.trans);
			btn_sound9.setBackgroundResource(R.drawable.trans);
			btn_sound10.setBackgroundResource(R.drawable.tick);
			showInterstitial();
		}

	}
	/**
	 * This shows the loaded interstitial. Otherwise it asks for a new one so the next call may
	 * succeed. The null check is here, but loadInterstitial dereferences mInterstitialAd directly. That
	 * is fine only because onCreate sets it before anything else runs.
	 */
	private void showInterstitial() {
		// show() only runs when the ad has finished loading; isLoaded stays false while a request
		// is still in progress, so a tap during that time goes to the else branch.
		if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		} else {
			loadInterstitial();
		}
	}
	/**
	 * Requests a new ad only when none is loaded, so calling this after a close, or from
	 * showInterstitial when no ad is ready, never replaces an ad that is already waiting.
	 */
	private void loadInterstitial() {
		if (!mInterstitialAd.isLoaded()) {
			// A plain request with no test device, unlike the banner request built in onCreate.
			AdRequest adRequest = new AdRequest.Builder().build();
			mInterstitialAd.loadAd(adRequest);
		}

	}

	/**
	 * Pauses the banner before the activity itself pauses; mAdView is null whenever no network was
	 * found in onCreate, so the check avoids a NullPointerException.
	 */
	public void onPause() {
		if (mAdView != null) {
			mAdView.pause();
		}

		// The reverse of the entry pair set in onCreate: this screen fades out while the next one
		// holds.
		overridePendingTransition(R.anim.hold, android.R.anim.fade_out);
		super.onPause();
	}

	@Override
	public void onResume() {
		// The banner resumes only after super.onResume has run, the mirror of onPause, where it is
		// paused before super.onPause.
		super.onResume();

		if (mAdView != null) {
			mAdView.resume();
		}
	}

	@Override
	public void onDestroy() {
		// The banner is released before super.onDestroy; the null check covers a screen opened
		// without a network, where no banner was ever looked up.
		if (mAdView != null) {
			mAdView.destroy();
		}
		super.onDestroy();
	}
}
