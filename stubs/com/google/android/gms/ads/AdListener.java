package com.google.android.gms.ads;

/** Stand-in for the ad SDK's AdListener: no ad ever loads here, so no callback is made. */
public abstract class AdListener {
	public void onAdClosed() {
	}
}
