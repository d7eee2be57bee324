/*
 * Registers a screen-off receiver when created and shows LockScreenView in a full-screen overlay
 * window if the stored "enable" value allows it. Bound clients get the service through
 * ViewServiceBinder and can call showView or removeView directly. lockView holds the single
 * overlay, so showView adds at most one view and removeView clears it for the next.
 */
package com.pellavan.romance.photo.zipper.lock.screen;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.view.WindowManager;

/**
 * Lays the zipper lock screen over everything when the screen goes off, while the lock is
 * enabled, and whenever App.lock() asks for it.
 */
public class LockerService extends Service {

	private LockScreenView lockView;

	public class ViewServiceBinder extends Binder {
		public LockerService getService() {
			return LockerService.this;
		}
	}

	private final BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Same default as Activity_Settings_First: off from SDK 23, where permissions are asked.
			String enable = getSharedPreferences("MyPref", MODE_PRIVATE).getString("enable",
					Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? "disable" : "enable");
			if (enable.equalsIgnoreCase("enable")) {
				showView();
			}
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return new ViewServiceBinder();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set before any view exists, because LockScreenView reads this static when it is
		// constructed.
		LockScreenView.theme = CommomPref.getZipTheme(this);
		registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
	}

	@Override
	public void onDestroy() {
		// Done here so that neither the receiver nor the overlay window outlives the service.
		unregisterReceiver(screenOffReceiver);
		removeView();
		super.onDestroy();
	}

	public void showView() {
		if (lockView != null) {
			return;
		}
		lockView = new LockScreenView(this);
		// From SDK 26 on, only the application overlay type can cover other apps, so older
		// releases use the system error type.
		int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
				? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
				: WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
				type, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
		((WindowManager) getSystemService(WINDOW_SERVICE)).addView(lockView, params);
	}

	public void removeView() {
		if (lockView != null) {
			((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(lockView);
			// Clearing the field lets the next showView add a fresh view.
			lockView = null;
		}
	}
}
