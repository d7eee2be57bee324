/*
 * Robolectric tests for the settings screens. Each test builds a fresh activity, clicks rows by
 * view id and checks which screen the click starts, what it saves through CommomPref, or what
 * toast it shows. The static Global.isaddnetwork and the emulated network state decide where the
 * help row leads, so a test that changes them restores them itself. The last test feeds the ads
 * adapter five entries, and it lists only two of them.
 */
package com.pellavan.romance.photo.zipper.lock.screen;

import static com.pellavan.romance.photo.zipper.lock.screen.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lockscreen.adnetwork.DeveloperHelpActivity;
import com.lockscreen.adnetwork.ticktostart;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

	/**
	 * Builds the activity through create, start and resume, so its click listeners are set before
	 * any click.
	 */
	private static <T extends Activity> T start(Class<T> screen) {
		return Robolectric.buildActivity(screen).setup().get();
	}

	private static String clickAndGetStarted(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Each call takes one intent off Robolectric's queue of started activities, so every click
		// is checked against its own intent. A click that starts nothing makes next null, and the
		// test fails here.
		Intent next = shadowOf(activity).getNextStartedActivity();
		// Explicit intents are named by their target class, and implicit ones by their action,
		// such as the system lock row's SET_NEW_PASSWORD.
		return next.getComponent() != null ? next.getComponent().getClassName() : next.getAction();
	}

	@Test
	public void eachSettingsRowOpensItsScreen() {
		Activity_Settings_second activity = start(Activity_Settings_second.class);
		assertEquals(Activity_Change_Theme.class.getName(), clickAndGetStarted(activity, R.id.rel_changelocktheme));
		assertEquals(Activity_SetPassscode.class.getName(), clickAndGetStarted(activity, R.id.rel_setpasscode));
		assertEquals(Activity_List_Background.class.getName(), clickAndGetStarted(activity, R.id.rel_chnagebackground));
		assertEquals(Activity_Background.class.getName(), clickAndGetStarted(activity, R.id.rel_photo));
		assertEquals(Activity_Change_Clock_Color.class.getName(), clickAndGetStarted(activity, R.id.rel_changecockcolor));
		assertEquals(Activity_Change_Date_Color.class.getName(), clickAndGetStarted(activity, R.id.rel_changedatecolor));
		assertEquals(Activity_Sound.class.getName(), clickAndGetStarted(activity, R.id.rel_sound));
		assertEquals("android.app.action.SET_NEW_PASSWORD", clickAndGetStarted(activity, R.id.rel_disablesystemlock));
		activity.findViewById(R.id.imgbtnback).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void helpRowOpensTheAdNetworkOnlyWhenItIsOn() {
		Activity_Settings_second activity = start(Activity_Settings_second.class);
		// With the default flag value "1", the help row opens the ad network's screen.
		assertEquals(DeveloperHelpActivity.class.getName(), clickAndGetStarted(activity, R.id.rel_helpdev));
		Global.isaddnetwork = "0";
		try {
			activity.findViewById(R.id.rel_helpdev).performClick();
			Intent store = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, store.getAction());
			assertTrue(store.getDataString().startsWith("market://details?id="));
		} finally {
			// The flag is static and outlives this test, so it is set back to "1" even when an
			// assertion fails.
			Global.isaddnetwork = "1";
		}
	}

	@Test
	public void helpRowOfflineOnlyToasts() {
		ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the device look offline. It is set before the activity is
		// built.
		shadowOf(cm).setActiveNetworkInfo(null);
		Activity_Settings_second activity = start(Activity_Settings_second.class);
		activity.findViewById(R.id.rel_helpdev).performClick();
		assertEquals("Opps !! Require internet connection", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void themeTwoIsStoredAndGivenToTheLockScreen() {
		Activity_Change_Theme activity = start(Activity_Change_Theme.class);
		activity.findViewById(R.id.ziptheme2).performClick();
		// The second theme is stored as 1, so theme numbers start at 0.
		assertEquals(1, CommomPref.getZipTheme(app()));
		// LockScreenView.theme is static, so the lock screen reads the new theme without reloading
		// the preference.
		assertEquals(1, LockScreenView.theme);
		assertEquals("Change Theme Successfully !!", ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.ziptheme1).performClick();
		assertEquals(0, LockScreenView.theme);
	}

	private static void assertOnlyTicked(Activity activity, int position) {
		for (int i = 1; i <= 10; i++) {
			// Looks up btn_sound1 to btn_sound10 by name. Exactly one row carries the tick
			// drawable, and every other row shows the trans drawable.
			int id = activity.getResources().getIdentifier("btn_sound" + i, "id", activity.getPackageName());
			assertEquals("sound " + i, i == position ? R.drawable.tick : R.drawable.trans,
					backgroundRes(activity.findViewById(id)));
		}
	}

	@Test
	public void soundSevenIsStoredAndTickedAloneAlsoOnReopening() {
		Activity_Sound activity = start(Activity_Sound.class);
		// On a fresh start, sound 1 is ticked.
		assertOnlyTicked(activity, 1);
		activity.findViewById(R.id.rel_sound7).performClick();
		assertEquals(7, CommomPref.getSound_position(app()));
		assertOnlyTicked(activity, 7);
		// A second activity reads position 7 back from the preference, so the tick survives
		// reopening the screen.
		assertOnlyTicked(start(Activity_Sound.class), 7);
	}

	@Test
	public void adsAdapterListsAllButTheLastThreeEntries() {
		ArrayList<ticktostart> entries = new ArrayList<ticktostart>();
		for (int i = 1; i <= 5; i++) {
			ticktostart entry = new ticktostart();
			entry.name = "App " + i;
			entry.iconlink = "file:///none.png";
			entries.add(entry);
		}
		Activity activity = start(DeveloperHelpActivity.class);
		Setting_Main_Ads_Adapter adapter = new Setting_Main_Ads_Adapter(activity, entries);
		// Five entries give a count of two, because the last three entries are not listed.
		assertEquals(2, adapter.getCount());
		// Position 1 maps to the second entry, "App 2".
		TextView name = (TextView) adapter.getView(1, null, new FrameLayout(activity)).findViewById(R.id.appname);
		assertEquals("App 2", name.getText().toString());
	}
}
