/*
 * Robolectric tests for the first settings screen: the lock switch and the order of its
 * permissions, the sound and vibrate switches, the app grid read from the feed URL, and closing
 * the loading dialog. They also cover the help and back buttons with and without a network, and
 * the settings row.
 */
package com.pellavan.romance.photo.zipper.lock.screen;

import static com.pellavan.romance.photo.zipper.lock.screen.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.lockscreen.adnetwork.DeveloperHelpActivity;
import com.lockscreen.adnetwork.ExitHelpActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsFirstTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Activity_Settings_First start() {
		return Robolectric.buildActivity(Activity_Settings_First.class).setup().get();
	}

	@Test
	public void lockSwitchOnAsksOverlayThenPhonePermissionAndStartsService() {
		Activity_Settings_First activity = start();
		activity.findViewById(R.id.btn_enable).performClick();
		// Turning the lock on first asks for the overlay permission, and that grant alone stores
		// nothing and only leads to a READ_PHONE_STATE request. Only after the second grant is
		// "enable" stored, LockerService started and the switch drawn on.
		Intent overlay = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());

		ShadowSettings.setCanDrawOverlays(true);
		shadowOf(activity).receiveResult(overlay, 0, null);
		assertEquals("disable", myPref().getString("enable", "disable"));
		assertEquals(Manifest.permission.READ_PHONE_STATE,
				shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

		activity.onRequestPermissionsResult(1, new String[] { Manifest.permission.READ_PHONE_STATE },
				new int[] { PackageManager.PERMISSION_GRANTED });
		assertEquals("enable", myPref().getString("enable", "disable"));
		assertEquals(LockerService.class.getName(),
				shadowOf(app()).getNextStartedService().getComponent().getClassName());
		assertEquals(R.drawable.switch_on, backgroundRes(activity.findViewById(R.id.btn_enable)));
	}

	@Test
	public void lockSwitchOffStoresDisableAndStopsService() {
		// Starting with "enable" stored, the switch shows on; tapping its row stores "disable",
		// stops LockerService and draws the switch off.
		myPref().edit().putString("enable", "enable").commit();
		Activity_Settings_First activity = start();
		assertEquals(R.drawable.switch_on, backgroundRes(activity.findViewById(R.id.btn_enable)));
		activity.findViewById(R.id.rel_enable).performClick();
		assertEquals("disable", myPref().getString("enable", null));
		assertEquals(LockerService.class.getName(),
				shadowOf(app()).getNextStoppedService().getComponent().getClassName());
		assertEquals(R.drawable.switch_off, backgroundRes(activity.findViewById(R.id.btn_enable)));
	}

	@Test
	public void soundAndVibrateSwitchesToggleTheirOwnSetting() {
		Activity_Settings_First activity = start();
		// Both the button and its row toggle each setting, and the two settings change
		// independently: turning sound on leaves vibrate off.
		activity.findViewById(R.id.btn_setsound).performClick();
		assertTrue(CommomPref.getSound(app()));
		assertFalse(CommomPref.getvibrate(app()));
		assertEquals(R.drawable.switch_on, backgroundRes(activity.findViewById(R.id.btn_setsound)));
		activity.findViewById(R.id.rel_setsound).performClick();
		assertFalse(CommomPref.getSound(app()));

		activity.findViewById(R.id.rel_setvibrate).performClick();
		assertTrue(CommomPref.getvibrate(app()));
		assertEquals(R.drawable.switch_on, backgroundRes(activity.findViewById(R.id.btn_setvibrate)));
		activity.findViewById(R.id.btn_setvibrate).performClick();
		assertFalse(CommomPref.getvibrate(app()));
		assertEquals(R.drawable.switch_off, backgroundRes(activity.findViewById(R.id.btn_setvibrate)));
	}

	@Test
	public void feedGridShowsAppsKeepsTheFifthAndOpensTheTappedOne() throws Exception {
		// Six items with ids 1 to 6, market links ending in the id, and icon links that point to a
		// file that does not exist.
		StringBuilder feed = new StringBuilder("<items>");
		for (int i = 1; i <= 6; i++) {
			// The second item has an empty name and the third no icon link.
			feed.append("<item><id>").append(i).append("</id><name>").append(i == 2 ? "" : "App " + i)
					.append("</name><Applink>market://details?id=test.app").append(i).append("</Applink>")
					.append(i == 3 ? "" : "<iconlink>file:///none.png</iconlink>").append("</item>");
		}
		File file = folder.newFile("feed.xml");
		Files.write(file.toPath(), feed.append("</items>").toString().getBytes("UTF-8"));
		String feedURL = Global.TicktostartURL;
		// The feed URL is a static read when the screen loads, so it is pointed at the temporary
		// file before start and restored once the grid exists.
		Global.TicktostartURL = file.toURI().toString();
		Activity_Settings_First activity = start();
		waitFor(() -> activity.findViewById(R.id.gridView1) != null);
		Global.TicktostartURL = feedURL;
		GridView grid = (GridView) activity.findViewById(R.id.gridView1);
		idle();
		// All six items appear, including the one with an empty name and the one with no icon.
		// Global.appsname and appslink end up holding the fifth item, and rel_more becomes
		// visible.
		assertEquals(6, grid.getAdapter().getCount());
		ViewGroup first = (ViewGroup) grid.getChildAt(0);
		assertEquals("App 1", ((TextView) first.findViewById(R.id.appname)).getText().toString());
		assertEquals("", ((TextView) grid.getChildAt(1).findViewById(R.id.appname)).getText().toString());
		assertEquals("App 3", ((TextView) grid.getChildAt(2).findViewById(R.id.appname)).getText().toString());
		assertEquals("App 5", Global.appsname);
		assertEquals("market://details?id=test.app5", Global.appslink);
		assertTrue(activity.findViewById(R.id.rel_more).isShown());

		// Tapping an entry opens its Applink with ACTION_VIEW.
		first.performClick();
		Intent open = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("market://details?id=test.app1", open.getDataString());
	}

	@Test
	public void loadingDialogClosesWhenTheScreenIsDestroyedMidDownload() {
		// The paused executor holds back the screen's AsyncTask download, so the loading dialog is
		// still showing when the activity is paused, stopped and destroyed. Destroying must close
		// it, and running the download afterwards must not show it again.
		PausedExecutorService download = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(download);
		ActivityController<Activity_Settings_First> controller = Robolectric
				.buildActivity(Activity_Settings_First.class).setup();
		ProgressDialog loading = controller.get().pDialog;
		assertTrue(loading.isShowing());
		controller.pause().stop().destroy();
		assertFalse(loading.isShowing());
		download.runAll();
		idle();
		assertFalse(loading.isShowing());
	}

	@Test
	public void lockEnableSetterStoresFalse() {
		// Checks that storing false through setLockEnnabe reads back as false.
		CommomPref.setLockEnnabe(app(), false);
		assertFalse(CommomPref.getLockEnnabe(app()));
	}

	@Test
	public void offlineHelpToastsAndBackOnlyFinishes() {
		ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the ad view gets zero height, the help button only shows a
		// toast, and back finishes without starting an exit screen.
		shadowOf(cm).setActiveNetworkInfo(null);
		Activity_Settings_First activity = start();
		assertEquals(0, activity.findViewById(R.id.adView).getLayoutParams().height);
		activity.findViewById(R.id.imgbtnfav).performClick();
		assertEquals("Opps !! Require internet connection", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void onlineHelpAndBackOpenTheAdNetworkScreens() {
		// With Robolectric's default connected network, help opens DeveloperHelpActivity, the
		// branch that Global.isaddnetwork "1" selects, and back opens ExitHelpActivity before
		// finishing.
		Activity_Settings_First activity = start();
		activity.findViewById(R.id.imgbtnfav).performClick();
		assertEquals(DeveloperHelpActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.onBackPressed();
		assertEquals(ExitHelpActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void settingsRowOpensTheSecondScreen() {
		Activity_Settings_First activity = start();
		// The settings row opens Activity_Settings_second.
		activity.findViewById(R.id.rel_setting).performClick();
		assertEquals(Activity_Settings_second.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
