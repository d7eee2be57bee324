/*
 * Application entry point that binds to LockerService when the process starts and keeps the
 * returned binder in a static field. The static lock() and unlock() calls use that binder to reach
 * the service and show or remove its view.
 */
package com.pellavan.romance.photo.zipper.lock.screen;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

public class App extends Application {
	public static final boolean DEVELOPER_MODE = false;

	Context context;
	/**
	 * Stays null until onServiceConnected runs, and lock() and unlock() rely on it being set by
	 * then.
	 */
	static LockerService.ViewServiceBinder binder;

	@Override
	public void onCreate()
	{
		super.onCreate(); 
		bindLockerService();
		context = this;
	}

	private void bindLockerService() {
		Intent intent = new Intent(this, LockerService.class);
		bindService(intent, new LockServiceConnection(), BIND_AUTO_CREATE);
	}

	private class LockServiceConnection implements ServiceConnection {

		public void onServiceConnected(ComponentName name, IBinder service)
		{
			binder = (LockerService.ViewServiceBinder) service;
		}

		public void onServiceDisconnected(ComponentName name)
		{

		}

	}

	public static void lock() {
		binder.getService().showView();
	}

	public static void unlock(){
		binder.getService().removeView();
	}
}
