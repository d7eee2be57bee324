/*
 * Robolectric tests, run with native graphics so bitmaps really compress and decode. They cover
 * the colour screens, the camera and gallery background flows through the crop dialog, the
 * wallpaper tiles, the refused storage permission and dragging the crop image. Each background
 * flow ends by checking that "mywallpaper" holds 0x53 and "gallarypic" holds non-empty text, the
 * values LockScreenView reads to show a stored picture.
 */
package com.pellavan.romance.photo.zipper.lock.screen;

import static com.pellavan.romance.photo.zipper.lock.screen.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundAndColorsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Creates any missing parent folders, then writes a solid magenta PNG of the given size, so
	 * the crop flows have a real image file to load.
	 */
	private static void writePicture(File file, int width, int height) throws Exception {
		file.getParentFile().mkdirs();
		Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		picture.eraseColor(Color.MAGENTA);
		try (FileOutputStream out = new FileOutputStream(file)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private static Dialog cropDialog() {
		// The crop dialog must be the latest dialog shown and must contain imgCrop; idle is called
		// before any of its buttons are tapped.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertNotNull(dialog.findViewById(R.id.imgCrop));
		idle();
		return dialog;
	}

	/**
	 * Android hands a camera's file: output of an app that targets SDK 23 to the media provider's
	 * scan first; this one scans nothing and hands the file back.
	 */
	private static Activity_Background startCamera() {
		ContentProvider media = new ContentProvider() {
			@Override
			public Bundle call(String method, String arg, Bundle extras) {
				Bundle out = new Bundle();
				out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
				return out;
			}

			// These remaining overrides do nothing and exist only because ContentProvider declares
			// them abstract.
			public boolean onCreate() { return true; }
			public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
			public String getType(Uri uri) { return null; }
			public Uri insert(Uri uri, ContentValues values) { return null; }
			public int delete(Uri uri, String s, String[] a) { return 0; }
			public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
		};
		ProviderInfo info = new ProviderInfo();
		info.authority = MediaStore.AUTHORITY;
		// attachInfo gives the provider the application context and its MediaStore authority
		// before it is registered.
		media.attachInfo(app(), info);
		ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, media);
		return Robolectric.buildActivity(Activity_Background.class).setup().get();
	}

	private static void tapSwatch(Activity activity, int index) {
		((ViewGroup) activity.findViewById(R.id.lin_colors)).getChildAt(index).performClick();
	}

	@Test
	public void clockAndDateColoursLandInTheirOwnSetting() {
		int[] colors = app().getResources().getIntArray(R.array.colors);
		Activity clock = Robolectric.buildActivity(Activity_Change_Clock_Color.class).setup().get();
		assertEquals(10, ((ViewGroup) clock.findViewById(R.id.lin_colors)).getChildCount());
		tapSwatch(clock, 2);
		assertEquals(colors[2], CommomPref.getclockcolor(app()));
		assertEquals(Color.WHITE, CommomPref.getdatecolor(app()));
		assertEquals("Change Clock Color Successfully !!", ShadowToast.getTextOfLatestToast());

		Activity date = Robolectric.buildActivity(Activity_Change_Date_Color.class).setup().get();
		tapSwatch(date, 7);
		assertEquals(colors[7], CommomPref.getdatecolor(app()));
		assertEquals(colors[2], CommomPref.getclockcolor(app()));
		assertEquals("Change Date Color Successfully !!", ShadowToast.getTextOfLatestToast());
		date.findViewById(R.id.imgbtnback).performClick();
		assertTrue(date.isFinishing());
	}

	@Test
	public void cameraPhotoIsCroppedAndStoredAsTheBackground() throws Exception {
		// The camera intent carries the output file's Uri; returning RESULT_OK with no data makes
		// the activity open that file in the crop dialog.
		Activity_Background activity = startCamera();
		Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// The 40x30 picture is written before the result is delivered, because the activity loads
		// the file when it handles the result.
		writePicture(new File(output.getPath()), 40, 30);
		shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);

		cropDialog().findViewById(R.id.crop_img_save).performClick();
		assertEquals(0x53, myPref().getInt("mywallpaper", 0));
		assertFalse(myPref().getString("gallarypic", "").isEmpty());
	}

	@Test
	public void cancelledCameraStoresNothing() {
		Activity_Background activity = startCamera();
		Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
		// A cancelled capture must open no crop dialog and must leave "mywallpaper" unset.
		shadowOf(activity).receiveResult(camera, Activity.RESULT_CANCELED, null);
		assertNull(ShadowDialog.getLatestDialog());
		assertFalse(myPref().contains("mywallpaper"));
	}

	@Test
	public void wallStoresItsDrawableAndBackFinishes() {
		Activity_List_Background activity = Robolectric.buildActivity(Activity_List_Background.class).setup().get();
		// The tile with id wall3 stores the drawable bgback4.
		activity.findViewById(R.id.wall3).performClick();
		assertEquals(R.drawable.bgback4, myPref().getInt("mywallpaper", 0));
		activity.findViewById(R.id.imgbtnback).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void galleryPickIsRotatedCroppedAndStored() throws Exception {
		// Granting storage first lets the gallery row go straight to the picker instead of asking
		// for permission.
		shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		Activity_List_Background activity = Robolectric.buildActivity(Activity_List_Background.class).setup().get();
		activity.findViewById(R.id.gallary).performClick();
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		File picture = folder.newFile("picked.png");
		writePicture(picture, 40, 20);
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

		Dialog dialog = cropDialog();
		// Rotating swaps the 40x20 pick's sides, so Global.tmpbitmap becomes 20 wide and 40 high;
		// saving then stores it and closes the dialog.
		dialog.findViewById(R.id.crop_img_rotate).performClick();
		assertEquals(20, Global.tmpbitmap.getWidth());
		assertEquals(40, Global.tmpbitmap.getHeight());
		dialog.findViewById(R.id.crop_img_save).performClick();
		assertEquals(0x53, myPref().getInt("mywallpaper", 0));
		assertFalse(myPref().getString("gallarypic", "").isEmpty());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void refusedStoragePermissionShowsThePermissionDialog() {
		Activity_List_Background activity = Robolectric.buildActivity(Activity_List_Background.class).setup().get();
		// Without a grant, the click requests WRITE_EXTERNAL_STORAGE; denying it under request
		// code 1 must show the dialog holding btn_letdothis.
		activity.findViewById(R.id.gallary).performClick();
		assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
				shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
		activity.onRequestPermissionsResult(1, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
				new int[] { PackageManager.PERMISSION_DENIED });
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_letdothis));
	}

	@Test
	public void oneFingerDragMovesTheCropImage() {
		TouchImageView image = new TouchImageView(app(), null);
		image.setImageBitmap(Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888));
		// The view is laid out at 100x100; a single-finger drag using the 20 and 30 passed to drag
		// must show up as the matrix translation and fire onMove.
		image.layout(0, 0, 100, 100);
		boolean[] moved = { false };
		image.setOnTouchImageViewListener(() -> moved[0] = true);
		drag(image, 10, 10, 20, 30);
		float[] values = new float[9];
		image.getImageMatrix().getValues(values);
		assertEquals(20f, values[Matrix.MTRANS_X], 0.01f);
		assertEquals(30f, values[Matrix.MTRANS_Y], 0.01f);
		assertTrue(moved[0]);
	}
}
