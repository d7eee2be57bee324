/*
 * Runs the settings screen for the lock screen, with on/off switches for the locker, sound and
 * vibration. The locker switch is stored as the "enable" string in the "MyPref" preferences and
 * starts or stops LockerService to match; sound and vibration go through CommomPref. When a
 * network is available, onCreate starts DownloadXML, which parses each "item" of an XML feed into
 * the static arr_tick list, and Setdata then shows that list in a grid through FeedAdapter. Banner
 * and interstitial ads load alongside. On API 23 and later, switching the locker on needs the
 * overlay permission and then READ_PHONE_STATE, and each route that grants them ends by writing
 * "enable" and starting the service.
 */
package com.pellavan.romance.photo.zipper.lock.screen;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.lockscreen.adnetwork.DeveloperHelpActivity;
import com.lockscreen.adnetwork.ExitHelpActivity;
import com.lockscreen.adnetwork.ticktostart;
import com.squareup.picasso.Picasso;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class Activity_Settings_First extends Activity implements OnClickListener {

	private Button btn_enable, btn_setsound, btn_setvibrate;
	private ImageButton imgbtnfav;
	private RelativeLayout rel_enable, rel_setsound, rel_setvibrate,
			rel_setting, rel_more;
	private TextView txt_title, textenable, textsetsound, texsetvibrate,
			txtsetting, txtmoreapps;
	private SharedPreferences pref;
	/**
	 * Typeface shared with FeedAdapter rows, which read it after FindIDS has assigned it.
	 */
	public static Typeface clock;
	/**
	 * enable mirrors the "enable" preference. This class writes only "enable" or "disable" there,
	 * and it compares them with equalsIgnoreCase.
	 */
	private String enable, pass;
	private AdView mAdView;
	private Editor editor;
	/**
	 * Written on the background thread by doInBackground and read in onPostExecute. It stays null
	 * if the download or parse fails, so no grid is built.
	 */
	NodeList nodelist;
	ProgressDialog pDialog;
	GridView gridView;
	/**
	 * Replaced by a fresh list in each onPostExecute. The adapter keeps whichever list it was
	 * built with.
	 */
	public static ArrayList<ticktostart> arr_tick = new ArrayList<ticktostart>();
	FeedAdapter adapter;
	private InterstitialAd mInterstitialAd;

	@Override
	@SuppressLint({ "NewApi", "InflateParams" })
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
		setContentView(R.layout.setting_first);
		// This app's own market link. FeedAdapter compares each feed entry's Applink to it and, on
		// a match, shows the data stored from the feed's fifth item instead.
		Global.appspackage = "market://details?id="
				+ getPackageName();
		if (Global.isNetworkConnected(Activity_Settings_First.this)) {
			new DownloadXML().execute(Global.TicktostartURL);
		} else {
			// Offline there is no feed, so the container's height is set to zero before the first
			// layout and the empty area takes no space.
			LinearLayout adViewLayout = (LinearLayout) findViewById(R.id.adView);
			LayoutParams params = adViewLayout.getLayoutParams();
			params.height = 0;
		}
		// ::::::Admob Ads Integration ::::::/
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
		// Reloading on close means the next showInterstitial call can find a loaded ad.
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				loadInterstitial();
			}
		});
		loadInterstitial();
		if (Global.isNetworkConnected(getApplicationContext())) {
			mAdView = (AdView) findViewById(R.id.admob_banner);
			// Requests the banner with the emulator registered as a test device.
			AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
			mAdView.loadAd(adRequest);
		}
		// :::::: END Admob Banner Ad ::::::/
		FindIDS();
		// Initialize SharedPreferences
		pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
		editor = pref.edit();
		pass = pref.getString("pass", "passcode");
	}

	// FindID Functions
	private void FindIDS() {
		// The font is loaded from assets on each FindIDS call and applied to every label below.
		clock = Typeface.createFromAsset(getAssets(), "montereyflf.ttf");
		imgbtnfav = (ImageButton) findViewById(R.id.imgbtnfav);
		btn_enable = (Button) findViewById(R.id.btn_enable);
		btn_setsound = (Button) findViewById(R.id.btn_setsound);
		btn_setvibrate = (Button) findViewById(R.id.btn_setvibrate);
		txt_title = (TextView) findViewById(R.id.txt_title);
		textenable = (TextView) findViewById(R.id.textenable);
		textsetsound = (TextView) findViewById(R.id.textsetsound);
		texsetvibrate = (TextView) findViewById(R.id.texsetvibrate);
		txtsetting = (TextView) findViewById(R.id.txtsetting);
		txtmoreapps = (TextView) findViewById(R.id.txtmoreapps);
		txt_title.setTypeface(clock);
		textenable.setTypeface(clock);
		texsetvibrate.setTypeface(clock);
		textsetsound.setTypeface(clock);
		txtsetting.setTypeface(clock);
		txtmoreapps.setTypeface(clock);
		rel_enable = (RelativeLayout) findViewById(R.id.rel_enable);
		rel_setsound = (RelativeLayout) findViewById(R.id.rel_setsound);
		rel_setvibrate = (RelativeLayout) findViewById(R.id.rel_setvibrate);
		rel_setting = (RelativeLayout) findViewById(R.id.rel_setting);
		rel_more = (RelativeLayout) findViewById(R.id.rel_more);
		rel_setting.setOnClickListener(this);
		imgbtnfav.setOnClickListener(this);
		btn_enable.setOnClickListener(this);
		btn_setvibrate.setOnClickListener(this);
		btn_setsound.setOnClickListener(this);
		rel_enable.setOnClickListener(this);
		rel_setvibrate.setOnClickListener(this);
		rel_setsound.setOnClickListener(this);
		rel_more.setOnClickListener(this);
		pref = getSharedPreferences("MyPref", MODE_PRIVATE);
		enable = pref.getString("enable", "disable");
		// SetUp Enable and Default Values
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

			// A missing key reads as "disable" on API 23 and later, where enabling needs
			// permissions first. Earlier versions treat a missing key as enabled.
			enable = pref.getString("enable", "disable");

		} else {
			enable = pref.getString("enable", "enable");
		}
		// Cached in Global so the switch images below, and the click handler, start from the
		// stored state.
		Global.vibrate = CommomPref
				.getvibrate(getApplicationContext());
		Global.Sound = CommomPref.getSound(getApplicationContext());
		if (enable.equalsIgnoreCase("enable")) {
			btn_enable.setBackgroundResource(R.drawable.switch_on);
		} else {
			btn_enable.setBackgroundResource(R.drawable.switch_off);
		}
		if (Global.Sound) {
			btn_setsound.setBackgroundResource(R.drawable.switch_on);
		} else {
			btn_setsound.setBackgroundResource(R.drawable.switch_off);
		}
		if (Global.vibrate) {
			btn_setvibrate.setBackgroundResource(R.drawable.switch_on);
		} else {
			btn_setvibrate.setBackgroundResource(R.drawable.switch_off);
		}
	}

	@Override
	public void onClick(View v) {
		Intent i;
		// Opens the second settings screen, then shows the interstitial if one is loaded, or
		// requests one otherwise.
		if ((v.getId() == R.id.rel_setting) || (v.getId() == R.id.txtsetting)) {
			i = new Intent(Activity_Settings_First.this,
					Activity_Settings_second.class);

			startActivity(i);
			showInterstitial();
		} else if ((v.getId() == R.id.rel_enable)
				|| (v.getId() == R.id.btn_enable)) {
			// The preference is read again on each click, with the same per-version default,
			// rather than trusting the field.
			pref = getSharedPreferences("MyPref", MODE_PRIVATE);
			editor = pref.edit();

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				enable = pref.getString("enable", "disable");
			} else {
				enable = pref.getString("enable", "enable");
			}

			if (enable != null) {
				// Enabled case: commit "disable" synchronously, show the off image and stop the
				// service. Disabled case: on API 23 and later the permission chain writes "enable"
				// only once both grants exist; earlier versions enable at once.
				if (enable.equalsIgnoreCase("enable")) {
					editor.putString("enable", "disable");
					editor.commit();
					btn_enable.setBackgroundResource(R.drawable.switch_off);
					stopService();
				} else {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
						checkDrawOverlayPermission();
					} else {
						editor.putString("enable", "enable");
						editor.commit();
						startService();
						btn_enable.setBackgroundResource(R.drawable.switch_on);
					}
				}
			}
		} else if ((v.getId() == R.id.rel_setsound)
				|| (v.getId() == R.id.btn_setsound)) {
			// Global.Sound is a Boolean object, so a null value from CommomPref makes the click do
			// nothing.
			Global.Sound = CommomPref.getSound(this);
			if (Global.Sound != null) {
				if (Global.Sound) {
					CommomPref.setSound(this, false);
					btn_setsound.setBackgroundResource(R.drawable.switch_off);
				} else {
					CommomPref.setSound(this, true);
					btn_setsound.setBackgroundResource(R.drawable.switch_on);
				}
			}
		} else if ((v.getId() == R.id.rel_setvibrate)
				|| (v.getId() == R.id.btn_setvibrate)) {
			Global.vibrate = CommomPref
					.getvibrate(getApplicationContext());
			// Same null-tolerant toggle as sound, persisted through CommomPref with the
			// application context.
			if (Global.vibrate != null) {
				if (Global.vibrate) {
					CommomPref.setvibrate(
							getApplicationContext(), false);
					btn_setvibrate
							.setBackgroundResource(R.drawable.switch_off);
				} else {
					CommomPref.setvibrate(
							getApplicationContext(), true);
					btn_setvibrate
							.setBackgroundResource(R.drawable.switch_on);
				}
			}
		} else if (v.getId() == R.id.imgbtnfav) {
			// The help screen opens only with a connection; offline shows a toast instead.
			if (Global.isNetworkConnected(Activity_Settings_First.this)) {
				i = new Intent(this, DeveloperHelpActivity.class);
				startActivity(i);
			} else {
				Toast.makeText(getApplicationContext(),
						"Opps !! Require internet connection",
						Toast.LENGTH_SHORT).show();
			}
		} else if (v.getId() == R.id.rel_more) {
			if (Global.isNetworkConnected(Activity_Settings_First.this)) {
				try {
					// If no activity can handle the link, startActivity throws and the catch turns
					// that into a toast.
					Intent goToMarket = new Intent(Intent.ACTION_VIEW,
							Uri.parse(Global.moreapplink));
					startActivity(goToMarket);
				} catch (Exception e) {
					Toast.makeText(getApplicationContext(),
							"Opps.. Something Wrong..!!!", Toast.LENGTH_LONG)
							.show();
				}
			} else {
				Toast.makeText(getApplicationContext(),
						"Opps !! Require internet connection",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	// Admob Interstitial Ad
	private void showInterstitial() {
		// When no ad is ready yet, a load is requested so a later call can show one.
		if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		} else {
			loadInterstitial();
		}
	}

	private void loadInterstitial() {
		// Skips the request while an ad is already loaded, so a ready ad is not replaced.
		if (!mInterstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder().build();
			mInterstitialAd.loadAd(adRequest);
		}
	}

	// Admob Interstitial Ad End
	@Override
	public void onPause() {
		if (mAdView != null) {
			mAdView.pause();
		}
		// Sets the fade-out transition for leaving this screen before the framework pause.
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

	@Override
	public void onDestroy() {
		// Destroy the AdView.
		if (mAdView != null) {
			mAdView.destroy();
		}
		if (pDialog != null) {
			// The dialog is dismissed so it does not outlive the activity if the download is still
			// running.
			pDialog.dismiss();
		}
		startService();
		super.onDestroy();
	}

	// Stop Service
	private void stopService() {
		stopService(new Intent(this, LockerService.class));
	}

	// Start Service
	private void startService() {
		// Passing an Intent resolves to Activity.startService(Intent), not to this no-argument
		// helper, so this is not a recursive call; stopService above works the same way.
		startService(new Intent(this, LockerService.class));
	}

	// A field that the item lacks, or leaves empty, reads as null.
	private static String getNode(String sTag, Element eElement) {
		// Takes the first descendant with the tag and returns only its first child's value. For
		// <name>Foo</name> this gives "Foo", while a first child that is an element has a null
		// node value.
		Node nTag = eElement.getElementsByTagName(sTag).item(0);
		if (nTag == null || !nTag.hasChildNodes()) {
			return null;
		}
		NodeList nlList = nTag.getChildNodes();
		Node nValue = nlList.item(0);
		return nValue.getNodeValue();
	}

	@SuppressLint("InflateParams")
	private void Setdata() {
		// Connectivity is checked again because the download may finish after the connection
		// drops. Each call appends a newly inflated feed view to the container.
		if (Global.isNetworkConnected(Activity_Settings_First.this)) {
			LinearLayout adViewLayout = (LinearLayout) findViewById(R.id.adView);
			LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			View feedView = inflater.inflate(R.layout.adview_layout, null);
			adViewLayout.addView(feedView);
			gridView = (GridView) feedView.findViewById(R.id.gridView1);
			adapter = new FeedAdapter(arr_tick, this);
			gridView.setAdapter(adapter);
			// rel_more becomes visible only once the feed has been shown.
			rel_more.setVisibility(View.VISIBLE);
		}
	}

	@Override
	@SuppressLint("InlinedApi")
	public void onBackPressed() {
		// Online, leaves through ExitHelpActivity and then finishes; offline, it just finishes.
		if (Global.isNetworkConnected(getApplicationContext())) {
			Intent ExitHelp = new Intent(getApplicationContext(),
					ExitHelpActivity.class);
			ExitHelp.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(ExitHelp);
			finish();
		} else {
			finish();
		}
	}

	// Permission Check for android 6.0 and above
	@SuppressLint("NewApi")
	public void checkDrawOverlayPermission() {
		// Without the overlay permission, opens the system screen for this package; the answer
		// comes back in onActivityResult under request code 123. With it, a false result from
		// isTelephonePermissionGranted means a request is pending and onRequestPermissionsResult
		// finishes the job.
		if (!Settings.canDrawOverlays(this)) {
			Intent intent = new Intent(
					Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
					Uri.parse("package:" + getPackageName()));
			startActivityForResult(intent, 123);
		} else {
			if (isTelephonePermissionGranted()) {
				editor.putString("enable", "enable");
				editor.commit();
				startService();
				btn_enable.setBackgroundResource(R.drawable.switch_on);
			}
		}
	}

	@Override
	@SuppressLint("NewApi")
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// resultCode is ignored, and the permission is checked again directly.
		if (requestCode == 123) {
			if (Settings.canDrawOverlays(this)) {
				// Same ending as the granted branch of checkDrawOverlayPermission, including the
				// possible phone-permission request.
				if (isTelephonePermissionGranted()) {
					editor.putString("enable", "enable");
					editor.commit();
					startService();
					btn_enable.setBackgroundResource(R.drawable.switch_on);
				}
			}
		}
	}

	private void permission_Dialog() {
		// A full-screen dialog that stays up on outside touches. "Later" only dismisses it; the
		// other button opens this app's details page in system settings so permissions can be
		// granted there.
		final Dialog permission_Dialog = new Dialog(this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		permission_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		permission_Dialog.setContentView(R.layout.permission_dialog);
		permission_Dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		permission_Dialog.setCanceledOnTouchOutside(false);
		Button btn_later = (Button) permission_Dialog
				.findViewById(R.id.btn_later);
		Button btn_letdothis = (Button) permission_Dialog
				.findViewById(R.id.btn_letdothis);
		btn_later.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				permission_Dialog.dismiss();
			}
		});
		btn_letdothis.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				permission_Dialog.dismiss();
				Intent intent = new Intent();
				intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
				Uri uri = Uri.fromParts("package", getPackageName(), null);
				intent.setData(uri);
				startActivity(intent);
				Toast.makeText(getApplicationContext(),
						"Please Give Permission First !!!", Toast.LENGTH_SHORT)
						.show();
			}
		});
		permission_Dialog.show();
	}

	@SuppressLint("NewApi")
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		// Every requestCode takes this path, and only the first result is checked. A denial, or an
		// empty result array, shows the explanation dialog.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (grantResults.length > 0
				&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			editor.putString("enable", "enable");
			editor.commit();
			startService();
			btn_enable.setBackgroundResource(R.drawable.switch_on);
		} else {
			permission_Dialog();
		}
	}

	@SuppressLint("NewApi")
	public boolean isTelephonePermissionGranted() {
		// Below API 23 permissions come with install, so this returns true. On newer versions it
		// returns false after starting the asynchronous request with code 1.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.READ_PHONE_STATE }, 1);
				return false;
			}
		}
		return true;
	}

	// AsynTask Functions
	private class DownloadXML extends AsyncTask<String, Void, Void> {
		@SuppressLint("NewApi")
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Created before the download; dismissed in onPostExecute and again in onDestroy.
			pDialog = new ProgressDialog(Activity_Settings_First.this);
			pDialog.setMessage("Loading...");
			pDialog.setIndeterminate(false);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(String... Url) {
			try {
				// Only the first URL argument is used.
				URL url = new URL(Url[0]);
				DocumentBuilderFactory dbf = DocumentBuilderFactory
						.newInstance();
				DocumentBuilder db = dbf.newDocumentBuilder();
				InputStream in = url.openStream();
				Document doc;
				try {
					doc = db.parse(new InputSource(in));
				} finally {
					// The stream is closed even when parsing throws.
					in.close();
				}
				// normalize merges adjacent text nodes, so getNode's first child holds the whole
				// text of a field.
				doc.getDocumentElement().normalize();
				nodelist = doc.getElementsByTagName("item");
			} catch (Exception e) {
				// Any failure is only logged, which leaves nodelist null so onPostExecute skips
				// the grid.
				Log.e("Error", String.valueOf(e.getMessage()));
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void args) {
			// A new list is built on the UI thread, then handed to a new adapter in Setdata.
			arr_tick = new ArrayList<ticktostart>();
			if (nodelist != null) {
				for (int temp = 0; temp < nodelist.getLength(); temp++) {
					Node nNode = nodelist.item(temp);
					ticktostart tick = new ticktostart();
					Element eElement = (Element) nNode;
					tick.id = getNode("id", eElement);
					tick.name = getNode("name", eElement);
					tick.Applink = getNode("Applink", eElement);
					tick.iconlink = getNode("iconlink", eElement);
					// Only the fifth item, at index 4, is copied into Global. FeedAdapter uses it
					// for any row whose Applink equals this app's own link; with fewer than five
					// items these fields are not set here.
					if (temp == 4) {
						Global.appslink = tick.Applink;
						Global.appsname = tick.name;
						Global.appsicon = tick.iconlink;
					}
					arr_tick.add(tick);
				}
				Setdata();
			}
			// Dismissed whether or not parsing produced a list.
			pDialog.dismiss();
		}
	}

	/**
	 * Grid adapter over the list reference it was given; a later reassignment of arr_tick does not
	 * change what it shows.
	 */
	public class FeedAdapter extends ArrayAdapter<ticktostart> {
		private List<ticktostart> appList;
		private Context context;
		private List<ticktostart> orgAppList;
		private LayoutInflater.Filter appFilter;

		public FeedAdapter(List<ticktostart> appList, Context ctx) {
			super(ctx, R.layout.adview_listitem, appList);
			this.appList = appList;
			this.context = ctx;
			this.orgAppList = appList;
		}

		public int getCount() {
			return appList.size();
		}

		public ticktostart getItem(int position) {
			return appList.get(position);
		}

		public long getItemId(int position) {
			// The item ID comes from the entry object's hashCode.
			return appList.get(position).hashCode();
		}

		@SuppressLint({ "ViewHolder", "InflateParams" })
		public View getView(int position, View convertView, ViewGroup parent) {
			// Each call inflates a new row, so convertView is returned only if something throws
			// before inflation.
			View view = convertView;
			try {
				ticktostart c = appList.get(position);
				LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
				view = inflater.inflate(R.layout.adview_listitem, null);
				TextView title = (TextView) view.findViewById(R.id.appname);
				ImageView thumb_image = (ImageView) view
						.findViewById(R.id.appicon);
				// A null Applink throws here, and the outer catch prints the exception and returns
				// convertView.
				if (c.Applink.equalsIgnoreCase(Global.appspackage)) {
					title.setText(Global.appsname);
					title.setTypeface(clock);
					Picasso.with(context).load(Global.appsicon)
							.into(thumb_image);

				} else {
					title.setText(c.name);
					title.setTypeface(clock);
					Picasso.with(context).load(c.iconlink).into(thumb_image);
				}
				// The tag carries the entry to the click listener below.
				view.setTag(c);
				view.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						ticktostart tick = (ticktostart) v.getTag();
						if (tick.Applink.equalsIgnoreCase(Global.appspackage)) {
							try {
								Intent goToMarket = new Intent(
										Intent.ACTION_VIEW,
										Uri.parse(Global.appslink));
								startActivity(goToMarket);
							} catch (Exception e) {
								try {
									String link = Global.appslink.replace(
											"market://details?id=",
											"https://play.google.com/store/apps/details?id=");
									Intent goToMarket = new Intent(
											Intent.ACTION_VIEW, Uri.parse(link));
									startActivity(goToMarket);
								} catch (Exception e1) {
									Toast.makeText(
											getApplicationContext(),
											"Opps.. Something Wrong..!!!",
											Toast.LENGTH_LONG).show();
								}
							}
						} else {
							// Same two-step fallback, using the entry's own Applink.
							try {
								Intent goToMarket = new Intent(
										Intent.ACTION_VIEW,
										Uri.parse(tick.Applink));
								startActivity(goToMarket);
							} catch (Exception e) {
								try {
									String link = tick.Applink.replace(
											"market://details?id=",
											"https://play.google.com/store/apps/details?id=");
									Intent goToMarket = new Intent(
											Intent.ACTION_VIEW, Uri.parse(link));
									startActivity(goToMarket);
								} catch (Exception e1) {
									Toast.makeText(
											getApplicationContext(),
											"Opps.. Something Wrong..!!!",
											Toast.LENGTH_LONG).show();
								}
							}
						}
					}
				});
			} catch (Exception e) {
				// Any error while building the row is printed, and whatever view exists at that
				// point is returned.
				System.out.println(e.toString());
			}
			return view;
		}
	}

}
