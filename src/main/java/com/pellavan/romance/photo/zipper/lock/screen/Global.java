package com.pellavan.romance.photo.zipper.lock.screen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Values shared by the screens and the lock screen, and the helpers they call.
 */
public class Global {

	/**
	 * The picture the crop dialog works on. A rotate replaces it, so a 40 by 20 picture becomes 20
	 * by 40.
	 */
	public static Bitmap tmpbitmap;
	public static boolean passcode;
	public static Boolean Sound;
	public static Boolean vibrate;
	public static String moreapplink = "market://search?q=zipper+lock+screen";
	// "1" opens the ad network's help screen from the help row; anything else opens the store.
	public static String isaddnetwork = "1";
	public static String appspackage, appslink, appsname, appsicon;
	// The ad network's app feed; this build reads the feed stand-in beside the project.
	public static String TicktostartURL = "file:stubs/ticktostart.xml";

	/**
	 * A missing active network counts as offline, the same as one that is not connected.
	 */
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * PNG at quality 100 is lossless, so decodeBase64 gives back the same pixels. The lock screen
	 * reads backgrounds stored this way from gallarypic.
	 */
	public static String encodeTobase64(Bitmap image) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.PNG, 100, baos);
		return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
	}

	/**
	 * BitmapFactory returns null when the bytes do not decode to an image.
	 */
	public static Bitmap decodeBase64(String input) {
		byte[] bytes = Base64.decode(input, Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}
}
