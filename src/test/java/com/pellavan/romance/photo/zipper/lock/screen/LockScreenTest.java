/*
 * Robolectric tests for the lock overlay. They cover enabling and changing the passcode on
 * Activity_SetPassscode, the screen-off receiver, zipper pulls below and beyond half the view,
 * sound and vibration on unzip, new and existing passcodes, and the background, colours and theme
 * a new LockScreenView shows. Most tests bind LockerService, lock through App.lock and take the
 * overlay as the first entry of windowViews(); an empty list means the lock was removed.
 */
package com.pellavan.romance.photo.zipper.lock.screen;

import static com.pellavan.romance.photo.zipper.lock.screen.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LockScreenTest {

	private ShadowMediaPlayer played;

	@After
	public void resetTheme() {
		// theme is static, so a test that sets it would otherwise leak zipper2 into later tests in
		// the same process.
		LockScreenView.theme = 0;
	}

	private static LockScreenView showLock() {
		bindLockerService();
		App.lock();
		idle();
		return (LockScreenView) windowViews().get(0);
	}

	private static void pullZipper(LockScreenView lock, float fraction) {
		// Pulls straight down by the given fraction of the view's height: 0.3 stays under the
		// half-height threshold and snaps back, while 0.7 passes it and unzips.
		drag(lock, 100, 10, 0, lock.getHeight() * fraction);
		idle();
	}

	private static void enterPasscode(LockScreenView lock, String passcode) {
		((EditText) lock.findViewById(R.id.editpasscode)).setText(passcode);
		lock.findViewById(R.id.btnok).performClick();
		idle();
	}

	@Test
	public void enablingPasscodeStoresItAndShowsTheLock() {
		bindLockerService();
		Activity_SetPassscode activity = Robolectric.buildActivity(Activity_SetPassscode.class).setup().get();
		activity.findViewById(R.id.btn_enable).performClick();
		// The overlay grant alone does not enable the passcode. setPasscode_Enable turns true only
		// after READ_PHONE_STATE is granted, which also sets ChangePasscode and shows one lock.
		Intent overlay = shadowOf(activity).getNextStartedActivityForResult().intent;
		ShadowSettings.setCanDrawOverlays(true);
		shadowOf(activity).receiveResult(overlay, 0, null);
		assertFalse(myPref().getBoolean("setPasscode_Enable", false));
		activity.onRequestPermissionsResult(1, new String[] { Manifest.permission.READ_PHONE_STATE },
				new int[] { PackageManager.PERMISSION_GRANTED });
		idle();
		assertTrue(myPref().getBoolean("setPasscode_Enable", false));
		assertTrue(myPref().getBoolean("ChangePasscode", false));
		assertEquals(R.drawable.switch_on, backgroundRes(activity.findViewById(R.id.btn_enable)));
		assertEquals(1, windowViews().size());

		// Tapping the row again turns the passcode off and draws the switch as switch_off.
		activity.findViewById(R.id.rel_enablepasscode).performClick();
		assertFalse(myPref().getBoolean("setPasscode_Enable", true));
		assertEquals(R.drawable.switch_off, backgroundRes(activity.findViewById(R.id.btn_enable)));
	}

	@Test
	public void changePasscodeShowsTheLockAskingForANewOneOnlyWhilePasscodeIsOn() {
		bindLockerService();
		Activity_SetPassscode activity = Robolectric.buildActivity(Activity_SetPassscode.class).setup().get();
		// While the passcode is off, change passcode only shows a toast, leaves ChangePasscode
		// false and shows no lock.
		activity.findViewById(R.id.rel_chnagepasscode).performClick();
		assertEquals("Please Enable Passcode than Change Passcode.", ShadowToast.getTextOfLatestToast());
		assertFalse(myPref().getBoolean("ChangePasscode", false));
		idle();
		assertTrue(windowViews().isEmpty());

		// Once the passcode is on, the same row shows the lock, and a full pull shows the field
		// with the hint "New passcode".
		myPref().edit().putBoolean("setPasscode_Enable", true).commit();
		activity.findViewById(R.id.rel_chnagepasscode).performClick();
		idle();
		LockScreenView lock = (LockScreenView) windowViews().get(0);
		pullZipper(lock, 0.7f);
		EditText field = (EditText) lock.findViewById(R.id.editpasscode);
		assertTrue(field.isShown());
		assertEquals("New passcode", field.getHint().toString());
	}

	@Test
	public void screenOffShowsTheLockOnlyWhileEnabledAndOnlyOnce() {
		LockerService service = bindLockerService();
		// With "disable" the broadcast shows nothing; after "enable" it shows the lock, and the
		// extra showView call must not add a second window.
		myPref().edit().putString("enable", "disable").commit();
		app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		idle();
		assertTrue(windowViews().isEmpty());

		myPref().edit().putString("enable", "enable").commit();
		app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		idle();
		service.showView();
		idle();
		assertEquals(1, windowViews().size());
	}

	@Test
	public void unzippingWithoutPasscodeOpensTheLockAndAShortPullDoesNot() {
		LockScreenView lock = showLock();
		pullZipper(lock, 0.3f);
		assertEquals(1, windowViews().size());
		// The short pull leaves the lock up and returns the zipper to translation 0.
		assertEquals(0f, lock.findViewById(R.id.imgzipper).getTranslationY(), 0f);
		pullZipper(lock, 0.7f);
		assertTrue(windowViews().isEmpty());
	}

	@Test
	public void unzippingPlaysTheChosenSoundAndVibratesWhenOn() {
		Uri sound7 = Uri.parse("android.resource://" + app().getPackageName() + "/" + R.raw.sound7);
		// ShadowMediaPlayer needs media info for the resource before it can create a player: 300
		// ms of duration and no preparation delay. Position 7 selects SOUNDS[6], which is sound7.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), sound7),
				new ShadowMediaPlayer.MediaInfo(300, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> played = shadow);
		CommomPref.setSound(app(), true);
		CommomPref.setSound_position(app(), 7);
		CommomPref.setvibrate(app(), true);
		pullZipper(showLock(), 0.7f);
		assertEquals(R.raw.sound7, played.getSourceResId());
		assertEquals(ShadowMediaPlayer.State.STARTED, played.getState());
		assertTrue(shadowOf(app().getSystemService(android.os.Vibrator.class)).isVibrating());
	}

	@Test
	public void unzippingWithSoundAndVibrateOffDoesNeither() {
		// Sound and vibrate start off in a fresh preference file, so no player is created and the
		// vibrator stays idle.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> played = shadow);
		pullZipper(showLock(), 0.7f);
		assertNull(played);
		assertFalse(shadowOf(app().getSystemService(android.os.Vibrator.class)).isVibrating());
	}

	@Test
	public void newPasscodeMustNotBeEmptyAndIsStored() {
		// ChangePasscode is checked before setPasscode_Enable, so the lock asks for a new
		// passcode. An empty entry keeps the lock and stores nothing, while "1234" is stored,
		// clears the flag and unlocks.
		myPref().edit().putBoolean("ChangePasscode", true).putBoolean("setPasscode_Enable", true).commit();
		LockScreenView lock = showLock();
		pullZipper(lock, 0.7f);
		enterPasscode(lock, "");
		assertEquals(1, windowViews().size());
		assertNull(myPref().getString("pass", null));
		enterPasscode(lock, "1234");
		assertEquals("1234", myPref().getString("pass", null));
		assertFalse(myPref().getBoolean("ChangePasscode", true));
		assertTrue(windowViews().isEmpty());
	}

	@Test
	public void passcodeOpensOnlyWhenItMatches() {
		myPref().edit().putBoolean("setPasscode_Enable", true).putString("pass", "1234").commit();
		LockScreenView lock = showLock();
		pullZipper(lock, 0.7f);
		// A wrong entry shows a toast, empties the field and keeps the lock; the stored "1234"
		// then unlocks.
		enterPasscode(lock, "4321");
		assertEquals("Wrong passcode", ShadowToast.getTextOfLatestToast());
		assertEquals("", ((EditText) lock.findViewById(R.id.editpasscode)).getText().toString());
		assertEquals(1, windowViews().size());
		enterPasscode(lock, "1234");
		assertTrue(windowViews().isEmpty());
	}

	@Test
	public void showsTheChosenBackgroundColoursAndTheme() {
		// A drawable id in "mywallpaper" is shown as that resource, and theme 1 selects zipper2.
		myPref().edit().putInt("mywallpaper", R.drawable.bgback4).commit();
		CommomPref.setclockcolor(app(), Color.RED);
		CommomPref.setdatecolor(app(), Color.BLUE);
		LockScreenView.theme = 1;
		LockScreenView lock = new LockScreenView(app());
		assertEquals(R.drawable.bgback4, shadowOf(((ImageView) lock.findViewById(R.id.imgbackground)).getDrawable()).getCreatedFromResId());
		assertEquals(Color.RED, ((TextView) lock.findViewById(R.id.txttime)).getCurrentTextColor());
		assertEquals(Color.BLUE, ((TextView) lock.findViewById(R.id.txtdate)).getCurrentTextColor());
		assertEquals(R.drawable.zipper2, shadowOf(((ImageView) lock.findViewById(R.id.imgzipper)).getDrawable()).getCreatedFromResId());

		Bitmap picture = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
		picture.eraseColor(Color.GREEN);
		// 0x53 switches to decoding "gallarypic". The 8x6 green picture goes through
		// encodeTobase64 and decodeBase64, so a width of 8 and a green pixel prove the stored
		// picture is shown.
		myPref().edit().putInt("mywallpaper", 0x53).putString("gallarypic", Global.encodeTobase64(picture)).commit();
		lock = new LockScreenView(app());
		Bitmap shown = ((BitmapDrawable) ((ImageView) lock.findViewById(R.id.imgbackground)).getDrawable()).getBitmap();
		assertEquals(8, shown.getWidth());
		assertEquals(Color.GREEN, shown.getPixel(3, 3));
	}
}
