package com.pellavan.romance.photo.zipper.lock.screen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Helpers shared by the tests. */
final class TestSupport {

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	static SharedPreferences myPref() {
		return app().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Idles the main looper until the condition holds, for work done on other threads. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// At most 200 × 25 ms = 5 s. It returns without failing when time runs out, so the caller
		// must assert the condition.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(25);
			idle();
		}
	}

	static int backgroundRes(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	/** Gives App the binder of a real LockerService, as Android's bind would. */
	static LockerService bindLockerService() {
		// Queued main-thread work runs before the service starts.
		idle();
		LockerService service = Robolectric.setupService(LockerService.class);
		// The binder must be a ViewServiceBinder, or the cast throws.
		App.binder = (LockerService.ViewServiceBinder) service.onBind(null);
		return service;
	}

	/** The lock screens laid over the screen. */
	static List<View> windowViews() {
		WindowManager wm = (WindowManager) app().getSystemService(Context.WINDOW_SERVICE);
		// Copied so removeIf leaves the shadow's own list of views untouched.
		List<View> views = new ArrayList<View>(((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews());
		views.removeIf(view -> !(view instanceof LockScreenView));
		return views;
	}

	/** Drags one finger across the view from (fromX, fromY) by (dx, dy). */
	static void drag(View view, float fromX, float fromY, float dx, float dy) {
		// All three events share down time 0 to form one gesture; the release lands where the move
		// ended, so lifting adds no movement.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, fromX + dx, fromY + dy, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, fromX + dx, fromY + dy, 0));
	}
}
