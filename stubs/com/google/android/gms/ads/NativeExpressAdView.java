package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ad SDK's native express view: a layout can inflate it, but with no ad server
 * here it never loads an ad and stays empty.
 */
public class NativeExpressAdView extends View {
	public NativeExpressAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Loads nothing; the SDK requests an ad.
	 */
	public void loadAd(AdRequest request) {
	}
}
