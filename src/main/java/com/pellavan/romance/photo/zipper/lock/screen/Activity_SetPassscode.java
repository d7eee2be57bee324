/*
 * Settings screen for turning a passcode lock on or off and for asking for a passcode change. It
 * stores the flags "setPasscode_Enable" and "ChangePasscode" in the "MyPref" shared preferences,
 * and mirrors the enable flag in Global.passcode and in the switch image. On API 23 and above,
 * enabling must pass two gates first: the overlay permission, granted on a system settings screen
 * and reported to onActivityResult, and the READ_PHONE_STATE runtime permission, reported to
 * onRequestPermissionsResult. Every path that grants both permissions writes both flags, shows
 * switch_on and calls App.lock(). A banner ad and an interstitial ad are also loaded, and the
 * interstitial reloads after each close.
 */
package com.pellavan.romance.photo.zipper.lock.screen;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.lockscreen.adnetwork.DeveloperHelpActivity;

public class Activity_SetPassscode extends Activity implements OnClickListener {
	private ImageButton imgbtnfav, imgbtnback;
	RelativeLayout rel_enablepasscode, rel_chnagepasscode, rel_more;
	private TextView textenablepasscode,txtchnagepasscode,txtmoreapps,txt_title;
	Typeface clock;
	/**
	 * Created once in onCreate and reused; the listener reloads it after each close so a later
	 * showInterstitial call can display it.
	 */
	private InterstitialAd mInterstitialAd;
	private Button btn_enable;
	/**
	 * Opened in onCreate; the permission callbacks write through this field, so they depend on
	 * onCreate having run first.
	 */
	SharedPreferences pref;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setpasscode);
		NativeExpressAdView adView = (NativeExpressAdView) this.findViewById(R.id.adView);
	    AdRequest request = new AdRequest.Builder().build();
	    adView.loadAd(request);
	    mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.ad_unit_id));		
		// An interstitial that has been shown cannot be shown again, so a new one is requested as
		// soon as the current one is closed.
		mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            	loadInterstitial();
            }
        });
		loadInterstitial();
		imgbtnfav = (ImageButton) findViewById(R.id.imgbtnfav);		
		imgbtnback = (ImageButton) findViewById(R.id.imgbtnback);
		
		rel_enablepasscode = (RelativeLayout) findViewById(R.id.rel_enablepasscode);
		rel_chnagepasscode = (RelativeLayout) findViewById(R.id.rel_chnagepasscode);
		rel_more = (RelativeLayout) findViewById(R.id.rel_more);
		
		txt_title=(TextView) findViewById(R.id.txt_title);
		textenablepasscode = (TextView) findViewById(R.id.textenablepasscode);
		txtchnagepasscode = (TextView) findViewById(R.id.txtchnagepasscode);
		txtmoreapps = (TextView) findViewById(R.id.txtmoreapps);
		
		btn_enable = (Button) findViewById(R.id.btn_enable);
		clock = Typeface.createFromAsset(getAssets(), "montereyflf.ttf");
		textenablepasscode.setTypeface(clock);
		txtchnagepasscode.setTypeface(clock);
		txtmoreapps.setTypeface(clock);
		txt_title.setTypeface(clock);

		imgbtnback.setOnClickListener(this);
		imgbtnfav.setOnClickListener(this);
		btn_enable.setOnClickListener(this);
		rel_more.setOnClickListener(this);
		rel_chnagepasscode.setOnClickListener(this);
		rel_enablepasscode.setOnClickListener(this);
		pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);

		// On first run the key is absent, so the default false leaves the switch off.
		Global.passcode = pref.getBoolean("setPasscode_Enable", false);

		if (Global.passcode) {
			btn_enable.setBackgroundResource(R.drawable.switch_on);
		} else {
			btn_enable.setBackgroundResource(R.drawable.switch_off);
		}
		
	}

	@Override
	public void onClick(View v) {
		// Views are told apart by id; rel_enablepasscode and btn_enable both lead to the same
		// toggle branch.
		if (v.getId() == R.id.imgbtnfav) {
			if (Global.isNetworkConnected(Activity_SetPassscode.this)) {
				Intent i=new Intent(this,DeveloperHelpActivity.class);
				startActivity(i);
			} else {
				Toast.makeText(getApplicationContext(), "Opps !! Require internet connection", Toast.LENGTH_SHORT).show();
			}

		} else if (v.getId() == R.id.imgbtnback) {
			finish();
		}else if (v.getId() == R.id.rel_more) {
			if (Global.isNetworkConnected(Activity_SetPassscode.this)) {
				// startActivity throws if no installed app can open the link; the catch turns that
				// into a toast instead of a crash.
				try {
					Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(Global.moreapplink));
					startActivity(goToMarket);
				} catch (Exception e) {
					Toast.makeText(getApplicationContext(), "Opps.. Something Wrong..!!!",Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(getApplicationContext(), "Opps !! Require internet connection", Toast.LENGTH_SHORT).show();
			}
		} else if (v.getId() == R.id.rel_enablepasscode || v.getId() == R.id.btn_enable) {

			// The flag is re-read from storage rather than taken from the field, so the toggle
			// acts on the last committed value.
			SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);

			Global.passcode = pref.getBoolean("setPasscode_Enable", false);

			// Turning off only clears setPasscode_Enable and leaves ChangePasscode as it was;
			// commit writes synchronously before the switch image changes.
			if (Global.passcode) {
				SharedPreferences.Editor edit = pref.edit();
				edit.putBoolean("setPasscode_Enable", false);
				edit.commit();
				btn_enable.setBackgroundResource(R.drawable.switch_off);
				showInterstitial();
			} else {
				// From API 23 the flags are written only after both permissions are confirmed,
				// either at once or later in one of the result callbacks.
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){					
						checkDrawOverlayPermission();
					
				}else{
					// Below API 23 permissions are granted at install time, so enabling happens at
					// once and also marks a passcode change as pending.
					SharedPreferences.Editor edit = pref.edit();
					edit.putBoolean("ChangePasscode", true);
					edit.putBoolean("setPasscode_Enable", true);
					edit.commit();
					btn_enable.setBackgroundResource(R.drawable.switch_on);
					App.lock();
					showInterstitial();

				}				
			}
		} else if (v.getId() == R.id.rel_chnagepasscode) {
			
			SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);

			Global.passcode = pref.getBoolean("setPasscode_Enable", false);
			// A change request is accepted only while the passcode is enabled; it sets
			// ChangePasscode and calls App.lock().
			if (Global.passcode) {
				SharedPreferences.Editor edit = pref.edit();
				edit.putBoolean("ChangePasscode", true);
				edit.commit();
				App.lock();
				showInterstitial();
			} else {
				Toast.makeText(getApplicationContext(), "Please Enable Passcode than Change Passcode.", Toast.LENGTH_SHORT).show();
			}
		}
	}
	/**
	 * When no ad is ready yet, this starts a load instead, so a later call may find one to show.
	 */
	private void showInterstitial() {
		if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
	    }
		else{
				loadInterstitial();
			}
	}

	private void loadInterstitial() {
		
	    // The load is skipped while an ad is already loaded, so a ready ad is not replaced;
	    // mInterstitialAd must already exist, which onCreate ensures before the first call.
	    if (!mInterstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder().build();	
			mInterstitialAd.loadAd(adRequest);
		}
	}
	
	@SuppressLint("NewApi")
	public void checkDrawOverlayPermission() {
         if (!Settings.canDrawOverlays(this)) {
             // send user to the device settings
             Intent myIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
             // Request code 123 is matched in onActivityResult once the user returns from the
             // overlay settings screen.
             startActivityForResult(myIntent,123);
         }else{
        	 // This call may itself send the phone-state request; a false result means the outcome
        	 // arrives later in onRequestPermissionsResult.
        	 if(isTelephonePermissionGranted()){
 	    		SharedPreferences.Editor edit = pref.edit();
				edit.putBoolean("ChangePasscode", true);
				edit.putBoolean("setPasscode_Enable", true);
				edit.commit();
				btn_enable.setBackgroundResource(R.drawable.switch_on);
				App.lock();
	    	}
         }
     }
	
	@SuppressLint("NewApi")
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    
    	// The grant is judged by checking canDrawOverlays again, not by resultCode; if the user
    	// did not grant it, nothing is written and the switch stays off.
    	if (requestCode == 123){
    			if(Settings.canDrawOverlays(this)){ 
    				
    				if(isTelephonePermissionGranted()){
    					SharedPreferences.Editor edit = pref.edit();
    					edit.putBoolean("ChangePasscode", true);
    					edit.putBoolean("setPasscode_Enable", true);
    					edit.commit();
    					btn_enable.setBackgroundResource(R.drawable.switch_on);
    					App.lock();
    				}
    				
    			}
    	}  
    }
	
	/**
	 * Shown after the phone-state permission is denied. "Later" only closes it, while the other
	 * button opens this app's details page in system settings so the user can grant the permission
	 * by hand.
	 */
	private void permission_Dialog() {

		final Dialog permission_Dialog = new Dialog(Activity_SetPassscode.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		permission_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		permission_Dialog.setContentView(R.layout.permission_dialog);
		permission_Dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		// Touching outside does not close it, so one of its two buttons has to be used.
		permission_Dialog.setCanceledOnTouchOutside(false);

		Button btn_later = (Button) permission_Dialog.findViewById(R.id.btn_later);
		Button btn_letdothis = (Button) permission_Dialog.findViewById(R.id.btn_letdothis);

		btn_later.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				permission_Dialog.dismiss();

			}
		});
		btn_letdothis.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				permission_Dialog.dismiss();
				Intent intent = new Intent();
				intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
				// Builds the "package:<name>" URI that the details-settings action needs to open
				// this app's page.
				Uri uri = Uri.fromParts("package", getPackageName(), null);
				intent.setData(uri);
				startActivity(intent);
				Toast.makeText(getApplicationContext(), "Please Give Permission First !!!", Toast.LENGTH_SHORT).show();

			}
		});

		permission_Dialog.show();
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onRequestPermissionsResult(
			int requestCode, String permissions[], int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		    // The only request this class sends uses code 1 with the single READ_PHONE_STATE
		    // permission, so grantResults[0] is that permission. An empty array, as when the
		    // request is interrupted, falls through to the dialog.
		    if (grantResults.length > 0 && grantResults[0] ==
		            PackageManager.PERMISSION_GRANTED) {
		    	SharedPreferences.Editor edit = pref.edit();
				edit.putBoolean("ChangePasscode", true);
				edit.putBoolean("setPasscode_Enable", true);
				edit.commit();
				btn_enable.setBackgroundResource(R.drawable.switch_on);
				App.lock();

		    } else {
		    	permission_Dialog();
		    }
	}
	
	/**
	 * Returns true below API 23 because permissions are granted at install time. From API 23 it
	 * returns true only if the permission is already held; otherwise it sends the request with
	 * code 1 and returns false.
	 */
	@SuppressLint("NewApi")
	public boolean isTelephonePermissionGranted() {
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
	        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
	                == PackageManager.PERMISSION_GRANTED){
	            return true;
	        } else {
	        	ActivityCompat.requestPermissions(this,
	        	        new String[]{Manifest.permission.READ_PHONE_STATE},
	        	        1);
	            return false;
	        }
	    } else { 
	        return true; 
	    } 
	}

}
