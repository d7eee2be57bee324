/*
 * Stores lock-screen settings as typed values in one SharedPreferences file that is named after
 * the app's package and opened in private mode. Each setting is a string key with a static getter
 * and setter that take a Context. Getters supply a fallback when nothing has been saved yet.
 * Setters write one value and commit it at once, so a later getter in the same process sees the
 * new value.
 */
package com.pellavan.romance.photo.zipper.lock.screen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;

/**
 * Every setter ends its edit chain with commit(), which blocks the calling thread until the write
 * finishes and returns whether it succeeded.
 */
@SuppressLint("CommitPrefEdits")
public class CommomPref {

	/**
	 * These strings are the keys the values are saved under, so renaming one makes its getter fall
	 * back to the default for data saved earlier. CLOCKCOLOR and DATECOLOR share the "clockcolor"
	 * prefix but are separate keys.
	 */
	private static String CLOCKCOLOR = "clockcolor1";
	private static String DATECOLOR = "clockcolor2";
	private static String CLOCKSIZE = "clocksize";
	private static String CLOCK = "clock";
	private static String ZIPTHEME = "background1";
	private static String LockEnnabe = "LockEnnabe";
	private static String Passcode_Enable = "Passcode_Enable";
	private static String Change_passcode = "Change_passcode";
	private static String Sound = "Sound";
	private static String vibrate = "vibrate";
	private static String Sound_position = "Sound_position";
	private static String User_passcode;

	/**
	 * Defaults to true, so the lock is on for a fresh install until setLockEnnabe(false) is
	 * stored.
	 */
	public static Boolean getLockEnnabe(Context context) {
		return context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).getBoolean(LockEnnabe, true);
	}

	/**
	 * Passcode use, passcode change, sound and vibrate all default to false.
	 */
	public static Boolean getPasscode_Enable(Context context) {
		return context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).getBoolean(Passcode_Enable, false);
	}

	public static Boolean getChange_passcode(Context context) {
		return context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).getBoolean(Change_passcode, false);
	}

	public static void setChange_passcode(Context context, Boolean b) {
		context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).edit().putBoolean(Change_passcode, b)
				.commit();
	}

	public static Boolean getSound(Context context) {
		return context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).getBoolean(Sound, false);
	}

	public static Boolean getvibrate(Context context) {
		return context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).getBoolean(vibrate, false);
	}

	public static int getZipTheme(Context context) {
		// With no saved value, the zipper theme is 0.
		return context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).getInt(ZIPTHEME, 0);
	}

	/**
	 * Falls back to 1, not 0 as the zipper theme does.
	 */
	public static int getSound_position(Context context) {
		return context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).getInt(Sound_position, 1);
	}

	/**
	 * Returns the saved clock string, or the fixed default literal when none is stored.
	 */
	public static String getclock(Context context) {
		return context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).getString(CLOCK, "\u00e2\u2122\u00a0");
	}

	public static void setclock(Context context, String s) {
		context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).edit().putString(CLOCK, s).commit();
	}

	/**
	 * Colours are stored as packed ARGB ints, and both the clock and the date fall back to
	 * Color.WHITE.
	 */
	public static int getclockcolor(Context context) {
		return context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).getInt(CLOCKCOLOR, Color.WHITE);
	}

	public static int getdatecolor(Context context) {
		return context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).getInt(DATECOLOR, Color.WHITE);
	}

	/**
	 * Falls back to 800 when no size has been saved, and the size is stored as given with no range
	 * check.
	 */
	public static int getclocksize(Context context) {
		return context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).getInt(CLOCKSIZE, 800);
	}

	public static void setZipTheme(Context context, int b) {
		context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).edit().putInt(ZIPTHEME, b).commit();
	}

	public static void setSound_position(Context context, int pos) {
		context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).edit().putInt(Sound_position, pos)
				.commit();
	}

	public static void setSound(Context context, Boolean b) {
		context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).edit().putBoolean(Sound, b).commit();
	}

	public static void setvibrate(Context context, Boolean b) {
		context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).edit().putBoolean(vibrate, b).commit();
	}

	/**
	 * Writing false here is what makes getLockEnnabe report the lock as off.
	 */
	public static void setLockEnnabe(Context context, Boolean b) {
		context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).edit().putBoolean(LockEnnabe, b)
				.commit();
	}

	public static void setPasscode_Enable(Context context, Boolean b) {
		context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).edit().putBoolean(Passcode_Enable, b)
				.commit();
	}

	public static void setclockcolor(Context context, int i) {

		context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).edit().putInt(CLOCKCOLOR, i).commit();
	}

	public static void setdatecolor(Context context, int i) {

		context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).edit().putInt(DATECOLOR, i).commit();
	}

	public static void setclocksize(Context context, int i) {

		context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).edit().putInt(CLOCKSIZE, i).commit();
	}

}
